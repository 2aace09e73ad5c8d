/*
 * Numbers 29 images for mini game 02 from 0 to 28 with no gaps. Each id is the number in its name
 * minus 1, so 015 maps to 14 and 029 to 28. An image appended as 030 would take 29, and _NumFile
 * would then have to become 30.
 */
package com.dralatec.bin;

public class BMini_02
{
	// image
	public static final int	IMAGE_MINI_02_001_PNG	= 0;

	public static final int	IMAGE_MINI_02_002_PNG	= 1;

	public static final int	IMAGE_MINI_02_003_PNG	= 2;

	public static final int	IMAGE_MINI_02_004_PNG	= 3;

	public static final int	IMAGE_MINI_02_005_PNG	= 4;

	public static final int	IMAGE_MINI_02_006_PNG	= 5;

	public static final int	IMAGE_MINI_02_007_PNG	= 6;

	public static final int	IMAGE_MINI_02_008_PNG	= 7;

	public static final int	IMAGE_MINI_02_009_PNG	= 8;

	public static final int	IMAGE_MINI_02_010_PNG	= 9;

	public static final int	IMAGE_MINI_02_011_PNG	= 10;

	public static final int	IMAGE_MINI_02_012_PNG	= 11;

	public static final int	IMAGE_MINI_02_013_PNG	= 12;

	public static final int	IMAGE_MINI_02_014_PNG	= 13;

	public static final int	IMAGE_MINI_02_015_PNG	= 14;

	public static final int	IMAGE_MINI_02_016_PNG	= 15;

	public static final int	IMAGE_MINI_02_017_PNG	= 16;

	public static final int	IMAGE_MINI_02_018_PNG	= 17;

	public static final int	IMAGE_MINI_02_019_PNG	= 18;

	public static final int	IMAGE_MINI_02_020_PNG	= 19;

	public static final int	IMAGE_MINI_02_021_PNG	= 20;

	public static final int	IMAGE_MINI_02_022_PNG	= 21;

	public static final int	IMAGE_MINI_02_023_PNG	= 22;

	public static final int	IMAGE_MINI_02_024_PNG	= 23;

	public static final int	IMAGE_MINI_02_025_PNG	= 24;

	public static final int	IMAGE_MINI_02_026_PNG	= 25;

	public static final int	IMAGE_MINI_02_027_PNG	= 26;

	public static final int	IMAGE_MINI_02_028_PNG	= 27;

	public static final int	IMAGE_MINI_02_029_PNG	= 28;

	/**
	 * Kept one above the largest id, 28; an image added without raising it falls outside 0 to
	 * _NumFile-1.
	 */
	public static final int	_NumFile						= 29;
}
