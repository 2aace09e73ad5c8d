/*
 * RGB colour values written as 0xRRGGBB with no alpha byte, for screen backgrounds, the loading
 * bar, tip frames and panel text.
 */
package com.game;

public interface Color {

	public final int BACK_COLOR_RED = 	0xf0b0b0;

	public final int BACK_COLOR_BLUE =0xb8e8f8;  	// 浅蓝

	public final int LOADING_BAR_COLOR = 0xf0b0b0;  //读取进度条颜色

	public final int TIP_FRAME_COLOR = 0x90d0f8;    //面板上的框框颜色

	public final int TIP_FRAME_COLOR_INNER = 0x0850b0;  //面板上的框框内边框颜色

	public final int TIP_FRAME_COLOR_OUNTER = 0xffffff; //面板上的框框外边框颜色

	public final int TIP_FONT_COLOR = 0x0;  //面板上的字颜色

	public final int MENU_STR_COLOR = 0xfff0;

}
