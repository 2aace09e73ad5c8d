/*
 * Gives the two mini 01 animation sets ids 0 and 1; _NumFile is 2.
 */
package com.dralatec.bin;

public class BMini_01_data
{
	// animationset
	public static final int	MINI_01_ANIMATIONOUT_01_ACVOR_DATA		= 0;

	public static final int	MINI_01_ANIMATIONOUT_02_BRANCH_DATA	= 1;

	public static final int	_NumFile													= 2;
}
