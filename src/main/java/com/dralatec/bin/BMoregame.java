/*
 * Numbers 20 more-game images 0 to 19 with none repeated, and _NumFile holds 20.
 */
package com.dralatec.bin;

public class BMoregame
{
	// image
	public static final int	MOREGAME_46_PNG		= 0;

	public static final int	MOREGAME_ARROW_PNG	= 1;

	public static final int	MOREGAME_BG1_PNG		= 2;

	public static final int	MOREGAME_BG2_PNG		= 3;

	/**
	 * Declared before BUTTON but given 5 while BUTTON gets 4; the ids follow the alphabetical
	 * order of the names, not the order of these lines, so don't renumber by position.
	 */
	public static final int	MOREGAME_BUTTON2_PNG	= 5;

	public static final int	MOREGAME_BUTTON_PNG	= 4;

	public static final int	MOREGAME_CORNER_PNG	= 6;

	public static final int	MOREGAME_FONT0_PNG	= 7;

	public static final int	MOREGAME_FONT1_PNG	= 8;

	public static final int	MOREGAME_FONT2_PNG	= 9;

	public static final int	MOREGAME_FONT3_PNG	= 10;

	public static final int	MOREGAME_HAND_PNG		= 11;

	public static final int	MOREGAME_NUM_PNG		= 12;

	public static final int	MOREGAME_OUTLINE_PNG	= 13;

	public static final int	MOREGAME_R1_PNG		= 14;

	public static final int	MOREGAME_R2_PNG		= 15;

	public static final int	MOREGAME_R3_PNG		= 16;

	public static final int	MOREGAME_REC_PNG		= 17;

	public static final int	MOREGAME_SELECT_PNG	= 18;

	public static final int	MOREGAME_TITLE_PNG	= 19;

	public static final int	_NumFile					= 20;
}
