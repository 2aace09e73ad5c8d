/*
 * Numbers six nesting maps 0 to 5; each id is the second number in the name minus 21, so 02_26 is
 * 5, and _NumFile is 6.
 */
package com.dralatec.bin;

public class BNestingmap_02
{
	// map
	public static final int	MAP_MAP_02_21_NESTINGMAP	= 0;

	public static final int	MAP_MAP_02_22_NESTINGMAP	= 1;

	public static final int	MAP_MAP_02_23_NESTINGMAP	= 2;

	public static final int	MAP_MAP_02_24_NESTINGMAP	= 3;

	public static final int	MAP_MAP_02_25_NESTINGMAP	= 4;

	public static final int	MAP_MAP_02_26_NESTINGMAP	= 5;

	public static final int	_NumFile							= 6;
}
