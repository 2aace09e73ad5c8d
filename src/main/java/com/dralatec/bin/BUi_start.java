/*
 * Indexes the thirteen start-screen UI images from 0 to 12 in suffix order, and records that count
 * in _NumFile.
 */
package com.dralatec.bin;

public class BUi_start {

	/**
	 * Must stay equal to the number of constants below; valid indices run from 0 to _NumFile - 1.
	 */
	public static final int _NumFile=13;

	public static final int IMAGE_UI_START_001_PNG=0;
	public static final int IMAGE_UI_START_002_PNG=1;
	public static final int IMAGE_UI_START_003_PNG=2;
	public static final int IMAGE_UI_START_004_PNG=3;
	public static final int IMAGE_UI_START_005_PNG=4;
	public static final int IMAGE_UI_START_006_PNG=5;
	public static final int IMAGE_UI_START_007_PNG=6;
	public static final int IMAGE_UI_START_008_PNG=7;
	public static final int IMAGE_UI_START_009_PNG=8;
	public static final int IMAGE_UI_START_010_PNG=9;
	public static final int IMAGE_UI_START_011_PNG=10;
	public static final int IMAGE_UI_START_012_PNG=11;
	public static final int IMAGE_UI_START_013_PNG=12;

}
