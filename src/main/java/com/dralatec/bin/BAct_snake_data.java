/*
 * Numbers the four snake animation data sets 0x00 to 0x03. With no RUN entry, 02_DEAD here is
 * 0x01, not the 0x02 that DEAD has in the pig and tiger sets.
 */
package com.dralatec.bin;

public class BAct_snake_data {

	public static final int ACT_SNAKE_ANIMATIONOUT_01_ST_DATA                               = 0x00;
	public static final int ACT_SNAKE_ANIMATIONOUT_02_DEAD_DATA                             = 0x01;
	public static final int ACT_SNAKE_ANIMATIONOUT_03_ATTACK_DATA                           = 0x02;
	public static final int ACT_SNAKE_ANIMATIONOUT_04_HURT_DATA                             = 0x03;
	public static final int _NumFile                                                        = 4;
	
}
