/*
 * Numbers fifteen entries 0 to 14. Each is the three-digit number in its name minus one, for
 * example IMAGE_UI_GUIDE_008_PNG is 7.
 */
package com.dralatec.bin;

/**
 * Every field is a compile-time constant, so its value is built into the classes that read it.
 */
public class BUi_guide {
     public final static int IMAGE_UI_GUIDE_001_PNG=0;
     public final static int IMAGE_UI_GUIDE_002_PNG=1;
     public final static int IMAGE_UI_GUIDE_003_PNG=2;
     public final static int IMAGE_UI_GUIDE_004_PNG=3;
     public final static int IMAGE_UI_GUIDE_005_PNG=4;
     public final static int IMAGE_UI_GUIDE_006_PNG=5;
     public final static int IMAGE_UI_GUIDE_007_PNG=6;
     public final static int IMAGE_UI_GUIDE_008_PNG=7;
     public final static int IMAGE_UI_GUIDE_009_PNG=8;
     public final static int IMAGE_UI_GUIDE_010_PNG=9;
     public final static int IMAGE_UI_GUIDE_011_PNG=10;
     public final static int IMAGE_UI_GUIDE_012_PNG=11;
     public final static int IMAGE_UI_GUIDE_013_PNG=12;
     public final static int IMAGE_UI_GUIDE_014_PNG=13;
     public final static int IMAGE_UI_GUIDE_015_PNG=14;


    /**
     * Fifteen, one past the last index, 14.
     */
    public final static int _NumFile=15;


}
