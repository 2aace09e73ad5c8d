/*
 * Assigns zero-based indices 0 to 4 to five ghost animation data entries; _NumFile equals that
 * count.
 */
package com.dralatec.bin;

public class BAct_ghost_data{
	public static final int _NumFile = 5;
	public static final int ACT_GHOST_ANIMATIONOUT_01_ST_DATA=0,
			ACT_GHOST_ANIMATIONOUT_02_RUN_DATA=1,
			ACT_GHOST_ANIMATIONOUT_03_DEAD_DATA=2,
			ACT_GHOST_ANIMATIONOUT_04_ATTACK_DATA=3,
			ACT_GHOST_ANIMATIONOUT_05_HURT_DATA=4;
}
