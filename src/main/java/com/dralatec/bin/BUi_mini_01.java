/*
 * Numbers seven entries 0 to 6. Each is the three-digit number in its name minus one, so
 * IMAGE_UI_MINI_01_005_PNG is 4; _NumFile is 7.
 */
package com.dralatec.bin;

public class BUi_mini_01 {
	public final static int IMAGE_UI_MINI_01_001_PNG=0;
	public final static int IMAGE_UI_MINI_01_002_PNG=1;
	public final static int IMAGE_UI_MINI_01_003_PNG=2;
	public final static int IMAGE_UI_MINI_01_004_PNG=3;
	public final static int IMAGE_UI_MINI_01_005_PNG=4;
	public final static int IMAGE_UI_MINI_01_006_PNG=5;
	public final static int IMAGE_UI_MINI_01_007_PNG=6;


    public final static int _NumFile=7;


}
