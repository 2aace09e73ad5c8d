/*
 * Assigns each of twenty-four pig image names a fixed int position. The positions start at 0 and
 * rise by one with no gaps or repeats, and _NumFile closes the run as the count. Every field is a
 * static final int set by a constant, so Java copies the value into each class that reads it at
 * compile time. After changing a number here, those classes must be rebuilt too.
 */
package com.dralatec.bin;

public class BAct_pig {

	/**
	 * The three-digit number in each name is one higher than its value: 001 is 0 and 024 is 23.
	 */
	public static final int IMAGE_ACT_PIG_001_PNG                                           =  0;
	public static final int IMAGE_ACT_PIG_002_PNG                                           =  1;
	public static final int IMAGE_ACT_PIG_003_PNG                                           =  2;
	public static final int IMAGE_ACT_PIG_004_PNG                                           =  3;
	public static final int IMAGE_ACT_PIG_005_PNG                                           =  4;
	public static final int IMAGE_ACT_PIG_006_PNG                                           =  5;
	public static final int IMAGE_ACT_PIG_007_PNG                                           =  6;
	public static final int IMAGE_ACT_PIG_008_PNG                                           =  7;
	public static final int IMAGE_ACT_PIG_009_PNG                                           =  8;
	public static final int IMAGE_ACT_PIG_010_PNG                                           =  9;
	public static final int IMAGE_ACT_PIG_011_PNG                                           = 10;
	public static final int IMAGE_ACT_PIG_012_PNG                                           = 11;
	public static final int IMAGE_ACT_PIG_013_PNG                                           = 12;
	public static final int IMAGE_ACT_PIG_014_PNG                                           = 13;
	public static final int IMAGE_ACT_PIG_015_PNG                                           = 14;
	public static final int IMAGE_ACT_PIG_016_PNG                                           = 15;
	public static final int IMAGE_ACT_PIG_017_PNG                                           = 16;
	public static final int IMAGE_ACT_PIG_018_PNG                                           = 17;
	public static final int IMAGE_ACT_PIG_019_PNG                                           = 18;
	public static final int IMAGE_ACT_PIG_020_PNG                                           = 19;
	public static final int IMAGE_ACT_PIG_021_PNG                                           = 20;
	public static final int IMAGE_ACT_PIG_022_PNG                                           = 21;
	public static final int IMAGE_ACT_PIG_023_PNG                                           = 22;
	public static final int IMAGE_ACT_PIG_024_PNG                                           = 23;
	/**
	 * Equals one past the last position (23 + 1 = 24), so it is both the count and the bound for
	 * positions 0 to 23. A new entry would take 24, and this would then become 25.
	 */
	public static final int _NumFile                                                        = 24;
	
}
