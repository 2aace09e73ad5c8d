/*
 * Numbers the map tile images 0 to 3, each one less than the level in its name; _NumFile is 4.
 */
package com.dralatec.bin;

public class BMap_tile
{
	// image
	public static final int	IMAGE_MAP_TILE_LEVEL_01_PNG	= 0;
	public static final int	IMAGE_MAP_TILE_LEVEL_02_PNG	= 1;
	public static final int	IMAGE_MAP_TILE_LEVEL_03_PNG	= 2;
	public static final int	IMAGE_MAP_TILE_LEVEL_04_PNG	= 3;
	public static final int	_NumFile								= 4;

}
