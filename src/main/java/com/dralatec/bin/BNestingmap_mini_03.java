/*
 * One nesting map with id 0, and a count of 1.
 */
package com.dralatec.bin;

public class BNestingmap_mini_03
{
	// map
	public static final int	MAP_MINIMAP_03_SG_03_JOIN_NESTINGMAP	= 0;

	public static final int	_NumFile										= 1;
}
