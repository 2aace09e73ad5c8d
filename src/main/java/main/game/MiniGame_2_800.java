/*
 * A vertical-scrolling minigame that scrolls the map down under the player while the player steers
 * by keys or screen taps, then plays a water animation and an exit run once the bottom is reached.
 * Each logic tick runs inforLogic, which moves the step state machine (START countdown, RUN,
 * SUCCEED, FAIL) and sets isRun. Then processKey routes input to movement or to the menu, and only
 * RUN ticks update the player, map objects and smooth movement. Four water channels share one
 * active slot, indexChannel, which is swapped at random. paint draws a scaled world layer and then
 * the unscaled water and overlays on top.
 */
package main.game;

import android.util.Log;

import com.dralatec.bin.Bin;
import com.dralatec.pub.mario.GCanvas;
import com.dralatec.pub.mario.Graphics;
import com.dralatec.pub.mario.Image;
import com.game.C;
import com.game.Engine;
import com.landerex.Functions;

public class MiniGame_2_800 extends main.game.BaseGame {

	/**
	 * One Water per channel. waterLogic removes the current entry from objectVec before adding the
	 * next, so this class adds at most one channel at a time.
	 */
	private main.model.organ.Water[] water;
	private int moveSpeed = 2;
	private int indexChannel = 0;
	private static final byte UP = 0;
	private static final byte DOWN = 1;
	private static final byte LEFT = 2;
	private static final byte RIGHT = 3;
	/**
	 * smoothMove sets this to -1 when a move ends, and -1 matches no case, so the player stays
	 * still until processKey picks a new direction. It starts as UP with yTarget 0.
	 */
	private byte direction = 0;
	private boolean showTips = true;
	private int xTarget , yTarget;
	public static main.MiniInfor_800 miniInfor = null;
	
	/**
	 * Channel x positions indexed by channel, so the array must have at least MAXCHANNELSIZE
	 * entries.
	 */
	private int[] water_xs = { 0, 100, 200, 300 }; 

	/**
	 * Set in initWaterImg to a third of the first wave image's height. Wave layer i is drawn i
	 * times this lower than moveImgStartY.
	 */
	private int moveImgSpace; // 移动图片之间的一些间隔.
	
	Bin level01Bin = Bin.getBin("level_01", -1);
	Image bgImg = level01Bin.loadRawTemp(11);
	private Image[] moveImage = new Image[3];
	/**
	 * Starts at the screen bottom so the waves begin hidden. moveWaterLogic raises them one pixel
	 * per tick until the first image's top reaches screenHeight minus its height.
	 */
	private int moveImgStartY = BaseGame.screenHeight;
	private int[] moveWaterStartX = new int[3];
	private int[] moveWaterSpeed = { 2, 3, 5 };
	private boolean isWaterAni = false;
	private boolean isAutoMove = false;
	
	private int xSpeed = 5, ySpeed = 5;
	/**
	 * Horizontal bounds for smoothMove. A left or right move stops at these positions even if its
	 * target lies beyond them.
	 */
	private int xLeftPos = 20, xRightPos = 220;
	
	/*
	 * =======================================
	 * === game state; ===
	 * =======================================
	 */
	private final int START = 0; // 开始倒计时.
	private final int RUN = 1; // 进入正常游戏.
	private final int SUCCEED = 2; // 过关动画.
	private final int FAIL = 3; // 失败动画.

	private int step = 0;
	private int num = 3;
	private boolean isStart = false;
	private boolean isRun = false;
	
	/**
	 * Frames counted since the start tap. inforLogic advances it, and paintInfor reads it to
	 * choose the countdown digit.
	 */
	int count = 0;
	private final int MAXCHANNELSIZE = 4;
	public MiniGame_2_800() {
		map = main.map.Map.getMiniMap(1);
		player = new main.GamePlayer();
		player.setSprite(main.util.Res.getMiniPlayerSprite_02());
		player.setHaveWaitAbility(false);
		player.setHaveEffAtFirstJump(false);
		player.setHaveRunAbility(false);
		player.setHaveShadowAtJump(false);
		player.setHaveEffAtOtherJump(false);
		player.setHaveEffAtRun(false);
		player.setAutoDropAble(false);
		// The player starts at x 120, one sprite height down from the map top. The map then
		// follows it as anchor actor.
		player.setPos(120, player.getHeight());
		map.setAnchorActor(player);
		_initObjArray();
		initWaterImg();

		miniInfor = new main.MiniInfor_800();
	}

	private void _initObjArray() {
		water = new main.model.organ.Water[MAXCHANNELSIZE];
		for (int i = 0; i < water.length; i++) {
			water[i] = new main.model.organ.Water();
			int water_x = water_xs[i] ;
			// Waters start 40 px below the screen. Every tick waterLogic moves them to 20 px below
			// the visible bottom.
			int water_y = BaseGame.screenHeight + 40 ;
			water[i].setPos(water_x, water_y);
		}
		
	}

	@Override
	public void paint(Graphics g) {
		drawBg(g);
		
		// The scale pivot is the player's screen y, clamped to screenHeight, so zooming never
		// pushes the pivot below the visible area. restore below undoes the scale before the water
		// and overlays are drawn.
		g.save();
		if (player.getScreenY() <= BaseGame.screenHeight)
			g.getCanvas().scale(GCanvas.ROLE_SCALE, GCanvas.ROLE_SCALE,
					BaseGame.halfScreenWidth, player.getScreenY());
		else
			g.getCanvas().scale(GCanvas.ROLE_SCALE, GCanvas.ROLE_SCALE,
					BaseGame.halfScreenWidth, BaseGame.screenHeight);
		map.paintBelow(g);
		
		try {
			player.sprite.paint(g, player.getScreenX(), player.getScreenY());
		} catch (Exception e) {
		}	
		
		try {
			map.paintAbove(g);
		} catch (Exception e) {
		}
		if(isWaterAni){
			paintMoveWater(g);
		}
		for (int i = 0; i < enemyVec.size(); i++) {
			main.Enemy e = (main.Enemy) enemyVec.elementAt(i);
			e.paint(g);
		}

		for (int i = 0; i < objectVec.size(); i++) {
			main.model.GameObject o = (main.model.GameObject) objectVec
					.elementAt(i);
			if( !(o instanceof main.model.organ.Water))
			o.paint(g);
		}
		g.restore();
		// water is painted after restore, outside the role scaling
		for (int i = 0; i < objectVec.size(); i++) {
			main.model.GameObject o = (main.model.GameObject) objectVec
					.elementAt(i);
			if( (o instanceof main.model.organ.Water))
				o.paint(g);
		}
		paintInfor(g);
		miniInfor.paint(g);
		
	}

	public void drawBg(Graphics g){
		for(int startX = 0 ; startX < screenWidth ; startX += bgImg.getWidth()){	
			g.drawImage(bgImg, startX, 0, 20);
		}
	
	}
	private void initWaterImg() {
		for (int i = 0; i < moveImage.length; i++) {
			moveImage[i] = main.util.Res.getMini02Image(i + 1);
		}
		moveImgSpace = (moveImage[0].getHeight() / 3);
	}

	/**
	 * Scrolls each wave layer left at its own speed and wraps by one image width. With width 100
	 * and speed 3, the offset goes from -99 to -102 and then to -2. The offset therefore never
	 * falls below minus one width, and paintMoveWater's tiling from it always covers x 0.
	 */
	private void moveWaterLogic() {
		for (int i = 0; i < moveWaterStartX.length; i++) {
			moveWaterStartX[i] -= moveWaterSpeed[i];
			if (moveWaterStartX[i] < -moveImage[i].getWidth())
				moveWaterStartX[i] += moveImage[i].getWidth();
		}
		
		if(isWaterAni && moveImgStartY > BaseGame.screenHeight - moveImage[0].getHeight())
			moveImgStartY -- ;
	}

	private void paintMoveWater(Graphics g) {
		for (int i = 0; i < moveImage.length; i++) {
			// Tiles each layer from its offset across the screen width.
			for (int startX = moveWaterStartX[i]; startX < BaseGame.screenWidth; startX += moveImage[i]
					.getWidth()) {
				g.drawImage(moveImage[i], startX, moveImgSpace * i
						+ moveImgStartY, Graphics.LEFT | Graphics.TOP);
			}
		}
	}

	private void paintGameInfo(Graphics g) {
		g.setColor(0xb3ee3a);
		g.drawString("状态 ：" + player.getStateName(), 155, 3,
				Graphics.LEFT | Graphics.TOP);
		g.drawString("x ：" + player.x, 5, 3, Graphics.LEFT | Graphics.TOP);
		g.drawString("y ：" + player.y, 5, 3 + 13, Graphics.LEFT
				| Graphics.TOP);
		g.drawString("能力 ：", 155, 3 + 15, Graphics.LEFT | Graphics.TOP);
		g.setColor(0xff0000);
		g.drawString("" + player.getAbilityName(), 155 + 38, 3 + 15,
				Graphics.LEFT | Graphics.TOP);
	}

	/**
	 * inforLogic must run first because it sets isRun and step, which processKey and the blocks
	 * below read in the same tick.
	 */
	public void logic() {
		inforLogic();
		processKey();
		
		if (GCanvas.state == C.STATE_GAME) {
			// When updateMapView sets isAutoMove on tick N, isRun is still true. On tick N+1
			// inforLogic switches step to SUCCEED, and neither branch runs. On tick N+2 SUCCEED
			// clears isRun, and movePass starts.
			if(!isAutoMove && isRun){
				updateMapView();
			}else if(isAutoMove && !isRun){
		
				movePass();
		
			}
			waterLogic();
			moveWaterLogic();
			if (isRun) {
				player.logic();
				map.objectBornLogic();
				for (int i = 0; i < enemyVec.size(); i++) {
					main.Enemy e = (main.Enemy) enemyVec.elementAt(i);
					e.logic();
				}
				for (int i = 0; i < objectVec.size(); i++) {
					main.model.GameObject o = (main.model.GameObject) objectVec
							.elementAt(i);
					o.logic();
				}
				smoothMove();
				miniInfor.logic();
			}
			
		}

	}

	private void waterLogic() {
		// When the active water finishes rising, it is replaced by a randomly chosen channel,
		// which may be the same one again. The result of GCanvas.rand indexes water, so it must be
		// below MAXCHANNELSIZE.
		if (water[indexChannel].isUpEnd()) {
			removeObject(water[indexChannel]);
			indexChannel = GCanvas.rand(MAXCHANNELSIZE);
			addObject(water[indexChannel]);
			water[indexChannel].up();

		}
		for (int i = 0; i < water.length; i++) {
			// Waters are placed in map coordinates, so adding the view offset keeps them fixed
			// relative to the screen as the map scrolls.
			water[i].y = map.getOffsetY() + BaseGame.screenHeight + 20;
		}

	}

	private void updateMapView() {
		// The view and the player both move down moveSpeed per tick, so the player's screen
		// position is unchanged unless it steers. Scrolling ends once player.y reaches 210 above
		// the map height.
		int viewY = map.getOffsetY() + moveSpeed;
		map.setView(map.getOffsetX(), viewY);
		if (player.y < map.getHeight() - 210) {
			player.y += moveSpeed;
		} else {
			Log.v("isAutoMove = true", "isWaterAni");
			isWaterAni = true;
			destory();
			isAutoMove = true;
		}
	}
	
	private void movePass(){
		// Pushes the player down until its screen y passes screenHeight plus its height, which
		// puts it fully below the screen.
		if(player.getScreenY() <= BaseGame.screenHeight + player.getHeight()){
			player.y += moveSpeed;
		}
	}
	public boolean isPaintWaterAni(){
		return isWaterAni ;
	}
	
	private void processKey() {
		if (!isAutoMove && isRun) {
			// Keys are checked before tap zones, in the order up, down, left, right. Each press
			// sets a target 50 px away, which smoothMove covers at 5 px per tick in about 10
			// ticks. A new press replaces the current target.
			if (GCanvas.hasPressed(1028) || isPressUp()) {
				yTarget = player.y - 50;
				direction = UP;
			} else if (GCanvas.hasPressed(2304) || isPressDown()) {
				yTarget = player.y + 50;
				direction = DOWN;
			} else if (GCanvas.hasPressed(4112) || isPressLeft()) {
				xTarget = player.x - 50;
				direction = LEFT;
			} else if (GCanvas.hasPressed(8256) || isPressRight()) {
				xTarget = player.x + 50;
				direction = RIGHT;
			}
		} else {
			processInfor();
		}
	}

	private void up() {
		player.y -= moveSpeed;
		if (player.y <= map.getOffsetY() + player.getHeight()) {
			player.y = map.getOffsetY() + player.getHeight();
		}
	}

	private void down() {
		player.y += moveSpeed;
		if (player.y >= water[indexChannel].y - player.getHalfHeight()) {
			player.y = water[indexChannel].y - player.getHalfHeight();
		}
	}

	private void left() {
		player.x -= moveSpeed;
		if (player.x < player.getHalfWidth()) {
			player.x = player.getHalfWidth() / 2;
		}
	}

	private void right() {
		player.x += moveSpeed;
		if (player.x >= map.getWidth() - 7) {
			player.x = map.getWidth() - 7;
		}
	}

	/**
	 * Case labels match UP, DOWN, LEFT and RIGHT. While RUN, updateMapView also adds 2 to player.y
	 * each tick, so an upward move nets 3 px per tick and a downward one 7 px. The fixed yTarget
	 * is therefore reached in about 17 ticks up or 8 down.
	 */
	private void smoothMove() {
		switch (direction) {
		case 0:
			if (player.y > yTarget && player.y > map.getOffsetY() + player.getHeight()) {
				player.y -= ySpeed;
			} else {
				direction = -1;
			}
			break;
			
		case 1:
			// The downward limit is the visible bottom in map coordinates, offsetY plus
			// screenHeight.
			if(player.y < yTarget && player.y < map.getOffsetY() + BaseGame.screenHeight){
				player.y += ySpeed;
			}else{
				direction = -1;
			}
			break;
			
		case 2:
			if(player.x > xTarget && player.x > xLeftPos){
				player.x -= xSpeed;
			}else{
				direction = -1;
			}
			break;
			
		case 3:
		
			if(player.x < xTarget && player.x < xRightPos){
				player.x  += xSpeed ;
			}else{
				direction = -1;
			}
			break;
		}
	}

	private void destory() {
		for (int i = 0; i < 4; i++) {
			water[i].destroy();
		}
	}

	public boolean isMiniGame() {
		return true;
	}

	/**
	 * START counts frames only after the start input sets isStart. Above 60 it forces num to 0,
	 * and the same tick moves to RUN. paintInfor also writes num, using 2 after 20 frames and 1
	 * after 40, so the displayed digit comes from painting.
	 */
	private void inforLogic() {
		switch (step) {
		case START:
			if(isStart)
				count++;
			if(count > 60){
				isStart = false;
				num = 0;
				count = 0;
			}
				
			if (num == 0)
				step = RUN;
			break;

		case RUN:
			isRun = true;
			// Both checks run, so if the end is reached with no lives left, FAIL overrides
			// SUCCEED.
			if(isAutoMove)
				step = SUCCEED;
			if(miniInfor.miniLifeNum < 1)
				step = FAIL;
			break;

		case SUCCEED:
			isRun = false;
			break;

		case FAIL:
			isRun = false;
			break;
		}
	}

	public void paintInfor(Graphics g) {

		switch (step) {
		
		case START:
			
			g.drawImage(
					main.util.Res.getPlayImage(26),
					BaseGame.halfScreenWidth
							- main.util.Res.getPlayImage(26).getWidth() / 2,
					BaseGame.halfScreenHeight
					+ main.util.Res.getPlayImage(26).getHeight() / 2,
					Graphics.LEFT | Graphics.BOTTOM);
			g.drawImage(
					main.util.Res.getPlayImage(28),
					BaseGame.halfScreenWidth
							- main.util.Res.getPlayImage(28).getWidth() / 2,
					BaseGame.halfScreenHeight,
					Graphics.LEFT | Graphics.BOTTOM);
			// The digit strip has 11 equal cells of numWidth/11, and cell n is taken at x offset n
			// times the cell width. Frames 1 to 20 show num, which is still 3. The digit is drawn
			// only once count is above 0.
			if(count > 40){
				num = 1;
				Functions.drawPartImage(g, main.MiniInfor_800.images[3],
						BaseGame.halfScreenWidth - 15,
								BaseGame.halfScreenHeight + 35, num
								* (main.MiniInfor_800.numWidth / 11), 0,
								main.MiniInfor_800.numWidth / 11, main.MiniInfor_800.numHeight,
								0);
			}else if(count > 20){
				num = 2;
				Functions.drawPartImage(g, main.MiniInfor_800.images[3],
						BaseGame.halfScreenWidth - 15,
								BaseGame.halfScreenHeight + 35, num
								* (main.MiniInfor_800.numWidth / 11), 0,
								main.MiniInfor_800.numWidth / 11, main.MiniInfor_800.numHeight,
								0);
			}else{
				
				if( count > 0){
					Functions.drawPartImage(g, main.MiniInfor_800.images[3],
							BaseGame.halfScreenWidth - 15,
									BaseGame.halfScreenHeight + 35, num
									* (main.MiniInfor_800.numWidth / 11), 0,
									main.MiniInfor_800.numWidth / 11, main.MiniInfor_800.numHeight,
									0);
				
				}
			}
			
			break;

		case SUCCEED:
			g.drawImage(
					main.util.Res.getPlayImage(26),
					BaseGame.halfScreenWidth
							- main.util.Res.getPlayImage(26).getWidth() / 2,
					BaseGame.halfScreenHeight
							+ main.util.Res.getPlayImage(26).getHeight() / 2,
					Graphics.LEFT | Graphics.BOTTOM);
			g.drawImage(
					main.util.Res.getPlayImage(20),
					BaseGame.halfScreenWidth
							- main.util.Res.getPlayImage(20).getWidth() / 2,
					BaseGame.halfScreenHeight - 20, Graphics.LEFT
							| Graphics.BOTTOM);
			g.drawImage(main.MiniInfor_800.images[0], 345, 240, Graphics.LEFT
					| Graphics.TOP);

			g.drawImage(main.MiniInfor_800.images[2], 345, 240 - 8,
					Graphics.LEFT | Graphics.TOP);

			// Draws cell 10, the last of the strip's 11 cells, which is beyond the 0 to 9 range
			// used for digits.
			Functions.drawPartImage(g, main.MiniInfor_800.images[3],
					345 + 35, 240 - 2, 10 * (main.MiniInfor_800.numWidth / 11), 0, main.MiniInfor_800.numWidth / 11,
					main.MiniInfor_800.numHeight, 0);

			int x = 408;

			// pad single-digit star counts with a leading zero
			if (main.MiniInfor_800.miniStarNum <= 9) {
				Functions.drawPartImage(g, main.MiniInfor_800.images[3], x, 240 - 4, 0, 0,
						main.MiniInfor_800.numWidth / 11, main.MiniInfor_800.numHeight, 0);
				// A pad pushes the number right by 20. A star count of 7 draws 0 at x 408 and 7 at
				// x 428.
				x += 20;
			}

			Functions.drawNumber(g, main.MiniInfor_800.images[3], x,
					240 - 4, main.MiniInfor_800.numWidth / 11, main.MiniInfor_800.miniStarNum);

			g.drawImage(main.util.Res.getPlayImage(25), 455, 305, Graphics.LEFT
					| Graphics.TOP);
			break;

		case FAIL:
			g.drawImage(
					main.util.Res.getPlayImage(26),
					BaseGame.halfScreenWidth
							- main.util.Res.getPlayImage(26).getWidth() / 2,
					BaseGame.halfScreenHeight
							+ main.util.Res.getPlayImage(26).getHeight() / 2,
					Graphics.LEFT | Graphics.BOTTOM);
			g.drawImage(
					main.util.Res.getPlayImage(21),
					BaseGame.halfScreenWidth
							- main.util.Res.getPlayImage(21).getWidth() / 2,
					BaseGame.halfScreenHeight
							+ main.util.Res.getPlayImage(21).getHeight() / 2,
					Graphics.LEFT | Graphics.BOTTOM);

			g.drawImage(main.util.Res.getPlayImage(23), 270, 305, Graphics.LEFT | Graphics.TOP);
			g.drawImage(main.util.Res.getPlayImage(24), 455, 305, Graphics.LEFT
					| Graphics.TOP);
			break;
		}
	}

	private void processInfor() {
		switch (step) {
		case START:
			// Key 32 or a tap anywhere starts the countdown.
			if (GCanvas.hasPressed(32) || GCanvas.hasPointInRect(0, 0, BaseGame.screenWidth, BaseGame.screenHeight)) {
				showTips = false;
				isStart = true;
				GCanvas.resetPointer();
			}
			break;

		case SUCCEED:
			if (GCanvas.hasPressed(65536)
					|| GCanvas.hasPointInRect(455, 305, 70, 45)) {
				
				// Success awards the stars and remembers the old count before zeroing it. It marks
				// havePlay[13], saves, and returns to the level world. The FAIL exit below does
				// the same but awards nothing and does not call saveData.
				miniInfor.addStar2Player(player);
				main.MiniInfor_800.mini2OldStarNUm = main.MiniInfor_800.miniStarNum;
				main.MiniInfor_800.miniStarNum = 0;
				com.game.Engine.lastGameType = 2;
				com.game.Engine.focusIndex = com.game.Engine.focusIndex + 1;
				main.GameInfor.havePlay[13] = 1;
				main.DataRecord.saveData();
				if (main.MiniInfor_800.isFirst)
					main.MiniInfor_800.isFirst = false;
				GCanvas.chageState(C.STATE_LEVEL_WORLD, (byte) 0);
				GCanvas.resetPointer();
			}
			break;

		case FAIL:
			if (GCanvas.hasPressed(65536)
					|| GCanvas.hasPointInRect(455, 305, 70, 45)) {
				main.MiniInfor_800.miniStarNum = 0;
				com.game.Engine.lastGameType = 2;
				com.game.Engine.focusIndex = com.game.Engine.focusIndex + 1;
				main.GameInfor.havePlay[13] = 1;
				GCanvas.chageState(C.STATE_LEVEL_WORLD, (byte) 0);
				GCanvas.resetPointer();

			} else if (GCanvas.hasPressed(32768)
					|| (GCanvas.hasPointInRect(270, 305, 70, 45))) {
				// A retry replaces the running game with a fresh instance. That constructor also
				// replaces the static miniInfor.
				if (Engine.game != null)
					Engine.game = null;
				main.MiniInfor_800.miniStarNum = 0;
				Engine.game = new MiniGame_2_800();
				GCanvas.resetPointer();
			}
			break;
		}
	}
	
	private boolean isPressLeft(){
		
		// The touch zones split the screen into strips: left x 0 to 199, right 600 to 799, and the
		// middle 200 to 599 divided at the player's screen y into up and down.
		return GCanvas.hasPointInRect(0, 0, 200, BaseGame.screenHeight);
	}
	
	private boolean isPressRight(){
		return GCanvas.hasPointInRect(600, 0, 200, BaseGame.screenHeight);
	}
	
	private boolean isPressUp(){
		return GCanvas.hasPointInRect(200, 0, 400, player.getScreenY());
	}

	private boolean isPressDown(){
		return GCanvas.hasPointInRect(200, player.getScreenY(), 400, BaseGame.screenHeight - player.getScreenY());
	}
}
