/*
 * Numbers four stone animation sets 0 to 3, one less than the leading number in each name, so
 * 04_GUN is 3; _NumFile is 4.
 */
package com.dralatec.bin;

public class BOrgan_stone_data
{
	// animationset
	public static final int	ORGAN_STONE_ANIMATIONOUT_01_DOWN_DATA	= 0;

	public static final int	ORGAN_STONE_ANIMATIONOUT_02_SCROLL_DATA	= 1;

	public static final int	ORGAN_STONE_ANIMATIONOUT_03_BURST_DATA	= 2;

	public static final int	ORGAN_STONE_ANIMATIONOUT_04_GUN_DATA	= 3;

	public static final int	_NumFile												= 4;
}
