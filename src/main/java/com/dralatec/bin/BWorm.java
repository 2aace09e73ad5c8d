/*
 * Indexes the three worm images as 0 to 2, with a count of three.
 */
package com.dralatec.bin;

public class BWorm {

	public static final int _NumFile=3;

	public static final int IMAGE_WORM_1_PNG=0;
	public static final int IMAGE_WORM_2_PNG=1;
	public static final int IMAGE_WORM_3_PNG=2;

}
