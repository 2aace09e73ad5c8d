/*
 * A vertical mini game in which the player dodges falling stones while the view climbs the map.
 * Each frame, logic() first advances the step machine (START countdown, RUN, then SUCCEED or
 * FAIL). It then reads input, either moving the player or handling overlay buttons. While running,
 * it scrolls the view, spawns stones and moves every object. Stones share the stoneNum count with
 * the game and report hits through listenPlayerBeAttacked, which costs a life in miniInfor; the
 * step then goes to FAIL once lives drop below 1, or to SUCCEED once the player climbs high
 * enough.
 */
package main.game;

import com.dralatec.pub.mario.GCanvas;
import com.dralatec.pub.mario.Graphics;
import com.dralatec.pub.mario.Image;
import com.game.C;
import com.game.Engine;
import com.landerex.Functions;

import main.DataRecord;
import main.GameInfor;
import main.GamePlayer;
import main.MiniInfor_800;
import main.map.Map;
import main.model.GameObject;
import main.util.Res;

public class MiniGame_1_800 extends BaseGame {
	private int stoneNum;
	private int xTarget;
	private int yTarget;
	private int xSpeed = 5;
	private int ySpeed = 5;
	private int xZone = 4;
	private int yZone = 4;
	/**
	 * Width of one horizontal zone: 200 / 4 = 50 px. A tap moves the target by this much, and a
	 * stone spawns in column index * 50, so 50..200.
	 */
	private int xZoneWidth = 200 / xZone;
	private int yZoneWidth = screenHeight / yZone;
	private int xInitPos = 100;
	/**
	 * Horizontal bounds that player.x stays inside during both held-key and tap movement.
	 */
	private int xLeftPos = 30;
	private int xRightPos = 210;
	/**
	 * Frames counted by createIndex between stone spawn attempts.
	 */
	private int counter = 0;
	private Stone stone = null;
	private final int START = 0;
	private final int RUN = 1;
	private final int SUCCEED = 2;
	private final int FAIL = 3;
	private int step = START;
	/**
	 * Countdown digit drawn in START; paintInfor lowers it to 2 and then 1, and inforLogic ends
	 * START when it reaches 0.
	 */
	private int num = 3;
	private boolean isStart = false;
	private boolean isRun = false;

	private MiniInfor_800 miniInfor = null;

	private boolean showTips = true;
	int count = 0;

	private int mapRollSpeed = 2;
	/**
	 * Becomes true once the player climbs to y <= 290; this ends the run with SUCCEED and hands
	 * movement to autoMove.
	 */
	private boolean isAutoMove = false;

	public MiniGame_1_800() {
		super();
		map = Map.getMiniMap(0);

		player = new GamePlayer();
		player.setSprite(Res.getMiniPlayerSprite_01());
		player.setHaveWaitAbility(false);
		player.setHaveEffAtFirstJump(false);
		player.setHaveRunAbility(false);

		player.setHaveShadowAtJump(false);
		player.setHaveEffAtOtherJump(false);
		player.setHaveEffAtRun(false);
		player.setAutoDropAble(false);
		// Starts the player on the bottom edge of the current view.
		player.setPos(xInitPos, map.getOffsetY() + screenHeight);
		map.setAnchorActor(player);

		initStones();

		miniInfor = new MiniInfor_800();
	}

	public boolean isMiniGame() {
		return true;
	}

	private void initStones() {

		// createIndex returns 0 on most calls, and no case matches 0, so usually nothing spawns.
		int index = createIndex();
		int space = 20;

		// Each case drops a stone in column index, 20 * index px above the view top; for example,
		// index 3 gives x = 150, y = offsetY - 60.
		switch (index) {
			case 1:
				stone = new Stone();
				stone.setPos(xZoneWidth * 1, map.getOffsetY() - space);
				addObject(stone);
				stoneNum++;

				break;
			case 2:
				stone = new Stone();
				stone.setPos(xZoneWidth * 2, map.getOffsetY() - 40);
				addObject(stone);
				stoneNum++;

				break;
			case 3:
				stone = new Stone();
				stone.setPos(xZoneWidth * 3, map.getOffsetY() - 60);
				addObject(stone);
				stoneNum++;
				break;
			case 4:
				stone = new Stone();
				stone.setPos(xZoneWidth * 4, map.getOffsetY() - 80);
				addObject(stone);
				stoneNum++;
				break;

		}

	}

	public void logic() {
		inforLogic();

		processKey();
		// Input handling may have switched to another screen, so the rest of the frame is skipped.
		if (GCanvas.state != C.STATE_GAME) {
			return;
		}
		// The view scrolls only while the player is in control; after success, isRun is false and
		// autoMove lifts the player instead.
		if (isAutoMove == false && isRun) {
			updataMapView();
		} else if (isAutoMove && isRun == false) {
			autoMove();
		}
		if (isRun) {
			player.logic();
			map.objectBornLogic();
			for (int i = 0; i < objectVec.size(); i++) {
				GameObject o = (GameObject) objectVec.elementAt(i);
				o.logic();
			}
			// Spawning waits until the view is more than 150 px down the map and fewer than 2
			// stones are alive; createIndex further limits it to one try per 91 calls.
			if (map.getOffsetY() > 150) {
				if (stoneNum < 2) {

					this.initStones();

				}
			}

			smoothMove();

			miniInfor.logic();

		}
		
	}

	private void inforLogic() {
		switch (step) {
			case START:
				// isStart is set by a tap in processInfor; frames are then counted, and after 61
				// frames num is forced to 0 and the run begins.
				if (isStart) {
					count++;
				}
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
				if (isAutoMove)
					step = SUCCEED;
				// Checked after the success test, so losing the last life in the same frame wins
				// over success.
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
	private void updataMapView() {
		// The view moves up 2 px per frame, clamped at the map top; player.y moves by the same
		// amount, so the player keeps its screen position.
		int viewY = map.getOffsetY() - mapRollSpeed;
		if (viewY < 0) {
			viewY = 0;
		}
		map.setView(map.getOffsetX(), viewY);
		// Tested before this frame's move, so success fires on the first frame the player is at or
		// above y = 290.
		if (player.y <= 290) {
			isAutoMove = true;
		}
		player.y -= mapRollSpeed;
	}

	// 绘画
	public void paint(Graphics g) {
		drawBg(g);

		// The scale is centred on the player's screen row (or the top edge if the player is above
		// the screen), and save/restore keeps it off the overlay drawn afterwards.
		g.save();
		if (player.getScreenY() >= 0) {
			g.getCanvas().scale(GCanvas.ROLE_SCALE, GCanvas.ROLE_SCALE,
					halfScreenWidth, player.getScreenY());
		} else {
			g.getCanvas().scale(GCanvas.ROLE_SCALE, GCanvas.ROLE_SCALE,
					halfScreenWidth, 0);
		}
		// 绘制下层地图
		map.paintBelow(g);

		// 绘制玩家

		player.paint(g);

		map.paintAbove(g);

		// Stones are drawn after the upper map layer, so they stay on top of it.
		for (int i = 0; i < objectVec.size(); i++) {
			GameObject o = (GameObject) objectVec.elementAt(i);
			o.paint(g);
		}

		g.restore();

		paintInfor(g);
		miniInfor.paint(g);

	}
	public void drawBg(Graphics g) {
		Image bgImg = Res.getOneMapCommonImage(0);
		for (int startX = 0; startX < screenWidth; startX += bgImg.getWidth()) {
			g.drawImage(bgImg, startX, 0, 20);
		}
		g.setColor(2659583);
	}

	public void paintInfor(Graphics g) {
		switch (step) {
			case START:
				g.drawImage(Res.getPlayImage(26), halfScreenWidth
						- Res.getPlayImage(26).getWidth() / 2, halfScreenHeight
						+ Res.getPlayImage(26).getHeight() / 2, 36);

				g.drawImage(Res.getPlayImage(27), halfScreenWidth
						- Res.getPlayImage(27).getWidth() / 2, halfScreenHeight,
						36);
				// With num starting at 3, frames 1-20 show 3, frames 21-40 show 2, and frames
				// 41-60 show 1; the digit strip holds 11 glyphs, and glyph n starts at n *
				// numWidth / 11.
				if (count > 40) {
					num = 1;
					Functions.drawPartImage(g, MiniInfor_800.images[3],
							halfScreenWidth - 15, halfScreenHeight + 35, num
									* (MiniInfor_800.numWidth / 11),
							0, MiniInfor_800.numWidth / 11,
							MiniInfor_800.numHeight, 0);
				} else if (count > 20) {
					num = 2;
					Functions.drawPartImage(g, MiniInfor_800.images[3],
							halfScreenWidth - 15, halfScreenHeight + 35, num
									* (MiniInfor_800.numWidth / 11),
							0, MiniInfor_800.numWidth / 11,
							MiniInfor_800.numHeight, 0);
				} else if (count > 0) {
					Functions.drawPartImage(g, MiniInfor_800.images[3],
							halfScreenWidth - 15, halfScreenHeight + 35, num
									* (MiniInfor_800.numWidth / 11),
							0, MiniInfor_800.numWidth / 11,
							MiniInfor_800.numHeight, 0);
				}

				break;
			case SUCCEED:
				g.drawImage(Res.getPlayImage(26), halfScreenWidth
						- Res.getPlayImage(26).getWidth() / 2, halfScreenHeight
						+ Res.getPlayImage(26).getHeight() / 2, 36);

				g.drawImage(Res.getPlayImage(20), halfScreenWidth
						- Res.getPlayImage(20).getWidth() / 2,
						halfScreenHeight - 20, 36);

				g.drawImage(MiniInfor_800.images[0], 345, 240, 20);

				g.drawImage(MiniInfor_800.images[2], 345, 232, 20);

				Functions.drawPartImage(g, MiniInfor_800.images[3], 380, 238,
						(MiniInfor_800.numWidth / 11) * 10, 0,
						MiniInfor_800.numWidth / 11, MiniInfor_800.numHeight,
						0);
				int x = 408;
				// Pads a single-digit star count with a leading 0 glyph, so 7 stars draw as 0 at x
				// = 408 and 7 at x = 428.
				if (MiniInfor_800.miniStarNum <= 9) {

					Functions.drawPartImage(g, MiniInfor_800.images[3], x, 236,
							0, 0,
							MiniInfor_800.numWidth / 11,
							MiniInfor_800.numHeight, 0);
					x += 20;

				}
				Functions.drawNumber(g, MiniInfor_800.images[3], x, 236,
						MiniInfor_800.numWidth / 11, MiniInfor_800.miniStarNum);

				g.drawImage(Res.getPlayImage(25), 455, 305, 20);

				break;
			case FAIL:
				g.drawImage(Res.getPlayImage(26), halfScreenWidth
						- Res.getPlayImage(26).getWidth() / 2, halfScreenHeight
						+ Res.getPlayImage(26).getHeight() / 2, 36);

				g.drawImage(Res.getPlayImage(21), halfScreenWidth
						- Res.getPlayImage(21).getWidth() / 2,
						halfScreenHeight + Res.getPlayImage(21).getHeight() / 2,
						36);

				g.drawImage(Res.getPlayImage(23), 270, 305, 20);

				g.drawImage(Res.getPlayImage(24), 455, 305, 20);
				break;
		}

	}
	private int createIndex() {
		int index = 0;
		// Counts every call and returns 0 until the 91st, which yields a random column and
		// restarts the count.
		counter++;
		if (counter > 90) {
			index = GCanvas.rand(1, 4);
			counter = 0;
		}
		return index;
	}

	// 以下是对玩家的键盘输入进行逻辑处理
	private void processKey() {
		// Held keys or touches move the player 5 px per frame, clamped to the bounds; touches
		// split the screen into left and right strips, with the middle cut at the player's screen
		// row. Returning at a bound skips the tap handling below.
		if (isAutoMove == false && isRun) {
			if (GCanvas.hasKeptPressed(16)
					|| GCanvas.hasKeptPressed(4096)
					|| isPressLeft()) {
				// left key
				if (player.x > xLeftPos) {
					player.x -= xSpeed;
				} else {
					return;
				}

			} else if (GCanvas.hasKeptPressed(64)
					|| GCanvas.hasKeptPressed(8192)
					|| isPressRight()) {
				// right key
				if (player.x < xRightPos) {
					player.x += xSpeed;
				} else {
					return;
				}

			} else if (GCanvas.hasKeptPressed(256)
					|| GCanvas.hasKeptPressed(2048) || isPressDown()) {
				// down key

				if (player.y < map.getOffsetY() + screenHeight) {
					player.y += ySpeed;
					if (player.y > map.getOffsetY() + screenHeight) {
						player.y = map.getOffsetY() + screenHeight;
					}
				} else {
					return;
				}

			} else if (GCanvas.hasKeptPressed(4)
					|| GCanvas.hasKeptPressed(1024) || isPressUp()) {
				// up key

				if (player.y > map.getOffsetY() + player.getHeight()) {
					player.y -= ySpeed;

					if (player.y < map.getOffsetY() + player.getHeight()) {
						player.y = map.getOffsetY() + player.getHeight();
					}
				} else {
					return;
				}
			}
			// A fresh press sets a target one zone away that smoothMove follows each frame; for
			// example, x = 100 with left gives xTarget = 50 and direction 1.
			if (GCanvas.hasPressed(16)
					|| GCanvas.hasPressed(4096)) {
				// left key
				xTarget = player.x - xZoneWidth;
				direction = 1;
			} else if (GCanvas.hasPressed(64)
					|| GCanvas.hasPressed(8192)) {
				// right key
				xTarget = player.x + xZoneWidth;
				direction = 0;
			} else if (GCanvas.hasPressed(256)
					|| GCanvas.hasPressed(2048)) {
				// down key
				yTarget = player.y + yZoneWidth;
				direction = 3;

			} else if (GCanvas.hasPressed(4)
					|| GCanvas.hasPressed(1024)) {
				// up key

				yTarget = player.y - yZoneWidth;
				direction = 2;
			}
		} else {
			processInfor();
		}

	}

	private void processInfor() {
		switch (step) {
			case START:
				// Any tap or the key starts the countdown.
				if (GCanvas.hasPressed(32)
						|| GCanvas.hasPointInRect(0, 0, screenWidth,
								screenHeight)) {

					showTips = false;
					isStart = true;
					GCanvas.resetPointer();
				}
				break;

			case SUCCEED:
				// The rectangle matches the button image drawn at 455,305. Stars are credited and
				// the count is stored before it is reset, then the data is saved and play returns
				// to the level world.
				if (GCanvas.hasPressed(65536)
						|| GCanvas.hasPointInRect(455, 305, 70, 45)) {
					miniInfor.addStar2Player(player);

					MiniInfor_800.mini1OldStarNUm = MiniInfor_800.miniStarNum;
					MiniInfor_800.miniStarNum = 0;

					Engine.lastGameType = 1;
					Engine.focusIndex++;

					GameInfor.havePlay[6] = 1;
					DataRecord.saveData();

					if (MiniInfor_800.isFirst) {
						MiniInfor_800.isFirst = false;
					}

					GCanvas.chageState(C.STATE_LEVEL_WORLD, (byte) 0);
					GCanvas.resetPointer();
				}

				break;
			case FAIL:
				// Leaves without crediting stars or saving.
				if (GCanvas.hasPressed(65536)
						|| GCanvas.hasPointInRect(455, 305, 70, 45)) {
					MiniInfor_800.miniStarNum = 0;

					Engine.lastGameType = 1;
					Engine.focusIndex++;

					GameInfor.havePlay[6] = 1;
					GCanvas.chageState(C.STATE_LEVEL_WORLD, (byte) 0);
					GCanvas.resetPointer();
				} else if (GCanvas.hasPressed(32768)
						|| GCanvas.hasPointInRect(270, 305, 70, 45)) {

					if (Engine.game != null) {
						Engine.game = null;
					}
					MiniInfor_800.miniStarNum = 0;
					Engine.game = new MiniGame_1_800();
					GCanvas.resetPointer();
				}
				break;

		}
	}

	/**
	 * -1 means no tap movement is in progress; 0-3 mean right, left, up and down for smoothMove.
	 */
	private int direction = -1;

	private boolean isPressLeft() {
		return GCanvas.hasPointInRect(0, 0, 200, screenHeight);
	}

	private boolean isPressRight() {
		return GCanvas.hasPointInRect(600, 0, 200, screenHeight);
	}

	private boolean isPressUp() {
		return GCanvas.hasPointInRect(200, 0, 400, player.getScreenY());
	}

	private boolean isPressDown() {
		return GCanvas.hasPointInRect(200, player.getScreenY(), 400, screenHeight
				- player.getScreenY());
	}

	/**
	 * Steps 5 px per frame toward the target and returns to -1 once the target or a bound is
	 * reached.
	 */
	private void smoothMove() {
		switch (direction) {

			case 0:
				if (player.x < xTarget && player.x < xRightPos) {
					player.x += xSpeed;
				} else {
					direction = -1;
				}
				break;
			case 1:

				if (player.x > xTarget && player.x > xLeftPos) {
					player.x -= xSpeed;
				} else {

					direction = -1;
				}
				break;
			case 2:

				if (player.y > yTarget
						&& player.y > map.getOffsetY() + player.getHeight()) {
					player.y -= ySpeed;
				} else {
					direction = -1;
				}

				break;
			case 3:

				if (player.y < yTarget
						&& player.y < map.getOffsetY() + screenHeight) {
					player.y += ySpeed;
				} else {
					direction = -1;
				}
				break;
		}
	}
	private void autoMove() {
		// Lifts the player 5 px per frame until y is at most 60.
		if (player.y > 60) {

			player.y -= ySpeed;

		}
	}

	class Stone extends GameObject {
		/**
		 * Fall speed per frame; it shadows the outer ySpeed of 5 inside Stone.
		 */
		private int ySpeed = 3;

		public Stone() {
			type = 2;
			setSprite(Res.getStoneSprite(), 33);
			sprite.setAllTrans(1);
			sprite.setAni(3);
			sprite.setLoop(false);
		}

		public void logic() {
			sprite.update();
			// A stone is removed once it is more than its height plus 10 px below the view bottom.
			if (y > MiniGame_1_800.this.map.getOffsetY() + screenHeight + getHeight() + 10) {
				destroy();
			} else {
				updatePos();
			}

		}

		private void updatePos() {
			y += ySpeed;
		}

		public void processCollidedPlayer(GamePlayer player) {
			// Hits are ignored while the player is protected.
			if (player.isAtProtectState() == false) {
				MiniGame_1_800.this.listenPlayerBeAttacked(this);
			}
		}

		public void destroy() {
			super.destroy();
			// Keeps the shared count of live stones that limits spawning.
			stoneNum--;
		}
	}

	@Override
	public void listenPlayerBeAttacked(GameObject object) {
		if (player.isAtProtectState() == false) {
			// Starts a protection period of 30, which stops the same stone from taking several
			// lives, and then pushes the player 5 px down without passing the view bottom.
			player.startProtect();
			player.setProtectTime(30);
			miniInfor.loseLife();
			if (player.y < map.getOffsetY() + screenHeight - ySpeed) {
				player.y += ySpeed;
			} else {
				player.y = map.getOffsetY() + screenHeight;
			}

		}
	}
}
