/*
 * Runs a scrolling mini game in which the player sprite is steered across four horizontal lanes
 * while tentacles rise at random spots. A countdown, then a success or fail screen, frame the
 * play. Each frame, logic first advances the step machine in inforLogic, then reads keys or
 * touches, scrolls two background layers, and runs the player, tentacles and other objects only
 * while isRun is set. paintInfor and inforLogic share count and num: painting lowers num during
 * the countdown, and inforLogic moves to RUN once num is 0. Near the map's right end isAutoMove is
 * set, which leads to SUCCEED, tentacle removal and an automatic walk to the right edge.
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
import main.MiniInfor_480;
import main.map.Map;
import main.model.GameObject;
import main.model.organ.Tentacle;
import main.util.Res;

//小游戏三
public class MiniGame_3_480 extends BaseGame {

	/**
	 * Static and replaced by each new instance; it holds the life count checked for failure and
	 * the star count shown on the success screen.
	 */
	public static MiniInfor_480 miniInfor = null;

	private int xTarget;
	private int yTarget;
	private int xSpeed = 6;
	private int ySpeed = 6;

	private int xZone = 4;
	private int yZone = 4;
	private int remnantWidth = 10;
	/**
	 * Screen height minus a 10-pixel margin top and bottom, split into four lanes; with a
	 * 320-pixel screen this gives (320 - 20) / 4 = 75.
	 */
	private int yZoneWidth = (screenHeight - remnantWidth * 2) / yZone;
	private int xZoneWidth = 60;

	// 触手
	private final int tentacleSize = 4;
	/**
	 * One tentacle per lane, created and placed by _initObjArray.
	 */
	private Tentacle[] tentacle = new Tentacle[tentacleSize];
	/**
	 * indexChannel is the lane picked last by tentacleLogic, oldIndex the one before it, and
	 * channelState counts frames up to 40 between picks.
	 */
	private int indexChannel = 0;
	private int oldIndex = 0;
	private int channelState = 0;

	private boolean showTips = true;

	// 视角移动速度
	private int farMapRollSpeed = 2;
	private int closeMapRollSpeed = 3;

	private boolean isAutoMove = false;
	// 玩家移动方向
	private int direction = -1;
	/**
	 * Maximum number of 6-pixel steps smoothMove takes per tap, so one tap moves at most 36
	 * pixels.
	 */
	private int stepNum = 6;

	private final int START = 0;
	private final int RUN = 1;
	private final int SUCCEED = 2;
	private final int FAIL = 3;

	private int step = START;
	/**
	 * Countdown digit; START only ends when this reaches 0, and paintInfor lowers it from 3 to 2
	 * to 1.
	 */
	private int num = 3;

	private boolean isStart = false;
	private boolean isRun = false;

	public MiniGame_3_480() {
		map = Map.getMiniMap(2);

		player = new GamePlayer();
		player.setSprite(Res.getMiniPlayerSprite_03());
		player.setHaveWaitAbility(false);
		player.setHaveEffAtFirstJump(false);
		player.setHaveRunAbility(false);
		player.setHaveShadowAtJump(false);
		player.setHaveEffAtOtherJump(false);
		player.setHaveEffAtRun(false);
		player.setAutoDropAble(false);
		// Starts half a sprite inside the left edge of the view, vertically centred on the map.
		player.setPos(map.getOffsetX() + player.getWidth() / 2, map.getHeight() / 2);
		map.setAnchorActor(player);

		_initObjArray();

		miniInfor = new MiniInfor_480();
	}

	@Override
	public boolean isMiniGame() {
		return true;
	}

	private void _initObjArray() {
		for (int i = 0; i < tentacle.length; i++) {
			tentacle[i] = new Tentacle();

			// Each tentacle waits just past the right screen edge, on the lower border of its
			// lane; i = 0 gives y = 10 + yZoneWidth.
			tentacle[i].setPos(map.getOffsetX() + screenWidth + tentacle[i].getHeight() / 6,
					remnantWidth + yZoneWidth * (i + 1));
			addObject(tentacle[i]);
		}
	}

	public void logic() {
		inforLogic();
		processKey();
		if (GCanvas.state == C.STATE_GAME) {
			if (!isAutoMove) {
				if (isRun) {
					updataMapView();
				}
			} else if (isAutoMove) {
				if (!isRun) {
					for (int i = 0; i < tentacle.length; i++) {
						tentacle[i].destroy();
					}
					autoMove();
				}
			}

			// Object spawning runs even while the countdown or end screens are shown; everything
			// after it only runs during play.
			map.objectBornLogic();
			if (isRun) {
				player.logic();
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

	private void tentacleLogic() {
		channelState++;
		// Every 40 frames a random lane is drawn; if it repeats the previous lane, nothing rises
		// this time. Otherwise that tentacle is re-added and raised at a random x in the right
		// half of the view.
		if (channelState >= 40) {
			indexChannel = GCanvas.rand(4);
			if (oldIndex != indexChannel) {
				addObject(tentacle[indexChannel]);
				tentacle[indexChannel].up();
				tentacle[indexChannel].x = map.getOffsetX() + screenWidth / 2 + GCanvas.rand(screenWidth / 2);
			}
			oldIndex = indexChannel;
			channelState = 0;
		}
	}

	private void updataMapView() {
		// The far layer scrolls 2 pixels and the near layer 3 per frame, each clamped so its view
		// never passes its own width minus the screen width.
		int viewX = MapManager.getMap(0).viewX + farMapRollSpeed;
		int maxViewX = MapManager.getMap(0).W - screenWidth;
		viewX = Math.min(viewX, maxViewX);
		MapManager.getMap(0).viewX = viewX;

		viewX = MapManager.getMap(1).viewX + closeMapRollSpeed;
		maxViewX = MapManager.getMap(1).W - screenWidth;
		viewX = Math.min(viewX, maxViewX);
		MapManager.getMap(1).viewX = viewX;

		// Reaching within 150 pixels of the map's width ends the play part; the player is also
		// pushed right at the far-layer speed every frame.
		if (player.x >= this.map.getWidth() - 150) {
			isAutoMove = true;
		}
		player.x += farMapRollSpeed;
	}

	public void paint(Graphics g) {
		g.setColor(0);
		g.fillRect(0, 0, screenWidth, screenHeight);
		map.paintBelow(g);

		player.paint(g);
		map.paintAbove(g);

		for (int i = 0; i < objectVec.size(); i++) {
			GameObject o = (GameObject) objectVec.elementAt(i);
			o.paint(g);
		}

		paintInfor(g);
		miniInfor.paint(g);
	}

	private int counter;

	private void processKey() {
		// While playing, held keys move the player 6 pixels per frame within the screen margins.
		// At a margin, the early return skips the tap handling below for that frame. After play
		// ends, input goes to processInfor instead.
		if (!isAutoMove && isRun) {
			if (isRun) {
				// 上
				if (GCanvas.hasKeptPressed(4) || GCanvas.hasKeptPressed(1024)) {
					if (player.y > player.getHeight() + remnantWidth) {
						player.y -= ySpeed;
					} else {
						return;
					}
				}
				// 下
				else if (GCanvas.hasKeptPressed(256) || GCanvas.hasKeptPressed(2048)) {
					if (player.y < (screenHeight - remnantWidth)) {
						player.y += ySpeed;
					} else {
						return;
					}
				}
				// 右
				else if (GCanvas.hasKeptPressed(64) || GCanvas.hasKeptPressed(8192)) {
					if (player.x < map.getOffsetX() + screenWidth - player.getWidth() / 2) {
						player.x += xSpeed;

						if (player.x > map.getOffsetX() + screenWidth - player.getWidth() / 2) {
							player.x = map.getOffsetX() + screenWidth - player.getWidth() / 2;
						}
					} else {
						return;
					}
				}
				// 左
				else if (GCanvas.hasKeptPressed(16) || GCanvas.hasKeptPressed(4096)) {
					if (player.x > map.getOffsetX() + player.getWidth() / 2) {
						player.x -= xSpeed;
						if (player.x < map.getOffsetX() + player.getWidth() / 2) {
							player.x = map.getOffsetX() + player.getWidth() / 2;
						}
					} else {
						return;
					}
				}

				// A tap, by key or by a touch zone around the player, sets a target one zone away
				// and a direction for smoothMove; resetPointer consumes the touch so it fires
				// once.
				if (GCanvas.hasPressed(16) || GCanvas.hasPressed(4096) || isPressLeft()) {
					xTarget = player.x - xZoneWidth;
					direction = 1;
					GCanvas.resetPointer();
				} else if (GCanvas.hasPressed(64) || GCanvas.hasPressed(8192) || isPressRight()) {
					xTarget = player.x + xZoneWidth;
					direction = 0;
					GCanvas.resetPointer();
				} else if (GCanvas.hasPressed(256) || GCanvas.hasPressed(2048) || isPressDown()) {
					yTarget = player.y + yZoneWidth;
					direction = 3;
					GCanvas.resetPointer();
				} else if (GCanvas.hasPressed(4) || GCanvas.hasPressed(1024) || isPressUp()) {
					yTarget = player.y - yZoneWidth;
					direction = 2;
					GCanvas.resetPointer();
				}
			}
		} else {
			processInfor();
		}
	}

	/**
	 * Moves the player one step per frame toward the target chosen by a tap. For example, a right
	 * tap at x = 100 sets xTarget 160; six frames bring x to 136, and the seventh clears direction
	 * and counter.
	 */
	private void smoothMove() {
		switch (direction) {
		case 0:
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
		case 1:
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
		case 2:
			if (player.y > yTarget) {
				// Upward movement also stops once y is 75 or less.
				if (counter < stepNum && player.y > 75) {
					player.y -= ySpeed;
					counter++;
				} else {
					direction = -1;
					counter = 0;
				}
			}
			break;
		case 3:
			if (player.y < yTarget) {
				// Downward movement also stops 15 pixels above the map's bottom.
				if (counter < stepNum && player.y < map.getHeight() - 15) {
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
	 * After success, walks the player right 6 pixels per frame until it touches the right edge of
	 * the view.
	 */
	private void autoMove() {
		if (player.x < map.getOffsetX() + screenWidth - player.getWidth() / 2) {
			player.x += xSpeed;
		}
	}

	private void inforLogic() {
		switch (step) {
		case START:
			if (isStart) {
				count++;
			}
			// count only rises after the start tap sets isStart; after 60 frames num becomes 0 and
			// the step switches to RUN in the same call.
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
			if (isAutoMove) {
				step = SUCCEED;
			}
			// The life check comes after the success check, so running out of lives in the same
			// frame wins over success.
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

	int count;
	/**
	 * Side of the square touch zones used by the isPress methods.
	 */
	int size = 70;

	public void paintInfor(Graphics g) {
		switch (step) {
		case START:
			g.drawImage(Res.getPlayImage(26), halfScreenWidth - Res.getPlayImage(26).getWidth() / 2,
					halfScreenHeight + Res.getPlayImage(26).getHeight() / 2, 36);
			g.drawImage(Res.getPlayImage(29), halfScreenWidth - Res.getPlayImage(29).getWidth() / 2, halfScreenHeight,
					36);
			// The digit strip holds 11 cells, each numWidth / 11 wide. Frames 1 to 20 show the
			// initial 3, frames 21 to 40 show 2, and frames 41 to 60 show 1.
			if (count > 40) {
				num = 1;
				Functions.drawPartImage(g, MiniInfor_480.images[3], halfScreenWidth, halfScreenHeight + 40,
						num * (MiniInfor_480.numWidth / 11), 0, MiniInfor_480.numWidth / 11, MiniInfor_480.numHeight,
						17);
			} else if (count > 20) {
				num = 2;
				Functions.drawPartImage(g, MiniInfor_480.images[3], halfScreenWidth, halfScreenHeight + 40,
						num * (MiniInfor_480.numWidth / 11), 0, MiniInfor_480.numWidth / 11, MiniInfor_480.numHeight,
						17);
			} else if (count > 0) {
				Functions.drawPartImage(g, MiniInfor_480.images[3], halfScreenWidth, halfScreenHeight + 40,
						num * (MiniInfor_480.numWidth / 11), 0, MiniInfor_480.numWidth / 11, MiniInfor_480.numHeight,
						17);
			}
			break;
		case RUN:
			break;
		case SUCCEED:
			g.drawImage(Res.getPlayImage(26), halfScreenWidth - Res.getPlayImage(26).getWidth() / 2,
					halfScreenHeight + Res.getPlayImage(26).getHeight() / 2, 36);
			g.drawImage(Res.getPlayImage(20), halfScreenWidth - Res.getPlayImage(20).getWidth() / 2, halfScreenHeight,
					36);
			g.drawImage(Res.getPlayImage(25), 270, 210, 20);

			// The star count is drawn after cell 10 of the digit strip and padded with a leading 0
			// cell when it is 9 or less.
			int start = halfScreenWidth - MiniInfor_480.images[0].getWidth() / 2;

			g.drawImage(MiniInfor_480.images[0], start, 173, 20);
			g.drawImage(MiniInfor_480.images[2], start, 165, 20);

			Functions.drawPartImage(g, MiniInfor_480.images[3], start + 25, 168,
					MiniInfor_480.numWidth / 11 * 10, 0, MiniInfor_480.numWidth / 11, MiniInfor_480.numHeight, 0);

			int x = start + 50;
			if (MiniInfor_480.miniStarNum <= 9) {
				Functions.drawPartImage(g, MiniInfor_480.images[3], x, 168, 0, 0, MiniInfor_480.numWidth / 11,
						MiniInfor_480.numHeight, 0);
				x += 12;
			}

			Functions.drawNumber(g, MiniInfor_480.images[3], x, 168, MiniInfor_480.numWidth / 11,
					MiniInfor_480.miniStarNum);

			break;
		case FAIL:
			g.drawImage(Res.getPlayImage(26), halfScreenWidth - Res.getPlayImage(26).getWidth() / 2,
					halfScreenHeight + Res.getPlayImage(26).getHeight() / 2, 36);

			g.drawImage(Res.getPlayImage(21), halfScreenWidth - Res.getPlayImage(21).getWidth() / 2,
					halfScreenHeight + Res.getPlayImage(21).getHeight() / 2, 36);

			g.drawImage(Res.getPlayImage(23), 155, 210, 20);
			g.drawImage(Res.getPlayImage(24), 285, 210, 20);
			break;
		}
	}

	/**
	 * In START any tap or the matching key starts the countdown. In SUCCEED the confirm input
	 * awards the stars, marks the game played, saves and returns to the world map. In FAIL the
	 * same input returns without awarding stars or saving, while the other button replaces
	 * Engine.game with a fresh instance to restart.
	 */
	private void processInfor() {
		switch (step) {
		case START:
			if (GCanvas.hasPressed(32) || GCanvas.hasPointInRect(0, 0, screenWidth, screenHeight)) {
				showTips = false;
				isStart = true;
				GCanvas.resetPointer();
			}
			break;
		case RUN:
			break;
		case SUCCEED:
			if (GCanvas.hasPressed(65536) || GCanvas.hasPointInRect(270, 197, 70, 45)) {
				miniInfor.addStar2Player(player);
				MiniInfor_480.miniStarNum = 0;
				Engine.lastGameType = 3;
				Engine.focusIndex++;
				GameInfor.havePlay[20] = 1;
				DataRecord.saveData();
				GCanvas.chageState(C.STATE_LEVEL_WORLD, (byte) 0);
				GCanvas.resetPointer();
			}
			break;
		case FAIL:
			if (GCanvas.hasPressed(65536) || GCanvas.hasPointInRect(270, 197, 70, 45)) {
				MiniInfor_480.miniStarNum = 0;
				Engine.lastGameType = 3;
				Engine.focusIndex++;
				GameInfor.havePlay[20] = 1;
				GCanvas.chageState(C.STATE_LEVEL_WORLD, (byte) 0);
				GCanvas.resetPointer();
			} else if (GCanvas.hasPressed(32768) || GCanvas.hasPointInRect(140, 197, 70, 45)) {
				if (Engine.game != null) {
					Engine.game = null;
				}
				MiniInfor_480.miniStarNum = 0;
				Engine.game = new MiniGame_3_480();
				GCanvas.resetPointer();
			}
			break;
		}
	}

	/**
	 * Each zone is a 70-pixel square beside the player's screen position. Left ends 35 pixels left
	 * of sx, right starts 35 pixels right of it, up sits 50 pixels above sy, and down starts at
	 * sy.
	 */
	private boolean isPressLeft() {
		// 角色屏幕坐标
		int sx = player.getScreenX();
		int sy = player.getScreenY();
		return GCanvas.hasPointInRect(sx - size / 2 - size, sy - size, size, size);
	}

	private boolean isPressRight() {
		// 角色屏幕坐标
		int sx = player.getScreenX();
		int sy = player.getScreenY();
		return GCanvas.hasPointInRect(size / 2 + sx, sy - size, size, size);
	}

	private boolean isPressUp() {
		// 角色屏幕坐标
		int sx = player.getScreenX();
		int sy = player.getScreenY();
		return GCanvas.hasPointInRect(sx - size / 2, sy - 50 - size, size, size);
	}

	private boolean isPressDown() {
		// 角色屏幕坐标
		int sx = player.getScreenX();
		int sy = player.getScreenY();
		return GCanvas.hasPointInRect(sx - size / 2, sy, size, size);
	}

}
