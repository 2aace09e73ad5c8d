package com.dralatec.bin;

/**
 * Numbers three entries 0 to 2, and _NumFile counts them as 3.
 */
public class BUi_mini_03 {
	public final static int IMAGE_UI_MINI_03_001_PNG=0;
	public final static int IMAGE_UI_MINI_03_002_PNG=1;
	public final static int IMAGE_UI_MINI_03_003_PNG=2;


    public final static int _NumFile=3;


}
