/*
 * Numbers eight images for mini game 01 from 0 to 7; each id is the three-digit number in its name
 * minus 1, so 008 is 7.
 */
package com.dralatec.bin;

public class BMini_01
{
	// image
	public static final int	IMAGE_MINI_01_001_PNG													= 0;

	public static final int	IMAGE_MINI_01_002_PNG													= 1;

	public static final int	IMAGE_MINI_01_003_PNG													= 2;

	public static final int	IMAGE_MINI_01_004_PNG													= 3;

	public static final int	IMAGE_MINI_01_005_PNG													= 4;

	public static final int	IMAGE_MINI_01_006_PNG													= 5;

	public static final int	IMAGE_MINI_01_007_PNG													= 6;

	public static final int	IMAGE_MINI_01_008_PNG													= 7;

	/**
	 * One past the last id, 7.
	 */
	public static final int	_NumFile																				= 8;
}
