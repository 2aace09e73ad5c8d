/*
 * Holds only layout and input constants: logo positions and sizes, splash tile values, a
 * rotate/flip mode and two sets of integer key codes. The _2 set gives a second code for each
 * digit, star and pound key. No methods are declared here.
 */
package com.dralatec.pub.mario;

public class UI implements PUI
{
	public static final int Font_Head = 0;

	/**
	 * Logos 1 and 2 share the height LOGO12_H while logo 3 has its own LOGO3_H. Logo 1 spans x
	 * from 102 to 102 + 116 = 218.
	 */
	public static final int LOGO1_Y = 104;
	public static final int LOGO1_X = 102;
	public static final int LOGO2_Y = 285;
	public static final int LOGO2_X = 67;
	public static final int LOGO3_Y = 296;
	public static final int LOGO3_X = 157;
	public static final int LOGO1_W = 116;
	public static final int LOGO2_W = 61;
	public static final int LOGO3_W = 97;
	public static final int LOGO3_H = 54;
	public static final int LOGO12_H = 77;

	public static final int Splash_W = 32;
	public static final int Splash_H = 0;
	public static final int Splash_Cols = 11;
	public static final int Splash_Rows = 455 / Splash_H + (455 / Splash_H == 0 ? 0 : 1);

	/**
	 * Same value as Phone.ROTE_FLIP_MIDP2.
	 */
	public static final int RoteFlipType = 2;

	/**
	 * LOGO_StepX times LOGO_Steps comes to 33 × 5 = 165 pixels.
	 */
	public static final int LOGO_StepX = 33;
	public static final int LOGO_Steps = 5;
	private static final boolean LOGO_SMALL = false;

	/**
	 * Sentinel for no key; its value differs from every key code listed below.
	 */
	public static final int KEY_NONE = 0xFFFFFFF;

	public static final int KEY_NUM0 = 7;
	public static final int KEY_NUM1 = 8;
	public static final int KEY_NUM2 = 9;
	public static final int KEY_NUM3 = 10;
	public static final int KEY_NUM4 = 11;
	public static final int KEY_NUM5 = 12;
	public static final int KEY_NUM6 = 13;
	public static final int KEY_NUM7 = 14;
	public static final int KEY_NUM8 = 15;
	public static final int KEY_NUM9 = 16;
	public static final int KEY_STAR = 42;
	public static final int KEY_UP_ARROW = 19;
	public static final int KEY_DOWN_ARROW = 20;
	public static final int KEY_LEFT_ARROW = 21;
	public static final int KEY_RIGHT_ARROW = 22;
	public static final int KEY_MENU = 82;

	public static final int KEY_SOFTKEY1 = -6;
	public static final int KEY_SOFTKEY2 = -7;
	public static final int KEY_SOFTKEY3 = 23;
	public static final int KEY_POUND = 35;

	public static final int KEY_NUM0_2 = 109;
	public static final int KEY_NUM1_2 = 114;
	public static final int KEY_NUM2_2 = 116;
	public static final int KEY_NUM3_2 = 121;
	public static final int KEY_NUM4_2 = 102;
	public static final int KEY_NUM5_2 = 103;
	public static final int KEY_NUM6_2 = 104;
	public static final int KEY_NUM7_2 = 118;
	public static final int KEY_NUM8_2 = 98;
	public static final int KEY_NUM9_2 = 110;
	public static final int KEY_STAR_2 = 117;
	public static final int KEY_POUND_2 = 106;
}
