/*
 * Assigns zero-based indices 0 to 3 to fish animation data entries, matching _NumFile of 4.
 */
package com.dralatec.bin;

public class BAct_fish_data{
	public static final int _NumFile = 4;
	public static final int ACT_FISH_ANIMATIONOUT_01_ST_DATA=0,
			ACT_FISH_ANIMATIONOUT_02_RUN_DATA=1,
			ACT_FISH_ANIMATIONOUT_03_DEAD_DATA=2,
			ACT_FISH_ANIMATIONOUT_04_HURT_DATA=3;
}
