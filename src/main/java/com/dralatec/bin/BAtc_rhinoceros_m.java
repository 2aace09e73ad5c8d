/*
 * Gives seven atc_rhinoceros_m image names (one BODY, two TAIL and four LEG) the positions 0 to 6
 * in the order of their two-digit numbers. Names that share a part word still get distinct values,
 * such as 04_LEG as 3 and 07_LEG as 6. _NumFile, 7, is the count.
 */
package com.dralatec.bin;

public class BAtc_rhinoceros_m {

	public static final int IMAGE_ATC_RHINOCEROS_M_01_BODY_PNG                              =  0;
	public static final int IMAGE_ATC_RHINOCEROS_M_02_TAIL_PNG                              =  1;
	public static final int IMAGE_ATC_RHINOCEROS_M_03_TAIL_PNG                              =  2;
	public static final int IMAGE_ATC_RHINOCEROS_M_04_LEG_PNG                               =  3;
	public static final int IMAGE_ATC_RHINOCEROS_M_05_LEG_PNG                               =  4;
	public static final int IMAGE_ATC_RHINOCEROS_M_06_LEG_PNG                               =  5;
	public static final int IMAGE_ATC_RHINOCEROS_M_07_LEG_PNG                               =  6;
	public static final int _NumFile                                                        =  7;
	
}
