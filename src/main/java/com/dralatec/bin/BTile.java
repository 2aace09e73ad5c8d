/*
 * Holds one entry at index 0; _NumFile is 1.
 */
package com.dralatec.bin;

public class BTile {
	public final static int IMAGE_TILE_LEVEL_01_PNG=0;


    public final static int _NumFile=1;


}
