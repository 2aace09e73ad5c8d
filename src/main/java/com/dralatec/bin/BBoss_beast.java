/*
 * Gives thirteen boss_beast image names the positions 0 to 12, each the two-digit name number
 * minus one, so 10 is 9. The values rise by one with no gaps or repeats.
 */
package com.dralatec.bin;

public class BBoss_beast {

	public static final int IMAGE_BOSS_BEAST_01_PNG                                         =  0;
	public static final int IMAGE_BOSS_BEAST_02_PNG                                         =  1;
	public static final int IMAGE_BOSS_BEAST_03_PNG                                         =  2;
	public static final int IMAGE_BOSS_BEAST_04_PNG                                         =  3;
	public static final int IMAGE_BOSS_BEAST_05_PNG                                         =  4;
	public static final int IMAGE_BOSS_BEAST_06_PNG                                         =  5;
	public static final int IMAGE_BOSS_BEAST_07_PNG                                         =  6;
	public static final int IMAGE_BOSS_BEAST_08_PNG                                         =  7;
	public static final int IMAGE_BOSS_BEAST_09_PNG                                         =  8;
	public static final int IMAGE_BOSS_BEAST_10_PNG                                         =  9;
	public static final int IMAGE_BOSS_BEAST_11_PNG                                         = 10;
	public static final int IMAGE_BOSS_BEAST_12_PNG                                         = 11;
	public static final int IMAGE_BOSS_BEAST_13_PNG                                         = 12;
	/**
	 * The count of the positions above (12 + 1 = 13), and so the exclusive upper bound for a valid
	 * value. Adding IMAGE_BOSS_BEAST_14_PNG as 13 means setting this to 14.
	 */
	public static final int _NumFile                                                        = 13;
	
}
