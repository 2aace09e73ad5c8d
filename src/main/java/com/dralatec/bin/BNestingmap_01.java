/*
 * Numbers six nesting maps 0 to 5; each id is the second number in the name minus 11, so 01_16 is
 * 5, and _NumFile is 6.
 */
package com.dralatec.bin;

public class BNestingmap_01
{
	// map
	public static final int	MAP_MAP_01_11_NESTINGMAP	= 0;

	public static final int	MAP_MAP_01_12_NESTINGMAP	= 1;

	public static final int	MAP_MAP_01_13_NESTINGMAP	= 2;

	public static final int	MAP_MAP_01_14_NESTINGMAP	= 3;

	public static final int	MAP_MAP_01_15_NESTINGMAP	= 4;

	public static final int	MAP_MAP_01_16_NESTINGMAP	= 5;

	public static final int	_NumFile							= 6;
}
