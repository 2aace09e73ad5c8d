/*
 * MAP_MINIMAP_03_001_MAP is 0 here but 2 in BMinimap, so qualify it by class.
 */
package com.dralatec.bin;

public class BMinisinglemap
{
	// map
	public static final int	MAP_MINIMAP_03_001_MAP	= 0;

	public static final int	MAP_MINIMAP_03_002_MAP	= 1;

	public static final int	_NumFile						= 2;
}
