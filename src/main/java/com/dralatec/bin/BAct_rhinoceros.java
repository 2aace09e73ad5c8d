/*
 * Gives nine rhinoceros image names the positions 0 to 8, each the three-digit number in its name
 * minus one, so 009 is 8.
 */
package com.dralatec.bin;

public class BAct_rhinoceros {

	public static final int IMAGE_ACT_RHINOCEROS_001_PNG                                    =  0;
	public static final int IMAGE_ACT_RHINOCEROS_002_PNG                                    =  1;
	public static final int IMAGE_ACT_RHINOCEROS_003_PNG                                    =  2;
	public static final int IMAGE_ACT_RHINOCEROS_004_PNG                                    =  3;
	public static final int IMAGE_ACT_RHINOCEROS_005_PNG                                    =  4;
	public static final int IMAGE_ACT_RHINOCEROS_006_PNG                                    =  5;
	public static final int IMAGE_ACT_RHINOCEROS_007_PNG                                    =  6;
	public static final int IMAGE_ACT_RHINOCEROS_008_PNG                                    =  7;
	public static final int IMAGE_ACT_RHINOCEROS_009_PNG                                    =  8;
	/**
	 * The count of the positions above, which must stay one more than the highest value. Adding
	 * IMAGE_ACT_RHINOCEROS_010_PNG as 9 means raising this to 10.
	 */
	public static final int _NumFile                                                        =  9;
	
}
