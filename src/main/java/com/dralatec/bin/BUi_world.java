/*
 * Indexes the twelve world UI images from 0 to 11, with _NumFile as the count.
 */
package com.dralatec.bin;

public class BUi_world {

	public static final int _NumFile=12;

	/**
	 * Indices follow text order of the names, not numeric order: WORLD_10 is 1 and WORLD_2 is 4,
	 * so never derive an index from the number in a name.
	 */
	public static final int IMAGE_UI_WORLD_1_PNG=0;
	public static final int IMAGE_UI_WORLD_10_PNG=1;
	public static final int IMAGE_UI_WORLD_11_PNG=2;
	public static final int IMAGE_UI_WORLD_12_PNG=3;
	public static final int IMAGE_UI_WORLD_2_PNG=4;
	public static final int IMAGE_UI_WORLD_3_PNG=5;
	public static final int IMAGE_UI_WORLD_4_PNG=6;
	public static final int IMAGE_UI_WORLD_5_PNG=7;
	public static final int IMAGE_UI_WORLD_6_PNG=8;
	public static final int IMAGE_UI_WORLD_7_PNG=9;
	public static final int IMAGE_UI_WORLD_8_PNG=10;
	public static final int IMAGE_UI_WORLD_9_PNG=11;

}
