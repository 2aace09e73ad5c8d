/*
 * Runs the game on a SurfaceView. surfaceCreated starts a thread that, about every 50 ms, turns
 * buffered input into per-tick key masks. Unless the game is paused, in the fee state or exiting,
 * that thread then advances Engine logic and draws through a shared Graphics bound to the locked
 * surface canvas. Key and touch callbacks arrive on the UI thread and only write static masks and
 * button bitsets, which the loop and Engine read later. Most state is static, so callers share one
 * input state, one save buffer and one button table. Save data is a fixed byte array kept as
 * comma-separated text in SharedPreferences.
 */
package com.dralatec.pub.mario;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.game.C;
import com.game.Engine;
import com.game.MusicPlayer;
import com.game.SoundPlayer;
import com.landerex.Functions;

import java.io.DataInputStream;
import java.util.Random;

import main.GamePlayer;
import main.game.ClassicGame;

import st.channel.Fee;

public class GCanvas extends SurfaceView implements SurfaceHolder.Callback, Runnable, GestureDetector.OnGestureListener, View.OnTouchListener{
	
	public static Font font = Font.getFont(16);
	public static Canvas ca = new Canvas();
	public static boolean ispointer = false;
	public static float ROLE_SCALE = 1.5f;
	/**
	 * Zero until the first onSizeChanged, so the corner-key hit tests below use a zero-sized
	 * screen before layout.
	 */
	public static int screenWidth = 0;
	public static int screenHeight = 0;
	private SurfaceHolder holder;
	/**游戏主线程*/
	private Thread thread;
	/**主线程运行标志*/
	private boolean flag;
	/**
	 * Per-tick snapshots copied by updateKeyEvent; each holds bits from getKeyMask, so several
	 * keys can be set at once.
	 */
	public static int keyPressed = 0;
	public static int keyReleased = 0;
	public static int lastKeyPressed = 0;
	/**
	 * Bits stay set from the tick a key is pressed until the tick it is released; pointerDragged
	 * also overwrites this directly.
	 */
	public static int keyKeptPressed = 0;
	/**
	 * Written by the UI-thread key callbacks between ticks and emptied by updateKeyEvent at the
	 * start of each tick.
	 */
	public static int currentKeyPressed = 0;
	public static int currentKeyReleased = 0;
	public static long currentKeyPressTime;
	public static long lastKeyPressTime;
	private static BitmapDrawable drawable = null;
	public static SoundPlayer curPlayer;
	public static Resources res;
	public static int soundGain = 8;
	public static String str = "";
	/**
	 * Created once from a 320x455 image; myDraw points it at the real surface canvas only for the
	 * length of one paint call.
	 */
	public static Graphics g = null;
	public static Paint p = null;
	private Image image = null;
	private static Activity activity;
	private int test_x = 0;
	
	private static boolean bLoop;
	public static final int LineWidth = 15;
	public static final int LineHeight = 20;
	public static final int IDLE = 50;
	private GestureDetector gd;
	
	/**
	 * Both constructors run initGCanvas, which replaces the shared random generator and button
	 * table each time a view is built.
	 */
	public GCanvas(Context context,AttributeSet attrs) {
		super(context,attrs);
		initGCanvas();
	}
	public GCanvas(Context context,AttributeSet attrs,int defStyle){
		super(context,attrs,defStyle);
		initGCanvas();
	}
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// Stored statically so static helpers such as hasPointRightKey can read the size without a
		// view reference.
		screenWidth = w;
		screenHeight = h;
		Engine.onSizeChanged(w, h);
		
	}
	public void setActivity(Activity activity){
		// SaveRMS and LoadRMS read this static, so it must be set before either runs; otherwise
		// the call fails inside their try and only logs.
		this.activity = activity;
	}
	
	private void myDraw(){
		Canvas canvas = null;
        try{  
            canvas = holder.lockCanvas();//当SurfaceView没有准备好时, 这里回是空
            
            if(canvas != null){
	            g.setCanvas(canvas);
	            paint(g);
				// Detaching after paint keeps g from holding a canvas that is about to be posted
				// and no longer valid.
				g.setCanvas(null);
            }else{
            	System.out.println("canvas is null........");
            	return;
            }
            
        }catch (Exception e) {  
        	e.printStackTrace();
        	
        	Log.v("异常", e.getMessage());
        } finally{
	        // The finally block also runs after the early return for a null canvas, but only a
	        // canvas that was actually locked is posted.
	        if (canvas != null) {  
	            holder.unlockCanvasAndPost(canvas);//一定会执行这句  
	        }  
        }
        
	}
	
	@Override
	public void run() {
		
		while(flag){
			long start = System.currentTimeMillis();
			
			// Runs even while paused, so presses made during a pause are moved into the snapshots
			// and then lost on the following tick.
			updateKeyEvent();
			if(!STA.isPause && !Fee.isFee && !STA.isExit){
				tickGameLogic();
				myDraw();
			}
			long end = System.currentTimeMillis();	 
			 
			// Pads each tick to about 50 ms; for example, a tick that took 18 ms sleeps 32 ms,
			// while one that took 60 ms does not sleep.
			if(end - start < 50){
				try {
					Thread.sleep(50-(end - start));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		
	}
		
	// 重写onKeyDown事件
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		Log.v("按键  down", keyCode + " ----- 1");
		Log.v("按键  down", keyCode + " ----- 2");
		keyDown(keyCode);
			
		// Calling super keeps the view's default key handling after the mask is recorded.
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		keyRelease(keyCode);
		return super.onKeyUp(keyCode, event);
	}
	
	public static int pointerPressedX = -1;
	public static int pointerPressedY = -1;
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean handled = false;
		ispointer = true;
		// Masking removes the pointer-index bits, so a second finger's ACTION_POINTER_DOWN is told
		// apart from the first finger's ACTION_DOWN.
		int acton = event.getAction() & MotionEvent.ACTION_MASK;
		if (acton ==MotionEvent.ACTION_DOWN ){
			int temp_pointerPressedX = (int)event.getX(0);
			int temp_pointerPressedY = (int)event.getY(0);
			pointerPressedX = temp_pointerPressedX;
			pointerPressedY = temp_pointerPressedY;
		} else if (acton == MotionEvent.ACTION_UP) {
			resetPointer();
		}
		
		// 9: 游戏进行中
		if(state == C.STATE_GAME && !Engine.isAtPreResume){
			if(Engine.game != null && Engine.game.isClassicGame()){
				ClassicGame cGame = (ClassicGame) Engine.game;
				if(cGame.containerVec.isEmpty()){
					
					switch(event.getAction() & MotionEvent.ACTION_MASK){
					
					
					// 第一个手指按下
					case MotionEvent.ACTION_DOWN:
						pointerPressed(event);
						break;
					case MotionEvent.ACTION_POINTER_DOWN:
						pointerPressed(event);
						break;
					// 最后一个手指抬起
					case MotionEvent.ACTION_UP:
						pointerReleased(event);
						break;
					// 非最后一个手指抬起
					case MotionEvent.ACTION_POINTER_UP:
						pointerReleased(event);
						break;
					//手指在屏幕上移动
					case MotionEvent.ACTION_MOVE:
						pointerDragged(event);
						break;
					}
					handled = true;
				}
			}
		} else {
			handled = true;
		}
		
		return handled;
	}
	
	protected void keyDown(int key)
    {
        // Keys not listed in getKeyMask give 0, so they only update the press time.
        int keyMask = getKeyMask(key);
        Log.v("游戏中当前按下的键", String.valueOf(keyMask));
        currentKeyPressed |= keyMask;
        currentKeyPressTime = System.currentTimeMillis();
    }

    protected void keyRelease(int key)
    {
        int keyMask = getKeyMask(key);
        currentKeyReleased |= keyMask;
        // Replaces rather than ORs, so lastKeyPressed holds only the most recently released key.
        lastKeyPressed = keyMask;
        lastKeyPressTime = currentKeyPressTime;
    }

    public static int getKeyMask(int key)
    {
        int mask = 0;
        switch(key)
        {
        // Each handled key gets its own bit, from 1024 up to 32768; pointerDragged writes the same
        // values (0x400 up, 0x800 down, 0x1000 left, 0x2000 right, 0x4000 center) for virtual
        // buttons.
        case KeyEvent.KEYCODE_DPAD_UP: // '\023'
            mask = 1024;
            break;
        case KeyEvent.KEYCODE_DPAD_DOWN: // '\024'
            mask = 2048;
            break;
        case KeyEvent.KEYCODE_DPAD_LEFT: // '\025'
            mask = 4096;
            break;
        case KeyEvent.KEYCODE_DPAD_RIGHT: // '\026'
            mask = 8192;
            break;
        case KeyEvent.KEYCODE_DPAD_CENTER: // '\027'
            mask = 16384;
            break;
        case KeyEvent.KEYCODE_MENU:
            mask = 32768;
            break;
        }
        return mask;
    }
	
	private void updateKeyEvent()
    {
        keyPressed = currentKeyPressed;
        keyReleased = currentKeyReleased;
        // Presses are added before releases are removed, so a key pressed and released in one
        // tick, such as UP giving 1024 in both, shows in hasPressed and hasReleased but leaves
        // keyKeptPressed at 0.
        keyKeptPressed |= currentKeyPressed;
        keyKeptPressed &= ~currentKeyReleased;
        currentKeyPressed = 0;
        currentKeyReleased = 0;
    }
	
    public static boolean hasPressed(int key)
    {
        return (keyPressed & key) != 0;
    }

    public static boolean hasLastPressed(int key)
    {
        return (lastKeyPressed & key) != 0;
    }

    public static boolean hasReleased(int key)
    {
        return (keyReleased & key) != 0;
    }

    public static boolean hasKeptPressed(int key)
    {
        return (keyKeptPressed & key) != 0;
    }
    
    public static void clearKey()
    {
        // lastKeyPressed is not cleared here.
        keyPressed = keyReleased = keyKeptPressed = currentKeyPressed = currentKeyReleased = 0;
    }
    
    public static void clearScreen(int color)
	{
		g.setColor(color);
		// Fills the fixed 320x455 buffer size, not the measured screen size.
		g.fillRect(0, 0, 320, 455);
	}
    
    /**
     * Inclusive on both ends; for example, rand(3, 5) takes tmp % 3 + 3, giving 3, 4 or 5. An
     * empty span, where max is min - 1, returns min.
     */
    public static int rand(int min, int max){
    	int ran = 0;
		if(max - min + 1 == 0){
			Debug.print("Warning", "NextInt max - min + 1 == 0");
			ran = min;
		}else{
	    	int tmp = Math.abs(rand.nextInt());
	    	ran = (tmp % ( max - min + 1 )) + min;
		}
     	return ran;
    }
    
    public static int NextInt(){
    	return Math.abs(rand.nextInt());
    }
    
    /**
     * Returns 0 to max - 1, and 0 when max is zero or negative.
     */
    public static int rand(int max){
    	if(max <= 0)
    		return 0;
    	else
    		return Math.abs(rand.nextInt()) % max;
    }
    
    public static int nextOption(int cursel, int numopt, boolean bloop){
		// With cursel 2 and numopt 3, the increment gives 3, which wraps to 0 when looping or
		// clamps to 2 otherwise; prevOption mirrors this at the low end.
		if(++cursel >= numopt){
			if(bloop)
				cursel = 0;
			else
				cursel = numopt - 1;
		}
		return cursel;
	}
	
	public static int prevOption(int cursel, int numopt, boolean bloop){
		if(--cursel < 0){
			if(bloop)
				cursel = numopt - 1;
			else
				cursel = 0;
		}
		return cursel;
	}
	
	/**
	 * Seeded from the clock in initGCanvas; the static random helpers need a GCanvas to have been
	 * built first.
	 */
	private static Random rand;
	
	private void initGCanvas(){
		// 获取holder
        holder = this.getHolder();
        // 设置Callback也就是告知 holder 绘制事件响应的类
        holder.addCallback(this);
        // Focus is needed for onKeyDown and onKeyUp to receive hardware keys.
        setFocusable(true);
        requestFocus();
        setFocusableInTouchMode(true);
        if(image == null)
        	image = Image.createImage(320, 455);
        if(g == null)
        	g = image.getGraphics();
        if(p == null)
        	p = new Paint();
		res = getResources();
		
		resetBtn();
		rand= new Random(System.currentTimeMillis());
		// Touches first reach onTouch and the gesture detector; onTouchEvent only sees events the
		// detector does not report as handled.
		setOnTouchListener(this);
		gd = new GestureDetector(this);  
		gd.setIsLongpressEnabled(true); 
	}
	
	private void paintTest(){
		g.setFont(font);
		test_x += 2;
		if(test_x >= screenWidth-10)
			test_x = 0;
		g.drawString("tiger_test", test_x, 160, 36);
	}
	
	 /**
	  * 读一张图片并返回
	  * @param resId
	  * @return
	  */
	public static Bitmap getPicFromRes(int resId){
		// Depends on res, which is set in initGCanvas.
		return BitmapFactory.decodeResource(res, resId);
	}
	 
	 /**
	  * 读取res下raw文件
	  * @param resId
	  * @return
	  */
	public static DataInputStream getDataInputStream(int resId){
		return new DataInputStream(res.openRawResource(resId));
	}

	/**
	 * After this, reads and writes fail until LoadRMS allocates the buffer again.
	 */
	public static void CloseRMS(boolean bsave){
		if(bsave)
			SaveRMS();
		rms = null;
	}
	
	/**
	 * Fixed 2204-byte save buffer; every accessor bounds its offsets against that length.
	 */
	private static byte[] rms;
	private static SharedPreferences recordstore;
	/**
	 * Stores each byte as a signed decimal joined by commas under key "v"; for example, bytes 5,
	 * -1, 0 become "5,-1,0". commit writes it before returning.
	 */
	public static void SaveRMS(){
		try{
			recordstore = activity.getSharedPreferences("Mario_mosun", Context.MODE_PRIVATE);
			String str_rms = "";
			for(int i=0;i<rms.length;i++){
				str_rms += rms[i]+",";
			}
			if(str_rms.endsWith(",")){
				str_rms = str_rms.substring(0, str_rms.length()-1);
			}
			SharedPreferences.Editor editor = recordstore.edit();
			editor.putString("v", str_rms);
			editor.commit();
		}catch (Exception err) {
			Debug.print("save record error."+err);
		}
	}

	/**
	 * Always starts from a fresh zeroed buffer and fills it only when the stored text splits into
	 * exactly 2204 parts. On first run or a length mismatch every byte stays 0; a parse error
	 * partway through leaves earlier bytes filled and the rest zero.
	 */
	public static void LoadRMS(){
		try{
			recordstore = activity.getSharedPreferences("Mario_mosun", Context.MODE_PRIVATE);
			rms = null;
			rms = new byte[2204];
			String v = recordstore.getString("v", "");
			String[] record = null;
			if(v.equals("")){	
				Debug.print("RMS ---- LoadData: FirstRun");
				record = (String[])null;
			}else{
				record = v.split(",");
				if(record.length != 2204){
					Debug.print("RMS ---- LoadData: not compatible");
					record = (String[])null;
				}
			}
			if(record != null){
				Debug.print("begin to analyze data...");
				for(int i = 0; i<record.length; i++)
					rms[i] = Byte.parseByte(record[i]);
				Debug.print("analyze data end.");
			}
		}catch (Exception err) {
			Debug.print("get record error. "+err);
		}
	}
	
	public static byte readRMSByte(int k){
		// k packs a byte offset in its upper bits and an item size in its low 4 bits; for example,
		// k = 0x123 gives offset 18 and size 3.
		int offset = k >> 4;
		return offset < 2204 ? rms[offset] : 0;
	}
	
	public static int readRMSValue(int k, int style){
		// Reads little-endian from offset + style * size; for example, offset 100, size 2 and
		// style 3 read rms[106] as the low byte and rms[107] shifted by 8. Bytes past the buffer
		// end are skipped.
		int itemSize = k & 15;
		int offset = k >> 4;
		int v = 0;
		offset += style * itemSize;
		if(offset >= 2204)
			return v;
		for(int i = offset, j = 0; i < 2204 && j < itemSize; i++){
			v |= (rms[i] & 0xff) << (j << 3);
			j++;
		}
		return v;
	}

	public static void writeRMSByte(byte src, int k){
		int i = k >> 4;
		if(i < 2204)
			rms[i] = src;
	}

	public static void writeRMSValue(int src, int k, int style){
		int size = k & 15;
		int offset = k >> 4;
		offset += style * size;
		if(offset >= 2204)
			return;
		// Writes the low byte first and shifts src right by 8 each step, matching the layout
		// readRMSValue reads back.
		for(int i = offset, j = 0; i < 2204 && j < size; i++){
			rms[i] = (byte)(src & 255);
			src >>= 8;
			j++;
		}
	}

	/**
	 * Big-endian, unlike the little-endian values in the save buffer.
	 */
	public static int byteArrayToInt(byte b[], int offset){
		return (b[offset + 0] & 0xff) << 24
			 | (b[offset + 1] & 0xff) << 16
			 | (b[offset + 2] & 0xff) << 8
			 | (b[offset + 3] & 0xff) << 0;
	}

	/**
	 * Writes the high byte first; byteArrayToShort reverses it.
	 */
	public static void shortToByteArray(short num, byte b[], int offset){
		b[offset++] = (byte)(num >> 8);
		b[offset] = (byte)num;
	}
	
	public static short byteArrayToShort(byte b[], int offset){
		return (short)((b[offset] & 0xff) << 8 | b[offset + 1] & 0xff);
	}

	public static void chageState(byte state) {
		chageState(state, (byte) 0);
	}
	public static byte oldState = -1;
	/**
	 * The effect argument is ignored, so both overloads reduce to setState.
	 */
	public static void chageState(byte state, byte effect){
		setState(state);
	}
	public static byte state = -1;
	public static int gameCounter = 0;
	public static byte selector = 0;
	private static void setState(byte _state){
		// Runs while state still holds the previous value; input is then cleared so keys and
		// touches from the old screen do not carry into the new one.
		Engine.leaveState();
		clearKey();
		resetPointer();
		oldState = state;
		state = _state;
		gameCounter = 0;
		selector = 0;
		// By this point state, the counter and the selector already hold their new values.
		Engine.changeState();
		musicSelector();
	}

	public static final void musicSelector(){
		Engine._musicSelector();
	}
	/**
	 * 自定义绘制游戏画面
	 * @param g
	 */
	protected void paint(Graphics g){
		Engine._paint(g);
	}
	
	protected void tickGameLogic(){
		Engine._tickGameLogic();
	}
	
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		
	}
	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		flag = true;
		// A new thread is started for each surface creation.
		thread = new Thread(this);
		thread.start();
		
	}
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// The loop stops at its next check of flag; this method does not wait for the thread to
		// finish.
		flag = false;
		MusicPlayer.stopMusic();
	}
	
	public static int[] getMusicId(){
		return new int[]{R.raw.music_1,R.raw.music_2,R.raw.music_3,R.raw.music_4};
	}
	
	/**
	 * Parallel arrays of up to 20 on-screen buttons; an id of -1 marks a free slot.
	 */
	private static int[] btnId;
	private static int[] btnX;
	private static int[] btnY;
	private static int[] btnW;
	private static int[] btnH;
	
	public static void resetBtn(){
		btnId = new int[20];
		for(int i=0;i<btnId.length;i++)
			btnId[i] = -1;
		btnX = new int[20];
		btnY = new int[20];
		btnW = new int[20];
		btnH = new int[20];
		
		// Also clears press state, so no button reads as held after the table is rebuilt.
		pressingId = 0;
		pressId = 0;
		releaseId = 0;
	}

	/**
	 * Uses the first free slot; with all 20 slots in use the button is dropped, and duplicate ids
	 * are not checked.
	 */
	public static void AddBtn(int id,int x,int y,int w,int h){
		int idx = -1;
		for(int i = 0;i<btnId.length;i++){
			if(idx==-1&&btnId[i]==-1){
				idx = i;
				break;
			}
		}
		if(idx!=-1){
			
			btnId[idx] = id;
			btnX[idx] = x;
			btnY[idx] = y;
			btnW[idx] = w;
			btnH[idx] = h;
		}
	}
	/**
	 * Bitsets with bit 1 << id per button, so button ids must be below 32 to be represented.
	 */
	public static int pressId;
	public static int releaseId;
	
	public static int pressingId;
	
	public static int getBtnId(int x,int y){
		int temp = -1;
		for(int i = 0;i<btnId.length;i++){
			// Edges are excluded; a button at x 10 with width 20 matches x 11 to 29. Free slots
			// have zero size and never match, and the first matching slot wins.
			if(x>btnX[i] && x< (btnX[i]+btnW[i])){
				if(y>btnY[i] && y < (btnY[i]+btnH[i])){
					temp = btnId[i];
					break;
				}
			}
		}
		return temp;
	}

	private int getEventActionIndex(MotionEvent event){
		int acton = event.getAction();
		int idx = 0;
		if(event.getPointerCount()==1){
			idx = 0;
		} else {
			// Compares the raw action, so only the second finger's down and up map to index 1;
			// other multi-pointer actions fall back to index 0.
			switch(acton){
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_POINTER_DOWN:
			case MotionEvent.ACTION_POINTER_UP:
				idx = 0;
				break;
			case MotionEvent.ACTION_POINTER_2_DOWN:
			case MotionEvent.ACTION_POINTER_2_UP:
				idx = 1;
				break;
			}
		}
		return idx;
	}
	
	private void pointerPressed(MotionEvent event){
		
		int idx = getEventActionIndex(event);
		int x = (int)event.getX(idx);
		int y = (int)event.getY(idx);
		int keyId = getBtnId(x,y);
		if(keyId != -1 ){
			// A second finger adds its button to the pressed set, while the first finger replaces
			// it. A first finger outside any button clears both pressed and released sets.
			if(idx != 0){
				pressId |= 1<<keyId;
			} else 
				pressId =1 << keyId;
		} else {
			if(idx == 0){
				pressId = 0;
				releaseId = 0;
			}
		}
		pressingId = pressId;
	}
	
	private void pointerReleased(MotionEvent event){
		int idx = getEventActionIndex(event);
		int x = (int)event.getX(idx);
		int y = (int)event.getY(idx);
		int keyId = getBtnId(x,y);
		// Adds to the released set and drops the button from the held set; a release outside every
		// button changes nothing.
		if(keyId != -1){
			releaseId |= (1<<keyId);
			pressingId &= ~(1<<keyId);
		}
	}
	
	protected void pointerDragged(MotionEvent event){
		// Rebuilds the held-button set from every pointer currently down, then maps buttons 1, 2,
		// 3, 4 and 10 onto key bits, replacing any held hardware-key state.
		keyKeptPressed = 0;
		pressingId = 0;
		String str = "";
		for(int i = 0; i < event.getPointerCount(); i++ ){
			int x = (int)event.getX(i);
			int y = (int)event.getY(i);
			int keyId = getBtnId(x,y);
			if(keyId != -1){
				pressingId |= (1<<keyId);
			}
			str += "" + keyId + " , ";
		}
		if((pressingId & (1<<1)) != 0){
			keyKeptPressed |= 0x400;
		}
		
		if((pressingId & (1<<2)) != 0)
		{
			keyKeptPressed |= 0x1000;
		}
		if((pressingId & (1<<3)) != 0)
		{
			keyKeptPressed |= 0x2000;
		}
		if((pressingId & (1<<4)) != 0)
		{
			keyKeptPressed |= 0x4000;
		}
		if((pressingId & (1<<0x0a)) != 0)
		{
			keyKeptPressed |= 0x800;
		}
	}
	
	public static void resetPointer(){
		// -1 means no touch is down, which makes hasPointInRect return false.
		pointerPressedX = -1;
		pointerPressedY = -1;
	}
	
	public static final boolean hasPointInRect(int x, int y, int w, int h) {
		return ((pointerPressedX != -1 && pointerPressedY != -1) ? Functions
				.pointInRect(pointerPressedX, pointerPressedY, x, y, w, h)
				: false);
	}

	public static final boolean hasPointLeftKey() {
		// Bottom-left 80x40 corner; hasPointRightKey checks the matching bottom-right corner.
		return hasPointInRect(0, screenHeight - 40, 80, 40);
	}

	public static final boolean hasPointRightKey() {
		return hasPointInRect(screenWidth - 80, screenHeight - 40, 80, 40);
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,float velocityY) {
		boolean shouldPressKey;
		// 9: 游戏进行中
		if(state == C.STATE_GAME && Engine.isUseGesture){
			if(Engine.game != null && Engine.game.isClassicGame()){
				GamePlayer player = Engine.game.player;
				float x1 = e1.getX();
				float y1 = e1.getY();
				float x2 = e2.getX();
				float y2 = e2.getY();
				shouldPressKey = false;
				Log.v("手势", "x1 = " + x1 + " , x2 = " + x2 + " , y1 = " + y1 + " , y2 = " + y2);
				// 竖向
				if((x2 - x1) == 0) {
					if(y2 < y1){
						if(player.ability == 4)
							player.HugeUp();
						else
							player.handleUpKey();
						shouldPressKey = true;
					} else if (y2 > y1 ){
						if(player.ability == 4)
							player.HugeUp();
						shouldPressKey = true;
					}
				}
				// Screen y grows downward, so -tan is positive for an up-right swipe; for example,
				// (100,200) to (150,150) gives tan -1 and -tan 1, which falls in 0.5 to 4, so the
				// player moves up-right. Slopes of 0.5 or less do nothing.
				float tan = (y2 - y1) / (x2 - x1);
				// 斜率在右上
				if(-tan > 0.5 && -tan < 4 && y2 < y1){
					if(player.ability == 4)
						player.HugeRight();
					else 
						player.handleRightUpKey();
					shouldPressKey = true;
				}
				// 斜率在左上
				if(-tan < -0.5 && -tan > -4 && y2 < y1){
					if(player.ability == 4)
						player.HugeLeft();
					else 
						player.handleLeftUpKey();
					shouldPressKey = true;
				}
				// 斜率小于-4 或  大于 4
				if(-tan > 4 || -tan < -4 ){
					// 向上
					if(y2 < y1){
						if(player.ability == 4)
							player.HugeUp();
						else
							player.handleUpKey();
						shouldPressKey = true;
					}
					// 向下
					else if (y2 > y1 ){
						// Downward swipes only act while ability is 4.
						if(player.ability == 4)
							player.HugeDown();
						shouldPressKey = true;
					}
				}
				
				
				// 是否要重置冲突键值
				if(shouldPressKey){
					// A recognized swipe clears every button and key mask, so a held virtual
					// button does not also fire. The true result also stops onTouchEvent from
					// seeing this event.
					pressId = 0;
					releaseId = 0;
					pressingId = 0;
					
					keyKeptPressed = 0;
					keyPressed = 0;
					keyReleased = 0;
					lastKeyPressed = 0;
				}
			} else {
				shouldPressKey = false;
			}
		} else {
			shouldPressKey = false;
		}
		return shouldPressKey;
	}

	@Override
	public void onLongPress(MotionEvent e) {
		
	}
	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,float distanceY) {
		return false;
	}
	
	@Override
	public void onShowPress(MotionEvent e) {
	
	}
	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return gd.onTouchEvent(event);
	}
	
}
