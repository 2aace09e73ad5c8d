/*
 * Gives six snake image names the positions 0 to 5, each the two-digit number in its name minus
 * one. _NumFile, 6, is the count and one past the last position, so it must rise with every entry
 * added.
 */
package com.dralatec.bin;

public class BAct_snake {

	public static final int IMAGE_ACT_SNAKE_01_PNG                                          =  0;
	public static final int IMAGE_ACT_SNAKE_02_PNG                                          =  1;
	public static final int IMAGE_ACT_SNAKE_03_PNG                                          =  2;
	public static final int IMAGE_ACT_SNAKE_04_PNG                                          =  3;
	public static final int IMAGE_ACT_SNAKE_05_PNG                                          =  4;
	public static final int IMAGE_ACT_SNAKE_06_PNG                                          =  5;
	public static final int _NumFile                                                        =  6;
	
}
