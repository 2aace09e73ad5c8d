/*
 * Numbers four turkey animation data sets 0x00 to 0x03, laid out like the snake set. Without a RUN
 * entry, 03_ATTACK is 0x02 and 04_HURT is 0x03.
 */
package com.dralatec.bin;

public class BAct_turkey_data {

	public static final int ACT_TURKEY_ANIMATIONOUT_01_ST_DATA                              = 0x00;
	public static final int ACT_TURKEY_ANIMATIONOUT_02_DEAD_DATA                            = 0x01;
	public static final int ACT_TURKEY_ANIMATIONOUT_03_ATTACK_DATA                          = 0x02;
	public static final int ACT_TURKEY_ANIMATIONOUT_04_HURT_DATA                            = 0x03;
	public static final int _NumFile                                                        = 4;
	
}
