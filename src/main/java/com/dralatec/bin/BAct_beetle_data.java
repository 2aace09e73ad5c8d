/*
 * Assigns zero-based indices 0 to 3 to four beetle animation data entries; _NumFile equals that
 * count.
 */
package com.dralatec.bin;

public class BAct_beetle_data{
	public static final int _NumFile = 4;
	public static final int ACT_BEETLE_ANIMATIONOUT_01_ST_DATA=0,
			ACT_BEETLE_ANIMATIONOUT_02_RUN_DATA=1,
			ACT_BEETLE_ANIMATIONOUT_03_DEAD_DATA=2,
			ACT_BEETLE_ANIMATIONOUT_04_HURT_DATA=3;
}
