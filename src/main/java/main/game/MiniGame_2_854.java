/*
 * Runs a vertical-scrolling water mini-game and tracks its round through four stages: START, RUN,
 * SUCCEED and FAIL. logic() first advances the stage and reads input. While running, it scrolls
 * the map down and keeps the player level with the scroll, and it cycles one of four water
 * channels, picked at random, into the scene. Each key press or touch zone sets a 50-pixel target,
 * and smoothMove steps the player toward it. When the player nears the map bottom, the layered
 * water animation starts and the player slides off screen. paint() draws the scaled world layer,
 * then unscaled water and the stage overlay.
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

import main.Enemy;
import main.DataRecord;
import main.GameInfor;
import main.GamePlayer;
import main.MiniInfor_854;
import main.map.Map;
import main.model.GameObject;
import main.model.organ.Water;
import main.util.Res;

public class MiniGame_2_854 extends BaseGame{
	//------------------池塘水-----------------
		private final int MAXCHANNELSIZE = 4;
		/**
		 * Four channels created once and reused; waterLogic keeps only the one at indexChannel in
		 * objectVec.
		 */
		private Water water[] = new Water[MAXCHANNELSIZE];  
		private int moveSpeed = 2;                               //移动速度
		/**
		 * Replaced by a random index from 0 to 3 each time the current channel finishes rising, so
		 * the same channel can be picked twice in a row.
		 */
		private int indexChannel = 0;							//移动通道
		/**
		 * Holds UP, DOWN, LEFT or RIGHT while a step is pending; smoothMove sets it to -1 when the
		 * step ends, so no case matches afterwards.
		 */
		private byte direction = 0;															//上下左右
		private static final byte UP = 0;
		private static final byte DOWN = 1;
		private static final byte LEFT = 2;
		private static final byte RIGHT = 3;
		/**
		 * Target of the current step, set 50 pixels away in processKey and approached by
		 * smoothMove.
		 */
		private int xTarget,yTarget;		//目标位置
		private boolean showTips = true;
		/**
		 * One starting x per channel; it needs at least MAXCHANNELSIZE entries.
		 */
		private int water_xs[] = {0,100,200,300};    //池塘水初始位置
		
		
		Bin level01Bin = Bin.getBin("level_01", -1);
		Image bgImg = level01Bin.loadRawTemp(11);
		private Image moveImage[] = new Image[3];
		/**
		 * Vertical gap between the three moving water layers, set to one third of the first
		 * layer's height.
		 */
		private int moveImgSpace;
		/**
		 * Starts at the screen bottom, off screen; moveWaterLogic raises it one pixel per frame
		 * once the animation is on.
		 */
		private int moveImgStartY = screenHeight;
		/**
		 * Horizontal scroll offsets of the three layers; the speeds 2, 3 and 5 move them at
		 * different rates.
		 */
		private int moveWaterStartX[] = new int[3];
		private int moveWaterSpeed[] = {2,3,5};
		private boolean isWaterAni = false;
		private boolean isAutoMove = false;
		private int xSpeed = 5;
		private int ySpeed = 5;
		/**
		 * Fixed horizontal limits for smoothMove, so sideways steps stay between x 20 and x 220.
		 */
		private int xLeftPos = 20;
		private int xRightPos = 220;
		
		
		/**
		 * Static, so each new instance replaces it; paint, logic and the retry path all read it.
		 */
		public static MiniInfor_854 miniInfor = null;//记分牌
		
		public MiniGame_2_854() {
			map = Map.getMiniMap(1);
			player = new GamePlayer();
			player.setSprite(Res.getMiniPlayerSprite_02());
			
			player.setHaveWaitAbility(false);
			player.setHaveEffAtFirstJump(false);
			player.setHaveRunAbility(false);
			player.setHaveShadowAtJump(false);
			player.setHaveEffAtOtherJump(false);
			player.setHaveEffAtRun(false);
			player.setAutoDropAble(false);
			
			// Places the player at x 120, with y equal to its own height, before the map anchors
			// its view on it.
			player.setPos(120, player.getHeight());
			map.setAnchorActor(player);
			
			_initObjArray();
			initWaterImg();
			miniInfor = new MiniInfor_854();
			
			
		}
		
		private void _initObjArray() {
			for (int i = 0; i < water.length; i++) {
				water[i] = new Water();
				int water_x = water_xs[i];
				// Only an initial value; waterLogic re-pins every channel's y each frame.
				int water_y = screenHeight+40;
				water[i].setPos(water_x, water_y); 
			}
		}
		
		/**
		 * Scale is saved and restored around the world layer, so Water objects and the overlays
		 * drawn afterwards are not zoomed.
		 */
		public void paint(Graphics g) {
			drawBg(g);
			g.save();
			// Zooms around the horizontal centre and the player's screen Y, with the pivot clamped
			// to the screen bottom once the player drops below it.
			if(player.getScreenY() <= screenHeight)
				g.getCanvas().scale(GCanvas.ROLE_SCALE, GCanvas.ROLE_SCALE, halfScreenWidth, player.getScreenY());
			else
				g.getCanvas().scale(GCanvas.ROLE_SCALE, GCanvas.ROLE_SCALE, halfScreenWidth, screenHeight);
			map.paintBelow(g);		
			// Paint exceptions are swallowed so one failing sprite or map layer does not abort the
			// frame.
			try {				
				player.sprite.paint(g, player.getScreenX(), player.getScreenY());
			} catch (Exception e) {
			}
			try {
				map.paintAbove(g);
			} catch (Exception e) {
			}
			if(isWaterAni)
				paintMoveWater(g);
			for (int i = 0; i < enemyVec.size(); i++) {
				Enemy e = (Enemy)enemyVec.elementAt(i);
				e.paint(g);
			}

			for (int i = 0; i < objectVec.size(); i++) {
				GameObject o = (GameObject)objectVec.elementAt(i);
				if(!(o instanceof Water)){
					o.paint(g);
				}
			}
			g.restore();			
			for (int i = 0; i < objectVec.size(); i++) {
				GameObject o = (GameObject) objectVec.elementAt(i);
				if(o instanceof Water){
					o.paint(g);
				}
			}
			paintInfor(g);
			miniInfor.paint(g);
			
		}
		public void drawBg(Graphics g){
			// Tiles from x 0 in steps of the image width until screenWidth is reached; the last
			// tile may run past the right edge.
			for(int xwidth = 0; xwidth < screenWidth; xwidth = xwidth + bgImg.getWidth()){
				g.drawImage(bgImg, xwidth, 0, 20);
			}
		}
		//初始化移动图
        private void initWaterImg(){
        	for(int i = 0; i < moveImage.length; i ++){
        		moveImage[i] = Res.getMini02Image(i + 1 );
        	}
        	// Example: a layer height of 90 gives a gap of 30, so the layers are drawn at offsets
        	// 0, 30 and 60.
        	moveImgSpace = moveImage[0].getHeight()/3;
        }
        //移动图片坐标
        private void moveWaterLogic(){
        	for(int i = 0; i < moveWaterStartX.length; i ++){
        		moveWaterStartX[i] = moveWaterStartX[i] - moveWaterSpeed[i];
        		// Wraps the offset by one image width once it passes minus the width. For example,
        		// with width 200 and speed 5, -205 becomes -5, so tiling from the offset still
        		// covers the left edge.
        		if(moveWaterStartX[i] < -moveImage[i].getWidth()){
        			moveWaterStartX[i] = moveWaterStartX[i] + moveImage[i].getWidth();
        		}
        		
        	}
        	if(isWaterAni){
        		// Stops rising when the strip top reaches screenHeight minus the first layer's
        		// height, leaving that layer fully visible.
        		if(moveImgStartY > screenHeight - moveImage[0].getHeight()){
        			moveImgStartY--;
        		}
        		
        	}
        }
       //移动水绘制
        private void paintMoveWater(Graphics g){
            for(int i = 0; i < moveImage.length; i ++){
           	 for(int xwidth = moveWaterStartX[i]; xwidth < screenWidth; xwidth = xwidth + moveImage[i].getWidth()){
           	    g.drawImage(moveImage[i], xwidth, moveImgStartY + moveImgSpace*i, 20);
           	 }
            }
        }
        private void paintGameInfo(Graphics g){
            g.setColor(0xb3ee3a);
    		g.drawString("状态 ：" + player.getStateName(), 155, 3, 20);
    		g.drawString("x ：" + player.x, 5,3 ,20);
    		g.drawString("y ：" + player.y, 5,16, 20);
    		g.drawString("能力 ：", 155,18, 20);
    		g.setColor(0xff0000);
    		g.drawString("" + player.getAbilityName(), 193,18, 20);
        }
		/**
		 * inforLogic runs first so that isRun and step are current before input and movement use
		 * them. The early return skips every update once processInfor has switched the canvas
		 * state.
		 */
		public void logic() {		
			inforLogic();
			processKey();
			if(GCanvas.state!=C.STATE_GAME){
				return;
			}
			// Trace at the map end: updateMapView sets isAutoMove. On the next frame RUN moves to
			// SUCCEED, and on the frame after, SUCCEED clears isRun, so only then does movePass
			// take over. During START neither branch runs.
			if(!isAutoMove && isRun){
				updateMapView();
			}else if(isAutoMove && !isRun){
				movePass();
			}
			waterLogic();	
			moveWaterLogic();
			
			if(isRun){
			player.logic();
			map.objectBornLogic();
			for (int i = 0; i < enemyVec.size(); i++) {
				Enemy e = (Enemy)enemyVec.elementAt(i);
				e.logic();
			}
			for (int i = 0; i < objectVec.size(); i++) {
				GameObject o = (GameObject)objectVec.elementAt(i);
				o.logic();
			}
			smoothMove();
			miniInfor.logic();
			}
		}
		
		private void waterLogic(){        //自由切换
			// When the active channel reports that its rise has ended, it is swapped out of
			// objectVec for a random channel, and up() is called on the new one.
			if(water[indexChannel].isUpEnd()){
				removeObject(water[indexChannel]);
				indexChannel = GCanvas.rand(MAXCHANNELSIZE);
				addObject(water[indexChannel]);
				water[indexChannel].up();
			}
			 // All four channels follow the scroll 20 pixels below the visible bottom, so
			 // whichever is picked next starts from there.
			 for(int i = 0; i < water.length; i ++){
			    	water[i].y = map.getOffsetY() + screenHeight + 20;
			  }
		}
		private void updateMapView(){    
			// The view and player.y advance by the same moveSpeed, which keeps the player's screen
			// position fixed while scrolling.
			int viewY = (map.getOffsetY() + moveSpeed);
			map.setView(map.getOffsetX(), viewY);
			// End condition, for example a map height of 2000 ends the scroll once player.y
			// reaches 1790. The view has still moved on that final frame.
			if(player.y < map.getHeight() - 210 ){
				player.y += moveSpeed;
			}else{
				Log.v("isAutoMove = true", "isWaterAni");
				isWaterAni = true;
				destory();
				isAutoMove = true;
			}
		}
		private void movePass(){
			   // Keeps sliding until the player is more than its own height below the screen
			   // bottom.
			   if(player.getScreenY() <= screenHeight+player.getHeight()){
				   player.y += moveSpeed;
			   }
		}
		public boolean isPaintWaterAni(){
			return isWaterAni;
		}
		
		private void processKey(){
			// Outside live play, input goes to the stage prompts instead of movement.
			if(isAutoMove || !isRun){
				processInfor();
				return;
			}
			// Checks a key code or a touch zone per direction; the else-if chain gives one
			// direction per frame, with up checked first, and a new press replaces any pending
			// target.
			if(GCanvas.hasPressed(1028) || isPressUp()){
				yTarget = player.y - 50;
				direction = UP;
			}else if(GCanvas.hasPressed(2304) || isPressDown()){
				yTarget = player.y + 50;
				direction = DOWN;
			}else if(GCanvas.hasPressed(4112) || isPressLeft()){
				xTarget = player.x - 50;
				direction = LEFT;
			}else if(GCanvas.hasPressed(8256) || isPressRight()){
				xTarget = player.x + 50;
				direction = RIGHT;
			}
		}
		//上能力   移出屏幕为上限
		private void up(){
			player.y -= moveSpeed;
			if(player.y <= map.getOffsetY() + player.getHeight()){ 
				player.y = map.getOffsetY() + player.getHeight();
			}
		}
		//下能力   移到水为下限
		private void down(){
			 player.y += moveSpeed;
			 if(player.y >= water[indexChannel].y  - player.getHalfHeight()){
					player.y = water[indexChannel].y  - player.getHalfHeight();
			  }
		}
		//左能力   移出屏幕为左限
		private void left(){
			 player.x -= moveSpeed;
			 if(player.x < player.getHalfWidth()){ 
					player.x =player.getHalfWidth()/2;
			   }
		}
		//右能力   移出屏幕为右限
		private void right(){
			player.x += moveSpeed;
			if(player.x >= map.getWidth() - 7){
				player.x = map.getWidth() - 7;
			}
		}
		/**
		 * Moves 5 pixels per frame, so an unblocked 50-pixel step takes 10 frames. Example: at x
		 * 120, RIGHT sets xTarget 170; x reaches 170, the test fails and direction becomes -1. Up
		 * is bounded by view top plus player height, down by view top plus screenHeight.
		 */
		private void smoothMove(){
		    switch(direction){
		    case UP:
		    	if((player.y > yTarget) && player.y > map.getOffsetY() + player.getHeight()){
		    		player.y -= ySpeed;
		    	}else{
		    		direction = -1;
		    	}
		    	break;
		    case DOWN:
		    	if((player.y < yTarget) && player.y < map.getOffsetY() + screenHeight){
		    		player.y += ySpeed;
		    		
		    	}else{
		    		direction = -1;
		    	}
		    	break;
		    case LEFT:
		    	if((player.x > xTarget)&& (player.x > xLeftPos)){
		    		player.x -= xSpeed;
		    		
		    	}else{
		    		direction = -1;
		    	}
		    	break;
		    case RIGHT:
		    	if((player.x < xTarget)&& (player.x < xRightPos)){
		    		player.x += xSpeed;
		    		
		    	}else{
		    		direction = -1;
		    	}
		    	break;
		    }
		    
			
		}
		
		private void destory(){
			for(int i = 0; i < MAXCHANNELSIZE; i ++){
				water[i].destroy();
			}
		}
		@Override
		public boolean isMiniGame() {
			return true;
		}

		
		private int step = START;       //游戏进行阶段
		private static final int START = 0;
		private static final int RUN = 1;
		private static final int SUCCEED = 2;
		private static final int FAIL  = 3;
		/**
		 * Countdown digit; reaching 0 switches START to RUN.
		 */
		private int num = 3;
		int count;              //倒计时计数
		private boolean isStart = false;
		private boolean isRun = false;
		
		/**
		 * In START, count grows only after a start input sets isStart. Past 60 frames it sets num
		 * to 0, and the same call moves to RUN.
		 */
		private void inforLogic(){
			switch(step){
			case START:
				if(isStart){
					count ++ ;
				}
				if(count > 60){
					isStart = false;
					num = 0;
					count = 0;
				}
				if(num == 0){
					step = RUN;
				}
				break;
			case RUN:
				// The FAIL check comes after the SUCCEED check, so losing the last life overrides
				// reaching the end in the same frame.
				isRun = true;
				if(isAutoMove){
					step = SUCCEED;
				}
				if(miniInfor.miniLifeNum < 1){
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
		
		public void paintInfor(Graphics g){
			switch(step){
			case START:
				g.drawImage(Res.getPlayImage(26), halfScreenWidth - Res.getPlayImage(26).getWidth()/2, halfScreenHeight + Res.getPlayImage(26).getHeight()/2, 36);
				g.drawImage(Res.getPlayImage(28), halfScreenWidth - Res.getPlayImage(28).getWidth()/2, halfScreenHeight-0, 36);
				// Maps count to the digit shown: 1-20 shows 3, 21-40 shows 2, and 41-60 shows 1.
				// The digit strip is cut into 11 equal cells, and the cell x is num times
				// numWidth/11.
				if(count > 40){
					num = 1;
					Functions.drawPartImage(g, MiniInfor_854.images[3], halfScreenWidth - 15, halfScreenHeight + 35, (num )*(MiniInfor_854.numWidth/11), 0, MiniInfor_854.numWidth/11, MiniInfor_854.numHeight, 0);
				}else if(count > 20){
					num = 2;
					Functions.drawPartImage(g, MiniInfor_854.images[3], halfScreenWidth - 15, halfScreenHeight + 35 , (num )*(MiniInfor_854.numWidth/11), 0, MiniInfor_854.numWidth/11, MiniInfor_854.numHeight, 0);
				}else if(count > 0){
					Functions.drawPartImage(g, MiniInfor_854.images[3], halfScreenWidth - 15, halfScreenHeight + 35, (num )*(MiniInfor_854.numWidth/11), 0, MiniInfor_854.numWidth/11, MiniInfor_854.numHeight, 0);						
				}
				break;
			case SUCCEED:
				g.drawImage(Res.getPlayImage(26), halfScreenWidth - Res.getPlayImage(26).getWidth()/2, halfScreenHeight + Res.getPlayImage(26).getHeight()/2, 36);
				g.drawImage(Res.getPlayImage(20), halfScreenWidth - Res.getPlayImage(20).getWidth()/2, halfScreenHeight-20, 36);
				g.drawImage(MiniInfor_854.images[0], 372, 240, 20);
				g.drawImage(MiniInfor_854.images[2],372, 232, 20);
				Functions.drawPartImage(g, MiniInfor_854.images[3], 407, 238, (10)*(MiniInfor_854.numWidth/11), 0, MiniInfor_854.numWidth/11, MiniInfor_854.numHeight, 0);
				int x = 435;
				// Star counts of 9 or less get a leading zero cell, and x shifts right by 20, so
				// at least two digits are shown.
				if(MiniInfor_854.miniStarNum <= 9){
				Functions.drawPartImage(g, MiniInfor_854.images[3], x, 236, 0, 0, MiniInfor_854.numWidth/11, MiniInfor_854.numHeight, 0);
				   x+=20;
				}
				Functions.drawNumber(g, MiniInfor_854.images[3], x, 236, MiniInfor_854.numWidth/11, MiniInfor_854.miniStarNum);
				g.drawImage(Res.getPlayImage(25), 490, 305, 20);
				break;
			case FAIL:
				g.drawImage(Res.getPlayImage(26), halfScreenWidth - Res.getPlayImage(26).getWidth()/2, halfScreenHeight + Res.getPlayImage(26).getHeight()/2, 36);
				g.drawImage(Res.getPlayImage(21), halfScreenWidth - Res.getPlayImage(21).getWidth()/2, halfScreenHeight + Res.getPlayImage(21).getHeight()/2, 36);
				g.drawImage(Res.getPlayImage(23), 290, 305, 20);
				g.drawImage(Res.getPlayImage(24), 490, 305, 20);
				break;
			}
		}
		private void processInfor(){
			switch(step){
			case START:
				// Any touch anywhere, or key code 32, starts the countdown; resetPointer clears
				// the touch so the next stage does not read it again.
				if(GCanvas.hasPressed(32) || GCanvas.hasPointInRect(0, 0, screenWidth, screenHeight)){
					showTips = false;
					isStart = true;
					GCanvas.resetPointer();
				}
				break;
			case SUCCEED:
				// Confirming a success credits stars to the player, keeps the count in
				// mini2OldStarNUm, clears the counter, marks this mini-game as played, saves data
				// and returns to the level world.
				if(GCanvas.hasPressed(65536)|| GCanvas.hasPointInRect(485, 305, 80, 45)){
					miniInfor.addStar2Player(player);
					MiniInfor_854.mini2OldStarNUm = MiniInfor_854.miniStarNum;
					MiniInfor_854.miniStarNum = 0;
					Engine.lastGameType = 2;
					Engine.focusIndex++;
					GameInfor.havePlay[13] = 1;
					DataRecord.saveData();
					if(MiniInfor_854.isFirst){
						MiniInfor_854.isFirst = false;
					}
					GCanvas.chageState(C.STATE_LEVEL_WORLD,(byte)0);
					GCanvas.resetPointer();
				}
				break;
			case FAIL:
				// Leaving after a failure marks the game as played but saves no data and credits
				// no stars; retry replaces Engine.game with a fresh instance, which also rebuilds
				// the static miniInfor.
				if(GCanvas.hasPressed(65536)|| GCanvas.hasPointInRect(485, 305, 80, 45)){
					MiniInfor_854.miniStarNum = 0;
					Engine.lastGameType = 2;
					Engine.focusIndex++;
					GameInfor.havePlay[13] = 1;
					GCanvas.chageState(C.STATE_LEVEL_WORLD,(byte)0);
					GCanvas.resetPointer();
				}else if(GCanvas.hasPressed(32768)|| GCanvas.hasPointInRect(280, 305, 80, 45)){
					if(Engine.game != null)
					 Engine.game = null;
					MiniInfor_854.miniStarNum = 0;
					Engine.game = new MiniGame_2_854();
					GCanvas.resetPointer();
				}
				break;
			}
		}
		
		/**
		 * Touch zones: x 0-277 is left and x 577-854 is right. The middle band from 277 to 577 is
		 * split at the player's screen Y, with up above it and down below.
		 */
		private boolean isPressLeft(){
			return GCanvas.hasPointInRect(0, 0, 277, screenHeight);
			
		}
		
		private boolean isPressRight(){
			return GCanvas.hasPointInRect(577, 0, 277, screenHeight);
			
		}
		
		private boolean isPressUp(){
			return GCanvas.hasPointInRect(277, 0, 300, player.getScreenY());
			
		}
		private boolean isPressDown(){
			return GCanvas.hasPointInRect(277, player.getScreenY(), 300, screenHeight-player.getScreenY());
			
		}
}
