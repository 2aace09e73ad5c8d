/*
 * Maps each of the fifty-five play-screen UI PNG images to a fixed integer index, 0 through 54, in
 * the same order as the three-digit suffix in each constant's name, so suffix 001 is 0 and suffix
 * 055 is 54. The class holds only compile-time constants and has no state or behaviour.
 */
package com.dralatec.bin;

public class BUi_play {

	/**
	 * _NumFile equals the number of index constants below, so every valid index i satisfies 0 <= i
	 * < _NumFile; adding or removing an image means changing this count together with the list,
	 * since nothing here checks that they agree.
	 */
	public static final int _NumFile=55;

	/**
	 * Each index is its name's suffix minus one; as static final ints these values are inlined
	 * into code compiled against them, so such code must be rebuilt if the numbering shifts.
	 */
	public static final int IMAGE_UI_PLAY_001_PNG=0;
	public static final int IMAGE_UI_PLAY_002_PNG=1;
	public static final int IMAGE_UI_PLAY_003_PNG=2;
	public static final int IMAGE_UI_PLAY_004_PNG=3;
	public static final int IMAGE_UI_PLAY_005_PNG=4;
	public static final int IMAGE_UI_PLAY_006_PNG=5;
	public static final int IMAGE_UI_PLAY_007_PNG=6;
	public static final int IMAGE_UI_PLAY_008_PNG=7;
	public static final int IMAGE_UI_PLAY_009_PNG=8;
	public static final int IMAGE_UI_PLAY_010_PNG=9;
	public static final int IMAGE_UI_PLAY_011_PNG=10;
	public static final int IMAGE_UI_PLAY_012_PNG=11;
	public static final int IMAGE_UI_PLAY_013_PNG=12;
	public static final int IMAGE_UI_PLAY_014_PNG=13;
	public static final int IMAGE_UI_PLAY_015_PNG=14;
	public static final int IMAGE_UI_PLAY_016_PNG=15;
	public static final int IMAGE_UI_PLAY_017_PNG=16;
	public static final int IMAGE_UI_PLAY_018_PNG=17;
	public static final int IMAGE_UI_PLAY_019_PNG=18;
	public static final int IMAGE_UI_PLAY_020_PNG=19;
	public static final int IMAGE_UI_PLAY_021_PNG=20;
	public static final int IMAGE_UI_PLAY_022_PNG=21;
	public static final int IMAGE_UI_PLAY_023_PNG=22;
	public static final int IMAGE_UI_PLAY_024_PNG=23;
	public static final int IMAGE_UI_PLAY_025_PNG=24;
	public static final int IMAGE_UI_PLAY_026_PNG=25;
	public static final int IMAGE_UI_PLAY_027_PNG=26;
	public static final int IMAGE_UI_PLAY_028_PNG=27;
	public static final int IMAGE_UI_PLAY_029_PNG=28;
	public static final int IMAGE_UI_PLAY_030_PNG=29;
	public static final int IMAGE_UI_PLAY_031_PNG=30;
	public static final int IMAGE_UI_PLAY_032_PNG=31;
	public static final int IMAGE_UI_PLAY_033_PNG=32;
	public static final int IMAGE_UI_PLAY_034_PNG=33;
	public static final int IMAGE_UI_PLAY_035_PNG=34;
	public static final int IMAGE_UI_PLAY_036_PNG=35;
	public static final int IMAGE_UI_PLAY_037_PNG=36;
	public static final int IMAGE_UI_PLAY_038_PNG=37;
	public static final int IMAGE_UI_PLAY_039_PNG=38;
	public static final int IMAGE_UI_PLAY_040_PNG=39;
	public static final int IMAGE_UI_PLAY_041_PNG=40;
	public static final int IMAGE_UI_PLAY_042_PNG=41;
	public static final int IMAGE_UI_PLAY_043_PNG=42;
	public static final int IMAGE_UI_PLAY_044_PNG=43;
	public static final int IMAGE_UI_PLAY_045_PNG=44;
	public static final int IMAGE_UI_PLAY_046_PNG=45;
	public static final int IMAGE_UI_PLAY_047_PNG=46;
	public static final int IMAGE_UI_PLAY_048_PNG=47;
	public static final int IMAGE_UI_PLAY_049_PNG=48;
	public static final int IMAGE_UI_PLAY_050_PNG=49;
	public static final int IMAGE_UI_PLAY_051_PNG=50;
	public static final int IMAGE_UI_PLAY_052_PNG=51;
	public static final int IMAGE_UI_PLAY_053_PNG=52;
	public static final int IMAGE_UI_PLAY_054_PNG=53;
	/**
	 * The last index is 54, one less than _NumFile.
	 */
	public static final int IMAGE_UI_PLAY_055_PNG=54;

}
