/*
 * Runs the screen state machine keyed on GCanvas.state. changeState builds the panel or resources
 * for the state just entered, and leaveState frees those of the state being left. _tickGameLogic
 * and _paint forward each frame to logo, fee, panel or game by state, and most cases assume
 * changeState already set panel or game. onSizeChanged fixes one of three width classes, which
 * selects the _480, _800 or _854 panel variants. Pause, resume and the paused overlay drive
 * MusicPlayer, whose track _musicSelector picks from the state and level.
 */
package com.game;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import cn.cmgame.billing.api.GameInterface;

import com.dralatec.pub.mario.GCanvas;
import com.dralatec.pub.mario.Graphics;
import com.dralatec.pub.mario.STA;
import com.landerex.Resource;
import com.landerex.Text;

import java.io.DataInputStream;

import main.DataRecord;
import main.GamePlayer;
import main.KeyPad2_480;
import main.KeyPad3;
import main.game.BaseGame;
import main.game.ClassicGame;
import main.ui.GuideImagePanel;
import main.ui.GuideImagePanel2;
import main.ui.HelpPanel_480;
import main.ui.HelpPanel_800;
import main.ui.HelpPanel_854;
import main.ui.LevelWorld_480;
import main.ui.LevelWorld_800;
import main.ui.LevelWorld_854;
import main.ui.LoadingPanel;
import main.ui.MainMenu_480;
import main.ui.MainMenu_800;
import main.ui.MainMenu_854;
import main.ui.OpenAniPanel2_480;
import main.ui.OpenAniPanel2_800;
import main.ui.OpenAniPanel2_854;
import main.ui.QuitAskPanel;
import main.ui.SettingPanel_480;
import main.ui.SettingPanel_800;
import main.ui.SettingPanel_854;
import main.ui.SoundAskPanel;
import main.ui.ZuoQiPanel_480;
import main.ui.ZuoQiPanel_800;
import main.ui.ZuoQiPanel_854;
import main.ui.component.Container;
import main.util.Res;

import st.channel.Fee;
import st.channel.Logo;

public class Engine {
	
	/**
	 * Set once _init has run; after that onSizeChanged ignores every later size change, so the
	 * width class stays fixed for the process.
	 */
	private static boolean  isHaveInit = false;

	private static Logo logo;

	public static boolean isUseGesture = false;
	
	public static Container panel;
	
	public static BaseGame game;

	public static byte lastGameType = 0;

	/**
	 * Index into GCanvas.getMusicId() of the track MusicPlayer plays; -1 means no track.
	 */
	public static int sound = -1; /* 正在演奏的音乐Index */

	/**
	 * While true, ticks go to preResumeLogic instead of the state, and _paint draws the paused
	 * overlay over the frame.
	 */
	public static boolean isAtPreResume = false; /* 正在从假死状态中恢复的过程中 */

	
	/**
	 * Level index that _musicSelector groups in sevens to pick the in-game track.
	 */
	public static int focusIndex;
	
	/**
	 * Flips between gesture and on-screen key input by replacing the keypad object; it casts game
	 * to ClassicGame, so it needs a live ClassicGame in game.
	 */
	public static void changeUseGesture(){
		isUseGesture = !isUseGesture;
		
		ClassicGame g = (ClassicGame)game;
		if(isUseGesture)
			g.keypad = new KeyPad3();
		else
			g.keypad = new KeyPad2_480();
	}
	
	/**
	 * Exactly one of the three flags is true after onSizeChanged runs; before that all are false,
	 * and changeState then builds none of the size-specific panels.
	 */
	public static boolean isScreen_480 = false;
	
	public static boolean isScreen_800 = false;
	
	public static boolean isScreen_854 = false;
	
	
	/**
	 * The longer side is always taken as width, so a portrait report of 720x1280 becomes 1280x720.
	 * The width is classed by midpoints between the layouts: below 640 is the 480 class, below 827
	 * the 800 class, otherwise 854. Example: width 720 is at least 640 but under 827, so
	 * isScreen_800 is set with ROLE_SCALE 1.5.
	 */
	public static void onSizeChanged(int w, int h){
		if(isHaveInit){
			return;
		}
		if (w < h) {
			int temp = w;
			w = h;
			h = temp;
		}
		
		GCanvas.screenWidth = w;
		GCanvas.screenHeight = h;
			
		BaseGame.screenWidth = w;
		BaseGame.screenHeight = h;
		BaseGame.halfScreenWidth = BaseGame.screenWidth>>1 ;
		BaseGame.halfScreenHeight = BaseGame.screenHeight>>1 ;
		
		Log.v("屏幕大小", "" + BaseGame.screenWidth + "_" + BaseGame.screenHeight);
		if (BaseGame.screenWidth < (480 + 800) / 2) {
			isScreen_480 = true;
			isScreen_800 = false;
			isScreen_854 = false;
			
			Log.v("屏幕类型",isScreen_480 + " 。。。。。isScreen_480");
			GCanvas.ROLE_SCALE = 1;
		}  else if (BaseGame.screenWidth < (800 + 854) / 2) {
			isScreen_800 = true;
			isScreen_480 = false;
			isScreen_854 = false;
			
			GCanvas.ROLE_SCALE = 1.5f;
			Log.v("屏幕类型",isScreen_800 + " 。。。。。isScreen_800");
		}else {
			isScreen_854 = true;
			isScreen_800 = false;
			isScreen_480 = false;
			
			GCanvas.ROLE_SCALE = 1.5f;
			Log.v("屏幕类型",isScreen_854 + " 。。。。。isScreen_854");
		}
		// _init runs only when width exceeds height; a square size leaves isHaveInit false, so the
		// next call classifies the screen again.
		if(!isHaveInit)
		if(w>h){
			_init();
			isHaveInit=true;
		}
		
		// Text size is set on each accepted call: 16 for the 480 class and 25 for the other two.
		if(isScreen_480){
			GCanvas.g.setTextSize(16);	
		}else{
			GCanvas.g.setTextSize(25);	
		}
	}
	
	
	public static void _tickGameLogic() {
    	
		// The paused overlay takes over the tick, so neither panel nor game advances until the
		// player taps to continue.
		if(isAtPreResume){
			preResumeLogic();
			return;
		}

		// STATE_SPLASH has no case, and the fee and loading states do nothing here. Every other
		// listed state except the main menu calls panel without a null check.
		switch (GCanvas.state) {

		case C.STATE_FEE:
			break;

		case C.STATE_LOADING:
	
			break;

		case C.STATE_SOUND_ASK:
			panel.logic();
			break;
		case C.STATE_COVER:
	
			panel.logic();
			break;

		case C.STATE_MAIN_MENU:
			if (panel != null) {
				panel.logic();
			}
			break;

		case C.STATE_HELP:
			
			panel.logic();
			break;
		case C.STATE_ABOUT:
			panel.logic();
			break;

		case C.STATE_SETTING:
			panel.logic();
			break;
			
		case C.STATE_QUIT_ASK:	
			panel.logic();
			break;

		// Only this state ticks game; all the others tick the shared panel.
		case C.STATE_GAME:
			game.logic();
			break;


		case C.STATE_LEVEL_MENU_2:
			panel.logic();
			break;

		case C.STATE_LEVEL_WORLD:
			panel.logic();
			break;
		case C.STATE_OPEN_ANI:
			panel.logic();
			break;

		case C.STATE_LOAD_GAME_RES:
			panel.logic();
			break;
		case C.STATE_TUJIAN:
		case C.STATE_GUIDE_IMAGE:
		case C.STATE_GUIDE_IMAGE_2:
			panel.logic();
		}

	}

	public static void _paint(Graphics g) {

		switch (GCanvas.state) {

		case C.STATE_SPLASH:
			logo.paint(g);
			break;

		case C.STATE_FEE:
			fee._paint();
			break;

		case C.STATE_LOADING:

	
			break;

		case C.STATE_SOUND_ASK:
			if (panel != null) {
				panel.paint(g);
			}
			break;
		case C.STATE_COVER:
			panel.paint(g);
			break;

		case C.STATE_MAIN_MENU:
			if (panel != null) {
				panel.paint(g);

			}
			break;

		case C.STATE_HELP:
			panel.paint(g);
			break;
		case C.STATE_ABOUT:

			panel.paint(g);
			break;

		case C.STATE_SETTING:
			panel.paint(g);
			break;

		case C.STATE_QUIT_ASK:
			panel.paint(g);
			break;

		case C.STATE_GAME:
			game.paint(g);
			break;


		case C.STATE_LEVEL_MENU_2:
			panel.paint(g);
			break;

		case C.STATE_LEVEL_WORLD:
			panel.paint(g);
			break;

		case C.STATE_LOAD_GAME_RES:
			panel.paint(g);
			break;
			
		case C.STATE_OPEN_ANI:
			panel.paint(g);
			break;
		case C.STATE_TUJIAN:
		case C.STATE_GUIDE_IMAGE:
		case C.STATE_GUIDE_IMAGE_2:
			panel.paint(g);
		}

		// Drawn last so the paused overlay covers whatever the state painted.
		if(isAtPreResume){
			paintPreResume(g);
		}

	}

	/**
	 * Frees what changeState built for the current GCanvas.state, so it must run while state still
	 * names the screen being left.
	 */
	public static void leaveState() {

		switch (GCanvas.state) {
		case C.STATE_LOAD_GAME_RES :
			break;
		case C.STATE_GAME:
			// lastGameType picks what to free. Type 0 is the main game: its player's ability is
			// kept in GamePlayer.lastLevelAbility, with 3 or 4 reset to 0. Types 1 to 3 free mini
			// game 0 to 2.
			switch (lastGameType) {
			case 0:
				Res.destoryGameRes();

				if (game != null && game.player != null) {
					byte ability = game.player.ability;
					if (ability == 4 || ability == 3) {
						ability = 0;
					}

					GamePlayer.lastLevelAbility = ability;
				}
				break;

			case 1:
				Res.destoryMiniGame(0);
				break;

			case 2:
				Res.destoryMiniGame(1);
				break;

			case 3:
				Res.destoryMiniGame(2);
			}

			game = null;

			break;
			
		case C.STATE_SPLASH:
			logo = null;
			break;
		case C.STATE_LOADING:
		case C.STATE_SOUND_ASK:
			panel = null;
			break;
			
		case C.STATE_COVER:

			Res.loadCoverRes(false);

			panel = null;
			break;


		case C.STATE_MAIN_MENU:
			Res.loadMainMenuRes(false);
			panel = null;
			break;

		case C.STATE_HELP:

		case C.STATE_ABOUT:
		case C.STATE_SETTING:
		case C.STATE_QUIT_ASK:
			panel = null;
			break;


		// No break here, so control falls into the next case, which clears panel again.
		case C.STATE_LEVEL_WORLD:
			Res.loadWorldMapRes(false);
			panel = null;
		case C.STATE_LEVEL_MENU_2:
			panel = null;
			break;

		case C.STATE_OPEN_ANI:
			Res.loadOpenAni(false);
			panel = null;
			break;
			
		// Frees the rider images but leaves panel set, unlike the other panel states.
		case C.STATE_TUJIAN:
			Res.destoryRider();
			break;
			
		case C.STATE_GUIDE_IMAGE:
		case C.STATE_GUIDE_IMAGE_2:
			Res.loadOpenAni(false);
			panel = null;
			break;
		}
	}

	/**
	 * Builds the screen for the state just entered, choosing size variants from the isScreen
	 * flags. Cover, about, level menu and fee build nothing here and leave panel as it is.
	 */
	public static void changeState() {
		switch (GCanvas.state) {

		case C.STATE_SPLASH:	
			logo = new Logo();
			break;
		// Preloads the cover resources that leaveState frees when STATE_COVER is left.
		case C.STATE_LOADING:		
			Res.loadCoverRes(true);	
			break;
			
		case C.STATE_SOUND_ASK:
			panel = new SoundAskPanel();
			break;
		case C.STATE_COVER:
		
			break;

		case C.STATE_MAIN_MENU:
			Res.loadMainMenuRes(true);

			if (isScreen_480) {
				panel = new MainMenu_480();
			} else if (isScreen_800) {
				panel = new MainMenu_800();
			}else if (isScreen_854) {
				panel = new MainMenu_854();
			}
			break;

		case C.STATE_HELP:
			if (isScreen_480) {
				panel = new HelpPanel_480();
			} else if (isScreen_800) {
				panel = new HelpPanel_800();
			}else if (isScreen_854) {
				panel = new HelpPanel_854();
			}
			break;
		case C.STATE_ABOUT:
			break;

		case C.STATE_SETTING: 
			if (isScreen_480) {
				panel = new SettingPanel_480();
			} else if (isScreen_800) {
				panel = new SettingPanel_800();
			}else if (isScreen_854) {
				panel = new SettingPanel_854();
			}
			break;
			
		case C.STATE_QUIT_ASK:
			panel = new QuitAskPanel();
			break;

		case C.STATE_LEVEL_MENU_2:
			break;

		case C.STATE_LEVEL_WORLD:
			Res.loadWorldMapRes(true);
			Log.v("Engine 类","新建关卡地图界面 。。。。。 ");
			if (isScreen_480) {
				panel = new LevelWorld_480();
			} else if (isScreen_800) {
				panel = new LevelWorld_800();
			}else if (isScreen_854) {
				panel = new LevelWorld_854();
			}
			break;
		case C.STATE_OPEN_ANI:
			Res.loadOpenAni(true);
			if (isScreen_480) {
				panel = new OpenAniPanel2_480();
			} else if (isScreen_800) {
				panel = new OpenAniPanel2_800();
			}else if (isScreen_854) {
				panel = new OpenAniPanel2_854();
			}
			break;
			
		case C.STATE_FEE:
			break;
		case C.STATE_LOAD_GAME_RES:
			panel = new LoadingPanel();

			break;
		case C.STATE_TUJIAN:
			Res.loadAllRider();
			if (isScreen_480) {
				panel = new ZuoQiPanel_480();
			} else if (isScreen_800) {
				panel = new ZuoQiPanel_800();
			}else if (isScreen_854) {
				panel = new ZuoQiPanel_854();
			}
			
			break;
		case C.STATE_GUIDE_IMAGE:
			panel = new GuideImagePanel();
			
			break;
		case C.STATE_GUIDE_IMAGE_2:
			Res.loadOpenAni(true);
			panel = new GuideImagePanel2();
			
		}
	}

	/**
	 * Touches reach the panel only outside STATE_GAME; in-game touches are not routed through
	 * here.
	 */
	public static void pointerPressed(int x, int y) {
		if (GCanvas.state != C.STATE_GAME) {
			if (panel != null) {
				panel.pointerPressed(x, y);
			}
		}

	}

	public static void pointerReleased(int x, int y) {

		if (GCanvas.state != C.STATE_GAME) {
			if (panel != null) {
				panel.pointerReleased(x, y);
			}
		}
	}


	/**
	 * Reads the font from entry 0 of the text resource. Any failure is printed and swallowed, and
	 * _init carries on.
	 */
	public static void loadFont() {
		try {
		Resource.TextInit();
		DataInputStream dis = Resource.binText.open(0);
		Text.loadFont(dis);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Picks Engine.sound for the current state, then restarts MusicPlayer only when the new index
	 * is not -1 and differs from the old one. Moving between menu screens that all use track 0
	 * therefore keeps the track playing. States with no case, and levels from 28 up, leave sound
	 * unchanged.
	 */
	public static void _musicSelector() {
		int oldSound = sound;
	
		switch(GCanvas.state ) {
		case C.STATE_LOADING:
		case C.STATE_SOUND_ASK:
		case C.STATE_COVER:
			sound = 0;
			break;
		case C.STATE_MAIN_MENU:
			sound = 0;
			break;

		case C.STATE_HELP:
			
		case C.STATE_ABOUT:
			
		case C.STATE_SETTING:

		case C.STATE_TUJIAN:

		case C.STATE_GUIDE_IMAGE:

		case C.STATE_GUIDE_IMAGE_2:
			
			sound = 0;
			break;
			
		case C.STATE_QUIT_ASK:
			// Setting -1 blocks a restart but does not stop the track already playing.
			sound = -1;
			break;

		case C.STATE_GAME:
			// Levels come in groups of seven. Group 0 defaults to track 0, with overrides for
			// levels 0, 1, 3 and 6; group 1 uses track 1 except level 13; group 2 uses track 2
			// except level 20; group 3 uses track 3. Example: level 13 gives 13/7 = 1, so track 1,
			// and then the override makes it 2.
			int levelIndex = focusIndex ;
			switch(levelIndex / 7) {
			case 0:
				sound = 0;
				if(levelIndex == 0)
					sound = 2;
				if(levelIndex == 1)
					sound = 1;
				
				if(levelIndex == 3)
					sound = 3;
				
				if(levelIndex == 6)
					sound = 1;
				
				
				break;
			case 1:
				sound = 1;
				if(levelIndex == 13)
					sound = 2;
				break;
			case 2:
				sound = 2;
				if(levelIndex == 20)
					sound = 3;
				break;
			case 3:
				sound = 3;
			}
			
			break;
			
		case C.STATE_LEVEL_WORLD:
			sound = 0;
			break;
			
		case C.STATE_OPEN_ANI:
			sound = 0;
			break;
			
		case C.STATE_FEE:
			break;
		case C.STATE_LOAD_GAME_RES:
			break;	
		}

		
		
		if(sound != -1 && sound != oldSound){
			MusicPlayer.init();
			MusicPlayer.playerMusic();
		}
	}
	
	
	
	/**
	 * Font, saved data and clips load before the first move to the main menu. Music is then
	 * switched on or off from GameInterface's setting; setMuiscOption(true) builds and starts the
	 * player for the current sound.
	 */
	public static void _init() {

		Engine.loadFont();
		DataRecord.loadData();
		Resource.clipsInit();
		GCanvas.chageState(C.STATE_MAIN_MENU, (byte) 0);

	
		if (GameInterface.isMusicEnabled()) {
			MusicPlayer.setMuiscOption(true);
		} else {
			MusicPlayer.setMuiscOption(false);
		}
		
		GameInterface.initializeApp(STA.sta);
	}
	
	
	
	/**
	 * game is touched only in STATE_GAME, the one state in which it is ticked and painted.
	 */
	public static void pause() {

		if(GCanvas.state == C.STATE_GAME){
			game.setPause(true);
		}
		
		if (MusicPlayer.isOpen) {
			MusicPlayer.stopMusic();
		}

	}
	
	/**
	 * The track is rebuilt, not just started, because stopMusic calls MediaPlayer.stop, and a
	 * stopped player cannot start again without being prepared. init releases it and creates a
	 * fresh one.
	 */
	public static void resume() {
		if(GCanvas.state == C.STATE_GAME){
			game.setPause(false);
		}

		if (MusicPlayer.isOpen) {
			MusicPlayer.init();
			MusicPlayer.playerMusic();
		}


	}
	
    /**
     * Enters the paused overlay; game and music resume only once the player taps the area checked
     * in preResumeLogic.
     */
    public static void preResume(){
    	isAtPreResume = true;

    }

    /**
     * Fills the screen black and draws two strings: a centred pause message and a continue prompt
     * near the bottom-left corner, where preResumeLogic's tap area lies.
     */
    private static void paintPreResume(Graphics g){
		GCanvas.g.setColor(0);
		GCanvas.g.fillRect(0, 0, GCanvas.screenWidth , GCanvas.screenHeight );

   		GCanvas.g.setColor(0xffffff);
   		GCanvas.g.drawString("游戏暂停中......", GCanvas.screenWidth >> 1, GCanvas.screenHeight >> 1, 3);

   		GCanvas.g.setColor(0xffffff);
		GCanvas.g.drawString("继续游戏.", 2, GCanvas.screenHeight - 2, 36);
	}
    
    /**
   	 * 从假死状态中恢复的逻辑
   	 */
    private static void preResumeLogic(){
		// The tap area is the 90x60 rectangle at the bottom-left corner. A tap there resumes game
		// and music and clears the overlay flag.
		if (GCanvas.hasPointInRect(0,  GCanvas.screenHeight - 60, 90, 60)){
			resume();
			isAtPreResume = false;
			GCanvas.resetPointer();
		}
    }

	
	
	/**
	 * Opens a fixed web page in a viewer app through the STA.sta activity. Failures such as no app
	 * to handle it propagate to the caller.
	 */
	public static  void  openUrl() throws Exception {
		Uri uri = Uri.parse("http://game.10086.cn/a");
		Intent it = new Intent(Intent.ACTION_VIEW, uri);
		STA.sta.startActivity(it);
	}
		
	public static void intoMoreGame() {
		Log.v("into more game","into more game");
		GameInterface.viewMoreGames(STA.sta);
	}
	
	public static final boolean paintTouch = false;
	public static final boolean test = false;
	/**
	 * Painted each frame while the state is STATE_FEE.
	 */
	public static final Fee fee = new Fee();
}
