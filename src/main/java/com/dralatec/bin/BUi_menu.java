/*
 * Assigns forty-five entries the indexes 0 to 44 in two runs. For the first thirty, the value is
 * the three-digit number in the name minus one, so IMAGE_UI_MENU_030_PNG is 29. The fifteen MENU_
 * names that follow continue the count from 30 whatever their own numbers are. _NumFile records
 * the total, 45.
 */
package com.dralatec.bin;

/**
 * Values are compile-time constants that the Java compiler copies into reading classes, so
 * changing one means rebuilding those classes too.
 */
public class BUi_menu {
     public final static int IMAGE_UI_MENU_001_PNG=0;
     public final static int IMAGE_UI_MENU_002_PNG=1;
     public final static int IMAGE_UI_MENU_003_PNG=2;
     public final static int IMAGE_UI_MENU_004_PNG=3;
     public final static int IMAGE_UI_MENU_005_PNG=4;
     public final static int IMAGE_UI_MENU_006_PNG=5;
     public final static int IMAGE_UI_MENU_007_PNG=6;
     public final static int IMAGE_UI_MENU_008_PNG=7;
     public final static int IMAGE_UI_MENU_009_PNG=8;
     public final static int IMAGE_UI_MENU_010_PNG=9;
     public final static int IMAGE_UI_MENU_011_PNG=10;
     public final static int IMAGE_UI_MENU_012_PNG=11;
     public final static int IMAGE_UI_MENU_013_PNG=12;
     public final static int IMAGE_UI_MENU_014_PNG=13;
     public final static int IMAGE_UI_MENU_015_PNG=14;
     public final static int IMAGE_UI_MENU_016_PNG=15;
     public final static int IMAGE_UI_MENU_017_PNG=16;
     public final static int IMAGE_UI_MENU_018_PNG=17;
     public final static int IMAGE_UI_MENU_019_PNG=18;
     public final static int IMAGE_UI_MENU_020_PNG=19;
     public final static int IMAGE_UI_MENU_021_PNG=20;
     public final static int IMAGE_UI_MENU_022_PNG=21;
     public final static int IMAGE_UI_MENU_023_PNG=22;
     public final static int IMAGE_UI_MENU_024_PNG=23;
     public final static int IMAGE_UI_MENU_025_PNG=24;
     public final static int IMAGE_UI_MENU_026_PNG=25;
     public final static int IMAGE_UI_MENU_027_PNG=26;
     public final static int IMAGE_UI_MENU_028_PNG=27;
     public final static int IMAGE_UI_MENU_029_PNG=28;
     public final static int IMAGE_UI_MENU_030_PNG=29;
     /**
      * From here on the number in the name no longer gives the index: MENU_03 is 30, not 2. The
      * names skip numbers while the values stay consecutive, so MENU_04 is 31 and MENU_10 is 32.
      */
     public final static int IMAGE_UI_MENU_MENU_03_PNG=30;
     public final static int IMAGE_UI_MENU_MENU_04_PNG=31;
     public final static int IMAGE_UI_MENU_MENU_10_PNG=32;
     public final static int IMAGE_UI_MENU_MENU_11_PNG=33;
     public final static int IMAGE_UI_MENU_MENU_15_PNG=34;
     public final static int IMAGE_UI_MENU_MENU_16_PNG=35;
     public final static int IMAGE_UI_MENU_MENU_19_PNG=36;
     public final static int IMAGE_UI_MENU_MENU_22_PNG=37;
     public final static int IMAGE_UI_MENU_MENU_23_PNG=38;
     public final static int IMAGE_UI_MENU_MENU_25_PNG=39;
     public final static int IMAGE_UI_MENU_MENU_27_PNG=40;
     public final static int IMAGE_UI_MENU_MENU_28_PNG=41;
     public final static int IMAGE_UI_MENU_MENU_30_PNG=42;
     public final static int IMAGE_UI_MENU_MENU_37_PNG=43;
     /**
      * The last index is 44, which is why _NumFile below is 45; a new entry would take 45 and
      * raise the count to 46.
      */
     public final static int IMAGE_UI_MENU_MENU_38_PNG=44;


    public final static int _NumFile=45;


}
