/*
 * Numbers six boss_huwang animation data sets 0x00 to 0x05. The first five follow the pig set in
 * order and value, and 06_CALL adds a sixth at 0x05, so _NumFile is 6.
 */
package com.dralatec.bin;

public class BBoss_huwang_data {

	public static final int BOSS_HUWANG_ANIMATIONOUT_01_ST_DATA                             = 0x00;
	public static final int BOSS_HUWANG_ANIMATIONOUT_02_RUN_DATA                            = 0x01;
	public static final int BOSS_HUWANG_ANIMATIONOUT_03_DEAD_DATA                           = 0x02;
	public static final int BOSS_HUWANG_ANIMATIONOUT_04_ATTACK_DATA                         = 0x03;
	public static final int BOSS_HUWANG_ANIMATIONOUT_05_HURT_DATA                           = 0x04;
	public static final int BOSS_HUWANG_ANIMATIONOUT_06_CALL_DATA                           = 0x05;
	public static final int _NumFile                                                        = 6;
	
}
