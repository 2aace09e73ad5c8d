/*
 * Gives three all_map_common image names the positions 0 to 2, with _NumFile, 3, as their count
 * and one past the last.
 */
package com.dralatec.bin;

public class BAll_map_common {

	public static final int IMAGE_ALL_MAP_COMMON_001_PNG                                    =  0;
	public static final int IMAGE_ALL_MAP_COMMON_002_PNG                                    =  1;
	public static final int IMAGE_ALL_MAP_COMMON_003_PNG                                    =  2;
	public static final int _NumFile                                                        =  3;
	
}
