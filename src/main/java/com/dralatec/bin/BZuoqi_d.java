/*
 * Indexes the eleven zuoqi_d images from 0 to 10, each index one less than its name's three-digit
 * suffix, with _NumFile holding the count of eleven, so valid indices are below 11.
 */
package com.dralatec.bin;

public class BZuoqi_d {

	public static final int _NumFile=11;

	public static final int IMAGE_ZUOQI_D_001_PNG=0;
	public static final int IMAGE_ZUOQI_D_002_PNG=1;
	public static final int IMAGE_ZUOQI_D_003_PNG=2;
	public static final int IMAGE_ZUOQI_D_004_PNG=3;
	public static final int IMAGE_ZUOQI_D_005_PNG=4;
	public static final int IMAGE_ZUOQI_D_006_PNG=5;
	public static final int IMAGE_ZUOQI_D_007_PNG=6;
	public static final int IMAGE_ZUOQI_D_008_PNG=7;
	public static final int IMAGE_ZUOQI_D_009_PNG=8;
	public static final int IMAGE_ZUOQI_D_010_PNG=9;
	public static final int IMAGE_ZUOQI_D_011_PNG=10;

}
