/*
 * Numbers six tiger animation data sets 0x00 to 0x05. The first five match the pig set in order
 * and value, and 06_MOTHER adds a sixth at 0x05, which is why _NumFile is 6 here rather than 5.
 */
package com.dralatec.bin;

public class BAct_tiger_data {

	public static final int ACT_TIGER_ANIMATIONOUT_01_ST_DATA                               = 0x00;
	public static final int ACT_TIGER_ANIMATIONOUT_02_RUN_DATA                              = 0x01;
	public static final int ACT_TIGER_ANIMATIONOUT_03_DEAD_DATA                             = 0x02;
	public static final int ACT_TIGER_ANIMATIONOUT_04_ATTACK_DATA                           = 0x03;
	public static final int ACT_TIGER_ANIMATIONOUT_05_HURT_DATA                             = 0x04;
	public static final int ACT_TIGER_ANIMATIONOUT_06_MOTHER_DATA                           = 0x05;
	public static final int _NumFile                                                        = 6;
	
}
