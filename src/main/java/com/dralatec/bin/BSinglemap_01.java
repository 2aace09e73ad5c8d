/*
 * Numbers fifteen entries 0 to 14. Each value is the second number in the entry's name minus one,
 * so MAP_MAP_01_012_MAP is 11.
 */
package com.dralatec.bin;

/**
 * Holds only compile-time constants, whose values are copied into reading classes when those
 * classes compile.
 */
public class BSinglemap_01 {
     public final static int MAP_MAP_01_001_MAP=0;
     public final static int MAP_MAP_01_002_MAP=1;
     public final static int MAP_MAP_01_003_MAP=2;
     public final static int MAP_MAP_01_004_MAP=3;
     public final static int MAP_MAP_01_005_MAP=4;
     public final static int MAP_MAP_01_006_MAP=5;
     public final static int MAP_MAP_01_007_MAP=6;
     public final static int MAP_MAP_01_008_MAP=7;
     public final static int MAP_MAP_01_009_MAP=8;
     public final static int MAP_MAP_01_010_MAP=9;
     public final static int MAP_MAP_01_011_MAP=10;
     public final static int MAP_MAP_01_012_MAP=11;
     public final static int MAP_MAP_01_013_MAP=12;
     public final static int MAP_MAP_01_014_MAP=13;
     public final static int MAP_MAP_01_015_MAP=14;


    /**
     * Count of entries, 15.
     */
    public final static int _NumFile=15;


}
