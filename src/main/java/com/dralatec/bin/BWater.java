/*
 * Indexes the sixteen water images from 0 to 15 in suffix order, each index being its name's
 * suffix minus one.
 */
package com.dralatec.bin;

public class BWater {

	/**
	 * _NumFile is 16, the number of constants below, so valid indices are 0 to 15; change both
	 * together.
	 */
	public static final int _NumFile=16;

	public static final int IMAGE_WATER_001_PNG=0;
	public static final int IMAGE_WATER_002_PNG=1;
	public static final int IMAGE_WATER_003_PNG=2;
	public static final int IMAGE_WATER_004_PNG=3;
	public static final int IMAGE_WATER_005_PNG=4;
	public static final int IMAGE_WATER_006_PNG=5;
	public static final int IMAGE_WATER_007_PNG=6;
	public static final int IMAGE_WATER_008_PNG=7;
	public static final int IMAGE_WATER_009_PNG=8;
	public static final int IMAGE_WATER_010_PNG=9;
	public static final int IMAGE_WATER_011_PNG=10;
	public static final int IMAGE_WATER_012_PNG=11;
	public static final int IMAGE_WATER_013_PNG=12;
	public static final int IMAGE_WATER_014_PNG=13;
	public static final int IMAGE_WATER_015_PNG=14;
	public static final int IMAGE_WATER_016_PNG=15;

}
