/*
 * Two entries take the indexes 0 and 1; _NumFile is 2.
 */
package com.dralatec.bin;

public class BUi_fee {
	public final static int IMAGE_UI_FEE_01_PNG=0;
	public final static int IMAGE_UI_FEE_02_PNG=1;


    public final static int _NumFile=2;


}
