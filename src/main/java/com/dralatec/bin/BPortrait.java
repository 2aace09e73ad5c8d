/*
 * Gives two entries the indexes 0 and 1, with _NumFile at 2.
 */
package com.dralatec.bin;

public class BPortrait {
	public final static int IMAGE_PORTRAIT_1_PNG=0;
	public final static int IMAGE_PORTRAIT_2_PNG=1;


    public final static int _NumFile=2;


}
