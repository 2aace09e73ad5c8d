/*
 * Assigns zero-based indices 0 to 2 to three mushroom animation data entries, matching _NumFile of
 * 3.
 */
package com.dralatec.bin;

public class BAct_mushroom_data{
	public static final int _NumFile = 3;
	public static final int ACT_MUSHROOM_ANIMATIONOUT_01_ST_DATA=0,
			ACT_MUSHROOM_ANIMATIONOUT_02_DEAD_DATA=1,
			ACT_MUSHROOM_ANIMATIONOUT_03_DEAD2_DATA=2;
}
