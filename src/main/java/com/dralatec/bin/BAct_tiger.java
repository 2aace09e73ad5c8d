/*
 * Gives nine tiger image names the positions 0 to 8, each the two-digit name number minus one, so
 * 05 is 4.
 */
package com.dralatec.bin;

public class BAct_tiger {

	public static final int IMAGE_ACT_TIGER_01_PNG                                          =  0;
	public static final int IMAGE_ACT_TIGER_02_PNG                                          =  1;
	public static final int IMAGE_ACT_TIGER_03_PNG                                          =  2;
	public static final int IMAGE_ACT_TIGER_04_PNG                                          =  3;
	public static final int IMAGE_ACT_TIGER_05_PNG                                          =  4;
	public static final int IMAGE_ACT_TIGER_06_PNG                                          =  5;
	public static final int IMAGE_ACT_TIGER_07_PNG                                          =  6;
	public static final int IMAGE_ACT_TIGER_08_PNG                                          =  7;
	public static final int IMAGE_ACT_TIGER_09_PNG                                          =  8;
	/**
	 * The count of the positions above, one past the highest (8 + 1 = 9). It is separate from
	 * BAct_tiger_big, whose run starts again at 0.
	 */
	public static final int _NumFile                                                        =  9;
	
}
