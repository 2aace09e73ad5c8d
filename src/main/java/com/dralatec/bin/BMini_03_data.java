/*
 * Numbers six mini 03 animation sets 0 to 5; each id is the leading number in the name minus 1, so
 * 06_BUG is 5, and _NumFile is 6.
 */
package com.dralatec.bin;

public class BMini_03_data
{
	// animationset
	public static final int	MINI_03_ANIMATIONOUT_01_ST_DATA		= 0;

	public static final int	MINI_03_ANIMATIONOUT_02_RUN_DATA		= 1;

	public static final int	MINI_03_ANIMATIONOUT_03_JUMP_DATA	= 2;

	public static final int	MINI_03_ANIMATIONOUT_04_ATTACK_DATA	= 3;

	public static final int	MINI_03_ANIMATIONOUT_05_HURT_DATA	= 4;

	public static final int	MINI_03_ANIMATIONOUT_06_BUG_DATA		= 5;

	public static final int	_NumFile									= 6;
}
