/*
 * Ids 0 and 1 for the two portrait animation sets; _NumFile is 2.
 */
package com.dralatec.bin;

public class BOrgan_portrait_data
{
	// animationset
	public static final int	ORGAN_PORTRAIT_ANIMATIONOUT_01_ST_DATA	= 0;

	public static final int	ORGAN_PORTRAIT_ANIMATIONOUT_02_LAUNCH_DATA	= 1;

	public static final int	_NumFile												= 2;
}
