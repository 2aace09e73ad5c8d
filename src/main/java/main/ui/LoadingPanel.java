/*
 * Loads the game chosen on the level map over several frames, one step per logic call, and draws a
 * progress bar with a mount sprite riding its leading edge plus a random tip. The static
 * load_type, set before this panel is built, picks the step count and which loader runs: type 0
 * builds a ClassicGame, and types 1 to 3 build the mini-game fitting the screen size. The world
 * and stage come from Engine.focusIndex when the panel is built. Once the steps finish, the state
 * moves to STATE_GAME.
 */
package main.ui;

import com.dralatec.bin.Bin;
import com.dralatec.pub.mario.GCanvas;
import com.dralatec.pub.mario.Graphics;
import com.dralatec.pub.mario.Image;
import com.game.C;
import com.game.Engine;
import com.landerex.Sprite;

import main.game.BaseGame;
import main.game.ClassicGame;
import main.game.MiniGame_1_480;
import main.game.MiniGame_1_800;
import main.game.MiniGame_1_854;
import main.game.MiniGame_2_480;
import main.game.MiniGame_2_800;
import main.game.MiniGame_2_854;
import main.game.MiniGame_3_480;
import main.game.MiniGame_3_800;
import main.game.MiniGame_3_854;
import main.map.Map;
import main.ui.component.Container;
import main.util.Res;

public class LoadingPanel extends Container {

	public static byte load_type = 0;

	public int loadCounter;
	/**
	 * Total steps for the bar; the fill width is loadCounter / loadNeedStep of the foreground
	 * image.
	 */
	public int loadNeedStep = 5;

	private Sprite sprite;

	private String[] tips = {"暴冰球可以冰冻怪物和冰封海面行走", 
			"怒火之拳可以攻击怪物、烧烤蔓藤",
			"每个坐骑只限于特定的关卡使用哦～", 
			"骑上坐骑可以免疫具有攻击性的机关", 
			"霸气护盾通关前不能切换其它状态", 
			"菜单的超值礼包让你更加便利",
			"积累100个星星奖励一条生命", 
			"快捷键分别是：坐骑\\护盾\\冰火",
			"获得冰火技能可实现二次跳跃", 
			"游戏商城的道具可以赠送生命"};

	private int worldId;
	private int stageId;

	public LoadingPanel() {
		// Normal stages take 8 steps (create, map, six resource parts); mini-games take 2
		// (resources, create).
		switch (load_type) {
		case 0:
			loadNeedStep = 8;
			break;
		case 1:
			loadNeedStep = 2;
			break;
		case 2:
			loadNeedStep = 2;
			break;
		case 3:
			loadNeedStep = 2;
			break;
		}

		worldId = Engine.focusIndex / 7;
		stageId = Engine.focusIndex % 7;
		init();

		// Picks one of the ten tips, matching the argument passed to rand.
		int tip_index = GCanvas.rand(10);
		tipString = tips[tip_index];
	}

	private void init() {
		if (Engine.isScreen_480) {
			Res.uiPlayBin = Bin.getBin("ui_play", -1);
		} else {
			Res.uiPlayBin = Bin.getBin("ui_play_800", -1);
		}
		// Stage 6 reuses the mount of stage 5 for loadSingleRider.
		int temp = stageId;
		if (stageId == 6) {
			temp = 5;
		}
		Res.loadSingleRider(worldId, temp);
		initSprite();
		
	}

	/**
	 * Picks the mount sprite by world, with world 1 split at stage 3; sprite is left unset for a
	 * world past 3.
	 */
	private void initSprite() {
		if (worldId == 0) {
			sprite = Res.getZuoqiSprite_a();
		} else if (worldId == 1 && stageId <= 2) {
			sprite = Res.getZuoqiSprite_b();
		} else if (worldId == 1 && stageId >= 3) {
			sprite = Res.getZuoqiSprite_c();
		} else if (worldId == 2) {
			sprite = Res.getZuoqiSprite_d();
		} else if (worldId == 3) {
			sprite = Res.getZuoqiSprite_e();
		}
		sprite.setAni(1);
	}

	@Override
	public void logic() {
		switch (load_type) {
		case 0:
			putong_loadLogic();
			if (sprite != null) {
				sprite.update();
			}
			break;
		case 1:
			mini_1_loadLogic();
			break;
		case 2:
			mini_2_loadLogic();
			break;
		case 3:
			mini_3_loadLogic();
			break;
		}
	}


	/**
	 * Each call does one step and then counts it, so the eighth call (counter 7) loads the last
	 * part, reaches 8 and finishes with game.init before the state change.
	 */
	private void putong_loadLogic() {
		switch (loadCounter) {
		case 0:
			Engine.game = new ClassicGame(worldId, stageId);
			break;
		case 1:
			Engine.game.map = Map.getMap(worldId, stageId);

			break;
		case 2:
		case 3:
		case 4:
		case 5:
		case 6:
		case 7:
			// Steps 2 to 7 load resource parts 0 to 5.
			Res.loadGameRes(worldId, stageId, loadCounter - 2);
			break;
		}
		loadCounter++;
		if (loadCounter >= loadNeedStep) {
			ClassicGame game = (ClassicGame) Engine.game;
			game.init();
			GCanvas.chageState(C.STATE_GAME, (byte) 0);
		}
	}

	private void mini_1_loadLogic() {
		switch (loadCounter) {
		case 0:
			Res.loadMiniGame(0);
			break;
		case 1:
			if (Engine.isScreen_480) {
				Engine.game = new MiniGame_1_480();				
			} else if (Engine.isScreen_800) {
				Engine.game = new MiniGame_1_800();
			}else if (Engine.isScreen_854) {
				Engine.game = new MiniGame_1_854();
			}
			// Creates the game and leaves for STATE_GAME in the same call; the counter then equals
			// loadNeedStep.
			GCanvas.chageState(C.STATE_GAME, (byte) 0);
			break;
		}
		loadCounter++;
	}

	private void mini_2_loadLogic() {
		switch (loadCounter) {
		case 0:
			Res.loadMiniGame(1);
			break;
		case 1:
			if (Engine.isScreen_480) {
				Engine.game = new MiniGame_2_480();
			}else if (Engine.isScreen_800) {
				Engine.game = new MiniGame_2_800();
			}else if (Engine.isScreen_854) {
				Engine.game = new MiniGame_2_854();
			}
			GCanvas.chageState(C.STATE_GAME, (byte) 0);
			break;
		}
		loadCounter++;
	}

	private void mini_3_loadLogic() {
		switch (loadCounter) {
		case 0:
			Res.loadMiniGame(2);
			break;
		case 1:
			if (Engine.isScreen_480) {
				Engine.game = new MiniGame_3_480();
			}else if (Engine.isScreen_800) {
				Engine.game = new MiniGame_3_800();
			}else if (Engine.isScreen_854) {
				Engine.game = new MiniGame_3_854();
			}
			GCanvas.chageState(C.STATE_GAME, (byte) 0);
			break;
		}
		loadCounter++;
	}

	private String tipString;

	@Override
	public void paint(Graphics g) {
		super.paint(g);
		Image bg = Res.getPlayImage(48);
		Image fg = Res.getPlayImage(47);
		int x = (BaseGame.screenWidth - bg.getWidth()) >> 1;
		int y = 120;
		if (!Engine.isScreen_480) {
			y = 200;
		}
		g.drawImage(bg, x, y, Graphics.TOP | Graphics.LEFT);

		// With a 400-pixel foreground at step 3 of 8, the fill is 400 * 3 / 8 = 150 pixels;
		// multiplying before dividing keeps the integer result from dropping to zero.
		g.drawRegion(fg, 0, 0, (fg.getWidth() * loadCounter) / loadNeedStep,
				fg.getHeight(), 0, x, y, Graphics.TOP
						| Graphics.LEFT);

		if (this.sprite != null) {
			// The sprite stands bottom-centred on the fill's right edge, 2 pixels above the bar's
			// top.
			this.sprite.getAniC().setPosition(
					(fg.getWidth() * loadCounter) / loadNeedStep + x, y - 2);
			this.sprite.getAniC().setAnchor(Graphics.BOTTOM | Graphics.HCENTER);
			this.sprite.getAniC().paint(g);
		}

		g.setColor(0xffffff);
		if (tipString != null) {
			g.drawString(tipString, BaseGame.screenWidth / 2, y + 45,
					Graphics.BOTTOM | Graphics.HCENTER);
		}
	}

}
