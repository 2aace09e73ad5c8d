/*
 * Fixed device flags, screen layout values and map coordinate tables for the game. As interface
 * fields they are implicitly static and final.
 */
package com.dralatec.pub.mario;

public interface PUI{
	public static int PhoneName = 0x6e0073;//手机名
	public static int DeviceType = 0x20007; 	//手机类型
	public static int MidpVersion = 20;		//midp版本
	public static int ClcdVersion = 10;			//clcd版本
	
	public static int realWidth = 320;
	public static boolean VISIT_WAP_PAUSE = false;	//VISIT_WAP时候暂停标志	
	public static boolean ENABLE_VISIT_WAP = true;			//visit wap 开关
	public static boolean USE_BLUETOOTH = true;
	
	public final static int SoftKeyType = 0x10000;			//软键盘类型
	public final static boolean TOUCH_SCREEN = true;		//触屏手机标志，true-有触屏
	public final static int FontSize = 20;						//系统字体大小
	public final static int LineHeight = 16;

	public final static boolean SHOW_PAUSE = true;			//显示暂停
	
	public final static boolean SWAP_SOFT_KEY = false;	//左右软件盘交换标志
	public final static boolean RELOOP = true;				//菜单选择循环标志	
	public final static boolean HELP_NO_RECT = false;		//游戏帮助没有空格隔开标志
	public final static boolean COMMAND_BTN = false;		//显示命令式软键盘标志
	public final static boolean SERVICE_REPAINTS = true;


	//screen const
	public static int x = 0;
	public static int y = 0;
	public static int cw = 320;
	public static int ch = 455;
	public static int xSpace = 0;
	public static int ySpace = 0;
	public static int xBg = 0;
	public static int yBg = 0;
	public static int xLogoSpace = 15;
	public static int yLogoSpace = 5;
	
	/**
	 * Computed once when the interface is initialized, from whatever GCanvas.screenWidth holds
	 * then; before layout that width is 0, giving 320.
	 */
	public static int space = 320 - GCanvas.screenWidth;

    /**
     * Indexed as [chapter][level][x or y]; the four chapter groups hold 7, 7, 7 and 6 levels.
     */
    public static int level_coord[][][] = {
	    //普1章坐标
	    {
		    {57,158},{93,170},{136,168},{176,158},{143,145},{110,132},{142,92}  
	    },
        //普2章坐标
	    {
		    {172,49},{211, 43},{252,40},{283,57},{253, 74},{224,103},{223,160}  
	    },
        //普3章坐标
        {
    	    {225,207},{266,193},{286,225},{251,247},{209,240},{179,223},{153,237},  
        },

        //隐藏章坐标
        {
        	{134,277},{99,290},{61,283},{43,254},{81,255},{98,230}
        }
   
    };
    
    /**
     * One point per world, in the same order as the chapter groups in level_coord;
     * world_coord_logo follows the same order.
     */
    public static int world_coord[][] = {
    	//普1坐标
	    {52,77},
	    //普2坐标
	    {149,16},
        //普3坐标
        {136,167},
        //隐藏坐标
        {37,222}
    };   
    
    public static int world_coord_logo[][] = {
	    //普1logo坐标
	    {35,35},
 	    //普2logo坐标
	    {219,96},
         //普3logo坐标
        {215,250},
        //隐藏 logo坐标
        {45,281}
    };    
}
