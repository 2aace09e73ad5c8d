/*
 * Gives the nine riding-screen UI images fixed indices 0 through 8, each one less than its name's
 * suffix, with _NumFile holding the count of nine.
 */
package com.dralatec.bin;

public class BUi_riding {

	public static final int _NumFile=9;

	public static final int IMAGE_UI_RIDING_001_PNG=0;
	public static final int IMAGE_UI_RIDING_002_PNG=1;
	public static final int IMAGE_UI_RIDING_003_PNG=2;
	public static final int IMAGE_UI_RIDING_004_PNG=3;
	public static final int IMAGE_UI_RIDING_005_PNG=4;
	public static final int IMAGE_UI_RIDING_006_PNG=5;
	public static final int IMAGE_UI_RIDING_007_PNG=6;
	public static final int IMAGE_UI_RIDING_008_PNG=7;
	public static final int IMAGE_UI_RIDING_009_PNG=8;

}
