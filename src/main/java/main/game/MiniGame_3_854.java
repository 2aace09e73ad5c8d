/*
 * A mini-game in which the player sprite steps between cells of a four-column, four-row grid over
 * two scrolling map layers while four tentacles rise at random rows. Each frame, logic first runs
 * the START/RUN/SUCCEED/FAIL step machine in inforLogic, then reads input through processKey,
 * which handles movement while running and menu buttons otherwise, and then advances the map,
 * player, tentacles and objects. smoothMove turns a chosen direction into a few fixed-size steps.
 * Near the map's right end, autoMove takes over and the step becomes SUCCEED; fewer than one life
 * in miniInfor gives FAIL.
 */
package main.game;

import com.dralatec.pub.mario.GCanvas;
import com.dralatec.pub.mario.Graphics;
import com.game.C;
import com.game.Engine;
import com.map.MapManager;
import com.landerex.Functions;

import main.DataRecord;
import main.GameInfor;
import main.GamePlayer;
import main.MiniInfor_854;
import main.map.Map;
import main.model.GameObject;
import main.model.organ.Tentacle;
import main.util.Res;

/**
 *触手游戏
 */
public class MiniGame_3_854 extends BaseGame {
	// 当前游戏的游戏信息
	public static MiniInfor_854 miniInfor = null;
	/**
	 * Steps already taken in the current move; smoothMove stops the move once it reaches stepNum.
	 */
	private int counter;
	/**
	 * World position the current move heads for, set one column or row away from where the player
	 * stood when the key was pressed.
	 */
	private int xTarget;
	private int yTarget;
	// 速度
	private int xSpeed = 6;
	private int ySpeed = 6;
	// 一屏分为 xZone 列
	private int xZone = 4;
	private int yZone = 4;
	private int remnantWidth = 80;
	/**
	 * Height of one row: the band left between two remnantWidth margins, split into yZone rows.
	 * With a screen height of 480 this is (480 - 160) / 4 = 80.
	 */
	private int yZoneWidth = (screenHeight - remnantWidth * 2) / yZone;
	private int xZoneWidth = screenWidth / xZone;

	/**
	 * Starting y, half a row above the screen's vertical centre.
	 */
	private int yInitPos = (screenHeight >> 1) - (yZoneWidth >> 1);

	// 触手
	private final int tentacleSize = 4;
	/**
	 * One tentacle per row; tentacleLogic indexes it with a random row number 0 to 3.
	 */
	private Tentacle[] tentacle = new Tentacle[tentacleSize];
	/**
	 * oldIndex keeps the previous pick so the same row is not raised twice in a row; channelState
	 * counts frames between picks.
	 */
	private int indexChannel = 0;
	private int oldIndex = 0;
	private int channelState = 0;
	// 远景地图的滚动速度
	private int farMapRollSpeed = 2;
	// 近景地图的滚动速度，确保 近景速度 大于 远景速度
	private int closeMapRollSpeed = 3;
	// 是否进入自动运动阶段
	private boolean isAutoMove = false;

	// 马里奥每次移动的方向
	private int direction = -1;
	// 马里奥的移动步数
	private int stepNum = 6;

	private final int START = 0;
	private final int RUN = 1;
	private final int SUCCEED = 2;
	private final int FAIL = 3;

	/**
	 * Current phase; inforLogic moves it forward and both paintInfor and processInfor switch on
	 * it.
	 */
	private int step = START;
	/**
	 * Countdown digit shown during START; paintInfor lowers it to 2 and then 1, and inforLogic
	 * sets 0 to leave START.
	 */
	private int num = 3;
	private boolean isStart = false;

	/**
	 * True only while the RUN step is active; it gates scrolling, movement input and all object
	 * updates in logic.
	 */
	private boolean isRun = false;

	/**
	 * Frames since the start tap; it drives the countdown and is reset after 60.
	 */
	int count = 0;

	private boolean showTips = true;

	public MiniGame_3_854() {
		this.map = Map.getMiniMap(2);

		// 设置玩家
		this.player = new GamePlayer();
		this.player.setSprite(Res.getMiniPlayerSprite_03());
		this.player.setHaveWaitAbility(false);
		this.player.setHaveEffAtFirstJump(false);
		this.player.setHaveRunAbility(false);
		this.player.setHaveShadowAtJump(false);
		this.player.setHaveEffAtOtherJump(false);
		this.player.setHaveEffAtRun(false);
		this.player.setAutoDropAble(false);
		// Half the sprite width past the map offset, so the sprite sits at the left edge of the
		// view.
		this.player.setPos(map.getOffsetX() + player.getWidth() / 2, yInitPos);
		// 设置 锚定对象
		this.map.setAnchorActor(player);

		// 初始化 触手数组
		_initObjArray();

		// 初始化 流程信息
		miniInfor = new MiniInfor_854();
	}

	/**
	 * 是否是小游戏
	 */
	@Override
	public boolean isMiniGame() {
		return true;
	}

	/**
	 * 初始化 触手数组
	 */
	private void _initObjArray() {
		for (int i = 0; i < tentacle.length; i++) {
			tentacle[i] = new Tentacle();
			// Each tentacle starts one screen width right of the view offset and is centred in row
			// i. With a row height of 80, row 0 is at y 120 and row 3 at y 360.
			tentacle[i].setPos(map.getOffsetX() + screenWidth, remnantWidth + yZoneWidth / 2 + yZoneWidth * i);
			addObject(tentacle[i]);
		}
	}

	@Override
	public void logic() {
		// 流程信息逻辑
		inforLogic();

		// 处理按键
		processKey();

		// 运动
		if (GCanvas.state == C.STATE_GAME) {
			// Scrolling happens only during play before the auto phase. Once the run has ended
			// with isAutoMove set, tentacles are destroyed every frame and autoMove steers the
			// player.
			if (!isAutoMove && isRun) {
				updataMapView();
			} else if (isAutoMove && !isRun) {
				// 当玩家向最后一组方块移动的时候清除触手
				for (int i = 0; i < tentacle.length; i++) {
					tentacle[i].destroy();
				}
				autoMove();
			}

			if (isRun) {
				player.logic();
				map.objectBornLogic();

				tentacleLogic();

				for (int i = 0; i < objectVec.size(); i++) {
					GameObject o = (GameObject) objectVec.elementAt(i);
					o.logic();
				}
				smoothMove();

				miniInfor.logic();
			}
		}
	}

	/**
	 * 进行 领触手产生的逻辑计算
	 */
	private void tentacleLogic() {
		// Every 30 frames a row is picked at random. A pick equal to the last one raises nothing
		// that cycle, but oldIndex and the frame counter are still updated.
		channelState++;
		if (channelState >= 30) {
			indexChannel = GCanvas.rand(4);
			if (oldIndex != indexChannel) {
				tentacle[indexChannel].up();
				// x 相对于 map 左侧的偏移量
				tentacle[indexChannel].x = map.getOffsetX() + screenWidth / 2
						+ GCanvas.rand(screenWidth / 2);
			}
			oldIndex = indexChannel;
			channelState = 0;
		}

	}

	/**
	 * 地图滚动，移动 锚定对象 自动向后移动
	 */
	private void updataMapView() {
		// The far layer scrolls by farMapRollSpeed and the near layer by closeMapRollSpeed. Each
		// is clamped to its width minus the screen width, so the view stops at the layer's right
		// edge.
		int viewX = MapManager.getMap(0).viewX + farMapRollSpeed;
		int maxViewX = MapManager.getMap(0).W - screenWidth;
		viewX = Math.min(viewX, maxViewX);
		MapManager.getMap(0).viewX = viewX;

		viewX = MapManager.getMap(1).viewX + closeMapRollSpeed;
		maxViewX = MapManager.getMap(1).W - screenWidth;
		viewX = Math.min(viewX, maxViewX);
		MapManager.getMap(1).viewX = viewX;

		// The auto phase begins once the player is within a third of a screen plus 30 pixels of
		// the map's right end; inforLogic turns this into SUCCEED.
		if (player.x >= (map.getWidth()
				- screenWidth / 3 - 30)) {
			isAutoMove = true;
		}
		// The player is pushed right at the far layer's speed, so it keeps its place relative to
		// that layer.
		player.x += farMapRollSpeed;
	}

	@Override
	public void paint(Graphics g) {
		g.setColor(0x000000);
		g.fillRect(0, 0, screenWidth, screenHeight);

		// The map, the player and non-tentacle objects are scaled by ROLE_SCALE about the player's
		// screen x and the screen's vertical centre. Tentacles and overlays are drawn after
		// restore, unscaled.
		g.save();
		g.getCanvas().scale(GCanvas.ROLE_SCALE, GCanvas.ROLE_SCALE, player.getScreenX(), halfScreenHeight);

		map.paintBelow(g);
		map.paintAbove(g);

		player.paint(g);
		for (int i = 0; i < objectVec.size(); i++) {
			GameObject o = (GameObject) objectVec.elementAt(i);
			if (!(o instanceof Tentacle)) {
				o.paint(g);
			}
		}

		g.restore();

		// 画触手
		for (int i = 0; i < objectVec.size(); i++) {
			GameObject o = (GameObject) objectVec.elementAt(i);
			if (o instanceof Tentacle) {
				o.paint(g);
			}
		}

		// 画游戏流程信息,必须画在缩放之后
		paintInfor(g);

		miniInfor.paint(g);
	}

	/**
	 * 处理 按键与触屏
	 */
	private void processKey() {
		// 玩家 向左
		if (!isAutoMove && isRun) {
			// The else-if chain accepts one direction per frame. Direction codes are 0 right, 1
			// left, 2 up and 3 down; resetPointer keeps one touch from firing again.
			if (GCanvas.hasPressed(16)
					|| GCanvas.hasPressed(4096)
					|| isPressLeft()) {
				xTarget = player.x - xZoneWidth;
				direction = 1;
				counter = 0;
				GCanvas.resetPointer();
			}
			// 玩家 向右
			else if (GCanvas.hasPressed(64)
					|| GCanvas.hasPressed(8192)
					|| isPressRight()) {
				xTarget = player.x + xZoneWidth;
				direction = 0;
				counter = 0;
				GCanvas.resetPointer();
			}
			// 玩家 向下
			else if (GCanvas.hasPressed(256)
					|| GCanvas.hasPressed(2048)
					|| isPressDown()) {
				yTarget = player.y + yZoneWidth;
				direction = 3;
				counter = 0;
				GCanvas.resetPointer();
			}
			// 玩家 向上
			else if (GCanvas.hasPressed(4)
					|| GCanvas.hasPressed(1024)
					|| isPressUp()) {
				yTarget = player.y - yZoneWidth;
				direction = 2;
				counter = 0;
				GCanvas.resetPointer();
			}
		} else {
			processInfor();
		}
	}

	/**
	 * 角色平滑移动
	 */
	private void smoothMove() {
		// The player's screen y after the same scaling paint applies, so the vertical limits below
		// are checked in on-screen pixels.
		int sy = (int) (halfScreenHeight
				+ (player.getScreenY() - halfScreenHeight) * GCanvas.ROLE_SCALE);
		switch (direction) {
		case 0: // 向右移动
			// A move is at most stepNum steps of xSpeed, or 36 pixels. With a column width of 200,
			// the move ends after 6 steps, well short of xTarget. It also stops at the view's
			// edges.
			if (player.x < xTarget
					&& player.x < (map.getOffsetX() + screenWidth
							- player.getWidth() / 2)) {
				if (counter < stepNum) {
					player.x += xSpeed;
					counter++;
				} else {
					direction = -1;
					counter = 0;
				}
			}
			break;
		case 1: // 向左移动
			if (player.x > xTarget
					&& player.x > (map.getOffsetX() + player.getWidth() / 2)) {
				if (counter < stepNum) {
					player.x -= xSpeed;
					counter++;
				} else {
					direction = -1;
					counter = 0;
				}
			}
			break;
		case 2:// 向上移动
			if (player.y > yTarget) {
				// Upward motion also stops once the scaled sprite reaches y 114; downward motion
				// stops 4 pixels above the screen bottom.
				if (counter < stepNum && sy > 114) {
					player.y -= ySpeed;
					counter++;
				} else {
					direction = -1;
					counter = 0;
				}
			}
			break;
		case 3:// 向下移动
			if (player.y < yTarget) {
				if (counter < stepNum
						&& sy < screenHeight - 4) {
					player.y += ySpeed;
					counter++;
				} else {
					direction = -1;
					counter = 0;
				}
			}
			break;
		}
	}

	/**
	 * 自动在 屏幕底部进行运动
	 */
	private void autoMove() {
		// Pushes the player right until the view's right edge, then picks an up or down direction
		// toward the bottom row's y, which smoothMove then carries out.
		if (player.x < (map.getOffsetX() + screenWidth - player.getWidth() / 2)) {
			player.x += xSpeed;
		}

		// 上/下 自动向最下一行运动
		if (player.y != (remnantWidth + yZoneWidth * 3)) {
			if (player.y < (remnantWidth + yZoneWidth * 3)) {
				yTarget = (remnantWidth + yZoneWidth * 3);
				direction = 3;
			} else if (player.y > (remnantWidth + yZoneWidth * 3)) {
				yTarget = (remnantWidth + yZoneWidth * 3);
				direction = 2;
			}
		}
		smoothMove();
	}

	
	private void inforLogic() {
		// In START, count grows only after the start tap. Past 60 frames it clears num, which
		// moves the step to RUN on the same frame.
		switch (step) {
		case START:
			if (isStart) {
				count++;

			}
			if(count>60){
				isStart=false;
				num=0;
				count=0;
			}
			
			if (num == 0) {
				step = RUN;
			}
			break;
		case RUN:
			isRun = true;
			if (isAutoMove) {
				step = SUCCEED;
			}
			// The life check runs after the auto-move check, so when both hold in one frame the
			// step ends as FAIL.
			if (miniInfor.miniLifeNum < 1) {
				step = FAIL;
			}
			break;
		case SUCCEED:
			isRun = false;
			break;
		case FAIL:
			isRun = false;
			break;
		}
	}

	/**
	 * 画 游戏流程信息
	 * 
	 * @param g
	 */
	public void paintInfor(Graphics g) {
		switch (step) {
		case START:
			g.drawImage(Res.getPlayImage(26),
					halfScreenWidth - Res.getPlayImage(26).getWidth() / 2,
					halfScreenHeight+Res.getPlayImage(26).getHeight()/2, 36);
			g.drawImage(Res.getPlayImage(29),
					halfScreenWidth - Res.getPlayImage(29).getWidth() / 2,
					halfScreenHeight, 36);
			// The digit is cut from images[3], a strip of 11 equal cells; cell index num is drawn.
			// Counts 1 to 20 show 3, 21 to 40 show 2 and 41 to 60 show 1. This method writes num,
			// which inforLogic reads.
			if(count>40){
				num=1;
				Functions.drawPartImage(g, MiniInfor_854.images[3],
						halfScreenWidth - 15, halfScreenHeight+35, num
								* (MiniInfor_854.numWidth / 11), 0,
								MiniInfor_854.numWidth / 11,
								MiniInfor_854.numHeight,
								0);
			}else if (count>20){
				num=2;
				Functions.drawPartImage(g, MiniInfor_854.images[3],
						halfScreenWidth - 15, halfScreenHeight+35, num
								* (MiniInfor_854.numWidth / 11), 0,
								MiniInfor_854.numWidth / 11,
								MiniInfor_854.numHeight,
								0);
			}else if(count>0){
				Functions.drawPartImage(g, MiniInfor_854.images[3],
						halfScreenWidth - 15, halfScreenHeight+35, num
								* (MiniInfor_854.numWidth / 11), 0,
								MiniInfor_854.numWidth / 11,
								MiniInfor_854.numHeight,
								0);
			}
			break;
		case SUCCEED:
			g.drawImage(Res.getPlayImage(26),
					halfScreenWidth - Res.getPlayImage(26).getWidth() / 2,
					halfScreenHeight+Res.getPlayImage(26).getHeight()/2, 36);
			g.drawImage(Res.getPlayImage(20),
					halfScreenWidth - Res.getPlayImage(20).getWidth() / 2,
					halfScreenHeight - 20, 36);
			// 画 星星
			g.drawImage(MiniInfor_854.images[0], 372, 240, 20);
			g.drawImage(MiniInfor_854.images[2], 372, 232, 20);
			// Cell 10 of the digit strip is drawn after the star icon. Counts of 9 or fewer get a
			// leading zero cell and are shifted right by 20 pixels.
			Functions.drawPartImage(g, MiniInfor_854.images[3],
					407, 238,
					MiniInfor_854.numWidth / 11 * 10, 0,
					MiniInfor_854.numWidth / 11,
					MiniInfor_854.numHeight, 0);
			int x = 435;
			if (MiniInfor_854.miniStarNum <= 9) {
				Functions.drawPartImage(g, MiniInfor_854.images[3],
						x, 236, 0, 0,
						MiniInfor_854.numWidth / 11,
						MiniInfor_854.numHeight, 0);
				x += 20;
			}
			Functions.drawNumber(g, MiniInfor_854.images[3],
					x, 236,
					(MiniInfor_854.numWidth / 11),
					MiniInfor_854.miniStarNum);

			g.drawImage(Res.getPlayImage(25), 490, 305, 20);
			break;
		case FAIL:
			g.drawImage(Res.getPlayImage(26),
					halfScreenWidth - Res.getPlayImage(26).getWidth() / 2,
					halfScreenHeight+Res.getPlayImage(26).getHeight()/2, 36);
			g.drawImage(Res.getPlayImage(21),
					halfScreenWidth - Res.getPlayImage(21).getWidth() / 2,
					halfScreenHeight+Res.getPlayImage(21).getHeight()/2, 36);

			// These images sit at the retry and continue button areas that processInfor tests.
			g.drawImage(Res.getPlayImage(23), 290, 305, 20);
			g.drawImage(Res.getPlayImage(24), 490, 305, 20);
			break;
		}
	}

	/**
	 * 处理 操作 信息
	 */
	private void processInfor() {
		switch (step) {
		case START:
			// Any tap on the screen, or key code 16416, starts the countdown.
			if (GCanvas.hasPressed(16416)
					|| GCanvas.hasPointInRect(0, 0, screenWidth, screenHeight)) {
				showTips = false;
				isStart = true;
				GCanvas.resetPointer();
			}
			break;
		case SUCCEED:
			if (GCanvas.hasPressed(65536)
					|| GCanvas.hasPointInRect(485, 305, 80, 45)) {// 过
				// Continuing after success credits the stars to the player and keeps them in
				// mini3OldStarNUm before clearing the count. It then marks slot 20 as played,
				// moves the focus index on, saves and returns to the level world.
				miniInfor.addStar2Player(player);

				MiniInfor_854.mini3OldStarNUm = MiniInfor_854.miniStarNum;
				MiniInfor_854.miniStarNum = 0;
				Engine.lastGameType = 3;
				Engine.focusIndex += 1;
				GameInfor.havePlay[20] = 1;
				DataRecord.saveData();
				if (MiniInfor_854.isFirst) {
					MiniInfor_854.isFirst = false;
				}

				GCanvas.chageState(C.STATE_LEVEL_WORLD, (byte) 0);
				GCanvas.resetPointer();
			}
			break;
		case FAIL:
			if (GCanvas.hasPressed(65536)
					|| GCanvas.hasPointInRect(485, 305, 80, 45)) {// 过
				// Leaving after failure clears the stars without crediting them and does not save.
				MiniInfor_854.miniStarNum = 0;
				Engine.lastGameType = 3;
				Engine.focusIndex += 1;
				GameInfor.havePlay[20] = 1;
				GCanvas.chageState(C.STATE_LEVEL_WORLD, (byte) 0);
				GCanvas.resetPointer();
			} else if (GCanvas.hasPressed(32768)
					|| GCanvas.hasPointInRect(280, 305, 80, 45)) {// 再次玩一次
				if (Engine.game != null) {
					Engine.game = null;
				}
				MiniInfor_854.miniStarNum = 0;
				// A retry builds a fresh game, whose constructor also replaces the static
				// miniInfor.
				Engine.game = new MiniGame_3_854();
				GCanvas.resetPointer();
			}
			break;
		}
	}

	// 以玩家为中心的上下左右触屏区域
	private boolean isPressLeft() {
		int sx = player.getScreenX();
		int sy = (int) (halfScreenHeight
				+ (player.getScreenY() - halfScreenHeight) * GCanvas.ROLE_SCALE);
		int size = 110;
		// Each touch area is a 110-pixel square around the player's scaled screen position. This
		// one spans from 165 to 55 pixels left of the player and the 110 pixels above it.
		return (GCanvas.hasPointInRect(sx - 55 - size, sy - size, size, size));
	}

	private boolean isPressRight() {
		int sx = player.getScreenX();
		int sy = (int) (halfScreenHeight
				+ (player.getScreenY() - halfScreenHeight) * GCanvas.ROLE_SCALE);
		int size = 110;
		return (GCanvas.hasPointInRect(sx + 55, sy - size, size, size));
	}

	private boolean isPressUp() {
		int sx = player.getScreenX();
		int sy = (int) (halfScreenHeight
				+ (player.getScreenY() - halfScreenHeight) * GCanvas.ROLE_SCALE);
		int size = 110;
		// Centred on the player horizontally, from 210 to 100 pixels above the scaled position.
		return (GCanvas.hasPointInRect(sx - 55, sy - 100 - size, size, size));
	}

	private boolean isPressDown() {
		int sx = player.getScreenX();
		int sy = (int) (halfScreenHeight
				+ (player.getScreenY() - halfScreenHeight) * GCanvas.ROLE_SCALE);
		int size = 110;
		// Centred on the player horizontally, from the scaled position down 110 pixels.
		return (GCanvas.hasPointInRect(sx - 55, sy, size, size));
	}
}
