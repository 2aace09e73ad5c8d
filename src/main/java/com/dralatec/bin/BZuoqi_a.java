/*
 * Indexes the twenty-one zuoqi_a images from 0 to 20, each index one less than the three-digit
 * suffix in its name, and stores the count in _NumFile.
 */
package com.dralatec.bin;

public class BZuoqi_a {

	/**
	 * Keep this equal to the number of constants below; the last one, suffix 021, gets 20, which
	 * is _NumFile - 1, so valid indices satisfy 0 <= i < 21.
	 */
	public static final int _NumFile=21;

	public static final int IMAGE_ZUOQI_A_001_PNG=0;
	public static final int IMAGE_ZUOQI_A_002_PNG=1;
	public static final int IMAGE_ZUOQI_A_003_PNG=2;
	public static final int IMAGE_ZUOQI_A_004_PNG=3;
	public static final int IMAGE_ZUOQI_A_005_PNG=4;
	public static final int IMAGE_ZUOQI_A_006_PNG=5;
	public static final int IMAGE_ZUOQI_A_007_PNG=6;
	public static final int IMAGE_ZUOQI_A_008_PNG=7;
	public static final int IMAGE_ZUOQI_A_009_PNG=8;
	public static final int IMAGE_ZUOQI_A_010_PNG=9;
	public static final int IMAGE_ZUOQI_A_011_PNG=10;
	public static final int IMAGE_ZUOQI_A_012_PNG=11;
	public static final int IMAGE_ZUOQI_A_013_PNG=12;
	public static final int IMAGE_ZUOQI_A_014_PNG=13;
	public static final int IMAGE_ZUOQI_A_015_PNG=14;
	public static final int IMAGE_ZUOQI_A_016_PNG=15;
	public static final int IMAGE_ZUOQI_A_017_PNG=16;
	public static final int IMAGE_ZUOQI_A_018_PNG=17;
	public static final int IMAGE_ZUOQI_A_019_PNG=18;
	public static final int IMAGE_ZUOQI_A_020_PNG=19;
	public static final int IMAGE_ZUOQI_A_021_PNG=20;

}
