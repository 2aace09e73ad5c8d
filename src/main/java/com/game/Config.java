/*
 * Build-time switches and layout numbers. _Y and _N alias true and false so each flag reads as a
 * yes or no setting. As interface fields these are compile-time constants, so changing one needs a
 * rebuild of every class that reads it.
 */
package com.game;

public interface Config {

	public final boolean _Y = true;

	public final boolean _N = false;

	public final int Bin_GrayPicIndex = 100;

	// 用于调试
	public final boolean DEBUG = _N;

	public final boolean USE_TRI = _Y;

	public	final 	boolean SMS  = _N	;

	public	final 	boolean TB  = _N	;
	
	public	final 	boolean GJ  = _N	;

	
	
	public  final  boolean NewTextClass = _Y;
	
	
	
	// 测试用
	public final boolean TEST = _N;

	public   final  int  LOADING_BAR_Y = 40 ;
	
	public   final  int  LOADING_BAR_W = 32;     
	
	public   final  int  LOADING_BAR_SIZE = 16 ; 
	
	public final int MAX_MUSIC_NUM = 5;

	public final boolean USE_DOT_FONT = true;  // 是否采用点阵字体代替非ASCII码字符

	public final boolean USE_ALPHA = _Y;

	/**
	 * Alpha and line width for the tip frame drawn with the TIP_FRAME colours.
	 */
	public final int TIP_FRAME_ALPHA = 70;   //提示框的透明度

	public final int TIP_FRAME_SIZE = 8;   //提示框的线粗细

	/********一般不用动的设置*************************************/
	public    final   boolean USE_ANIMATION = _Y;
	public    final   boolean USE_TIP = _Y ;
	public    final   boolean UsePallete = _Y;
	public final boolean USE_IMAGE_MENU = _N;
	public final boolean DEBUG_ANIMATION = _N;

	public final boolean USE_RANDOM = _Y;

}
