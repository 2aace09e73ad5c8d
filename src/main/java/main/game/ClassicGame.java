/*
 * Runs one single-player level. init builds the keypad for the screen size, places the player,
 * unlocks mounts, loads the tiled background and picks a tutorial guide. After that, logic and
 * paint are called each frame. logic gives priority, in order, to a pause object, then open
 * panels, then the boss-intro window animation. Only when none of these applies does it advance
 * the player, enemies, objects, map, guide, input and the 200-second countdown. enterBossBattle
 * swaps level resources for boss resources, clears the arena and spawns the boss chosen by b_mapId
 * and s_mapId; from then on the non-null window field steers both logic and paint.
 */
package main.game;

import android.util.Log;

import com.dralatec.bin.Bin;
import com.dralatec.pub.mario.GCanvas;
import com.dralatec.pub.mario.Graphics;
import com.dralatec.pub.mario.Image;
import com.dralatec.pub.mario.STA;
import com.game.C;
import com.game.Engine;
import com.map.MapManager;
import com.landerex.Functions;

import main.Enemy;
import main.GameInfor;
import main.GamePlayer;
import main.KeyPad;
import main.KeyPad2_480;
import main.KeyPad2_800;
import main.KeyPad2_854;
import main.enemy.boss.BaoLong;
import main.enemy.boss.BeastBoss;
import main.enemy.boss.Boss;
import main.enemy.boss.HuWang;
import main.enemy.boss.KongKa;
import main.enemy.boss.PangXie;
import main.enemy.boss.QingWa;
import main.enemy.boss.Shark;
import main.enemy.boss.ZhangYu;
import main.map.Map;
import main.model.GameObject;
import main.model.item.Flag;
import main.ui.GameingInfo_480;
import main.ui.GameingInfo_800;
import main.ui.GameingInfo_854;
import main.ui.GameingMenu_480;
import main.ui.GameingMenu_800;
import main.ui.ShopPanel_480;
import main.ui.ShopPanel_800;
import main.ui.ShopPanel_854;
import main.ui.component.Alert;
import main.ui.component.ChoiceWindow_480;
import main.ui.component.ChoiceWindow_800;
import main.ui.component.Container;
import main.ui.component.OpenWindowPanel;
import main.ui.library.guide.PrimerGuide;
import main.ui.library.guide.PrimerGuide_1;
import main.ui.library.guide.PrimerGuide_2;
import main.ui.library.guide.PrimerGuide_3;
import main.ui.library.guide.PrimerGuide_4;
import main.util.Res;

/**
 * ClassicGame.java: 单机游戏
 */
public class ClassicGame extends BaseGame {
	/**
	 * HUD bar for the current screen size, built in initInfo; it stays null if none of the three
	 * screen flags is set, yet logic and paint call it without a null check.
	 */
	private Container gameingInfo;
	/**
	 * Screen-specific on-screen pad chosen in init; polled in logic only while no panel is open,
	 * and painted in every frame.
	 */
	public KeyPad keypad;
	/**
	 * Tutorial overlay, set only for world 0 stages 0 to 3 and dropped when the boss battle
	 * starts.
	 */
	private PrimerGuide primerGuide;
	/**
	 * Boss intro window, null until enterBossBattle; its aniEnd flag decides whether logic and
	 * paint take the "animation running" path or the "battle" path.
	 */
	private OpenWindowPanel window;
	/**
	 * Millisecond time at which the countdown was paused; on resume the paused span is added to
	 * startPlayTime so it never counts as played time.
	 */
	private long startPause;

	/**
	 * Background strip tiled across the screen by drawBg; when it is null, a black fill is drawn
	 * instead.
	 */
	private Image bgImg = null;
	private Bin binTemp = null;

	// 记录时间
	public long startPlayTime;// 游戏开始时间
	public int havePlayTime;// 已用时间 或 游戏进行过的时间
	private boolean isPause = false;// 时间是否停止

	/**
	 * World and stage index used by isBossLevel, isGuideLevel, isTimeLimit and boss selection;
	 * loadBgImage, initInfo and initGuide read map.b_Id and map.s_Id instead.
	 */
	public int b_mapId;
	public int s_mapId;

	/**
	 * Only records the ids and sets Engine.lastGameType to 0; nothing is created until init runs.
	 */
	public ClassicGame(int b_mapId, int s_mapId) {
		this.b_mapId = b_mapId;
		this.s_mapId = s_mapId;
		Engine.lastGameType = 0;
	}

	/**
	 * Needs the inherited map to exist already; the player must be created before setAnchorActor
	 * and initInfo, because the HUD receives it.
	 */
	public void init() {
		if (Engine.isScreen_480) {
			keypad = new KeyPad2_480();
		} else if (Engine.isScreen_800) {
			keypad = new KeyPad2_800();
		} else if (Engine.isScreen_854) {
			keypad = new KeyPad2_854();
		}
		player = new GamePlayer();
		// The player starts with the ability carried over in GamePlayer.lastLevelAbility.
		player.setAbility(GamePlayer.lastLevelAbility);
		if (Engine.isScreen_480) {
			player.setPos(200, 180);
		} else {
			player.setPos(256, 180);
		}
		// Spawn protection is started and given a length of 60 so the player isn't hurt on
		// arrival.
		player.startProtect();
		player.setProtectTime(60);
		map.setAnchorActor(player);

		// 如果是BOSS关卡，则留出右侧 240 的战斗区域
		if (isBossLevel()) {
			// Example: with map width 5400 and screenWidth 800, the player may move from 0 to 5160
			// and the camera stops at offset 4360, keeping the 240-wide arena out of view until
			// the battle.
			player.setMoveAbleRange(0, map.getWidth() - 240);
			map.setMaxOffsetX(map.getWidth() - screenWidth - 240);
		}

		loadBgImage();
		initInfo();

		// 初始引导区
		initGuide();

		// 开始计时
		startPlayTime = System.currentTimeMillis();
	}

	private void loadBgImage() {
		// Always reads the first picture Bin of map 2, whatever the current map is. World 0 stages
		// 2, 4 and 5 use raw image 11; the other cases use raw image 0. Worlds outside 0 to 2
		// leave bgImg null, so drawBg paints black.
		binTemp = MapManager.getMap(2).getPic()[0];

		switch (map.b_Id) {
		case 0:
			if (map.s_Id == 2 || map.s_Id == 4 || map.s_Id == 5) {
				bgImg = binTemp.loadRawTemp(11);
			} else {
				bgImg = binTemp.loadRawTemp(0);
			}
			break;
		case 1:
			bgImg = binTemp.loadRawTemp(0);
			break;
		case 2:
			bgImg = binTemp.loadRawTemp(0);
			break;
		}
	}

	/**
	 * Unlocks mounts by writing 1 into GameInfor.openZuoQi slots, cumulatively by progress; no
	 * slot is ever reset here. Example: world 0 stage 3 passes both s_Id > 1 and s_Id > 2, so
	 * slots 2 and 0 open. World 1 stage 4 opens slots 2, 0 and 3.
	 */
	public void initInfo() {
		// 打开坐骑
		switch (map.b_Id) {
		case 0:
			if (map.s_Id > 1) {
				GameInfor.openZuoQi[2] = 1;// 金蜂马 s_Id= 1 坐骑 金蜂马
			}
			if (map.s_Id > 2) {
				GameInfor.openZuoQi[0] = 1;// 夕虎 主 s_Id= 2 坐骑 夕虎
			}
			break;
		case 1:
			GameInfor.openZuoQi[2] = 1;// 金蜂马 s_Id= 1 坐骑 金蜂马
			GameInfor.openZuoQi[0] = 1;// 夕虎 主 s_Id= 2 坐骑 夕虎
			if (map.s_Id > 3) {
				GameInfor.openZuoQi[3] = 1;// 玄龟 s_Id= 3 坐骑 玄龟
			}
			break;
		case 2:
			GameInfor.openZuoQi[2] = 1;// 金蜂马 s_Id= 1 坐骑 金蜂马
			GameInfor.openZuoQi[0] = 1;// 夕虎 主 s_Id= 2 坐骑 夕虎
			GameInfor.openZuoQi[3] = 1;// 玄龟 s_Id= 3 坐骑 玄龟
			GameInfor.openZuoQi[1] = 1;// 风翼鹰 主s_Id= 4 坐骑 风翼鹰
			break;
		case 3:
			GameInfor.openZuoQi[2] = 1;// 金蜂马 s_Id= 1 坐骑 金蜂马
			GameInfor.openZuoQi[0] = 1;// 夕虎 主 s_Id= 2 坐骑 夕虎
			GameInfor.openZuoQi[3] = 1;// 玄龟 s_Id= 3 坐骑 玄龟
			GameInfor.openZuoQi[1] = 1;// 风翼鹰 主s_Id= 4 坐骑 风翼鹰
			GameInfor.openZuoQi[4] = 1;// 炎龙兽 主s_Id= 5 坐骑 炎龙兽
			break;
		}

		if (Engine.isScreen_480) {
			gameingInfo = new GameingInfo_480(player, GCanvas.screenWidth,
					GCanvas.screenHeight);
		} else if (Engine.isScreen_800) {
			gameingInfo = new GameingInfo_800(player, GCanvas.screenWidth,
					GCanvas.screenHeight);
		} else if (Engine.isScreen_854) {
			gameingInfo = new GameingInfo_854(player, GCanvas.screenWidth,
					GCanvas.screenHeight);
		}
	}

	/**
	 * Only world 0 stages 0 to 3 get a guide; elsewhere primerGuide stays null, so guide logic and
	 * painting are skipped.
	 */
	private void initGuide() {
		if (map.b_Id == 0) { // 第一主地图
			switch (map.s_Id) {
			case 0:
				primerGuide = new PrimerGuide_1();
				break;
			case 1:
				primerGuide = new PrimerGuide_2();
				break;
			case 2:
				primerGuide = new PrimerGuide_3();
				break;
			case 3:
				primerGuide = new PrimerGuide_4();
				break;
			}
		}
	}

	private void initEnemys() {
	}

	public void initTraps() {
		// Puts a Flag at world position (100, 300); init does not call this method.
		Flag f = new Flag();
		f.setPos(100, 300);
		f.show();
	}

	private void initContainers() {
	}

	@Override
	public void logic() {
		// Runs before the pause check, so the pad is still polled while a pause object is active,
		// as long as no panel is open.
		if (containerVec.isEmpty()) {
			keypad.logic();
		}

		if (pauseObject != null) {
			pauseObject.logic();
			return;
		}

		// 有面板时只处理面板逻辑
		if (!containerVec.isEmpty() && (window == null || window.aniEnd)) {

			// While panels are open and no window animation is running, every panel gets
			// logicInGame and processKey routes input to the topmost panel; the world stays
			// frozen.
			for (int i = 0; i <= containerVec.size() - 1; i++) {
				Container c = (Container) containerVec.elementAt(i);
				c.logicInGame();
			}
			processKey();
			return;
		}

		if (window != null && !window.aniEnd) {
			// While the boss window animates, only the window advances; player, enemies and timer
			// are frozen.
			window.logicInGame();
			return;
		}

		player.logic();// 主人公逻辑

		// 游戏中信息条
		gameingInfo.logic();

		// Walks backwards and rechecks the size each step, so the list can shrink during e.logic()
		// without an out-of-range read.
		for (int i = enemyVec.size()-1; i >= 0 && !enemyVec.isEmpty() && i < enemyVec.size(); i--) {
			Enemy e = (Enemy) enemyVec.elementAt(i);
			e.logic();
		}

		if (window != null) {
			// After its animation, the window is still updated each frame, between the enemies and
			// the objects.
			window.logicInGame();
		}

		for (int i = objectVec.size()-1; i >= 0 && !objectVec.isEmpty() && i < objectVec.size(); i--) {
			GameObject o = (GameObject) objectVec.elementAt(i);
			o.logic();
		}

		map.logic();// 地图逻辑 怪物出生

		// 引导 逻辑
		if (primerGuide != null) {
			// While the player has ability 4, the guide is pushed to step 1000, except on stage 2
			// at step 1 or 2. Example: ability 4 on stage 1 gives step 1000; on stage 2 at step 2
			// the step is left alone.
			if (containerVec.isEmpty()) {
				if (player.ability == 4) {
					if (s_mapId == 2
							&& (primerGuide.step == 1 || primerGuide.step == 2)) {

					} else {
						primerGuide.step = 1000;
					}
				}
				primerGuide.logic();
			}
		}

		processKey();// 按键逻辑

		// 当前地图需要计时, 就计时
		if (!Engine.game.player.isHaveTimeAblitiy() && isTimeLimit()) {
			timeLogic();
		}
	}

	@Override
	public void paint(Graphics g) {
		// Drawing order is: background, the zoomed world (map, enemies, player, objects, map
		// overlay), then guide, HUD, timer, window, keypad and panels, all unscaled.
		drawBg(g);

		if (!Engine.isScreen_480) {
			// 放大逻辑开始
			g.save();
			// In a boss battle the zoom pivot is the screen's horizontal centre, 30 px below the
			// player. Otherwise it follows the player, with y clamped to screenHeight so a player
			// below the screen can't drag the pivot further down.
			if (player.isInBossBattle) {
				g.getCanvas().scale(GCanvas.ROLE_SCALE, GCanvas.ROLE_SCALE,
						halfScreenWidth, player.getScreenY() + 30);
			} else {
				int jizhu_y = Math.min(player.getScreenY(), screenHeight);

				g.getCanvas().scale(GCanvas.ROLE_SCALE, GCanvas.ROLE_SCALE,
						player.getScreenX(), jizhu_y);
			}
		}

		map.paint(g);

		for (int i = 0; i < enemyVec.size(); i++) {
			Enemy e = (Enemy) enemyVec.elementAt(i);
			e.paint(g);
		}

		// 主人公影子 ：主人公变影子的时候 要在最上面绘制
		if (player.ability != 4) {
			// A player with ability 4 is skipped here and drawn later, above the HUD, with its own
			// zoom.
			player.paint(g);
		}

		for (int i = 0; i < objectVec.size(); i++) {
			GameObject o = (GameObject) objectVec.elementAt(i);
			o.paint(g);
		}

		map.paintAbove(g);

		if (!Engine.isScreen_480) {
			// Restores the unzoomed canvas, so the guide and everything after it use plain screen
			// coordinates.
			g.restore();// 放大逻辑结束
		}

		if (primerGuide != null) {
			primerGuide.paint(g);
		}

		// 绘制游戏中信息条
		if (!player.isInBossBattle) {
			paintInterface(g);
		}

		// 主人公影子
		if (player.ability == 4) {
			if (!Engine.isScreen_480) {
				g.save();
				g.getCanvas().scale(GCanvas.ROLE_SCALE, GCanvas.ROLE_SCALE,
						player.getScreenX(), player.getScreenY());
			}
			player.paint(g);

			if (!Engine.isScreen_480) {
				g.restore(); // 还原
			}
		}

		// 每关 200s
		if (isTimeLimit()) {
			if (Engine.isScreen_480) {
				paintTime(g);
			} else {
				paintTime_800(g);
			}
		}

		// Once the window animation has ended, the window, HUD and keypad are drawn below the
		// panels; while it is still animating, the last block draws them above the panels.
		if (window != null && window.aniEnd) {
			window.paint(g);
			// 绘制游戏中信息条
			paintInterface(g);
			// 按键
			keypad.paint(g);
		}

		if (window == null) {
			keypad.paint(g);
		}

		for (int i = 0; i <= containerVec.size() - 1; i++) {
			Container c = (Container) containerVec.elementAt(i);
			c.paint(g);
		}

		if (window != null && !window.aniEnd) {
			window.paint(g);
			// 绘制游戏中信息条
			paintInterface(g);
			// 按键
			keypad.paint(g);
		}

	}

	public void drawBg(Graphics g) {
		if (bgImg == null) {
			g.setColor(0);
			g.fillRect(0, 0, screenWidth, screenHeight);
		} else {
			// Tiles from x = 0 in steps of the image width. Example: width 300 on an 800-wide
			// screen draws at 0, 300 and 600.
			for (int i = 0; i < screenWidth; i += bgImg.getWidth()) {
				g.drawImage(bgImg, i, 0, 20);
			}
		}
	}

	@SuppressWarnings("unused")
	private void paintTestInfo(Graphics g) {
		// Debug overlay showing state and coordinates; marked unused and never called here.
		g.setColor(11791930);
		g.drawString("状态 ：" + player.getStateName(), 155, 3, 20);
		g.drawString("x ：" + player.x, 75, 30, 20);
		g.drawString("y ：" + player.y, 75, 48, 20);
	}

	@SuppressWarnings("unused")
	private void paintAndroidTest(Graphics g) {
	}

	public void paintInterface(Graphics g) {
		// This branch reads window.zhongdian_left, so it needs the window that enterBossBattle
		// creates.
		if (player.isInBossBattle) {
			// 左侧暂停按钮
			Image leftBtn = Res.getPlayImage(4);
			g.drawImage(leftBtn, BaseGame.screenWidth - leftBtn.getWidth() - 5,
					5, 20);

			// 右侧暂停按钮
			Image rightBtn = Res.getPlayImage(5);
			g.drawImage(rightBtn, BaseGame.screenWidth - rightBtn.getWidth()
					- 5, leftBtn.getHeight() + 5 + 10, 20);

			int a;
			int b;
			int c;
			// 上侧 信息条
			Image bg = Res.getPlayImage(0); // 玩家血量背景图
			Image actor = Res.getPlayImage(1); // 玩家头像
			g.drawImage(bg, window.zhongdian_left + 5, 8, 20);
			g.drawImage(actor, window.zhongdian_left + 5, 0, 20);

			// 生命值数字
			Image number = Res.getPlayImage(3);
			int w = number.getWidth();
			int h = number.getHeight();
			// Horizontal digit offsets differ between the 480 layout and the larger layouts.
			if (Engine.isScreen_480) {
				a = 25;
				b = 45;
				c = 43;
			} else {
				a = 42;
				b = 66;
				c = 58;
			}
			Functions.drawPartImage(g, number, window.zhongdian_left + a, 4,
					w / 11 * 10, 0, w / 11, h, 0);
			Functions.drawPartImage(g, number, window.zhongdian_left + b, 4, 0,
					0, w / 11, h, 0);
			int lifeNum = player.lifeNumInBossBattle;
			Functions.drawPartImage(g, number, window.zhongdian_left + c + w
					/ 11, 4, w / 11 * lifeNum, 0, w / 11, h, 0);

			// 获取Boss 血条
			for (int i = 0; i < enemyVec.size(); i++) {
				Enemy e = (Enemy) enemyVec.elementAt(i);
				if (e instanceof Boss) {
					e = (Boss) e;
					((Boss) e).paintLifeNum(g);
				}
			}
		} else {
			gameingInfo.paint(g);
		}
	}

	private boolean isPressMenu() {
		return KeyPad.hasPressMenu();
	}

	private boolean isPressShop() {
		return KeyPad.hasPressShop();
	}

	/**
	 * Input goes only to the topmost panel, the last one in containerVec. With no panel open, the
	 * priority is: menu (key 32768 or the pad's menu), then shop, then back (key 65536, which
	 * leaves for the level-world state), then the player.
	 */
	public void processKey() {
		// 如果面板出现，显示对应面板逻辑
		if (!containerVec.isEmpty()) {
			Container c = (Container) containerVec
					.elementAt(containerVec.size() - 1);
			c.processKey();
		}
		// 否则, 显示主人公移动 逻辑
		else {
			// 游戏内 菜单键监听
			if (GCanvas.hasPressed(32768) || isPressMenu()) {
				Container c = new GameingMenu_480();
				if (Engine.isScreen_480) {
					c = new GameingMenu_480();
				} else if (Engine.isScreen_800 || Engine.isScreen_854) {
					c = new GameingMenu_800();
				}
				c.show();
				GCanvas.resetPointer();// 归位;防止出现返回游戏时，英雄有移动的BUG
				Log.v("gameing menu", "出现 游戏中菜单");
			} else if (isPressShop()) {
				Container c = new ShopPanel_480();
				if (Engine.isScreen_480) {
					c = new ShopPanel_480();
				} else if (Engine.isScreen_800) {
					c = new ShopPanel_800();
				} else if (Engine.isScreen_854) {
					c = new ShopPanel_854();
				}
				c.show();
				Log.v("shop menu", "出现商城界面");
				GCanvas.resetPointer();// 归位;防止出现返回游戏时，英雄有移动的BUG
			}
			// 回退键监听
			else if (GCanvas.hasPressed(65536)) {
				GCanvas.chageState(C.STATE_LEVEL_WORLD, (byte) 0);
				Log.v("classic game back", "fanhuijian fanhuijian");
			}
			// 主人公处理键盘逻辑
			else {
				player.processKey();
			}
		}
	}

	public void listenPlayerBeAttacked(int attacker_x) {
		player.beAttacked(attacker_x);
	}

	/**
	 * Linear scan that returns true on the first object whose type matches.
	 */
	public boolean isExistObject(int objectType) {
		for (int i = 0; i < objectVec.size(); i++) {
			GameObject o = (GameObject) objectVec.elementAt(i);
			if (o.type == objectType) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean isClassicGame() {
		return true;
	}

	public boolean isBossLevel() {
		// Stages 2 and 5 are boss stages in every world, which matches the inner cases of
		// enterBossBattle.
		return s_mapId == 2 || s_mapId == 5;
	}

	@Override
	public boolean isGuideLevel() {
		// World 0 stages 0 to 2; isTimeLimit leaves the same range untimed.
		return b_mapId == 0 && s_mapId <= 2;
	}

	public void enterBossBattle() {
		// Clears protection and abilities and counts the boss fight. Level resources and map
		// pictures are released before the boss resources are loaded.
		player.stopProtect();
		player.pkBossNum++;

		primerGuide = null;

		player.isInBossBattle = true;

		// 强制 取消所有能力
		player.setAbility((byte) 0);

		// 关闭影子动画
		player.closeShadowAni();

		map.setMaxOffsetX(-1); // 取消边界

		// 卸载关卡资源
		Res.destoryGameResWhenMeetBoss();

		// 卸载加载地图图片
		Map.destoryPicWhenMeetBoss();

		// 加载BOSS资源
		Res.loadBoss();

		// Left edge of the arena view. Example: map width 5400 and battleScreenStartX 100 give
		// 5060. Every spawn point left of this edge is marked as born so it never spawns.
		int mapOffectX = map.getWidth() - (Boss.battleScreenStartX + 240);

		// 怪物 或者 Npc 不出生
		for (int i = 0; i < map.getPlayerLayer().scriptIdx.length; i++) {
			if (map.getPlayerLayer().scriptX[i] < mapOffectX) {
				map.haveBorn[i] = true;
			}
		}

		// 就算前面 不出生，但是怪物在屏幕内 还是要移除掉
		enemyVec.removeAllElements();

		// 把之前的物体要清掉 注意：陷阱
		for (int i = objectVec.size()-1; i >= 0; i--) {
			GameObject o = (GameObject) objectVec.elementAt(i);
			if (o.getRightX() < mapOffectX) {
				o.destroy();
			}
		}

		// 开始 游戏中windows战斗
		window = new OpenWindowPanel();

		// Alert 提示 显示BOSS
		Alert alert = new Alert();
		// Each boss case below sets the alert's picture; a world or stage with no case still shows
		// the alert, but without a picture.
		alert.show();

		// 拼接相应的地图，和加载Boss的相关资源
		switch (b_mapId) {
		case 0: {
			switch (s_mapId) {
			case 2:// 第一主地图 第三小地图 boss 虎王
				// Every case follows the same pattern: lock the camera at (mapOffectX, 100), put
				// the player 120 px from the map's right edge, confine them to the last 240 px,
				// reset their stance and jump count, then spawn the boss at fixed world
				// coordinates.
				map.setView(mapOffectX, 100);
				map.locked();

				// Example: map width 5400 puts the player at x 5280, confined to x 5160 to 5400.
				player.x = map.getWidth() - 120;
				player.y = 450;
				player.setMoveAbleRange(map.getWidth() - 240, map.getWidth());
				player.stand();
				player.resetJumpedNum();
				map.updateView();

				HuWang wang = new HuWang();
				wang.setDir((byte) 1);
				// Spawns 50 px beyond the map's right edge plus its own width, so it starts
				// off-screen; it is given a separate protect position.
				wang.setPos(map.getWidth() + wang.getWidth() + 50, 450);// 50后面出来
				wang.setProtectPos(5150, 305);
				wang.show();
				alert.setFgImg(Res.getPlayImage(31));
				break;
			case 5:// 第一主地图 第六小地图 boss 豹龙
				map.setView(mapOffectX, 100);
				map.locked();

				player.x = map.getWidth() - 120;
				player.y = 450;
				player.setMoveAbleRange(map.getWidth() - 240, map.getWidth());
				player.stand();
				player.resetJumpedNum();
				map.updateView();

				int baolongBornX = 5048;
				int baolongBornY = 450;

				BaoLong baolong = new BaoLong();
				baolong.setPos(baolongBornX, baolongBornY);
				baolong.show();
				alert.setFgImg(Res.getPlayImage(30));
				break;
			}
			break;
		}
		case 1: {
			switch (s_mapId) {
			case 2:// 第二主地图 第三小地图 boss 青蛙
				map.setView(mapOffectX, 100);
				map.locked();

				player.x = map.getWidth() - 120;
				player.y = 420;
				player.setMoveAbleRange(map.getWidth() - 240, map.getWidth());
				player.stand();
				player.resetJumpedNum();
				map.updateView();

				int qingWaBornX = 5190;
				int qingWaBornY = 480;

				QingWa qingwa = new QingWa();
				qingwa.setPos(qingWaBornX, qingWaBornY);
				qingwa.show();
				alert.setFgImg(Res.getPlayImage(32));
				break;
			case 5:// 第二主地图 第六小地图 boss 章鱼
				map.setView(mapOffectX, 100);
				map.locked();

				player.x = map.getWidth() - 120;
				player.y = 450;
				player.setMoveAbleRange(map.getWidth() - 240, map.getWidth());
				player.stand();
				player.resetJumpedNum();
				map.updateView();

				int bossBornX = 5040;
				int bossBornY = 380;
				ZhangYu zhangyu = new ZhangYu();
				zhangyu.setPos(bossBornX, bossBornY);
				zhangyu.show();
				alert.setFgImg(Res.getPlayImage(33));
				break;
			}
			break;
		}
		case 2: {
			switch (s_mapId) {
			case 2:// 第三主地图 第三小地图 boss 螃蟹
				map.setView(mapOffectX, 100);
				map.locked();

				player.x = map.getWidth() - 120;
				player.y = 420;
				player.setMoveAbleRange(map.getWidth() - 240, map.getWidth());
				player.stand();
				player.resetJumpedNum();
				map.updateView();

				int crabBornX = 5050;
				int crabBornY = 330;

				PangXie pangxie = new PangXie();
				pangxie.setPos(crabBornX, crabBornY);
				pangxie.show();
				alert.setFgImg(Res.getPlayImage(34));
				break;
			case 5:// 第三主地图 第六小地图 boss 鲨鱼
				map.setView(mapOffectX, 100);
				map.locked();

				player.x = map.getWidth() - 120;
				player.y = 420;
				player.setMoveAbleRange(map.getWidth() - 240, map.getWidth());
				player.stand();
				player.resetJumpedNum();
				map.updateView();

				int sharkBornX = 5270;
				int sharkBornY = 315;

				Shark shark = new Shark();
				shark.setPos(sharkBornX, sharkBornY);
				shark.setDir((byte) 1);
				shark.show();
				alert.setFgImg(Res.getPlayImage(35));
				break;
			}
			break;
		}
		case 3: {
			switch (s_mapId) {
			case 2:// 第四主地图 第三小地图 boss 火牛
				map.setView(mapOffectX, 100);
				map.locked();

				player.x = map.getWidth() - 120;
				player.y = 450;
				player.setMoveAbleRange(map.getWidth() - 240, map.getWidth());
				player.stand();
				player.resetJumpedNum();
				map.updateView();

				int beastBornX = 5150;
				int beastBornY = 265;

				BeastBoss beast = new BeastBoss();
				beast.setPos(beastBornX, beastBornY);
				beast.show();
				alert.setFgImg(Res.getPlayImage(36));
				break;
			case 5:// 第四主地图 第六小地图 boss 空卡
				map.setView(mapOffectX, 100);
				map.locked();

				player.x = map.getWidth() - 120;
				player.y = 420;
				player.setMoveAbleRange(map.getWidth() - 240, map.getWidth());
				player.stand();
				player.resetJumpedNum();
				map.updateView();

				int kongkaBornX = 5142;
				int kongkaBornY = 420;

				KongKa kongka = new KongKa();
				kongka.setPos(kongkaBornX, kongkaBornY);
				kongka.show();
				alert.setFgImg(Res.getPlayImage(37));
				break;
			}
			break;
		}
		}

	}

	private boolean isTimeLimit() {
		// Untimed in world 0 stages 0 to 2 and during any boss battle; every other stage is timed.
		if (b_mapId == 0 && s_mapId <= 2) {
			return false;
		}

		if (player.isInBossBattle) {
			return false;
		}

		return true;
	}

	@Override
	public void setPause(boolean isPause) {
		if (isPause) {
			if (!this.isPause) {
				this.isPause = true;
				// 暂停开始时间提前 2 秒记录
				startPause = System.currentTimeMillis()-2000;
			}
		} else {
			// Resuming is refused while any panel is still open, so the clock stays stopped under
			// menus.
			if (this.isPause && containerVec.isEmpty()) {
				startPlayTime += System.currentTimeMillis() - startPause;
				this.isPause = false;
				startPause = 0;
			}
		}
	}

	// // Start------------------定时增减的方法-----------------------

	private void timeLogic() {
		// A global pause freezes the clock entirely. Opening a panel stops the clock, and the
		// first tick with no panels open adds the paused span to startPlayTime.
		if (STA.isPause) {
			return;
		}
		if (!isPause) { // 游戏时间
			if (!containerVec.isEmpty()) {
				isPause = true;
				startPause = System.currentTimeMillis();
			}
		}
		// 游戏时间增长
		if (isPause) { // 游戏时间停止
			if (!containerVec.isEmpty()) {
				return;
			}

			startPlayTime += System.currentTimeMillis() - startPause;
			isPause = false;
			startPause = 0;
		}

		// Example: 65,400 ms since the adjusted start gives 65 seconds.
		havePlayTime = (int) ((System.currentTimeMillis() - startPlayTime) / 1000);

		// Whenever elapsed time reaches 200 s, a choice window of type 3 is shown.
		if (havePlayTime >= 200) {
			if (Engine.isScreen_480) {
				ChoiceWindow_480 win = new ChoiceWindow_480();
				win.setType(3);
				win.show();
			} else {
				ChoiceWindow_800 win = new ChoiceWindow_800();
				win.setType(3);
				win.show();
			}
		}
	}

	private void paintTime(Graphics g) {
		// 绘制 时间 时钟
		Image clockImg = Res.getPlayImage(51);
		g.drawImage(clockImg, 22, 73, 33);

		Image numImg = Res.getPlayImage(3);

		// Remaining seconds, clamped at 0. Each decimal digit selects a cell of the 11-cell number
		// strip. Example: 57 draws cell 5 at x 35 and cell 7 one cell width to the right.
		int i = 200 - havePlayTime;
		if (i < 0) {
			i = 0;
		}
		String s = String.valueOf(i);

		for (int j = 0; j < s.length(); j++) {
			String s1 = String.valueOf(s.charAt(j));
			int number = Integer.parseInt(s1);
			Functions.drawPartImage(g, numImg, 34 + 1 + numImg.getWidth() / 11
					* j, 54, numImg.getWidth() / 11 * number, 0,
					numImg.getWidth() / 11, numImg.getHeight(), 0);
		}
	}

	private void paintTime_800(Graphics g) {
		// 绘制 时间 时钟
		Image clockImg = Res.getPlayImage(51);
		g.drawImage(clockImg, 28, 93, 3);

		Image numImg = Res.getPlayImage(3);

		// Same countdown as paintTime, but digits start at x 43, y 82 and are packed 3 px tighter
		// than the cell width.
		int i = 200 - havePlayTime;
		if (i < 0) {
			i = 0;
		}
		String s = String.valueOf(i);

		for (int j = 0; j < s.length(); j++) {
			String s1 = String.valueOf(s.charAt(j));
			int number = Integer.parseInt(s1);
			Functions.drawPartImage(g, numImg, 40 + 3 + (numImg.getWidth() / 11 - 3) * j, 82,
					numImg.getWidth() / 11 * number, 0,
					numImg.getWidth() / 11, numImg.getHeight(), 0);
		}
	}
}
