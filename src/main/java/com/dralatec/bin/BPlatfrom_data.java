/*
 * Assigns ten entries the indexes 0 to 9. Each index is the two-digit number in its name minus
 * one, so the _07_ entry is 6.
 */
package com.dralatec.bin;

public class BPlatfrom_data {
	public final static int PLATFROM_ANIMATIONOUT_01_PTA_DATA=0;
	public final static int PLATFROM_ANIMATIONOUT_02_PTA_DATA=1;
	public final static int PLATFROM_ANIMATIONOUT_03_PTA_DATA=2;
	public final static int PLATFROM_ANIMATIONOUT_04_PTA_DATA=3;
	public final static int PLATFROM_ANIMATIONOUT_05_PTA_DATA=4;
	public final static int PLATFROM_ANIMATIONOUT_06_PTA_DATA=5;
	public final static int PLATFROM_ANIMATIONOUT_07_PTA_DATA=6;
	public final static int PLATFROM_ANIMATIONOUT_08_PTA_DATA=7;
	public final static int PLATFROM_ANIMATIONOUT_09_PTA_DATA=8;
	public final static int PLATFROM_ANIMATIONOUT_10_PTA_DATA=9;


    /**
     * Equals the entry count, 10, which is one past the last index, 9.
     */
    public final static int _NumFile=10;


}
