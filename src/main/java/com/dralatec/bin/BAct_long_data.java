/*
 * Assigns zero-based indices 0 to 3 to the four ACT_LONG animation data entries, matching
 * _NumFile.
 */
package com.dralatec.bin;

public class BAct_long_data{
	public static final int _NumFile = 4;
	public static final int ACT_LONG_ANIMATIONOUT_01_ST_L_DATA=0,
			ACT_LONG_ANIMATIONOUT_02_RUN_L_DATA=1,
			ACT_LONG_ANIMATIONOUT_03_DEAD_L_DATA=2,
			ACT_LONG_ANIMATIONOUT_04_ATTACK_L_DATA=3;
}
