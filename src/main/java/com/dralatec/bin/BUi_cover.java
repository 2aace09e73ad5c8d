/*
 * Gives four entries the indexes 0 to 3, each the digit in its name minus one; _NumFile is 4.
 */
package com.dralatec.bin;

public class BUi_cover {
	public final static int IMAGE_UI_COVER_1_PNG=0;
	public final static int IMAGE_UI_COVER_2_PNG=1;
	public final static int IMAGE_UI_COVER_3_PNG=2;
	public final static int IMAGE_UI_COVER_4_PNG=3;


    public final static int _NumFile=4;


}
