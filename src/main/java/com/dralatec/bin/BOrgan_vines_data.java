/*
 * Numbers six vine animation sets 0 to 5, one less than the number in each name, with no gaps, so
 * 06 is 5 and _NumFile, one past it, is 6.
 */
package com.dralatec.bin;

public class BOrgan_vines_data
{
	// animationset
	public static final int	ORGAN_VINES_ANIMATIONOUT_01_DATA	= 0;

	public static final int	ORGAN_VINES_ANIMATIONOUT_02_DATA	= 1;

	public static final int	ORGAN_VINES_ANIMATIONOUT_03_DATA	= 2;

	public static final int	ORGAN_VINES_ANIMATIONOUT_04_DATA	= 3;

	public static final int	ORGAN_VINES_ANIMATIONOUT_05_DATA	= 4;

	public static final int	ORGAN_VINES_ANIMATIONOUT_06_DATA	= 5;

	public static final int	_NumFile								= 6;
}
