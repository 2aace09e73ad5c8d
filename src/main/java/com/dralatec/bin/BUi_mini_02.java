/*
 * Numbers four entries 0 to 3 by the last number in each name minus one, so ..._003_PNG is 2;
 * _NumFile is 4.
 */
package com.dralatec.bin;

public class BUi_mini_02 {
	public final static int IMAGE_UI_MINI_02_001_PNG=0;
	public final static int IMAGE_UI_MINI_02_002_PNG=1;
	public final static int IMAGE_UI_MINI_02_003_PNG=2;
	public final static int IMAGE_UI_MINI_02_004_PNG=3;


    public final static int _NumFile=4;


}
