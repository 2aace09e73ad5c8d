/*
 * Numbers sixteen entries 0 to 15. Each value is the number in the entry's name minus one, so
 * MAP_009_MAP is 8.
 */
package com.dralatec.bin;

public class BSinglemap {
     public final static int MAP_001_MAP=0;
     public final static int MAP_002_MAP=1;
     public final static int MAP_003_MAP=2;
     public final static int MAP_004_MAP=3;
     public final static int MAP_005_MAP=4;
     public final static int MAP_006_MAP=5;
     public final static int MAP_007_MAP=6;
     public final static int MAP_008_MAP=7;
     public final static int MAP_009_MAP=8;
     public final static int MAP_010_MAP=9;
     public final static int MAP_011_MAP=10;
     public final static int MAP_012_MAP=11;
     public final static int MAP_013_MAP=12;
     public final static int MAP_014_MAP=13;
     public final static int MAP_015_MAP=14;
     public final static int MAP_016_MAP=15;


    /**
     * One past the last index, 15. A new entry appended after MAP_016_MAP would take 16, and this
     * would become 17.
     */
    public final static int _NumFile=16;


}
