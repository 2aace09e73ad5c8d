/*
 * Gives six entries the indexes 0 to 5 in name order, so IMAGE_START_ANI_003_PNG is 2; _NumFile is
 * 6.
 */
package com.dralatec.bin;

public class BStart_ani {
	public final static int IMAGE_START_ANI_001_PNG=0;
	public final static int IMAGE_START_ANI_002_PNG=1;
	public final static int IMAGE_START_ANI_003_PNG=2;
	public final static int IMAGE_START_ANI_004_PNG=3;
	public final static int IMAGE_START_ANI_005_PNG=4;
	public final static int IMAGE_START_ANI_006_PNG=5;


    public final static int _NumFile=6;


}
