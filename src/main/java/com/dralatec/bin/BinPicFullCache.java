/*
 * Picture loader with FullCache switched on. It loads with a cache size of 0, which
 * readRawImageData then replaces with one slot per image.
 */
package com.dralatec.bin;

import java.io.DataInputStream;

/******************************************************
 * API
 *     >   BinPicFullCache();
 ******************************************************
 */
 
public class BinPicFullCache extends BinPicNormal {
	
	// constructor
	public BinPicFullCache() {
		FullCache = true;
	}
	
	protected void load(DataInputStream dis) throws Exception {
		super.load(dis, 0);
	}
}
