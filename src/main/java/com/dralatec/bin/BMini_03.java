/*
 * Numbers 33 images for mini game 03 from 0 to 32, one less than the number in each name, with
 * _NumFile set to 33. The run has no gaps, so removing an image from the middle means shifting
 * every later id down by one to keep 0 to _NumFile-1 dense.
 */
package com.dralatec.bin;

public class BMini_03
{
	// image
	public static final int	IMAGE_MINI_03_001_PNG	= 0;

	public static final int	IMAGE_MINI_03_002_PNG	= 1;

	public static final int	IMAGE_MINI_03_003_PNG	= 2;

	public static final int	IMAGE_MINI_03_004_PNG	= 3;

	public static final int	IMAGE_MINI_03_005_PNG	= 4;

	public static final int	IMAGE_MINI_03_006_PNG	= 5;

	public static final int	IMAGE_MINI_03_007_PNG	= 6;

	public static final int	IMAGE_MINI_03_008_PNG	= 7;

	public static final int	IMAGE_MINI_03_009_PNG	= 8;

	/**
	 * 010 is 9: the name counts from 1, the value from 0.
	 */
	public static final int	IMAGE_MINI_03_010_PNG	= 9;

	public static final int	IMAGE_MINI_03_011_PNG	= 10;

	public static final int	IMAGE_MINI_03_012_PNG	= 11;

	public static final int	IMAGE_MINI_03_013_PNG	= 12;

	public static final int	IMAGE_MINI_03_014_PNG	= 13;

	public static final int	IMAGE_MINI_03_015_PNG	= 14;

	public static final int	IMAGE_MINI_03_016_PNG	= 15;

	public static final int	IMAGE_MINI_03_017_PNG	= 16;

	public static final int	IMAGE_MINI_03_018_PNG	= 17;

	public static final int	IMAGE_MINI_03_019_PNG	= 18;

	public static final int	IMAGE_MINI_03_020_PNG	= 19;

	public static final int	IMAGE_MINI_03_021_PNG	= 20;

	public static final int	IMAGE_MINI_03_022_PNG	= 21;

	public static final int	IMAGE_MINI_03_023_PNG	= 22;

	public static final int	IMAGE_MINI_03_024_PNG	= 23;

	public static final int	IMAGE_MINI_03_025_PNG	= 24;

	public static final int	IMAGE_MINI_03_026_PNG	= 25;

	public static final int	IMAGE_MINI_03_027_PNG	= 26;

	public static final int	IMAGE_MINI_03_028_PNG	= 27;

	public static final int	IMAGE_MINI_03_029_PNG	= 28;

	public static final int	IMAGE_MINI_03_030_PNG	= 29;

	public static final int	IMAGE_MINI_03_031_PNG	= 30;

	public static final int	IMAGE_MINI_03_032_PNG	= 31;

	public static final int	IMAGE_MINI_03_033_PNG	= 32;

	/**
	 * The ids run 0 to 32, so this is the last id plus one.
	 */
	public static final int	_NumFile						= 33;
}
