/*
 * Numbers ten entries 0 to 9. Each is the three-digit number in its name minus one, so
 * IMAGE_UI_BUTTON_010_PNG is 9.
 */
package com.dralatec.bin;

public class BUi_button {
     public final static int IMAGE_UI_BUTTON_001_PNG=0;
     public final static int IMAGE_UI_BUTTON_002_PNG=1;
     public final static int IMAGE_UI_BUTTON_003_PNG=2;
     public final static int IMAGE_UI_BUTTON_004_PNG=3;
     public final static int IMAGE_UI_BUTTON_005_PNG=4;
     public final static int IMAGE_UI_BUTTON_006_PNG=5;
     public final static int IMAGE_UI_BUTTON_007_PNG=6;
     public final static int IMAGE_UI_BUTTON_008_PNG=7;
     public final static int IMAGE_UI_BUTTON_009_PNG=8;
     public final static int IMAGE_UI_BUTTON_010_PNG=9;


    /**
     * Ten entries. A new one would take index 10 and raise this to 11.
     */
    public final static int _NumFile=10;


}
