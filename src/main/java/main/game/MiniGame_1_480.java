/*
 * Runs a vertical-scrolling dodge mini game: after a tap-started countdown, the map view scrolls
 * upward each frame while stones spawn above the view and fall, and the player steers within fixed
 * bounds using keys or screen touch zones. logic calls inforLogic, which advances the START, RUN,
 * SUCCEED and FAIL steps, then processKey, which either moves the player or, outside play, handles
 * the result buttons, and then runs the scrolling and object updates. Reaching the top of the map
 * sets isAutoMove, which ends the run as a success and slides the player off the top; running out
 * of lives ends it as a failure. The countdown digit is lowered inside paintInfor, so the START
 * step depends on painting as well as on logic.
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
import main.MiniInfor_480;
import main.map.Map;
import main.model.GameObject;
import main.util.Res;

public class MiniGame_1_480 extends BaseGame {

	/**
	 * Player step in pixels per frame, used for held-key movement and for each step of smoothMove;
	 * it is also the distance a hit pushes the player down.
	 */
	private int xSpeed = 5, ySpeed = 5;
	/**
	 * A fresh key press aims the player one zone away, for example xZoneWidth = 200 / 4 = 50
	 * pixels; stones are also placed at multiples of xZoneWidth.
	 */
	private int xZone = 4, yZone = 4, xZoneWidth = 200 / xZone, yZoneWidth = screenHeight / yZone; 
	private int xTarget, yTarget;
	/**
	 * Count of live stones, raised when initStones adds one and lowered in Stone.destroy; spawning
	 * only happens while it is below 2.
	 */
	private int stoneNum ;
	private int xInitPos = 100, xLeftPos = 30, xRightPos = 210;
	/**
	 * Frame counter for createIndex, reset each time it yields a stone position.
	 */
	private int counter = 0;
	private Stone stone = null;

	private final int START = 0;
	private final int RUN = 1;
	private final int SUCCEED = 2;
	private final int FAIL = 3;
	private int step = START;
	/**
	 * Countdown digit shown during START; it starts at 3, paintInfor lowers it to 2 and then 1,
	 * and inforLogic sets it to 0 to enter RUN.
	 */
	private int num = 3;
	private boolean isStart = false;
	private boolean isRun = false;
	private MiniInfor_480 miniInfor = null;
	private boolean showTips = true;
	int count = 0;
	private int mapRollSpeed = 2;
	/**
	 * Set once the map view reaches the top; this stops input and scrolling and triggers success.
	 */
	private boolean isAutoMove = false;
	// 0 = right, 1 = left, 2 = up, 3 = down
	private int direction = -1;

	public MiniGame_1_480() {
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

		// The player starts on the bottom edge of the current view.
		player.setPos(xInitPos, map.getOffsetY() + screenHeight);
		map.setAnchorActor(player);
		
		// counter is only 1 here, so createIndex returns 0 and no stone is added; the call only
		// advances the spawn counter.
		initStones();
		
		miniInfor = new MiniInfor_480();
	}

	@Override
	public boolean isMiniGame() {
		return true;
	}

	/**
	 * Held keys or touch zones move the player five pixels per frame, checking one direction per
	 * frame in the order left, right, down, up. A blocked direction returns early and skips the
	 * fresh-press check below. The vertical range runs from the view top plus the player height to
	 * the view bottom, and y is clamped after each step.
	 */
	private void processKey() {
		if (!isAutoMove && isRun) {
			if (GCanvas.hasKeptPressed(16) || GCanvas.hasKeptPressed(4096)
					|| isPressLeft()) {
				if (player.x <= xLeftPos) {
					return;
				}
				player.x -= xSpeed;
			} else if (GCanvas.hasKeptPressed(64)
					|| GCanvas.hasKeptPressed(8192) || isPressRight()) {
				if (player.x >= xRightPos) {
					return;
				}
				player.x += xSpeed;
			} else if (GCanvas.hasKeptPressed(256)
					|| GCanvas.hasKeptPressed(2048) || isPressDown()) {
				if (player.y >= map.getOffsetY() + screenHeight) {
					return;
				}
				player.y += ySpeed;
				if (player.y > map.getOffsetY() + screenHeight) {
					player.y = map.getOffsetY() + screenHeight;
				}
			} else if (GCanvas.hasKeptPressed(4)
					|| GCanvas.hasKeptPressed(1024) || isPressUp()) {
				if (player.y <= map.getOffsetY() + player.getHeight()) {
					return;
				}
				player.y -= ySpeed;
				if (player.y < map.getOffsetY() + player.getHeight()) {
					player.y = map.getOffsetY() + player.getHeight();
				}
			}

			// A fresh press also sets a target one zone away, so smoothMove keeps stepping after
			// release; for example, a right press at x 100 targets 150, and the step is capped by
			// xRightPos.
			if (GCanvas.hasPressed(16) || GCanvas.hasPressed(4096)) {
				xTarget = player.x - xZoneWidth;
				direction = 1;
			} else if (GCanvas.hasPressed(64) || GCanvas.hasPressed(8192)) {
				xTarget = player.x + xZoneWidth;
				direction = 0;
			} else if (GCanvas.hasPressed(256) || GCanvas.hasPressed(2048)) {
				yTarget = player.y + yZoneWidth;
				direction = 3;
			} else if (GCanvas.hasPressed(4) || GCanvas.hasPressed(1024)) {
				yTarget = player.y - yZoneWidth;
				direction = 2;
			}
		} else {
			// Outside active play, input goes to the step screens instead.
			processInfor();
		}
	}

	private void processInfor() {

		switch (step) {
		case START:
			// A key press or a touch anywhere starts the countdown; resetPointer clears the touch
			// so it is not read again.
			if (GCanvas.hasPressed(32) || GCanvas.hasPointInRect(0, 0, screenWidth, screenHeight)) {
				showTips = false;
				isStart = true;
				GCanvas.resetPointer();
			}
			break;
		case SUCCEED:
			// On success, stars are credited before miniStarNum is cleared; then progress is saved
			// and control returns to the level world.
			if (GCanvas.hasPressed(65536) || GCanvas.hasPointInRect(270, 197, 70, 45)) {
				miniInfor.addStar2Player(player);
				MiniInfor_480.miniStarNum = 0;
				Engine.lastGameType = 1;
			    Engine.focusIndex++;
				GameInfor.havePlay[6] = 1;
				DataRecord.saveData();
				GCanvas.chageState(C.STATE_LEVEL_WORLD, (byte) 0);
				GCanvas.resetPointer();
			}
			break;
		case FAIL:
			if (GCanvas.hasPressed(65536) || GCanvas.hasPointInRect(270, 197, 70, 45)) {
				MiniInfor_480.miniStarNum = 0;
				Engine.lastGameType = 1;
			    Engine.focusIndex++;
				GameInfor.havePlay[6] = 1;
				GCanvas.chageState(C.STATE_LEVEL_WORLD, (byte) 0);
				GCanvas.resetPointer();
			} else if (GCanvas.hasPressed(32768) || GCanvas.hasPointInRect(140, 197, 70, 45)) {
				if (Engine.game != null) {
					Engine.game = null;
				}

				MiniInfor_480.miniStarNum = 0;
				Engine.game = new MiniGame_1_480();
				GCanvas.resetPointer();
			}
			break;
		}
	}

	/**
	 * The left and right touch strips are 140 pixels wide at x 0 and x 340; the middle 200-pixel
	 * column is split at the player's screen y into up and down areas.
	 */
	private boolean isPressLeft() {

		return GCanvas.hasPointInRect(0, 0, 140, screenHeight);
	}

	private boolean isPressRight() {

		return GCanvas.hasPointInRect(340, 0, 140, screenHeight);
	}

	private boolean isPressDown() {
		return GCanvas.hasPointInRect(140, player.getScreenY(), 200, screenHeight - player.getScreenY());
	}

	private boolean isPressUp() {

		return GCanvas.hasPointInRect(140, 0, 200, player.getScreenY());
	}

	@Override
	public void logic() {
		// inforLogic runs first, so isRun set by a step change already governs this frame's input
		// handling.
		inforLogic();
		processKey();
		if(GCanvas.state == C.STATE_GAME){
			if( !isAutoMove && isRun ){
				updataMapView();
			}else if( isAutoMove && !isRun ){
				autoMove();
			}
			
			if( isRun ){
				player.logic();
				map.objectBornLogic();
				for (int i = 0; i < objectVec.size(); i++) {
					GameObject obj = (GameObject) objectVec.elementAt(i);
					obj.logic();
				}
				// Stones spawn only while the view is more than 150 pixels from the top and fewer
				// than two are alive; createIndex yields a position only on every 91st call.
				if( map.getOffsetY() > 150 && stoneNum < 2 ){
					initStones();
				}
				smoothMove();
				miniInfor.logic();
			}
		}
		
	}
	
	/**
	 * Places a stone at column index, index times 20 pixels above the view top; for example, index
	 * 3 gives x 150 and y offsetY - 60, so the stone enters from above.
	 */
	private void initStones() {
		int index = createIndex();
		int space = 20;
		switch (index) {
		case 1:
			stone = new Stone();
			stone.setPos(xZoneWidth, map.getOffsetY() - space );
			addObject(stone);
			stoneNum++;
			break;
		case 2:
			stone = new Stone();
			stone.setPos( xZoneWidth * 2, map.getOffsetY() - space*2 );
			addObject(stone);
			stoneNum++;
			break; 
		case 3:
			stone = new Stone();
			stone.setPos( xZoneWidth * 3, map.getOffsetY() - space * 3);
			addObject(stone);
			stoneNum++;
			break;
		case 4:
			stone = new Stone();
			stone.setPos( xZoneWidth * 4, map.getOffsetY() - space * 4);
			addObject(stone);
			stoneNum++;
			break;
		default:
			break;
		}
	}
	
	private void autoMove() {
		// Lifts the player five pixels per frame until it is within two player heights of the view
		// top, then moves it to one player height above the view, out of sight.
		if( player.y > map.getOffsetY() + player.getHeight()*2){
			player.y -= ySpeed;
		}
		if( player.y <= map.getOffsetY() + player.getHeight()*2 ){
			player.y = map.getOffsetY() - player.getHeight();
		}
	}

	/**
	 * Continues a fresh-press move by one step per frame until the target or a bound is passed;
	 * direction is never reset, so the last target stays in effect.
	 */
	private void smoothMove() {
		switch (direction) {
		case 0:
			if (player.x < xTarget && player.x < xRightPos ) {
				player.x += xSpeed;
			}
			break;
		case 1:
			if (player.x > xTarget && player.x > xLeftPos ) {
				player.x -= xSpeed;
			}
			break;
		case 2:
			if (player.y > yTarget && player.y > map.getOffsetY() + player.getHeight() ) {
				player.y -= ySpeed;
			}
			break;
		case 3:
			if (player.y < yTarget && player.y < map.getOffsetY() + screenHeight ) {
				player.y += ySpeed;
			}
			break;
		}
	}

	private void inforLogic() {
		switch (step) {
		case START:
			// count rises only after the start tap; once it passes 60, num becomes 0 and the step
			// moves to RUN.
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
			
			// Success is checked before lives, so losing the last life on the frame the top is
			// reached still gives FAIL.
			if( isAutoMove ){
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
		}
	}

	private void updataMapView() {
		// Scrolls the view up two pixels per frame and lifts the player by the same amount, so the
		// player keeps its screen position.
		int viewY = map.getOffsetY() - mapRollSpeed ;
		map.setView(map.getOffsetX(), viewY );
		
		if( map.getOffsetY() == 0 ){
			isAutoMove = true;
		}
		player.y -= mapRollSpeed;
	}

	@Override
	public void paint(Graphics g) {
		drawBg(g);
			map.paintBelow(g);
			player.paint(g);
			map.paintAbove(g);

			for (int i = 0; i < objectVec.size(); i++) {
				GameObject obj = (GameObject) objectVec.elementAt(i);
				obj.paint(g);
			}
		paintInfor(g);
		miniInfor.paint(g);
		
	}

	public void drawBg(Graphics g) {
		Image bgImg = Res.getOneMapCommonImage(0);
		// Tiles the background image across the screen width at the top edge and along the
		// screenHeight line.
		for (int startX = 0; startX < screenWidth; startX += bgImg.getWidth()) {
			g.drawImage(bgImg, startX, 0, 20);
			g.drawImage(bgImg, startX, screenHeight, 36);
		}
		g.setColor(0x2894FF);
	}

	public void paintInfor(Graphics g) {
		switch (step) {
		case START:
			g.drawImage(Res.getPlayImage(26), (halfScreenWidth - Res.getPlayImage(26).getWidth() / 2),
					(halfScreenHeight + Res.getPlayImage(26).getHeight() / 2),
					36);
			g.drawImage(Res.getPlayImage(27), (halfScreenWidth - Res.getPlayImage(27).getWidth() / 2),
					halfScreenHeight + 20, 36);

			// count 1 to 20 shows num 3, 21 to 40 shows 2, and 41 to 60 shows 1; each digit is one
			// of 11 equal cells in the number strip, picked by num times numWidth / 11.
			if (count > 40) {
				num = 1;
				Functions.drawPartImage(g, MiniInfor_480.images[3], halfScreenWidth, halfScreenHeight + 40,
						num * (MiniInfor_480.numWidth / 11), 0, MiniInfor_480.numWidth / 11, MiniInfor_480.numHeight, 0);
			} else if (count > 20) {
				num = 2;
				Functions.drawPartImage(g, MiniInfor_480.images[3], halfScreenWidth, halfScreenHeight + 40,
						num * (MiniInfor_480.numWidth / 11), 0, MiniInfor_480.numWidth / 11, MiniInfor_480.numHeight, 0);
			} else if (count > 0) {
				Functions.drawPartImage(g, MiniInfor_480.images[3], halfScreenWidth, halfScreenHeight + 40,
						num * (MiniInfor_480.numWidth / 11), 0, MiniInfor_480.numWidth / 11, MiniInfor_480.numHeight, 0);
			}
			break;
		case SUCCEED:
			g.drawImage(Res.getPlayImage(26), (halfScreenWidth - Res.getPlayImage(26).getWidth() / 2),
					(halfScreenHeight + Res.getPlayImage(26).getHeight() / 2),
					36);
			g.drawImage(Res.getPlayImage(20), (halfScreenWidth - Res.getPlayImage(20).getWidth() / 2),
					(halfScreenHeight - 20), 36);
			g.drawImage(Res.getPlayImage(25), 270, 210, 20);

			int startX = (halfScreenWidth - MiniInfor_480.images[0].getWidth() / 2);
			g.drawImage(MiniInfor_480.images[0], startX, 173, 20);
			g.drawImage(MiniInfor_480.images[2], startX, 165, 20);
			Functions.drawPartImage(g, MiniInfor_480.images[3], startX + 25, 168, MiniInfor_480.numWidth / 11 * 10, 0,
					MiniInfor_480.numWidth / 11, MiniInfor_480.numHeight, 0);

			startX += 50;
			// pad single-digit star counts with a leading zero
			if (MiniInfor_480.miniStarNum <= 9) {
				// For 7 stars, this draws cell 0 at startX and then the number 12 pixels to the
				// right.
				Functions.drawPartImage(g, MiniInfor_480.images[3], startX, 168, 0, 0, MiniInfor_480.numWidth / 11,
						MiniInfor_480.numHeight, 0);

				startX += 12;
			}

			Functions.drawNumber(g, MiniInfor_480.images[3], startX, 168, MiniInfor_480.numWidth / 11,
					MiniInfor_480.miniStarNum);
			break;
		case FAIL:
			g.drawImage(Res.getPlayImage(26), (halfScreenWidth - Res.getPlayImage(26).getWidth() / 2),
					(halfScreenHeight + Res.getPlayImage(26).getHeight() / 2),
					36);
			g.drawImage(Res.getPlayImage(21), (halfScreenWidth - Res.getPlayImage(21).getWidth() / 2),
					(halfScreenHeight + Res.getPlayImage(21).getHeight() / 2),
					36);
			g.drawImage(Res.getPlayImage(23), 155, 210, 20);
			g.drawImage(Res.getPlayImage(24), 285, 210, 20);
			break;
		}
	}

	/**
	 * Falls 4 pixels per frame, using its own ySpeed, which shadows the outer one, and is
	 * destroyed once it is more than its height plus 10 pixels below the view bottom.
	 */
	class Stone extends GameObject {
		
		private int ySpeed = 4 ;
		
		public Stone() {
			type = 2;
			setSprite(Res.getStoneSprite(), 33);
			sprite.setAllTrans(1);
			sprite.setAni(3);
			sprite.setLoop(false);
		}

		@Override
		public void logic() {
			sprite.update();
			if (y > MiniGame_1_480.this.map.getOffsetY() + screenHeight + getHeight() + 10  ) {
				destroy();
			} else {
				updatePos();
			}
		}

		private void updatePos() {
			y += ySpeed;
		}
		

		@Override
		public void processCollidedPlayer(GamePlayer player) {
			// Hits are ignored while the player is protected; otherwise the outer game applies the
			// damage.
			if (!player.isAtProtectState()) {
				MiniGame_1_480.this.listenPlayerBeAttacked(this);
			}
		}

		@Override
		public void destroy() {
			super.destroy();
			// on stone be destroyed
			stoneNum--;
		}
		
		
	}

	@Override
	public void listenPlayerBeAttacked(GameObject object) {
		if( !player.isAtProtectState() ){
			player.startProtect();
			player.setProtectTime(30);
			miniInfor.loseLife();
			
			if( player.y < map.getOffsetY() + screenHeight - ySpeed ){
				player.y += ySpeed;
			}else{
				player.y = map.getOffsetY() + screenHeight;
			}
		}
	}
	
	/**
	 * Returns 0 on most calls; every 91st call resets counter and returns GCanvas.rand(1, 4),
	 * which picks the stone's column in initStones.
	 */
	private int createIndex() {
		int index = 0;
		counter++;

		if (counter > 90) {
			index = GCanvas.rand(1, 4);
			counter = 0;
		}

		return index;
	}
	
	

}
