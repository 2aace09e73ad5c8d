/*
 * Numbers three mask animation sets 0 to 2, each one less than its name number; _NumFile is 3.
 */
package com.dralatec.bin;

public class BOrgan_mask_data
{
	// animationset
	public static final int	ORGAN_MASK_ANIMATIONOUT_01_DATA	= 0;

	public static final int	ORGAN_MASK_ANIMATIONOUT_02_DATA	= 1;

	public static final int	ORGAN_MASK_ANIMATIONOUT_03_DATA	= 2;

	public static final int	_NumFile									= 3;
}
