/*
 * Numbers seven common map images 0 to 6 and sets _NumFile to 7.
 */
package com.dralatec.bin;

public class BOne_map_common
{
	// image
	public static final int	IMAGE_ONE_MAP_COMMON_004_PNG		= 0;

	public static final int	IMAGE_ONE_MAP_COMMON_005_PNG		= 1;

	public static final int	IMAGE_ONE_MAP_COMMON_006_PNG		= 2;

	public static final int	IMAGE_ONE_MAP_COMMON_007_PNG		= 3;

	public static final int	IMAGE_ONE_MAP_COMMON_008_PNG		= 4;

	public static final int	IMAGE_ONE_MAP_COMMON_009_PNG		= 5;

	public static final int	IMAGE_ONE_MAP_COMMON_SKY_PNG		= 6;

	/**
	 * This id is -1, outside 0 to 6, so it is not counted in _NumFile.
	 */
	public static final int	IMAGE_ONE_MAP_COMMON_025_PNG		= -1;

	public static final int	_NumFile											= 7;
}
