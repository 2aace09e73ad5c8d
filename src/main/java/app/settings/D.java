package app.settings;

public class D {
    static final int Btn_X = 6;
    static final int Btn_Y = 438;

    public static final int CopyRightY = 442;

    public static final int PushStartY = 405;

    public static final int LD_X = 110;
    public static final int LD_InfoY = 40;
    /**
     * 40 + 21 = 61: the bar sits 21 below the info line.
     */
    public static final int LD_BarY = LD_InfoY + 21;

    public static final int MM_Y = 50;

    public static final int LD_Count = 0;


    public static final int Pause_Y = 211;
    /**
     * The sound screen reuses the pause height, 211. Changing Pause_Y moves both.
     */
    public static final int Sound_Y = Pause_Y;


    static final int Help_Y = 7;
    static final int Help_Height = 428;

    static final int Help_X = 30;
    static final int Help_ArrY = 227;
    static final int Help_ArrSize = 3;
    static final int Help_ArrXL = 2;
    static final int Help_ArrXR = 317;
    static final int Help_PageY = 439;

    static final int Help_LinesPage = 15;

}
