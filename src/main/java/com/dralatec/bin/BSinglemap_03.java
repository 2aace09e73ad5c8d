/*
 * Numbers fourteen entries 0 to 13. Each value is the second number in its name minus one, for
 * example MAP_MAP_03_010_MAP is 9.
 */
package com.dralatec.bin;

public class BSinglemap_03 {
     public final static int MAP_MAP_03_001_MAP=0;
     public final static int MAP_MAP_03_002_MAP=1;
     public final static int MAP_MAP_03_003_MAP=2;
     public final static int MAP_MAP_03_004_MAP=3;
     public final static int MAP_MAP_03_005_MAP=4;
     public final static int MAP_MAP_03_006_MAP=5;
     public final static int MAP_MAP_03_007_MAP=6;
     public final static int MAP_MAP_03_008_MAP=7;
     public final static int MAP_MAP_03_009_MAP=8;
     public final static int MAP_MAP_03_010_MAP=9;
     public final static int MAP_MAP_03_011_MAP=10;
     public final static int MAP_MAP_03_012_MAP=11;
     public final static int MAP_MAP_03_013_MAP=12;
     public final static int MAP_MAP_03_014_MAP=13;


    /**
     * Stays one past the last index, 13. Appending another entry at 14 would raise it to 15.
     */
    public final static int _NumFile=14;


}
