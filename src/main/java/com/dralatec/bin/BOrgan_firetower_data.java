/*
 * Ids 0 and 1 for fire tower animation sets 1 and 2; _NumFile is 2.
 */
package com.dralatec.bin;

public class BOrgan_firetower_data
{
	// animationset
	public static final int	ORGAN_FIRETOWER_ANIMATIONOUT_1_DATA	= 0;

	public static final int	ORGAN_FIRETOWER_ANIMATIONOUT_2_DATA	= 1;

	public static final int	_NumFile										= 2;
}
