/*
 * Ids 0 and 1 for two water animation sets; _NumFile is 2.
 */
package com.dralatec.bin;

public class BOrgan_water_data
{
	// animationset
	public static final int	ORGAN_WATER_ANIMATIONOUT_01_DATA	= 0;

	public static final int	ORGAN_WATER_ANIMATIONOUT_02_DATA	= 1;

	public static final int	_NumFile								= 2;
}
