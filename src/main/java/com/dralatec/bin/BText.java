/*
 * Gives the seven entries whose names begin with FONTS the indexes 0 to 6 in declaration order,
 * and _NumFile counts them as 7.
 */
package com.dralatec.bin;

public class BText {
                                 public final static int FONTS__FONT=0;
                                 public final static int FONTS_BOSS=1;
                                 public final static int FONTS_HELP=2;
                                 public final static int FONTS_LOADING=3;
                                 public final static int FONTS_OPENANI=4;
                                 public final static int FONTS_SHOP=5;
                                 public final static int FONTS_TIPS=6;

    /**
     * One past the last index, which FONTS_TIPS holds at 6.
     */
    public final static int _NumFile=7;


}
