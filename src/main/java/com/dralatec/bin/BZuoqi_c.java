/*
 * Indexes the eleven zuoqi_c images from 0 to 10, each index one less than its name's three-digit
 * suffix, with _NumFile holding the count of eleven, so valid indices are below 11.
 */
package com.dralatec.bin;

public class BZuoqi_c {

	public static final int _NumFile=11;

	public static final int IMAGE_ZUOQI_C_001_PNG=0;
	public static final int IMAGE_ZUOQI_C_002_PNG=1;
	public static final int IMAGE_ZUOQI_C_003_PNG=2;
	public static final int IMAGE_ZUOQI_C_004_PNG=3;
	public static final int IMAGE_ZUOQI_C_005_PNG=4;
	public static final int IMAGE_ZUOQI_C_006_PNG=5;
	public static final int IMAGE_ZUOQI_C_007_PNG=6;
	public static final int IMAGE_ZUOQI_C_008_PNG=7;
	public static final int IMAGE_ZUOQI_C_009_PNG=8;
	public static final int IMAGE_ZUOQI_C_010_PNG=9;
	public static final int IMAGE_ZUOQI_C_011_PNG=10;

}
