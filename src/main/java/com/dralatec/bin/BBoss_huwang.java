/*
 * Gives twenty-seven boss_huwang image names the positions 0 to 26 with no gaps or repeats. Each
 * name starts with BOSS_HUWANG_ANIMATIONOUT_ and ends in _PNG, like the boss_crab image set, and
 * the three-digit number in it is one more than its value. Because every field is a compile-time
 * int constant, classes that read these values hold copies of them. Any renumbering therefore
 * needs those classes recompiled as well.
 */
package com.dralatec.bin;

public class BBoss_huwang {

	/**
	 * The run starts at 0 here and at 0 again in BBoss_huwang_data, so a value means nothing
	 * without its class: 0 is both ..._001_PNG here and 01_ST_DATA there.
	 */
	public static final int BOSS_HUWANG_ANIMATIONOUT_BOSS_HUWANG_001_PNG                    =  0;
	public static final int BOSS_HUWANG_ANIMATIONOUT_BOSS_HUWANG_002_PNG                    =  1;
	public static final int BOSS_HUWANG_ANIMATIONOUT_BOSS_HUWANG_003_PNG                    =  2;
	public static final int BOSS_HUWANG_ANIMATIONOUT_BOSS_HUWANG_004_PNG                    =  3;
	public static final int BOSS_HUWANG_ANIMATIONOUT_BOSS_HUWANG_005_PNG                    =  4;
	public static final int BOSS_HUWANG_ANIMATIONOUT_BOSS_HUWANG_006_PNG                    =  5;
	public static final int BOSS_HUWANG_ANIMATIONOUT_BOSS_HUWANG_007_PNG                    =  6;
	public static final int BOSS_HUWANG_ANIMATIONOUT_BOSS_HUWANG_008_PNG                    =  7;
	public static final int BOSS_HUWANG_ANIMATIONOUT_BOSS_HUWANG_009_PNG                    =  8;
	public static final int BOSS_HUWANG_ANIMATIONOUT_BOSS_HUWANG_010_PNG                    =  9;
	public static final int BOSS_HUWANG_ANIMATIONOUT_BOSS_HUWANG_011_PNG                    = 10;
	public static final int BOSS_HUWANG_ANIMATIONOUT_BOSS_HUWANG_012_PNG                    = 11;
	public static final int BOSS_HUWANG_ANIMATIONOUT_BOSS_HUWANG_013_PNG                    = 12;
	public static final int BOSS_HUWANG_ANIMATIONOUT_BOSS_HUWANG_014_PNG                    = 13;
	public static final int BOSS_HUWANG_ANIMATIONOUT_BOSS_HUWANG_015_PNG                    = 14;
	public static final int BOSS_HUWANG_ANIMATIONOUT_BOSS_HUWANG_016_PNG                    = 15;
	public static final int BOSS_HUWANG_ANIMATIONOUT_BOSS_HUWANG_017_PNG                    = 16;
	public static final int BOSS_HUWANG_ANIMATIONOUT_BOSS_HUWANG_018_PNG                    = 17;
	public static final int BOSS_HUWANG_ANIMATIONOUT_BOSS_HUWANG_019_PNG                    = 18;
	public static final int BOSS_HUWANG_ANIMATIONOUT_BOSS_HUWANG_020_PNG                    = 19;
	public static final int BOSS_HUWANG_ANIMATIONOUT_BOSS_HUWANG_021_PNG                    = 20;
	public static final int BOSS_HUWANG_ANIMATIONOUT_BOSS_HUWANG_022_PNG                    = 21;
	public static final int BOSS_HUWANG_ANIMATIONOUT_BOSS_HUWANG_023_PNG                    = 22;
	public static final int BOSS_HUWANG_ANIMATIONOUT_BOSS_HUWANG_024_PNG                    = 23;
	public static final int BOSS_HUWANG_ANIMATIONOUT_BOSS_HUWANG_025_PNG                    = 24;
	public static final int BOSS_HUWANG_ANIMATIONOUT_BOSS_HUWANG_026_PNG                    = 25;
	public static final int BOSS_HUWANG_ANIMATIONOUT_BOSS_HUWANG_027_PNG                    = 26;
	/**
	 * The count of the positions above (26 + 1 = 27) and the exclusive bound for them. A new
	 * ..._028_PNG would take 27 and raise this to 28.
	 */
	public static final int _NumFile                                                        = 27;
	
}
