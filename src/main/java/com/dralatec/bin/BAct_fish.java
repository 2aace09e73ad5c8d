/*
 * Assigns zero-based indices to seven fish image entries; _NumFile matches that count, so the last
 * index is 6.
 */
package com.dralatec.bin;

public class BAct_fish{
	public static final int _NumFile = 7;
	public static final int IMAGE_ACT_FISH_001_PNG=0,
			IMAGE_ACT_FISH_002_PNG=1,
			IMAGE_ACT_FISH_003_PNG=2,
			IMAGE_ACT_FISH_004_PNG=3,
			IMAGE_ACT_FISH_005_PNG=4,
			IMAGE_ACT_FISH_006_PNG=5,
			IMAGE_ACT_FISH_0073_PNG=6;
}
