/*
 * Numbers five boss_beast animation data sets 0x00 to 0x04, 01_HEAD through 05_DROP. The names
 * differ from the ACT sets, so 0x02 here is 03_BODY, not 03_DEAD.
 */
package com.dralatec.bin;

public class BBoss_beast_data {

	public static final int BOSS_BEAST_ANIMATIONOUT_01_HEAD_DATA                            = 0x00;
	public static final int BOSS_BEAST_ANIMATIONOUT_02_TAIL_DATA                            = 0x01;
	public static final int BOSS_BEAST_ANIMATIONOUT_03_BODY_DATA                            = 0x02;
	public static final int BOSS_BEAST_ANIMATIONOUT_04_HARM_DATA                            = 0x03;
	public static final int BOSS_BEAST_ANIMATIONOUT_05_DROP_DATA                            = 0x04;
	public static final int _NumFile                                                        = 5;
	
}
