/*
 * Numbers ten entries 0 to 9 by the second number in their names minus one, so MAP_MAP_02_005_MAP
 * is 4.
 */
package com.dralatec.bin;

public class BSinglemap_02 {
     public final static int MAP_MAP_02_001_MAP=0;
     public final static int MAP_MAP_02_002_MAP=1;
     public final static int MAP_MAP_02_003_MAP=2;
     public final static int MAP_MAP_02_004_MAP=3;
     public final static int MAP_MAP_02_005_MAP=4;
     public final static int MAP_MAP_02_006_MAP=5;
     public final static int MAP_MAP_02_007_MAP=6;
     public final static int MAP_MAP_02_008_MAP=7;
     public final static int MAP_MAP_02_009_MAP=8;
     public final static int MAP_MAP_02_010_MAP=9;


    /**
     * Ten entries, one past the last index, 9.
     */
    public final static int _NumFile=10;


}
