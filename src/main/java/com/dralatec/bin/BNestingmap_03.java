/*
 * Numbers six nesting maps 0 to 5; each id is the second number in the name minus 31, so 03_36 is
 * 5, and _NumFile is 6.
 */
package com.dralatec.bin;

public class BNestingmap_03
{
	// map
	public static final int	MAP_MAP_03_31_NESTINGMAP	= 0;

	public static final int	MAP_MAP_03_32_NESTINGMAP	= 1;

	public static final int	MAP_MAP_03_33_NESTINGMAP	= 2;

	public static final int	MAP_MAP_03_34_NESTINGMAP	= 3;

	public static final int	MAP_MAP_03_35_NESTINGMAP	= 4;

	public static final int	MAP_MAP_03_36_NESTINGMAP	= 5;

	public static final int	_NumFile							= 6;
}
