/*
 * Gives nine turtle image names the positions 0 to 8, each the two-digit name number minus one, so
 * 01 is 0 and 09 is 8.
 */
package com.dralatec.bin;

public class BAct_turtle {

	public static final int IMAGE_ACT_TURTLE_01_PNG                                         =  0;
	public static final int IMAGE_ACT_TURTLE_02_PNG                                         =  1;
	public static final int IMAGE_ACT_TURTLE_03_PNG                                         =  2;
	public static final int IMAGE_ACT_TURTLE_04_PNG                                         =  3;
	public static final int IMAGE_ACT_TURTLE_05_PNG                                         =  4;
	public static final int IMAGE_ACT_TURTLE_06_PNG                                         =  5;
	public static final int IMAGE_ACT_TURTLE_07_PNG                                         =  6;
	public static final int IMAGE_ACT_TURTLE_08_PNG                                         =  7;
	public static final int IMAGE_ACT_TURTLE_09_PNG                                         =  8;
	/**
	 * The count of the positions above and the exclusive upper bound for them. A tenth image would
	 * take 9 and push this to 10.
	 */
	public static final int _NumFile                                                        =  9;
	
}
