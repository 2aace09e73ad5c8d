/*
 * Declares no indexed constants, and _NumFile is 0 to match.
 */
package com.dralatec.bin;

public class BSmall {
                 

    public final static int _NumFile=0;


}
