/*
 * Gives seventeen boss_crab image names the positions 0 to 16. Unlike the IMAGE_ constants in the
 * ACT classes, each name here starts with BOSS_CRAB_ANIMATIONOUT_ and ends in _PNG. The values are
 * still plain 0-based image positions, the three-digit name number minus one.
 */
package com.dralatec.bin;

public class BBoss_crab {

	/**
	 * Not to be confused with BBoss_crab_data, whose names share the BOSS_CRAB_ANIMATIONOUT_ start
	 * but end in _DATA and number a separate run from 0x00.
	 */
	public static final int BOSS_CRAB_ANIMATIONOUT_BOSS_CRAB_001_PNG                        =  0;
	public static final int BOSS_CRAB_ANIMATIONOUT_BOSS_CRAB_002_PNG                        =  1;
	public static final int BOSS_CRAB_ANIMATIONOUT_BOSS_CRAB_003_PNG                        =  2;
	public static final int BOSS_CRAB_ANIMATIONOUT_BOSS_CRAB_004_PNG                        =  3;
	public static final int BOSS_CRAB_ANIMATIONOUT_BOSS_CRAB_005_PNG                        =  4;
	public static final int BOSS_CRAB_ANIMATIONOUT_BOSS_CRAB_006_PNG                        =  5;
	public static final int BOSS_CRAB_ANIMATIONOUT_BOSS_CRAB_007_PNG                        =  6;
	public static final int BOSS_CRAB_ANIMATIONOUT_BOSS_CRAB_008_PNG                        =  7;
	public static final int BOSS_CRAB_ANIMATIONOUT_BOSS_CRAB_009_PNG                        =  8;
	public static final int BOSS_CRAB_ANIMATIONOUT_BOSS_CRAB_010_PNG                        =  9;
	public static final int BOSS_CRAB_ANIMATIONOUT_BOSS_CRAB_011_PNG                        = 10;
	public static final int BOSS_CRAB_ANIMATIONOUT_BOSS_CRAB_012_PNG                        = 11;
	public static final int BOSS_CRAB_ANIMATIONOUT_BOSS_CRAB_013_PNG                        = 12;
	public static final int BOSS_CRAB_ANIMATIONOUT_BOSS_CRAB_014_PNG                        = 13;
	public static final int BOSS_CRAB_ANIMATIONOUT_BOSS_CRAB_015_PNG                        = 14;
	public static final int BOSS_CRAB_ANIMATIONOUT_BOSS_CRAB_016_PNG                        = 15;
	public static final int BOSS_CRAB_ANIMATIONOUT_BOSS_CRAB_017_PNG                        = 16;
	/**
	 * The count of the positions above (16 + 1 = 17), which must be raised with any added entry.
	 */
	public static final int _NumFile                                                        = 17;
	
}
