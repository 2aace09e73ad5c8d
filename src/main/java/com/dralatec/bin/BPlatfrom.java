/*
 * Gives two entries the indexes 0 and 1; _NumFile holds their count, 2.
 */
package com.dralatec.bin;

public class BPlatfrom {
	public final static int IMAGE_PLATFROM_02_PLATFORM_PNG=0;
	public final static int IMAGE_PLATFROM_03_PLATFORM_PNG=1;


    public final static int _NumFile=2;


}
