/*
 * Gives nine turkey image names the positions 0 to 8, each the two-digit name number minus one,
 * with no gaps or repeats.
 */
package com.dralatec.bin;

public class BAct_turkey {

	public static final int IMAGE_ACT_TURKEY_01_PNG                                         =  0;
	public static final int IMAGE_ACT_TURKEY_02_PNG                                         =  1;
	public static final int IMAGE_ACT_TURKEY_03_PNG                                         =  2;
	public static final int IMAGE_ACT_TURKEY_04_PNG                                         =  3;
	public static final int IMAGE_ACT_TURKEY_05_PNG                                         =  4;
	public static final int IMAGE_ACT_TURKEY_06_PNG                                         =  5;
	public static final int IMAGE_ACT_TURKEY_07_PNG                                         =  6;
	public static final int IMAGE_ACT_TURKEY_08_PNG                                         =  7;
	public static final int IMAGE_ACT_TURKEY_09_PNG                                         =  8;
	/**
	 * The count, one past the highest position (8 + 1 = 9). It stays in step with the positions
	 * above only if it is raised whenever an image constant is added.
	 */
	public static final int _NumFile                                                        =  9;
	
}
