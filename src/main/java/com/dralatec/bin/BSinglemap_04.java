/*
 * Numbers nine entries 0 to 8 by the second number in their names minus one, so MAP_MAP_04_006_MAP
 * is 5.
 */
package com.dralatec.bin;

public class BSinglemap_04 {
     public final static int MAP_MAP_04_001_MAP=0;
     public final static int MAP_MAP_04_002_MAP=1;
     public final static int MAP_MAP_04_003_MAP=2;
     public final static int MAP_MAP_04_004_MAP=3;
     public final static int MAP_MAP_04_005_MAP=4;
     public final static int MAP_MAP_04_006_MAP=5;
     public final static int MAP_MAP_04_007_MAP=6;
     public final static int MAP_MAP_04_008_MAP=7;
     public final static int MAP_MAP_04_009_MAP=8;


    /**
     * Nine entries, one past the last index, 8.
     */
    public final static int _NumFile=9;


}
