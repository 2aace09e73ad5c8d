/*
 * A single smog animation set with id 0; _NumFile is 1.
 */
package com.dralatec.bin;

public class BOrgan_smog_data
{
	// animationset
	public static final int	ORGAN_SMOG_ANIMATIONOUT_01_DATA	= 0;

	public static final int	_NumFile								= 1;
}
