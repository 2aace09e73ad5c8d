/*
 * Gives six entries the indexes 0 to 5, each the digit in its name minus one, so IMAGE_SMOG_4_PNG
 * is 3; _NumFile is 6.
 */
package com.dralatec.bin;

public class BSmog {
     public final static int IMAGE_SMOG_1_PNG=0;
     public final static int IMAGE_SMOG_2_PNG=1;
     public final static int IMAGE_SMOG_3_PNG=2;
     public final static int IMAGE_SMOG_4_PNG=3;
     public final static int IMAGE_SMOG_5_PNG=4;
     public final static int IMAGE_SMOG_6_PNG=5;


    public final static int _NumFile=6;


}
