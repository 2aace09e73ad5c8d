/*
 * Build switches and tuning numbers, all static final, so code that tests these flags is fixed at
 * compile time. The private _Y and _N aliases set most boolean switches. A few values are derived
 * from others: Snd_Type from a constant condition, needClear from ShowDebug, DefaultSound from
 * MAXSOUND, and the vibra and light switches from their defaults. C reads LowSize60 to size its
 * layout.
 */
package app.settings;

public class Config {
    public static final boolean showMemory = false;
    public static final boolean testOpenCJ = false;
    public static final boolean testStatis = false;
    public static final boolean testCanJu = false;
    public static final boolean TestForEVE = false;
	
    public static final boolean ReleaseKeyImmediatly=false;
    
    
	public static final int ThreadType = 0;
    
    /**
     * Aliases for true and false that the switches below are written with.
     */
    private static final boolean _Y = true;
    private static final boolean _N = false;

    public static final boolean DrawPort = _Y;
    
    public static final boolean ShowMoveByStep = _N;

    
    public static final boolean LowMemory = _N;
    public static final boolean KeyList = _N;

    /**
     * C reads this flag for chess piece sizes, ThinkY, the cover box offset and the menu icon
     * offset.
     */
    public static final boolean LowSize60 = _N;
    public static final boolean LowSize95 = _N;
    public static final boolean LowSize120 = _N;
    public static final boolean ReplaceSendSMSWithDebug = true;
    
    public static final boolean UseCustomSMS = _N;
    public static final boolean UseCustomPhoneNumber = _Y;
    public static final boolean VisitWap = _N;

    public static final int QQ_FOR_TYPE = 0;
    public static final boolean FullCache = _N;

    public static final int LOGO_TICKS = 10;
    public static final int Logo1Time = 10;
    public static final int Logo2Time = 5;

    public static final boolean UseTimer = _N;
    public static final int TimerTick = 20;
    public static final int TimerTick_GC = 0;
    public static final boolean UseMid = _Y;

    public static final boolean BinTypeNew = _Y;


    public static final boolean NewTextClass = _Y;
    public static final byte RaoMaKey = 58;
    
    public static final boolean UseMultiSound=true;
    public static final int SoundSplit=5;
	public static final int MAXSOUND = 8;
    public static final int SoundMax=10;
    public static final int SoundStep=1;
	public static final boolean SoundNoise=_Y;

    public static final int index_Sound = 0;
    public static final int index_Theme = 1;
    public static final int index_ClearRecord = 2;
    public static final int endEffect = 3;

    public static final boolean Use_QQSMS = _N;

    public static final int Cover_Type_Full = 0;
    public static final int Cover_Type_Little = 1;
    public static final int Cover_Type_Less = 2;
    public static final int Cover_Type = 0;

    public static final byte VENDOR_NULL = 0;
    public static final byte VENDOR_CMCC_MOSUN=1;
    public static final byte VENDOR_CMCC_FLD=2;
    public static final byte VENDOR_CUTC_MOSUN=3;
    public static final byte VENDOR_CUTC_FLD=4;
    public static final byte VENDOR_SamSung=5;
    public static final byte VENDOR_TEST=6;
    /**
     * Picks VENDOR_CMCC_MOSUN (1) from the list above.
     */
    public static final byte VENDOR=VENDOR_CMCC_MOSUN;

    public static final int Start_Mode = 11;
    
    public static final int SND_Type_Full = 0;
    public static final int SND_Type_Little = 1;
    public static final int SND_Type_Less = 2;

    /**
     * The condition is the constant _Y, so this is always SND_Type_Full, 0. It needs no cast
     * because a constant int that fits in a byte may be assigned to one.
     */
    public static final byte Snd_Type = _Y ? SND_Type_Full : SND_Type_Little;

    public static final boolean UseWav = true;
    public static final int WAV_AMR_MID = 200;

    public static final boolean UseBlueTooth = false;

    public static final boolean UseMultiBoard = _Y;
    
    public static final boolean EnableTiShi = _Y;
    public static final int EnableTishFreq = 2;


    public static final boolean UseSound = _Y;
    
    public static final boolean UsePallete = _Y;

    
    public static final boolean UseAlpha = _Y;
    
    public static final boolean UseSizeableFontSize = _Y;
    public static final int SizeAbleFontSize = 18;

    public static final boolean UseRoteFlip = _Y;
    public static final boolean UseRandom = _Y;
    
    public static final int TouchScreenMaxButtons=100;
    
    public static final boolean ShowDebug = _Y;

    public static final boolean ShowBookContent = _N;
    
    /**
     * false && ShowDebug evaluates to false, so needClear stays off whatever ShowDebug is.
     */
    public static final boolean needClear=_N&&ShowDebug;
    
    public final static int KaiJuType_Original = 0;
    public final static int KaiJuType_CovertInt = 1;
    public final static int KaiJuType_CovertRaoMa = 2;
    /**
     * Selects KaiJuType_CovertRaoMa, 2.
     */
    public final static int KaiJuType = KaiJuType_CovertRaoMa;
    
    
    public static final int Bin_GrayPicIndex = 100;

    public final static boolean DefaultEnableVibra = false;
    /**
     * Copies the default, so vibration stays off; EnableLight follows DefaultEnableLight the same
     * way.
     */
    public final static boolean EnableVibra = DefaultEnableVibra;

    public final static boolean DefaultEnableLight=false;
	public final static boolean EnableLight = DefaultEnableLight;
    /**
     * With MAXSOUND 8 this is 8 / 2 - 1 = 3.
     */
    public final static int DefaultSound = MAXSOUND / 2 - 1;
}
