/*
 * Holds two worm animation-data indices, 0 and 1, and their count of two.
 */
package com.dralatec.bin;

public class BWorm_data {
	public static final int _NumFile=2;
	public static final int WORM_ANIMATIONOUT_01_DATA=0;
	public static final int WORM_ANIMATIONOUT_02_DATA=1;
}
