/*
 * Gives seven tiger_big image names their own positions 0 to 6, restarting at 0 rather than
 * following on from BAct_tiger, so a position only has meaning together with its class. _NumFile,
 * 7, is the count.
 */
package com.dralatec.bin;

public class BAct_tiger_big {

	public static final int IMAGE_ACT_TIGER_BIG_01_PNG                                      =  0;
	public static final int IMAGE_ACT_TIGER_BIG_02_PNG                                      =  1;
	public static final int IMAGE_ACT_TIGER_BIG_03_PNG                                      =  2;
	public static final int IMAGE_ACT_TIGER_BIG_04_PNG                                      =  3;
	public static final int IMAGE_ACT_TIGER_BIG_05_PNG                                      =  4;
	public static final int IMAGE_ACT_TIGER_BIG_06_PNG                                      =  5;
	public static final int IMAGE_ACT_TIGER_BIG_07_PNG                                      =  6;
	public static final int _NumFile                                                        =  7;
	
}
