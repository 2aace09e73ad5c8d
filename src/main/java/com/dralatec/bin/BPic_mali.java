/*
 * Gives 26 named entries the int indexes 0 through 25, and adds a count. Each index is the
 * three-digit number in the entry's name minus one, so ..._011_SHOE_PNG is 10. Entries that share
 * a word in the name sit in adjacent runs, for example SHOE at 10 to 15. _NumFile equals the
 * number of entries, which is one past the highest index.
 */
package com.dralatec.bin;

/**
 * Every field is a static final int set by a constant expression, so the Java compiler copies its
 * value into any class that reads it. After renumbering, those classes must be recompiled as well.
 */
public class BPic_mali {
     public final static int ACT_MALI_ACT_MALI_ANIMATION_PIC_MALI_001_HEAD_PNG=0;
     public final static int ACT_MALI_ACT_MALI_ANIMATION_PIC_MALI_002_HEAD_PNG=1;
     public final static int ACT_MALI_ACT_MALI_ANIMATION_PIC_MALI_003_BODY_PNG=2;
     public final static int ACT_MALI_ACT_MALI_ANIMATION_PIC_MALI_004_BODY_PNG=3;
     public final static int ACT_MALI_ACT_MALI_ANIMATION_PIC_MALI_005_BODY_PNG=4;
     public final static int ACT_MALI_ACT_MALI_ANIMATION_PIC_MALI_006_BACK_PNG=5;
     public final static int ACT_MALI_ACT_MALI_ANIMATION_PIC_MALI_007_BACK_PNG=6;
     public final static int ACT_MALI_ACT_MALI_ANIMATION_PIC_MALI_008_BACK_PNG=7;
     public final static int ACT_MALI_ACT_MALI_ANIMATION_PIC_MALI_009_BACK_PNG=8;
     public final static int ACT_MALI_ACT_MALI_ANIMATION_PIC_MALI_010_BACK_PNG=9;
     public final static int ACT_MALI_ACT_MALI_ANIMATION_PIC_MALI_011_SHOE_PNG=10;
     public final static int ACT_MALI_ACT_MALI_ANIMATION_PIC_MALI_012_SHOE_PNG=11;
     public final static int ACT_MALI_ACT_MALI_ANIMATION_PIC_MALI_013_SHOE_PNG=12;
     public final static int ACT_MALI_ACT_MALI_ANIMATION_PIC_MALI_014_SHOE_PNG=13;
     public final static int ACT_MALI_ACT_MALI_ANIMATION_PIC_MALI_015_SHOE_PNG=14;
     public final static int ACT_MALI_ACT_MALI_ANIMATION_PIC_MALI_016_SHOE_PNG=15;
     public final static int ACT_MALI_ACT_MALI_ANIMATION_PIC_MALI_017_FIST_PNG=16;
     public final static int ACT_MALI_ACT_MALI_ANIMATION_PIC_MALI_018_FIST_PNG=17;
     public final static int ACT_MALI_ACT_MALI_ANIMATION_PIC_MALI_019_FIST_PNG=18;
     public final static int ACT_MALI_ACT_MALI_ANIMATION_PIC_MALI_020_WRIST_PNG=19;
     public final static int ACT_MALI_ACT_MALI_ANIMATION_PIC_MALI_021_WRIST_PNG=20;
     public final static int ACT_MALI_ACT_MALI_ANIMATION_PIC_MALI_022_WRIST_PNG=21;
     public final static int ACT_MALI_ACT_MALI_ANIMATION_PIC_MALI_023_LEG_PNG=22;
     public final static int ACT_MALI_ACT_MALI_ANIMATION_PIC_MALI_024_LEG_PNG=23;
     public final static int ACT_MALI_ACT_MALI_ANIMATION_PIC_MALI_025_LEG_PNG=24;
     /**
      * FIST appears again here at 25, apart from the FIST run at 16 to 18. The index follows the
      * number in the name, not the word.
      */
     public final static int ACT_MALI_ACT_MALI_ANIMATION_PIC_MALI_026_FIST_PNG=25;


    /**
     * Must stay one more than the highest index above. Appending an entry means giving it 26 and
     * raising this to 27.
     */
    public final static int _NumFile=26;


}
