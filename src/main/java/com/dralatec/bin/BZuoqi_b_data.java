/*
 * Gives the six zuoqi_b animation-data entries indices 0 to 5 in the numbered order of their
 * names: ST, RUN, JUMP, ATTACK, HURT and RUN_ATTACK.
 */
package com.dralatec.bin;

public class BZuoqi_b_data {
	public static final int _NumFile=6;
	public static final int ZUOQI_B_ANIMATIONOUT_01_ST_DATA=0;
	public static final int ZUOQI_B_ANIMATIONOUT_02_RUN_DATA=1;
	public static final int ZUOQI_B_ANIMATIONOUT_03_JUMP_DATA=2;
	public static final int ZUOQI_B_ANIMATIONOUT_04_ATTACK_DATA=3;
	public static final int ZUOQI_B_ANIMATIONOUT_05_HURT_DATA=4;
	public static final int ZUOQI_B_ANIMATIONOUT_06_RUN_ATTACK_DATA=5;
}
