/*
 * Two entries take the indexes 0 and 1; _NumFile is 2.
 */
package com.dralatec.bin;

public class BStart_ani_data {
	public final static int START_ANI_ANIMATIONOUT_01_DATA=0;
	public final static int START_ANI_ANIMATIONOUT_02_DATA=1;


    public final static int _NumFile=2;


}
