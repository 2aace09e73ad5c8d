/*
 * Holds one water-arrow animation-data index, 0, and a count of one.
 */
package com.dralatec.bin;

public class BWaterarrow_data {
	public static final int _NumFile=1;
	public static final int WATERARROW_ANIMATIONOUT_01_WATERARROW_DATA=0;
}
