/*
 * Holds one vemon animation-data index, 0, and a count of one.
 */
package com.dralatec.bin;

public class BVemon_data {
	public static final int _NumFile=1;
	public static final int VEMON_ANIMATIONOUT_01_VEMON_DATA=0;
}
