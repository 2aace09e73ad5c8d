/*
 * Numbers three stone images 0 to 2, one less than the trailing name number; _NumFile is 3.
 */
package com.dralatec.bin;

public class BOrgan_stone
{
	// image
	public static final int	IMAGE_ORGAN_STONE_ORGAN_STONE_1_PNG	= 0;

	public static final int	IMAGE_ORGAN_STONE_ORGAN_STONE_2_PNG	= 1;

	public static final int	IMAGE_ORGAN_STONE_ORGAN_STONE_3_PNG	= 2;

	public static final int	_NumFile									= 3;
}
