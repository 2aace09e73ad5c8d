/*
 * Indexes the three vemon images as 0, 1 and 2, with _NumFile of 3.
 */
package com.dralatec.bin;

public class BVemon {

	public static final int _NumFile=3;

	public static final int IMAGE_VEMON_01_PNG=0;
	public static final int IMAGE_VEMON_02_PNG=1;
	public static final int IMAGE_VEMON_03_PNG=2;

}
