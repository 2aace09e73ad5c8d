/*
 * Assigns zero-based indices 0 to 3 to four hippocampus animation data entries; _NumFile equals
 * that count.
 */
package com.dralatec.bin;

public class BAct_hippocampus_data{
	public static final int _NumFile = 4;
	public static final int ACT_HIPPOCAMPUS_ANIMATIONOUT_01_ST_DATA=0,
			ACT_HIPPOCAMPUS_ANIMATIONOUT_02_DEAD_DATA=1,
			ACT_HIPPOCAMPUS_ANIMATIONOUT_03_ATTACK_DATA=2,
			ACT_HIPPOCAMPUS_ANIMATIONOUT_04_HURT_DATA=3;
}
