/*
 * Holds a single entry at index 0, so _NumFile is 1.
 */
package com.dralatec.bin;

public class BSmoke_data {
	public final static int SMOKE_ANIMATIONOUT_SMOKE_1_DATA=0;


    public final static int _NumFile=1;


}
