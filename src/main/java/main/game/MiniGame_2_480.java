/*
 * Runs a vertical-scrolling water minigame in which the player rides down the map between random
 * rising platforms. Each frame, logic() first advances a START/RUN/SUCCEED/FAIL step machine, then
 * reads input. While running, it scrolls the view and moves the player toward the target set by
 * the last press. When the view reaches the map bottom, the platforms are destroyed, the wave
 * strips appear and isAutoMove pushes the step to SUCCEED. paint() draws the layers and then the
 * overlay for the current step. The static miniInfor is replaced on every construction and is read
 * by both paint and logic.
 */
package main.game;

import com.dralatec.pub.mario.GCanvas;
import com.dralatec.pub.mario.Graphics;
import com.dralatec.pub.mario.Image;
import com.game.C;
import com.game.Engine;
import com.landerex.Functions;

import main.DataRecord;
import main.Enemy;
import main.GameInfor;
import main.GamePlayer;
import main.MiniInfor_480;
import main.map.Map;
import main.model.GameObject;
import main.model.organ.Water;
import main.util.Res;

public class MiniGame_2_480 extends BaseGame{
	/**
	 * One platform per channel; only the one at indexChannel is in the object list at a time.
	 */
	private Water water[] = new Water[4];//4个移动的水浪

	private final static byte UP = 0;
	private final static byte DOWN = 1;
	private final static byte LEFT = 2;
	private final static byte RIGHT = 3;
	private final static int MAXCHANNELSIZE = 4;
	
	private int moveSpeed = 4;//移动速度
	/**
	 * Distance of one press on either axis; a 480-wide screen gives 120.
	 */
	private int areaWidth = screenWidth / 4;//每个路段的宽度
	
	/**
	 * Active channel; down() and movePath clamp the player above this platform, and waterLogic
	 * rerolls it.
	 */
	private int indexChannel = 0;
	
	/**
	 * Target y for UP/DOWN; movePath stops once the player passes it.
	 */
	private int pathU_D = 0;//上下移动距离
	private int pathL_R = 0;//左右移动距离
	
	private byte direction = UP;//移动的方向
	private byte translationSpeed = 5;//移动速度
	
	private boolean showTips = true;
	
	
	private Image moveImage[] = new Image[3];//移动的水流点
	/**
	 * Starts below the screen and rises one pixel per frame in moveWaterLogic once waves are on.
	 */
	private int moveImgStartY = screenHeight;//移动图片绘制起始位置
	/**
	 * Three offsets, indexed alongside moveImage and moveWaterSpeed; all start at 0.
	 */
	private int[] moveWaterStartX = new int[MAXCHANNELSIZE - 1];//移动图片绘制初始化的位置
	private int[] moveWaterSpeed = new int[]{2,3,5};//移动速度
	public static MiniInfor_480 miniInfor = null;
	
	private int moveImgSpace;
	private boolean isWaterAni = false;
	private boolean isAutoMove = false;
	private final int START = 0, RUN = 1,SUCCEED = 2,FAIL = 3;
	private int step = 0;
	/**
	 * Countdown digit; paintInfor lowers it to 2 and 1, and inforLogic sets 0 to begin running.
	 */
	private int num = 3;
	private boolean isStart = false,isRun = false;
	public MiniGame_2_480() {
		map = Map.getMiniMap(1);
		player = new GamePlayer();
		player.setSprite(Res.getMiniPlayerSprite_02());
		player.setHaveWaitAbility(false);
		player.setHaveEffAtFirstJump(false);
		player.setHaveRunAbility(false);
		player.setHaveShadowAtJump(false);
		player.setHaveEffAtOtherJump(false);		//没有起跳特效
		player.setHaveEffAtRun(false);
		player.setAutoDropAble(false);
		// Centred horizontally, one player height below the map top.
		player.setPos(map.getWidth() / 2, player.getHeight());
		map.setAnchorActor(player);
		
		_initObjArray();
		initWaterImg();
	
		miniInfor = new MiniInfor_480();
	}
	/**
	 * 初始化水流台
	 */
	private void _initObjArray(){
		for(int i = 0;i < water.length;i++){
			water[i] = new Water();
			int aniWidth = water[i].getWidth();
			// Spreads the four platforms over a 240-wide band starting at x 120, with equal gaps.
			// For example, a width of 40 gives gaps of (240-160)/5 = 16, so the first x is
			// 20+120+16 = 156 and the second is 20+120+40+32 = 212.
			int water_x = (aniWidth / 2) + 120 +  i * aniWidth 
			+ ((240 - aniWidth * 4) / 5)*(i + 1);
			
			// Starts hidden below the screen; waterLogic repositions y every frame anyway.
			int water_y = screenHeight  + water[i].sprite.ani[0].getWidth() / 2;
			water[i].setPos(water_x, water_y);
		}	
	}
	
	@Override
	public void paint(Graphics g) {
		drawBg(g);
		map.paintBelow(g);// 画地图各层低层
		player.paint(g);// 画主角
		map.paintAbove(g);// 画地图各层高层

		// 画移动水流台
		if (isWaterAni) {
			// Waves appear only after the view has reached the map bottom.
			paintMoveWater(g);
		}
		// 画怪物
		for (int i = 0; i < enemyVec.size(); i++) {
			Enemy e = (Enemy) enemyVec.elementAt(i);
			e.paint(g);
		}
		// 画物品
		for (int i = 0; i < objectVec.size(); i++) {
			GameObject o = (GameObject) objectVec.elementAt(i);
			o.paint(g);
		}
		paintInfor(g);

		miniInfor.paint(g);

	}
	/**
	 * 背景
	 * @param g
	 */
	public void drawBg(Graphics g){
		Image bgImg = Res.getMini02Image(0);
		int startX = 0;
		// Tiles the background left to right until the screen width is covered.
		while(startX < screenWidth){
			g.drawImage(bgImg, startX, 0, 0x14);
			startX += bgImg.getWidth();
		}		
	}

	private void initWaterImg(){
		for(int i = 0;i < moveImage.length;i++){
			moveImage[i] = Res.getMini02Image(1 + i);
		}
		
		// Vertical gap between the three wave strips.
		moveImgSpace = moveImage[0].getHeight() / 3;
	}
	
	private void moveWaterLogic(){
		for(int i = 0;i < moveWaterStartX.length;i++){
			// Scrolls each strip left at its own speed. Once a strip is a full image width off
			// screen, it jumps back by one width, so the tiling in paintMoveWater stays seamless.
			// For example, with width 100 and speed 3, -99 becomes -102 and then -2.
			moveWaterStartX[i] -= moveWaterSpeed[i];
			if(moveWaterStartX[i] < (-moveImage[i].getWidth())){
				moveWaterStartX[i] += moveImage[i].getWidth();
			}
		}
		
		if(isWaterAni){
			// Stops rising when the first strip's bottom meets the screen bottom.
			if(moveImgStartY > screenHeight - moveImage[0].getHeight()){
				moveImgStartY--;
			}			
		}
		
	}
	
	private void paintMoveWater(Graphics g){
		for(int i = 0;i < moveImage.length;i++){
			int startX = moveWaterStartX[i];
			// Repeats the strip from its offset to the right screen edge.
			while(startX < screenWidth){
				g.drawImage(moveImage[i], startX, moveImgStartY + moveImgSpace * i, 20);
				startX += moveImage[i].getWidth();
			}
		}
	}
	
	/***
	 * 画游戏普通信息
	 * 
	 * @param g
	 */
	private void paintGameInfo(Graphics g) {

		g.setColor(0xB3EE3A);
		g.drawString("状态 ：" + player.getStateName(), 155, 3, 20);
		g.drawString("x ：" + player.x, 5, 3, 20);
		g.drawString("y ：" + player.y, 5, 16, 20);
		g.drawString("能力 ：", 155, 18, 20);
		// 画光头强颜色
		g.setColor(0xff0000);
		// 画光头强的能力
		g.drawString("" + player.getAbilityName() , 193, 18, 20);

	}

	/*
	 * 逻辑
	 */
	@Override
	public void logic() {
		// inforLogic runs first so that isRun and step are current before input is routed.
		inforLogic();
		processKey();
		if(GCanvas.state == C.STATE_GAME){
			// After the bottom is reached, RUN moves to SUCCEED on the next frame and SUCCEED
			// clears isRun a frame later. Only then does movePass take over.
			if(!isAutoMove && isRun){
				updateMapView();
			}else if(isAutoMove && !isRun){	
				//地图停止移动后，继续移动到结束点
				movePass();
			}
			waterLogic();
			moveWaterLogic();
			// Player, objects and enemies update only in the RUN step.
			if(isRun){
				// 画光头强的逻辑
				player.logic();
				// 物件逻辑
				map.objectBornLogic();

				// 敌人逻辑
				for (int i = 0; i < enemyVec.size(); i++) {
					Enemy e = (Enemy) enemyVec.elementAt(i);
					e.logic();
				}
				// 物品逻辑
				for (int i = 0; i < objectVec.size(); i++) {
					GameObject o = (GameObject) objectVec.elementAt(i);
					o.logic();
				}
				
				movePath();
				miniInfor.logic();
			}
		}
	}
	/**
	 * 水流逻辑
	 */
	private void waterLogic(){
		// When the active platform finishes rising, it is swapped for a random channel and raised
		// again. The roll can pick the same channel, which is then removed, re-added and raised.
		if(water[indexChannel].isUpEnd()){
			removeObject(water[indexChannel]);
			// 获到一个在0到3范围内的随机数
			indexChannel = GCanvas.rand(MAXCHANNELSIZE);
			addObject(water[indexChannel]);
			water[indexChannel].up();
		}
		// Pins every platform 21 pixels below the visible bottom of the current view, so they
		// follow the scroll.
		int water_y = map.getOffsetY() + screenHeight + 21;
		for(int i = 0;i < water.length;i++){
			water[i].y = water_y;
		}		
	}
	
	
	
	/**
	 * 更新视图显示
	 */
	private void updateMapView(){
		// Scrolls the view down by moveSpeed each frame.
		int viewY = map.getOffsetY() + moveSpeed;
		map.setView(map.getOffsetX(), viewY);
		// Shifting the player by the same amount keeps its screen position fixed during the
		// scroll.
		if(map.getOffsetY() < map.getHeight() - screenHeight){
			//角色随地图一起下移
			player.y += moveSpeed;
		}else{
			isWaterAni = true;
			destory();		//地图停止移动后移除水流台
			
			isAutoMove = true;
		}		
	}
	
	private void movePass(){
		// Moves only the player, not the view, while this bound holds.
		if(map.getOffsetY() < map.getHeight() - screenHeight + player.getHalfHeight()){
			player.y  += moveSpeed;
		}
	}
	
	
	/**
	 * 判断水波动画是否绘制
	 * @return
	 */
	public boolean isPaintWaterAni(){		
		return isWaterAni;
	}

	/**
	 * 方向键
	 */
	private void processKey() {

		// Directions are read only while running before the auto move; otherwise input goes to the
		// overlay buttons.
		if (!isAutoMove && isRun) {
			// 上
			if (GCanvas.hasPressed(1028) || isPressUp()) {
				// 实际游戏中,按方向键上，进行的y轴变换
				pathU_D = player.y - areaWidth;
				direction = UP;// 移动方向（上、下、左、右）
				return;
			}
			// 下
			if (GCanvas.hasPressed(2304) || isPressDown()) {
				// 实际游戏中,按方向键下，进行的y轴变换
				pathU_D = player.y + areaWidth;
				direction = DOWN;// 移动方向（上、下、左、右）
				return;
			}
			// 左
			if (GCanvas.hasPressed(4112) || isPressLeft()) {
				// 实际游戏中,按方向键左，进行的x轴变换
				pathL_R = player.x - areaWidth;
				direction = LEFT;// 移动方向（上、下、左、右）
				return;
			}
			// 右
			if (GCanvas.hasPressed(8256) || isPressRight()) {
				// 实际游戏中,按方向键右，进行的X轴变换
				pathL_R = player.x + areaWidth;
				direction = RIGHT;// 移动方向（上、下、左、右）
				return;
			}
		
		} else {
			processInfor();
		}

	}
	/**
	 * 移动主角上
	 */
	private void up(){
		player.y -= moveSpeed;
		if(player.y <= (map.getOffsetY() + player.getHeight())){
			player.y = map.getOffsetY() + player.getHeight();
		}
	}
	/**
	 * 移动主角下
	 */
	private void down(){
		player.y += moveSpeed;
		if(player.y >= (water[indexChannel].y - player.getHalfHeight())){
			player.y = water[indexChannel].y - player.getHalfHeight();
		}		
	}
	/**
	 * 移动主角左
	 */
	private void left(){
		player.x -= moveSpeed;
		if(player.x < player.getHalfWidth())
		{
			player.x = player.getHalfWidth()/2;
		}		
	}
	/**
	 * 移动主角右
	 */
	private void right(){
		player.x += moveSpeed;
		if(player.x >= map.getWidth() - 7)
		{
			player.x = map.getWidth() - 7;
		}	
	}
	/**
	 * 按一定方向移动
	 */
	private void movePath(){
		// Cases 0 to 3 match UP to RIGHT. Each case moves translationSpeed per frame until the
		// target is passed, so it can overshoot by up to 5. For example, from y 300 with target
		// 180, the player moves to 180 and then to 175 before stopping. With the initial UP and
		// pathU_D 0, the player rises until the top clamp.
		switch (direction) {
		
		//上
		case 0:
			if (player.y < pathU_D) {
				return;
			}
			player.y -= translationSpeed;
			// Keeps the player at least one height below the view top.
			if(player.y <= (map.getOffsetY() + player.getHeight()))
			{
				player.y = map.getOffsetY() + player.getHeight();
				return;
			}
			break;
		//下
		case 1:
			if (player.y > pathU_D) {
				return;
			}
			player.y += translationSpeed;
			// Keeps the player's bottom half above the active platform.
			if(player.y >= (water[indexChannel].y - player.getHalfHeight())){
				player.y = water[indexChannel].y - player.getHalfHeight();
			}	
			break;
		//左
		case 2:
			if (player.x < pathL_R) {
				return;
			}
			player.x -= translationSpeed;
			if(player.x < player.getHalfWidth()/2)
			{
				player.x = player.getHalfWidth()/2;
			}		
			break;
		//右
		case 3:
			if (player.x > pathL_R) {
				return;
			}
			player.x += translationSpeed;
			// Right limit is 7 pixels inside the map width.
			if(player.x > map.getWidth() - 7)
			{
				player.x = map.getWidth() - 7;
			}	
			break;
		}
	}
	/**
	 * 移除水流台
	 */
	private void destory(){
		for (int i = 0; i < 4; i++) {
			water[i].destroy();
		}
	}
	@Override
	public boolean isMiniGame() {
		return true;
	}
	
	/**
	 * Frames counted since the start tap.
	 */
	int count = 0;
	private void inforLogic(){
		switch (step) {
		case START:
			// Counts frames after the tap. Past 60 it sets num to 0, which switches to RUN in the
			// same call.
			if(isStart){
				count ++;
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
			isRun = true;
			if(isAutoMove)
			{
				step = SUCCEED;
			}
			// Losing the last life ends the run.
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

	/**
	 * 绘制各种提示信息
	 * @param g
	 */
	public void paintInfor(Graphics g){
		switch (step) {
		case START:
				g.drawImage(Res.getPlayImage(26), halfScreenWidth - Res.getPlayImage(26).getWidth() /2 , halfScreenHeight + Res.getPlayImage(26).getHeight() / 2, 0|32|4);
				g.drawImage(Res.getPlayImage(28), halfScreenWidth - Res.getPlayImage(28).getWidth() /2 , halfScreenHeight, 0|32|4);
				// Glyph num is cut from a strip of 11 equal-width glyphs. The digit shows 3 up to
				// count 20, 2 up to 40, then 1.
				if(count > 40){
					num = 1;
					Functions.drawPartImage(g,MiniInfor_480.images[3],halfScreenWidth, halfScreenHeight + 40, MiniInfor_480.numWidth/11 * num, 0, MiniInfor_480.numWidth/11, MiniInfor_480.numHeight, 17);
				}else if(count > 20){
					num = 2;
					Functions.drawPartImage(g,MiniInfor_480.images[3],halfScreenWidth, halfScreenHeight + 40, MiniInfor_480.numWidth/11 * num, 0, MiniInfor_480.numWidth/11, MiniInfor_480.numHeight, 17);
				}else if(count > 0){
					Functions.drawPartImage(g,MiniInfor_480.images[3],halfScreenWidth, halfScreenHeight + 40, MiniInfor_480.numWidth/11 * num, 0, MiniInfor_480.numWidth/11, MiniInfor_480.numHeight, 17);
				}
			break;
		case SUCCEED:
				g.drawImage(Res.getPlayImage(26), halfScreenWidth - Res.getPlayImage(26).getWidth() /2 , halfScreenHeight + Res.getPlayImage(26).getHeight() / 2, 0|32|4);
				g.drawImage(Res.getPlayImage(20), halfScreenWidth - Res.getPlayImage(20).getWidth() /2 , halfScreenHeight, 0|32|4);
				g.drawImage(Res.getPlayImage(25), 270, 210, 0|16|4);
				g.drawImage(MiniInfor_480.images[0],halfScreenWidth - MiniInfor_480.images[0].getWidth()/2
							,173, 0|16|4);
				g.drawImage(MiniInfor_480.images[2],halfScreenWidth - MiniInfor_480.images[0].getWidth()/2
							,165
							, 0|16|4);
				// Draws glyph 10 and then the star count, padding it with a 0 glyph when it is at
				// most 9. For example, 7 is drawn as glyph 10, then 0, then 7.
				int x = halfScreenWidth - MiniInfor_480.images[0].getWidth()/2 + 25;
				Functions.drawPartImage(g, MiniInfor_480.images[3],x, 168,
						MiniInfor_480.numWidth/11 * 10, 0, MiniInfor_480.numWidth/11, 
						MiniInfor_480.numHeight, 0);
				x += 25;
				if(MiniInfor_480.miniStarNum <= 9){
					Functions.drawPartImage(g, MiniInfor_480.images[3],x, 168,
							0, 0, MiniInfor_480.numWidth/11, 
							MiniInfor_480.numHeight, 0);
					x += 12;
				}
				Functions.drawNumber(g, MiniInfor_480.images[3],x, 168,
						MiniInfor_480.numWidth/11, 
						MiniInfor_480.miniStarNum);
				break;
		case FAIL:
			g.drawImage(Res.getPlayImage(26), halfScreenWidth - Res.getPlayImage(26).getWidth() /2 , halfScreenHeight + Res.getPlayImage(26).getHeight() / 2, 0|32|4);
			g.drawImage(Res.getPlayImage(21), halfScreenWidth - Res.getPlayImage(21).getWidth() /2 , halfScreenHeight + Res.getPlayImage(21).getHeight() / 2, 0|32|4);
			g.drawImage(Res.getPlayImage(23), 155, 210, 0|16|4);
			g.drawImage(Res.getPlayImage(24), 285, 210, 0|16|4);
			break;
		}
	
	}
	
	/**
	 * 屏幕点击
	 */
	private void processInfor(){
		switch (step) {
		case START:
			// Any tap starts the countdown; resetPointer keeps the same tap from being read again.
			if(GCanvas.hasPressed(32) || GCanvas.hasPointInRect(0, 0, screenWidth, screenHeight)){
				showTips = false;
				isStart = true;
				GCanvas.resetPointer();
			}
			break;
		case SUCCEED:
			if (GCanvas.hasPressed(65536)
					|| GCanvas.hasPointInRect(270, 197, 70, 45)) {
				// Credits the stars, resets the counter, marks the slot played, saves and returns
				// to the world map.
				miniInfor.addStar2Player(player);
				MiniInfor_480.miniStarNum  = 0;
				Engine.lastGameType = 2;
				Engine.focusIndex++;
				GameInfor.havePlay[13] = 1;
				DataRecord.saveData();
				GCanvas.chageState(C.STATE_LEVEL_WORLD, (byte) 0);
				GCanvas.resetPointer();
			}
			break;
		case FAIL:
			if(GCanvas.hasPressed(65536)
					|| GCanvas.hasPointInRect(270, 197, 70, 45)){
				// Same exit as success, but without stars or saveData.
				MiniInfor_480.miniStarNum  = 0;
				Engine.lastGameType = 2;
				Engine.focusIndex++;
				GameInfor.havePlay[13] = 1;
				GCanvas.chageState(C.STATE_LEVEL_WORLD, (byte) 0);
				GCanvas.resetPointer();
			}else if(GCanvas.hasPressed(32768)
					|| GCanvas.hasPointInRect(140, 197, 70, 45)){
				if(Engine.game != null)
					Engine.game = null;
				MiniInfor_480.miniStarNum  = 0;
				// Retry replaces the whole game, which also rebuilds the static miniInfor.
				Engine.game = new MiniGame_2_480();
				GCanvas.resetPointer();
			}
			break;
		}
	
	}
	/**
	 * 左　侧
	 * @return
	 */
	private boolean isPressLeft(){
		// Touch zones: columns 140 wide on the left and from x 340 on the right. The middle 200 is
		// split at the player's screen y into up and down.
		return GCanvas.hasPointInRect(0, 0, 140, screenHeight);
	}
	/**
	 * 右　侧
	 * @return
	 */
	private boolean isPressRight(){
		return GCanvas.hasPointInRect(340, 0, 140, screenHeight);
	}
	/**
	 * 上　边
	 * @return
	 */
	private boolean isPressUp(){
		return GCanvas.hasPointInRect(140 , 0, 200, player.getScreenY());
	}
	/**
	 * 下　边
	 * @return
	 */
	private boolean isPressDown(){
		return GCanvas.hasPointInRect(140 , player.getScreenY(), 200, screenHeight - player.getScreenY());
	}
}
