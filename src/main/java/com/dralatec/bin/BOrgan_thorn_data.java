/*
 * Id 0 for the up and 1 for the down thorn animation set; _NumFile is 2.
 */
package com.dralatec.bin;

public class BOrgan_thorn_data
{
	// animationset
	public static final int	ORGAN_THORN_ANIMATIONOUT_01_UP_DATA		= 0;

	public static final int	ORGAN_THORN_ANIMATIONOUT_02_DOWN_DATA	= 1;

	public static final int	_NumFile											= 2;
}
