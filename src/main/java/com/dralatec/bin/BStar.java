/*
 * Gives twenty-two entries the indexes 0 to 21. Each index is the three-digit number in its name
 * minus one, so IMAGE_STAR_015_PNG is 14.
 */
package com.dralatec.bin;

/**
 * Values are compile-time constants that the Java compiler inlines into classes that read them, so
 * renumbering needs those classes rebuilt.
 */
public class BStar {
	public final static int IMAGE_STAR_001_PNG=0;
	public final static int IMAGE_STAR_002_PNG=1;
	public final static int IMAGE_STAR_003_PNG=2;
	public final static int IMAGE_STAR_004_PNG=3;
	public final static int IMAGE_STAR_005_PNG=4;
	public final static int IMAGE_STAR_006_PNG=5;
	public final static int IMAGE_STAR_007_PNG=6;
	public final static int IMAGE_STAR_008_PNG=7;
	public final static int IMAGE_STAR_009_PNG=8;
	public final static int IMAGE_STAR_010_PNG=9;
	public final static int IMAGE_STAR_011_PNG=10;
	public final static int IMAGE_STAR_012_PNG=11;
	public final static int IMAGE_STAR_013_PNG=12;
	public final static int IMAGE_STAR_014_PNG=13;
	public final static int IMAGE_STAR_015_PNG=14;
	public final static int IMAGE_STAR_016_PNG=15;
	public final static int IMAGE_STAR_017_PNG=16;
	public final static int IMAGE_STAR_018_PNG=17;
	public final static int IMAGE_STAR_019_PNG=18;
	public final static int IMAGE_STAR_020_PNG=19;
	public final static int IMAGE_STAR_021_PNG=20;
	public final static int IMAGE_STAR_022_PNG=21;


    /**
     * One past the last index, 21.
     */
    public final static int _NumFile=22;


}
