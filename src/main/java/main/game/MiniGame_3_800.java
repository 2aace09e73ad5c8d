/*
 * Runs a lane-dodging minigame in which the player moves between four horizontal lanes while the
 * map scrolls right and tentacles rise in randomly chosen lanes. Each frame, logic() first
 * advances the step state machine (START countdown, RUN, SUCCEED, FAIL), then reads input, then
 * moves the player toward its target over a few frames. Once the player nears the right end of the
 * map, isAutoMove turns on, RUN becomes SUCCEED, tentacles are destroyed and autoMove steers the
 * player to a fixed lane. paint draws the map and player scaled about the player, tentacles
 * unscaled, then the overlay for the current step, whose buttons processInfor handles.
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
import main.MiniInfor_800;
import main.map.Map;
import main.model.GameObject;
import main.model.organ.Tentacle;
import main.util.Res;

/**
 * 小游戏3：主角在通道间移动躲避触手
 */
public class MiniGame_3_800 extends BaseGame {
	
	/**
	 * Static and replaced by every constructor call, so a restart also replaces the lives and star
	 * state held here.
	 */
	public static MiniInfor_800 miniInfor = null;
	private int counter;	//步长计数器
	private int xTarget;	//主角运动到目标地点之X坐标
	private int yTarget;	//主角运动到目标地点之Y坐标
	private int xSpeed = 6;	//X坐标速度
	private int ySpeed = 6;	//Y坐标速度
	private int xZone = 4;	//横向加速区域
	private int yZone = 4;	//纵向加速区域
	private int remnantWidth = 80;	//上下空隙
	/**
	 * Height of one lane: the screen minus an 80-pixel margin at top and bottom, split four ways;
	 * e.g. a 480-pixel screen gives (480 - 160) / 4 = 80.
	 */
	private int yZoneWidth = (screenHeight - remnantWidth * 2) / yZone;		//纵向加速区域
	private int xZoneWidth = screenWidth / xZone;	//横向加速区域
	
	/**
	 * Apart from integer rounding, screenHeight / 2 - Z / 2 equals 80 + 1.5 * Z, the centre of
	 * lane index 1, so the player starts in the second lane.
	 */
	private int yInitPos = (screenHeight >> 1) - (yZoneWidth >> 1);	//主角初始的Y坐标
	
	private final int tentacleSize = 4;
	private Tentacle tentacle[] = new Tentacle[tentacleSize];
	private int indexChannel = 0;
	private int oldIndex = 0;
	/**
	 * Frame counter for tentacleLogic; it wraps to 0 every 30 frames.
	 */
	private int channelState = 0;
	
	private int farMapRollSpeed = 2;
	private int closeMapRollSpeed = 3;
	
	//处理主角自动走动
	private boolean isAutoMove = false;	//是否自动走
	
	/**
	 * -1 idle, 0 right, 1 left, 2 up, 3 down, as read by smoothMove.
	 */
	private int direction = -1;		//记录主角的走动方向
	private int stepNum = 6;		//设置步长
	
	/**
	 * 游戏状态
	 */
	private final int START = 0;
	private final int RUN = 1;
	private final int SUCCEED = 2;
	private final int FAIL = 3;
	private int step = START;	//游戏开始
	
	private int num = 3;		//记录时间3 2 1 GO
	private boolean isStart = false;
	private boolean isRun = false;
	
	/**
	 * Counts frames since the starting tap; paintInfor derives the countdown digit from it.
	 */
	int count = 0;		//记录时间
	
	public MiniGame_3_800() {
		map = Map.getMiniMap(2);
		player = new GamePlayer();
		player.setSprite(Res.getMiniPlayerSprite_03());
		
		//关闭主角的等待、跳跃、奔跑等效果
		player.setHaveWaitAbility(false);
		player.setHaveEffAtFirstJump(false);
		player.setHaveRunAbility(false);
		player.setHaveShadowAtJump(false);
		player.setHaveEffAtOtherJump(false);
		player.setHaveEffAtRun(false);
		player.setAutoDropAble(false);
		
		// Starts half a sprite width inside the map's left offset, so the left-edge check in
		// smoothMove holds from the first frame.
		player.setPos(map.getOffsetX() + player.getWidth() / 2, yInitPos);
		map.setAnchorActor(player);
		_initObjArray();
		miniInfor = new MiniInfor_800();
	}
	
	public boolean isMiniGame() {
		return true;
	}
	
	/**
	 * 每条通道放置一个触手
	 */
	private void _initObjArray() {
		for (int i = 0; i < tentacle.length; i++) {
			tentacle[i] = new Tentacle();
			// Lane i has its centre at 80 + Z / 2 + Z * i; each tentacle starts at the right edge
			// of the visible area.
			tentacle[i].setPos(map.getOffsetX() + screenWidth, remnantWidth + yZoneWidth / 2 + yZoneWidth * i);
			addObject(tentacle[i]);
		}
	}
	
	public void logic() {
		inforLogic();
		processKey();
		if (GCanvas.state == C.STATE_GAME) {
			// The two branches exclude each other: the first scrolls during normal play, the
			// second runs once the run has ended with auto-move on.
			if (!isAutoMove && isRun) {
				updataMapView();
			} else if (isAutoMove && !isRun) {
				// destroy() is called again on every frame of the auto-move phase, not just once.
				for (int i = 0; i < tentacle.length; i++) {
					tentacle[i].destroy();
				}
				autoMove();
				smoothMove();
			}
			
			if (isRun) {
				player.logic();
				map.objectBornLogic();
				tentacleLogic();
				for (int i = 0; i < objectVec.size(); i++) {
					GameObject o = (GameObject)objectVec.elementAt(i);
					o.logic();
				}
				smoothMove();
				miniInfor.logic();
			}
		}
	}
	
	/**
	 * 每30帧随机选一条通道升起触手
	 */
	private void tentacleLogic() {
		channelState++;
		// GCanvas.rand(4) indexes tentacle directly, so it must return 0 to 3. When the same lane
		// comes up twice in a row, no tentacle rises in that 30-frame period.
		if (channelState >= 30) {
			indexChannel = GCanvas.rand(4);
			if (oldIndex != indexChannel) {
				tentacle[indexChannel].up();
				// Places the tentacle somewhere in the right half of the visible area.
				tentacle[indexChannel].x = map.getOffsetX() + screenWidth / 2 + GCanvas.rand(screenWidth / 2);
			}
			oldIndex = indexChannel;
			channelState = 0;
		}
	}
	
	/**
	 * 更新地图逻辑
	 */
	private void updataMapView() {
		// Map layer 0 scrolls 2 pixels per frame and layer 1 scrolls 3, each clamped so its view
		// never passes W - screenWidth.
		int viewX = MapManager.getMap(0).viewX + farMapRollSpeed;
		int maxViewX = MapManager.getMap(0).W - screenWidth;
		viewX = Math.min(viewX, maxViewX);
		MapManager.getMap(0).viewX = viewX;
		
		viewX = MapManager.getMap(1).viewX + closeMapRollSpeed;
		maxViewX = MapManager.getMap(1).W - screenWidth;
		viewX = Math.min(viewX, maxViewX);
		MapManager.getMap(1).viewX = viewX;
		
		// Ends player control once the player is within a third of a screen plus 30 pixels of the
		// map's right end; inforLogic turns this into SUCCEED on the next frame.
		if (player.x >= map.getWidth() - screenWidth / 3 - 30) {
			isAutoMove = true;
		}
		// Carries the player forward at the far layer's speed, so it keeps pace with the scroll
		// even with no input.
		player.x += farMapRollSpeed;
	}
	
	public void paint(Graphics g) {
		g.setColor(0x000000);
		g.fillRect(0, 0, screenWidth, screenHeight);
		
		//进行缩放
		g.save();
		// Scales about the player's screen x and mid-height; the sy formula in smoothMove and the
		// isPress methods repeats this mapping for y.
		g.getCanvas().scale(GCanvas.ROLE_SCALE, GCanvas.ROLE_SCALE, player.getScreenX(), halfScreenHeight);
		map.paintBelow(g);
		map.paintAbove(g);
		player.paint(g);
		for (int i = 0; i < objectVec.size(); i++) {
			GameObject o = (GameObject)objectVec.elementAt(i);
			if (o instanceof Tentacle) continue;
			o.paint(g);
		}
		g.restore();
		// Tentacles are drawn after restore, so they are not scaled.
		for (int i = 0; i < objectVec.size(); i++) {
			GameObject o = (GameObject)objectVec.elementAt(i);
			if (o instanceof Tentacle) {
				o.paint(g);
			}
		}
		
		paintInfor(g);	//写信息
		miniInfor.paint(g);
	}
	
	private void processKey() {
		if (!isAutoMove && isRun) {
			// Only one direction is taken per frame, checked in the order left, right, down, up.
			// Each press restarts the step counter.
			if (GCanvas.hasPressed(16) || GCanvas.hasPressed(4096) || isPressLeft()) {
				xTarget = player.x - xZoneWidth;
				direction = 1;
				counter = 0;
				GCanvas.resetPointer();
			} else if (GCanvas.hasPressed(64) || GCanvas.hasPressed(8192) || isPressRight()) {
				xTarget = player.x + xZoneWidth;
				direction = 0;
				counter = 0;
				GCanvas.resetPointer();
			} else if (GCanvas.hasPressed(256) || GCanvas.hasPressed(2048) || isPressDown()) {
				yTarget = player.y + yZoneWidth;
				direction = 3;
				counter = 0;
				GCanvas.resetPointer();
			} else if (GCanvas.hasPressed(4) || GCanvas.hasPressed(1024) || isPressUp()) {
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
	 * 按步长逐帧移动主角到目标位置
	 */
	private void smoothMove() {
		// The player's y after the paint-time scaling, so the screen limits below apply to what is
		// actually drawn.
		int sy = (int)(halfScreenHeight + (player.getScreenY() - halfScreenHeight) * GCanvas.ROLE_SCALE);	//修正Y坐标
		switch (direction) {
			case 0:		//无加速度 向右
				// A press moves the player at most stepNum * xSpeed = 36 pixels, and less if it
				// reaches xTarget or the screen edge first. When the target is already reached,
				// direction stays set and nothing moves.
				if (player.x < xTarget && player.x < map.getOffsetX() + screenWidth - player.getWidth() / 2) {
					if (counter < stepNum) {
						player.x += xSpeed;
						counter++;
					} else {
						direction = -1;
						counter = 0;
					}
				}
				break;
			case 1:		//无加速度 向左
				if (player.x > xTarget && player.x > map.getOffsetX() + player.getWidth() / 2) {
					if (counter < stepNum) {
						player.x -= xSpeed;
						counter++;
					} else {
						direction = -1;
						counter = 0;
					}
				}
				break;
			case 2:		//无加速度 向上
				if (player.y > yTarget) {
					// Upward motion also stops once the drawn y reaches 114 or less.
					if (counter < stepNum && sy > 114) {
						player.y -= ySpeed;
						counter++;
					} else {
						direction = -1;
						counter = 0;
					}
				}
				break;
			case 3:		//无加速度 向下
				if (player.y < yTarget) {
					// Downward motion also stops within 4 pixels of the screen bottom. This case
					// has no break and falls into the empty default.
					if (counter < stepNum && sy < screenHeight - 4) {
						player.y += ySpeed;
						counter++;
					} else {
						direction = -1;
						counter = 0;
					}
				}
			default:
		}
	}
	
	/**
	 * 主角从不能操作状态 自动向右移动 并以最后一条通道为纵向目标
	 */
	private void autoMove() {
		if (player.x < map.getOffsetX() + screenWidth - player.getWidth() / 2) {
			player.x += xSpeed;
		}	
		// Targets y = 80 + 3 * Z, the top boundary of lane index 3. autoMove only chooses the
		// direction, and smoothMove then walks toward that y in 6-pixel steps.
		if (player.y != remnantWidth + yZoneWidth * 3) {
			if (player.y < remnantWidth + yZoneWidth * 3) {
				yTarget = remnantWidth + yZoneWidth * 3;
				direction = 3;
			} else if (player.y > remnantWidth + yZoneWidth * 3) {
				yTarget = remnantWidth + yZoneWidth * 3;
				direction = 2;
			}
		}
	}
	
	/**
	 * 游戏画面信息逻辑
	 */
	private void inforLogic() {
		switch (step) {
			case START:		//倒计时开始
				if (isStart) {
					count++;
				}
				// The countdown lasts 60 frames after the tap; setting num to 0 moves the step to
				// RUN in this same call.
				if (count > 60) {
					isStart = false;
					num = 0;
					count = 0;
				}
				if (num == 0) {
					step = RUN;
				}
				break;
			case RUN:
				isRun = true;
				// The life check comes second, so FAIL wins if both happen in the same frame.
				if (isAutoMove) {
					step = SUCCEED;
				}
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
			default:
		}
	}
	
	/**
	 * 打印和小游戏有关的信息
	 * 
	 * @param g
	 */
	public void paintInfor(Graphics g) {
		switch (step) {
			case START:	//3 2 1 GO 文字提示 
				g.drawImage(Res.getPlayImage(26), halfScreenWidth - Res.getPlayImage(26).getWidth() / 2, 
								halfScreenHeight + Res.getPlayImage(26).getHeight() / 2, 
								36);
				g.drawImage(Res.getPlayImage(29), halfScreenWidth - Res.getPlayImage(29).getWidth() / 2, halfScreenHeight, 36);
				// The digit strip has 11 cells, each numWidth / 11 wide, and cell n starts at n
				// times that width. Count 1 to 20 shows the initial 3, 21 to 40 shows 2, and over
				// 40 shows 1; before the tap, count is 0 and nothing is drawn.
				if (count > 40) {
					num = 1;
					Functions.drawPartImage(g, MiniInfor_800.images[3], halfScreenWidth - 15, halfScreenHeight + 35, num * (MiniInfor_800.numWidth / 11), 0, MiniInfor_800.numWidth / 11, MiniInfor_800.numHeight, 0);	
				} else if (count > 20) {
					num = 2;
					Functions.drawPartImage(g, MiniInfor_800.images[3], halfScreenWidth - 15, halfScreenHeight + 35, num * (MiniInfor_800.numWidth / 11), 0, MiniInfor_800.numWidth / 11, MiniInfor_800.numHeight, 0);
				} else if (count > 0) {
					Functions.drawPartImage(g, MiniInfor_800.images[3], halfScreenWidth - 15, halfScreenHeight + 35, num * (MiniInfor_800.numWidth / 11), 0, MiniInfor_800.numWidth / 11, MiniInfor_800.numHeight, 0);
				}
				break;
			case SUCCEED:
				g.drawImage(Res.getPlayImage(26), halfScreenWidth - Res.getPlayImage(26).getWidth() / 2,
						halfScreenHeight + Res.getPlayImage(26).getHeight() / 2, 36);
				g.drawImage(Res.getPlayImage(20), halfScreenWidth - Res.getPlayImage(20).getWidth() / 2, halfScreenHeight - 20, 36);
				g.drawImage(MiniInfor_800.images[0], 345, 240, 20);
				g.drawImage(MiniInfor_800.images[2], 345, 232, 20);
				// Draws cell 10 of the digit strip.
				Functions.drawPartImage(g, MiniInfor_800.images[3], 380, 238, (MiniInfor_800.numWidth / 11) * 10, 0, MiniInfor_800.numWidth / 11, MiniInfor_800.numHeight, 0);
				/*得到的星星数*/
				int x = 408;
				// Pads a one-digit star count with cell 0 and shifts the number 20 pixels right;
				// e.g. 7 draws cell 0 at x 408, then 7 at x 428.
				if (MiniInfor_800.miniStarNum <= 9) {
					Functions.drawPartImage(g, MiniInfor_800.images[3], x, 236, 0, 0, MiniInfor_800.numWidth / 11, MiniInfor_800.numHeight, 0);
					x += 20;
				}
				Functions.drawNumber(g, MiniInfor_800.images[3], x, 236, MiniInfor_800.numWidth / 11, MiniInfor_800.miniStarNum);
				g.drawImage(Res.getPlayImage(25), 455, 305, 20);
				break;
			case FAIL:
				g.drawImage(Res.getPlayImage(26), halfScreenWidth - Res.getPlayImage(26).getWidth() / 2, 
						halfScreenHeight + Res.getPlayImage(26).getHeight() / 2, 36);
				g.drawImage(Res.getPlayImage(21), halfScreenWidth - Res.getPlayImage(21).getWidth() / 2, halfScreenHeight + Res.getPlayImage(21).getHeight() / 2, 36);
				g.drawImage(Res.getPlayImage(23), 270, 305, 20);
				g.drawImage(Res.getPlayImage(24), 455, 305, 20);
				break;
			default:
		}
	}
	
	private boolean showTips = true;	//显示操作帮助图 开始默认显示 第一次开始点击屏幕取消显示
	private void processInfor() {
		switch (step) {
			case START:
				// A tap anywhere on the screen starts the countdown.
				if (GCanvas.hasPressed(16416) || GCanvas.hasPointInRect(0, 0, screenWidth, screenHeight)) {
					showTips = false;
					isStart = true;
					GCanvas.resetPointer();
				}
				break;
			case SUCCEED:
				// The hit box matches image 25, drawn at (455, 305). This path awards the stars
				// and saves data before returning to the world map.
				if (GCanvas.hasPressed(65536) || GCanvas.hasPointInRect(455, 305, 70, 45)) {
					miniInfor.addStar2Player(player);
					MiniInfor_800.mini3OldStarNUm = MiniInfor_800.miniStarNum;
					MiniInfor_800.miniStarNum = 0;
					Engine.lastGameType = 3;
					Engine.focusIndex++;
					GameInfor.havePlay[20] = 1;
					DataRecord.saveData();
					if (MiniInfor_800.isFirst) {
						MiniInfor_800.isFirst = false;
					}
					GCanvas.chageState(C.STATE_LEVEL_WORLD, (byte)0);
					GCanvas.resetPointer();
				}
				break;
			case FAIL:
				// The same box is used for image 24 on the fail screen, which leaves without
				// awarding stars or saving.
				if (GCanvas.hasPressed(65536) || GCanvas.hasPointInRect(455, 305, 70, 45)) {
					MiniInfor_800.miniStarNum = 0;
					Engine.lastGameType = 3;
					Engine.focusIndex++;
					GameInfor.havePlay[20] = 1;
					GCanvas.chageState(C.STATE_LEVEL_WORLD, (byte)0);
					GCanvas.resetPointer();
				} else if (GCanvas.hasPressed(32768) || GCanvas.hasPointInRect(270, 305, 70, 45)) {
					if (Engine.game != null) Engine.game = null;
					MiniInfor_800.miniStarNum = 0;
					Engine.game = new MiniGame_3_800();
					GCanvas.resetPointer();
				}
				break;
			default:
		}
	}

	/**
	 * 判断是否点击左边区域
	 * @return
	 */
	private boolean isPressLeft() {
		int sx = player.getScreenX();
		int sy = (int)(halfScreenHeight + (player.getScreenY() - halfScreenHeight) * GCanvas.ROLE_SCALE);
		int size = 110;		//调整框高
		// 110-pixel box to the left, ending 55 pixels before the player's scaled position and
		// rising from its y.
		return GCanvas.hasPointInRect(sx - 55 - size, sy - size, size, size);
	}
	
	/**
	 * 判断是否点击右边区域
	 * @return
	 */
	private boolean isPressRight() {
		int sx = player.getScreenX();
		int sy = (int)(halfScreenHeight + (player.getScreenY() - halfScreenHeight) * GCanvas.ROLE_SCALE);
		int size = 110;		//调整框高
		// The mirror of the left box, starting 55 pixels to the right.
		return GCanvas.hasPointInRect(sx + 55, sy - size, size, size);
	}
	
	/**
	 * 判断是否点击上边区域
	 * @return
	 */
	private boolean isPressUp() {
		int sx = player.getScreenX();
		int sy = (int)(halfScreenHeight + (player.getScreenY() - halfScreenHeight) * GCanvas.ROLE_SCALE);
		int size = 110;		//调整框高
		// Centred on the player horizontally, and lying from 210 to 100 pixels above its scaled y.
		return GCanvas.hasPointInRect(sx - 55, sy - 100 - size, size, size);
	}
	
	/**
	 * 判断是否点击下面区域
	 * @return
	 */
	private boolean isPressDown() {
		int sx = player.getScreenX();
		int sy = (int)(halfScreenHeight + (player.getScreenY() - halfScreenHeight) * GCanvas.ROLE_SCALE);
		int size = 110;		//调整框高
		// Centred on the player horizontally, and reaching 110 pixels below its scaled y.
		return GCanvas.hasPointInRect(sx - 55, sy, size, size);
	}
}
