/*
 * Numeric ids for the screens GCanvas.state can hold; Engine switches on them to choose what to
 * build, tick, paint and free.
 */
package com.game;

public interface C {


	/**
	 * Declared as int, while every other state id is a byte.
	 */
	public final int STATE_INIT = -1;

	public final byte STATE_SPLASH = 0;					//标题

	public final byte STATE_LOADING = 1;					//读取数据

	public final byte STATE_SOUND_ASK = 2;				//询问是否打开声音


	public final byte STATE_COVER = 3;					//封面


	public final byte STATE_MAIN_MENU = 4;				//主菜单
	
	public final byte STATE_HELP = 5;						//游戏帮助
	
	public final byte STATE_ABOUT = 6;					//关于
	
	public final byte STATE_SETTING = 7;					//声音设置

	public final byte STATE_QUIT_ASK = 8;					//询问退出

	public final byte STATE_GAME=9;						//游戏中


	public final byte STATE_LEVEL_WORLD=10;				//世界地图界面

	public final byte STATE_LEVEL_MENU_2=11;				//关卡面板

	public final byte STATE_OPEN_ANI = 12;					//选择小关时的开场图或场景图

	
	public final byte STATE_FEE = 13;					//付费状态
	
	public final byte STATE_LOAD_GAME_RES  =14;				//等待载入游戏资源中界面

	public final byte STATE_TUJIAN = 15;					//坐骑图鉴

	public final byte STATE_GUIDE_IMAGE = 16 ;				//指导图片
	
	public final byte STATE_GUIDE_IMAGE_2 = 17;				//选地图之前的动画背景

	/**
	 * The codes 120 to 126 sit apart from the contiguous 0 to 17 range, are not declared in
	 * numeric order, and appear in none of Engine's switches, so Engine builds, ticks and paints
	 * nothing for them.
	 */
	public final byte STATE_MORE_GAME = 123;           //更多游戏

	public final byte STATE_RESULT_SMS = 124;      //显示评价文本

	public final byte STATE_SENDING = 125;     //正在发送

	public final byte STATE_SEND_SMS = 126;    //发送评价短信
	public final byte STATE_RESULT = 120 ;  //显示评价结果
	public final byte STATE_ACTIVE = 122;   //返回并激活游戏
	public final byte STATE_CONNECT = 121;  //联网
	
}
