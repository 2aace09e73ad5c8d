/*
 * Assigns zero-based indices 0 to 4 to five hippocampus image entries, matching _NumFile.
 */
package com.dralatec.bin;

public class BAct_hippocampus{
	public static final int _NumFile = 5;
	public static final int IMAGE_ACT_HIPPOCAMPUS_01_PNG=0,
			IMAGE_ACT_HIPPOCAMPUS_02_PNG=1,
			IMAGE_ACT_HIPPOCAMPUS_03_PNG=2,
			IMAGE_ACT_HIPPOCAMPUS_04_PNG=3,
			IMAGE_ACT_HIPPOCAMPUS_05_PNG=4;
}
