/*
 * Indexes the six water-arrow images, suffixes 01 to 06, as 0 to 5, with _NumFile counting them.
 */
package com.dralatec.bin;

public class BWaterarrow {

	public static final int _NumFile=6;

	public static final int IMAGE_WATERARROW_01_PNG=0;
	public static final int IMAGE_WATERARROW_02_PNG=1;
	public static final int IMAGE_WATERARROW_03_PNG=2;
	public static final int IMAGE_WATERARROW_04_PNG=3;
	public static final int IMAGE_WATERARROW_05_PNG=4;
	public static final int IMAGE_WATERARROW_06_PNG=5;

}
