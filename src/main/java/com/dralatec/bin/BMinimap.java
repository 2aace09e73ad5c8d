/*
 * Gives three minimap maps ids 0 to 2, one per minimap 01 to 03; _NumFile is 3.
 */
package com.dralatec.bin;

public class BMinimap
{
	// map
	public static final int	MAP_MINIMAP_01_001_MAP	= 0;

	public static final int	MAP_MINIMAP_02_001_MAP	= 1;

	public static final int	MAP_MINIMAP_03_001_MAP	= 2;

	public static final int	_NumFile						= 3;
}
