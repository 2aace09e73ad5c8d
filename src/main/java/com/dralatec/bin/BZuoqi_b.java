/*
 * Indexes the eighteen zuoqi_b images from 0 to 17, one less than each name's suffix, and stores
 * that count in _NumFile.
 */
package com.dralatec.bin;

public class BZuoqi_b {

	/**
	 * _NumFile is 18, so valid indices satisfy 0 <= i < 18; it must change together with the list
	 * below.
	 */
	public static final int _NumFile=18;

	public static final int IMAGE_ZUOQI_B_001_PNG=0;
	public static final int IMAGE_ZUOQI_B_002_PNG=1;
	public static final int IMAGE_ZUOQI_B_003_PNG=2;
	public static final int IMAGE_ZUOQI_B_004_PNG=3;
	public static final int IMAGE_ZUOQI_B_005_PNG=4;
	public static final int IMAGE_ZUOQI_B_006_PNG=5;
	public static final int IMAGE_ZUOQI_B_007_PNG=6;
	public static final int IMAGE_ZUOQI_B_008_PNG=7;
	public static final int IMAGE_ZUOQI_B_009_PNG=8;
	public static final int IMAGE_ZUOQI_B_010_PNG=9;
	public static final int IMAGE_ZUOQI_B_011_PNG=10;
	public static final int IMAGE_ZUOQI_B_012_PNG=11;
	public static final int IMAGE_ZUOQI_B_013_PNG=12;
	public static final int IMAGE_ZUOQI_B_014_PNG=13;
	public static final int IMAGE_ZUOQI_B_015_PNG=14;
	public static final int IMAGE_ZUOQI_B_016_PNG=15;
	public static final int IMAGE_ZUOQI_B_017_PNG=16;
	public static final int IMAGE_ZUOQI_B_018_PNG=17;

}
