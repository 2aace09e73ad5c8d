/*
 * Gives twelve weasel image names the positions 0 to 11. The three-digit number in each name is
 * one more than its value, so 001 is 0 and 012 is 11. The values rise by one with no gaps, so
 * every position from 0 up to _NumFile is used.
 */
package com.dralatec.bin;

public class BAct_weasel {

	public static final int IMAGE_ACT_WEASEL_001_PNG                                        =  0;
	public static final int IMAGE_ACT_WEASEL_002_PNG                                        =  1;
	public static final int IMAGE_ACT_WEASEL_003_PNG                                        =  2;
	public static final int IMAGE_ACT_WEASEL_004_PNG                                        =  3;
	public static final int IMAGE_ACT_WEASEL_005_PNG                                        =  4;
	public static final int IMAGE_ACT_WEASEL_006_PNG                                        =  5;
	public static final int IMAGE_ACT_WEASEL_007_PNG                                        =  6;
	public static final int IMAGE_ACT_WEASEL_008_PNG                                        =  7;
	public static final int IMAGE_ACT_WEASEL_009_PNG                                        =  8;
	public static final int IMAGE_ACT_WEASEL_010_PNG                                        =  9;
	public static final int IMAGE_ACT_WEASEL_011_PNG                                        = 10;
	public static final int IMAGE_ACT_WEASEL_012_PNG                                        = 11;
	/**
	 * The count of the positions above (11 + 1 = 12). It is the only field here that is not an
	 * image position, and it must be raised along with any new entry.
	 */
	public static final int _NumFile                                                        = 12;
	
}
