/*
 * Numbers seven boss_frog animation data sets 0x00 to 0x06, each the two-digit name number minus
 * one. Near-alike names stay distinct: 02_AT is 0x01 and 03_ATB is 0x02, and 04_TONGUE at 0x03 is
 * apart from 06_PAINTONGUE at 0x05. _NumFile, 7, is the count.
 */
package com.dralatec.bin;

public class BBoss_frog_data {

	public static final int BOSS_FROG_ANIMATIONOUT_01_ST_DATA                               = 0x00;
	public static final int BOSS_FROG_ANIMATIONOUT_02_AT_DATA                               = 0x01;
	public static final int BOSS_FROG_ANIMATIONOUT_03_ATB_DATA                              = 0x02;
	public static final int BOSS_FROG_ANIMATIONOUT_04_TONGUE_DATA                           = 0x03;
	public static final int BOSS_FROG_ANIMATIONOUT_05_PAIN_DATA                             = 0x04;
	public static final int BOSS_FROG_ANIMATIONOUT_06_PAINTONGUE_DATA                       = 0x05;
	public static final int BOSS_FROG_ANIMATIONOUT_07_DEAD_DATA                             = 0x06;
	public static final int _NumFile                                                        = 7;
	
}
