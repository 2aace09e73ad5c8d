/*
 * Both constants hold -1 rather than an index counted from 0, and _NumFile is 0.
 */
package com.dralatec.bin;

public class BRaw {
                 public final static int IMG_PAICT_PNG=-1;
                 public final static int TXT_HELP_TXTF=-1;

    public final static int _NumFile=0;


}
