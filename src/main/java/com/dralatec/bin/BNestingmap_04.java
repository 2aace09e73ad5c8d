/*
 * Numbers six nesting maps 0 to 5; each id is the second number in the name minus 41, so 04_46 is
 * 5, and _NumFile is 6.
 */
package com.dralatec.bin;

public class BNestingmap_04
{
	// map
	public static final int	MAP_MAP_04_41_NESTINGMAP	= 0;

	public static final int	MAP_MAP_04_42_NESTINGMAP	= 1;

	public static final int	MAP_MAP_04_43_NESTINGMAP	= 2;

	public static final int	MAP_MAP_04_44_NESTINGMAP	= 3;

	public static final int	MAP_MAP_04_45_NESTINGMAP	= 4;

	public static final int	MAP_MAP_04_46_NESTINGMAP	= 5;

	public static final int	_NumFile							= 6;
}
