/*
 * Compile-time constants for screen layout, colors, mode ids and packed menu item lists. The flags
 * be320, be240, be176 and Simple pick among per-screen values through nested conditionals. With
 * be320 true and be176 false, the be320 value is the one used wherever both are tested. Some
 * values read Config.LowSize60, and several are built from others: the chess and board offsets use
 * MM_ItemHeight, and the cover-box positions use CoverKuang_Y. All fields are static final, so
 * every value is fixed when the code is compiled.
 */
package app.settings;


public class C {
    public static final int BinCache_Rsr = 10;
    public static final int BinCache_Mp = 20;
    public static final int BinCache_Cv = 15;

    public static final int ColorFrame = 0x00E1E1FF;
    public static final int ColorButton = 0x00000000;
    public static final int ColorBackGround = 0x00FFFFE1;
    public static final int ColorChar = 0x00000000;

    /**
     * Shift binds tighter than |, so this is bit 15 plus bit 11, 0x8800; both bits fall inside
     * Command_MASK's 0xFF00 high byte.
     */
    public static final int CmdMask_MM = 1 << 15 | 1 << 11;
    public static final int Command_MASK =0xFF00;
     /**
      * Screen profile switches; only be320 is true, so each conditional that tests it first takes
      * its first value.
      */
     public static final boolean Simple = false;
    public static final boolean be176 = false;
    public static final boolean be240 = false;

    public static final boolean be320 = true;
    public static final boolean beE398 = false;


    /**
     * Mode ids for the screens; none of these constants has the value 7.
     */
    public static final byte MODE_START = 0;
    public static final byte MODE_SPLASH = 1;
    public static final byte MODE_MAINMENU = 2;
    public static final byte MODE_HELP = 3;
    public static final byte MODE_SOUND = 4;
    public static final byte MODE_LOADING = 5;
    public static final byte MODE_PLAY = 6;
    public static final byte MODE_SETTING = 8;
    public static final byte MODE_NEWCHESS = 9;
    public static final byte MODE_MAP_DW = 10;
    public static final byte MODE_COVER = 11;
    public static final byte MODE_MAP_CJ = 12;
    public static final byte MODE_DLG = 13;
    public static final byte MODE_FOUR = 14;
    public static final byte MODE_BOOK = 15;


    public static final int Font_Head = 0;
    public static final int WordBackW = 140;
    public static final int WordBackH = 16;
    public static final int Static_Blank = 10;

    public static final int Static_Font_L_X = 78;
    public static final int Static_Font_R_X = 126;
    public static final int Static_Font_H = 14;

    public static final int Option_Count = 3;
    /**
     * Resolves to 50 with be320 and to 30 otherwise; the Rangzi height below follows the same
     * rule.
     */
    public static final int Option_ItemHeight = (be320) ?  50 : 30;
    public static final int Option_RangziItemHeight = (be320) ?  50 : 30;
    public static final int Option_RangziWidth = (be320) ? 82 : 48;
    /**
     * be320 gives 213; otherwise Simple chooses between 120 and 135.
     */
    public static final int Option_ItemContentX = (be320) ? 213 : ((Simple) ? 120 : 135);
    public static final int Option_ItemName_Height = 14;
    public static final int Option_ItemName_Width = 41;


    /**
     * Holds the hex digits 0 through 5, one per menu item, which matches MM_Count 6 and the MM_
     * index values below.
     */
    public static final int MM_Items = 0x543210;
    public static final int MM_CanJu = 2;
    public static final int MM_QieCuo = 0;
    public static final int MM_DuanWei = 1;
    public static final int MM_Help = 4;
    public static final int MM_Setting = 3;

    public static final int MM_Count = 6;
    public static final int MM_Y = 150;
    public static final int MM_OffsetY = -75;
    public static final int MM_FontWB = (be320) ? 115 : ((Simple) ? 88 : 105);
    public static final int MM_FontW = (be320) ? 90 : ((Simple) ? 65 : 80);
    /**
     * be176 is tested only after be320, so it matters only when be320 is false: 20 for be176, else
     * 14 or 16 by Simple.
     */
    public static final int MM_FontH = (be320) ? 18 : ((be176) ? 20 : ((Simple) ? 14 : 16));
    public static final int MM_FontHB = (be320) ? 25 : ((be176) ? 25 : ((Simple) ? 17 : 20));
    public static final int MM_ItemHeight = (be320) ? 40 : ((Simple) ? 15 : 30);

    public static final int ChessOffsetX = 10;
    /**
     * Half the menu item height is added here, giving 6 + 40/2 = 26 with be320; BoardOffsetY
     * subtracts the same half, giving -10 - 20 = -30.
     */
    public static final int ChessOffsetY = 6 + MM_ItemHeight / 2;
    public static final int BoardOffsetY = -10 - MM_ItemHeight / 2;
    /**
     * Flags are tested in the order be320, be240, be176, Simple, Config.LowSize60, and the first
     * true one wins: 38 here, or 25 if none is set.
     */
    public static final int Chess_Big_WH = (be320) ? 38 : ((be240) ? 35 : ((be176) ? 35 : ((Simple) ? 20 : ((Config.LowSize60) ? 20 : 25))));
    /**
     * With be240 or be176 the small size is the big size less 17, so 35 - 17 = 18.
     */
    public static final int Chess_Small_WH = (be320) ? 30 : ((be240) ? (Chess_Big_WH - 17 ) : ((be176) ? (Chess_Big_WH - 17) : ((Simple) ? 15 : ((Config.LowSize60) ? 15 : 20))));
    /**
     * be320 gives a fixed 64; otherwise it is three small pieces wide, e.g. 20 * 3 = 60 on the
     * default path.
     */
    public static final int CirCleWH = (be320) ? 64 : Chess_Small_WH * 3;

    public static final int MM_NumOptions = 4;
    public static final int MM_NumCharperOpt = 4;

    public static final int RedFontW = (be320) ? 121 : ((Simple) ? 96 : 108);
    /**
     * be176 is tested before be320 here, unlike most fields, so a be176 build gets 200 even if
     * be320 were also set.
     */
    public static final int RedFontY = (be176) ? 200 : ((be320) ? 220 : ((Simple) ? 160 : 190));
    public static final int RedFontH = (be320) ? 22 : ((Simple) ? 18 : 19);

    public static final int JiangjiOffsetX = (be320) ? 30 : ((Simple) ? 24 : 27);
    public static final int JiangjiOffsetY = (be320) ? 50 : ((Simple) ? 40 : 45);
    public static final int LevelOffsetX = (be320) ? 76 : 55;
    public static final int LevelOffsetY = 8;
    public static final int ShengjiOffsetX = (be320) ? 25 : 20;
    public static final int ShengjiOffsetY = (be320) ? 50 : ((Simple) ? 40 : 45);

    public static final int Dialog_Width = (be320) ? 180 : ((be176 ? 180 : 120));
    public static final int Dialog_OffsetY = (be320) ? 407 : ((be176 ? 230 : 151));


    public static final int Tip_H_Dialog = (be320) ? 60 : (Simple ? 75 : 95);


    public static final int FourX = 48 + (be320 ? 12 : 0);
    public static final int FourSpaceY = (be320) ? 40 : ((be176) ? 30 : ((Simple) ? 22 : 26));
    public static final int CJ_FOUR_Title_H = 30;
    public static final int CJ_FOUR_OffsetY = 10;

    public static final int CJ_AddrNameY = 50;
    public static final int CJ_AddrNameOffsetY = 3;
    public static final int CJ_AddrNameWidth = 50;

    public static final int CJ_Qisheng_Height = (be320) ? 70 : 55;
    public static final int CJ_TailBG_OffsetX = (be320) ? 10 : 6;
    /**
     * Integer division truncates: 10 * 2 / 3 = 6 with be320, and 6 * 2 / 3 = 4 otherwise. The next
     * line gives 10 * 4 / 5 = 8.
     */
    public static final int CJ_BookName_OffsetX = CJ_TailBG_OffsetX * 2 / 3;
    public static final int CJ_BookName_OffsetY = CJ_FOUR_OffsetY * 4 / 5;

    public static final int CJ_OtherAddr_CirCleW = (be320) ? 30 : 24;
    public static final int CJ_OtherAddr_CirCleH = (be320) ? 23 : 18;
    public static final int CJ_OtherAddr_CirCleX = 10;
    public static final int CJ_OtherAddr_CirCleY = 432;
    public static final int CJ_OtherAddr_Height = (be320) ? 27 : 19;
    public static final int CJ_OtherAddr_CirCleCenterY = (be320) ? 23 : 18;


    public static final int Set_ItemHeight = (be320) ? 20 : ((be176) ? 27 : ((Simple) ? 15 : 18));
    public static final int Set_ItemSel_Length = (be320) ? 146 : ((Simple) ? 107 : 120);
    public static final int Set_ItemName_Height = (be320) ? 14 : ((be176) ? 18 : ((Simple) ? 12 : 14));
    public static final int Set_ItemName_Width = (be320) ? 56 : ((Simple) ? 42 : 48);
    public static final int Set_ItemName_X = (be320) ? 80 : ((Simple) ? 62 : 70);
    public static final int Set_ItemSel_X = 73;
    /**
     * Tied to Option_Count, so both stay at 3 together.
     */
    public static final int Set_Count = Option_Count;
    public static final int Set_ItemContentX = 196;

    public static final int ThinkY = (be320) ? 225 : (((Simple) ? 155 : ((Config.LowSize60 ? 155 : 190))));
    public static final int WinY = -20;
    public static final int Map_Bottom_Width = 260;
    public static final int Map_Bottom_Height = (be320) ? 62 : (Simple ? 62 : 68);
    public static final int Map_RoleBig_Y = (be320) ? 325 : (Simple ? 205 : 275);
    public static final int Map_Cloud_Shadow_OffsetY = (be320) ? 45 : 30;


    public static final int Map_Think_W = 73;
    public static final int Map_Think_H = 13;
    public static final int Map_AddrName_W = 53;
    public static final int Map_AddrName_H = 13;

    public static final int ConfirmLoopHeight = 29;
    public static final int ConfirmTitleHeight = 10;
    public static final int ConfirmBottomHeight = 10;



    /**
     * Without Simple the result is 7 whether LowSize60 is set or not; Simple gives 5.
     */
    public static final int CoverKuang_Y_Offset = (Simple ? 5 : (Config.LowSize60 ? 7 : 7));
    public static final int CoverKuang_Y = 96;
    /**
     * Without be320 this is 96 + 64 - 7 + 36 = 189, and the UP value below is 96 - 36 - 7 = 53.
     * be320 replaces both with 187 and 49.
     */
    public static final int CoverKuang_Y_DOWN = (be320) ? 187 : (CoverKuang_Y + 64 - CoverKuang_Y_Offset + 36);
    public static final int CoverKuang_Y_UP = (be320) ? 49 : (CoverKuang_Y - 36 - CoverKuang_Y_Offset);

    public static final int GameMenuIconOffset = (be320) ? 2 : (Config.LowSize60 ? -2 : 2);


    public static final int SJOffsetX = 35;
    /**
     * be320 gives 8. Otherwise, without Simple, a ThinkY of 190 or 155 leaves a gap of at least
     * 100 above 50, so the result is also 8. The 3 + 100 / (ThinkY - 50) branch is only used for a
     * smaller gap.
     */
    public static final int HandNumY = (be320) ? 8 : (Simple ? 4 : (ThinkY - 50 >= 100 ? 8 : (int) (3 + 100 / (ThinkY - 50))));
    public static final int HandNumOffsetY = (be320) ? 1 : (Simple ? 0 : 1);


    public static final int PCLine_SY = 20;
    public static final int PCLine_SX = 32;
    public static final int PCLine_SW = 15;
    public static final int PCLine_BW = 32;


    public static final int Help_Title_BG_Height = (be320) ? 40 : 36;
    public static final int Help_Title_BG_OffsetY = 20;
    public static final int Help_Title_Font_Height = (be320) ? 20 : ((Simple) ? 15 : 18);
    public static final int Help_Title_Font_Width = 81;

    public static final int Btn_W = 35;
    public static final int Btn_H = 17;
    public static final int Btn_Length = 50;
    public static final int Key_Y = 405;


    public static final int Error_Width = 200;

    public static final int DW_BookOffsetY = -10;
    /**
     * The qualified C. name lets this read constants declared further down. As compile-time
     * constants they resolve to 34 and 18 with be320.
     */
    public static final int DW_LevelFont_W = (be320) ? C.Font_Level_W : 30;
    public static final int DW_LevelFont_H = (be320) ? C.Font_Level_H : 16;


    public final static int Tishi_Recommend = 1;
    public final static int Tishi_Huiqi = 3;
    public final static int Tishi_ChangeBoard = 5;


    /**
     * Each list packs one item per hex digit. GM_ItemsCount's digits 7, 7 and 8 equal the digit
     * counts of these three lists: seven for CanJu and DuanWei, eight for QieCuo.
     */
    public static final int GM_ItemsCanJu = 0x4326850;
    public static final int GM_ItemsQieCuo = 0x49287650;
    public static final int GM_ItemsDuanWei = 0x4321650;
    public static final int GM_ItemsCount = 0x778;


    /**
     * Link status uses -1 for error, 0 while in progress and 1 on success.
     */
    public final static int LinkStatus_Ing = 0;
    public final static int LinkStatus_OK = 1;
    public final static int LinkStatus_Error = -1;
    public final static int LinkDO_SendSMS = 1;
    public final static int LinkDO_PlatformRequest = 2;

    /**
     * Caps the count at 20 with be320 and at 10 otherwise.
     */
    public final static int LiZiMaxCount = (be320 ? 20 : 10);

    public final static int Font_Hand_W = (be320) ? 11 : ((Simple) ? 8 : 9);
    public final static int Font_Hand_H = (be320) ? 12 : ((Simple) ? 8 : 9);

    public final static int Font_Level_W = (be320 ? 34 : 29);
    public final static int Font_Level_H = (be320 ? 18 : 13);
    public final static int Font_HandNumber_W = (be320 ? 10 : ((Simple) ? 7 : 8));
    public final static int Font_HandNumber_H = (be320 ? 14 : ((Simple) ? 9 : 10));

}
