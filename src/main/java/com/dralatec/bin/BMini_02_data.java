/*
 * Ids 0 and 1 for the two mini 02 animation sets, counted by _NumFile as 2.
 */
package com.dralatec.bin;

public class BMini_02_data
{
	// animationset
	public static final int	MINI_02_ANIMATIONOUT_01_ACTOR_DATA	= 0;

	public static final int	MINI_02_ANIMATIONOUT_02_WATER_DATA	= 1;

	public static final int	_NumFile										= 2;
}
