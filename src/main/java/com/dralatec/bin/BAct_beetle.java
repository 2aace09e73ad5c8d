/*
 * Assigns zero-based integer indices to nine beetle image entries, with _NumFile holding their
 * count.
 */
package com.dralatec.bin;

public class BAct_beetle{
	public static final int _NumFile = 9;
	/**
	 * Indices run contiguously from 0 to _NumFile - 1.
	 */
	public static final int IMAGE_ACT_BEETLE_001_PNG=0,
			IMAGE_ACT_BEETLE_002_PNG=1,
			IMAGE_ACT_BEETLE_003_PNG=2,
			IMAGE_ACT_BEETLE_004_PNG=3,
			IMAGE_ACT_BEETLE_005_PNG=4,
			IMAGE_ACT_BEETLE_006_PNG=5,
			IMAGE_ACT_BEETLE_007_PNG=6,
			IMAGE_ACT_BEETLE_008_PNG=7,
			IMAGE_ACT_BEETLE_009_PNG=8;
}
