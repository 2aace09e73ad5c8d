/*
 * Numbers six vine images 0 to 5, each one less than the three-digit number in its name, so 006 is
 * 5; _NumFile is 6.
 */
package com.dralatec.bin;

public class BOrgan_vines
{
	// image
	public static final int	IMAGE_ORGAN_VINES_001_PNG	= 0;

	public static final int	IMAGE_ORGAN_VINES_002_PNG	= 1;

	public static final int	IMAGE_ORGAN_VINES_003_PNG	= 2;

	public static final int	IMAGE_ORGAN_VINES_004_PNG	= 3;

	public static final int	IMAGE_ORGAN_VINES_005_PNG	= 4;

	public static final int	IMAGE_ORGAN_VINES_006_PNG	= 5;

	public static final int	_NumFile							= 6;
}
