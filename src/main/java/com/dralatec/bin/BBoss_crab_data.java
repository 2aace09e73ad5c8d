/*
 * Numbers five boss_crab animation data sets 0x00 to 0x04, 01_ST through 05_HAND2. 04_HAND and
 * 05_HAND2 are separate entries at 0x03 and 0x04, and _NumFile holds the count, 5.
 */
package com.dralatec.bin;

public class BBoss_crab_data {

	public static final int BOSS_CRAB_ANIMATIONOUT_01_ST_DATA                               = 0x00;
	public static final int BOSS_CRAB_ANIMATIONOUT_02_ATTACK_DATA                           = 0x01;
	public static final int BOSS_CRAB_ANIMATIONOUT_03_HURT_DATA                             = 0x02;
	public static final int BOSS_CRAB_ANIMATIONOUT_04_HAND_DATA                             = 0x03;
	public static final int BOSS_CRAB_ANIMATIONOUT_05_HAND2_DATA                            = 0x04;
	public static final int _NumFile                                                        = 5;
	
}
