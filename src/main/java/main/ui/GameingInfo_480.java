/*
 * In-game HUD that draws two player portraits, two buttons in the top right, four ability icons
 * starting at x = 150, and two-digit life and star counters. ImageInfo wraps one or more images
 * with a position and, for a sprite strip, the width of one cell. logic picks each ability icon's
 * frame from the player's current ability. paint draws all of these, and while a GameInfor change
 * flag is set it blinks the matching counter for 16 paints and then clears the flag.
 */
package main.ui;

import com.dralatec.pub.mario.Graphics;
import com.dralatec.pub.mario.Image;
import com.game.Engine;
import com.landerex.Functions;

import main.GameInfor;
import main.GamePlayer;
import main.ui.component.Container;
import main.util.Res;

public class GameingInfo_480 extends Container{
	/**
	 * Holds a set of frames chosen by imageNum; a cell count splits the width of the first image
	 * into equal sprite cells.
	 */
	class ImageInfo{
		int x,y,w,h;//坐标
		Image[] image = null;
		int imageNum = 0;
		public ImageInfo(Image image,int x,int y,int congTuPianQuantily){
			this.image = new Image[1];
			this.image[0] = image;
			create(x, y, congTuPianQuantily);
		}
		public ImageInfo(Image[] image,int x,int y,int congTuPianQuantily){
			// The array is copied, so initImage can refill img after building zuoQi without
			// changing zuoQi's frames.
			this.image = new Image[image.length];
			for(int i = 0;i<image.length;i++){
				this.image[i] = image[i];
			}
			create(x, y, congTuPianQuantily);
		}
		public void create(int x,int y,int congTuPianQuantily){
			this.x = x;
			this.y = y;
			// A count below 1 means the whole image is one cell; e.g. width 110 with 11 cells
			// gives w = 10.
			if(congTuPianQuantily < 1){
				this.w = image[0].getWidth();
				this.h = image[0].getHeight();
			}else{
				this.w = image[0].getWidth()/congTuPianQuantily;
				this.h = image[0].getHeight();
			}
		}
		
		public void logic(){
		}
		public void paint(Graphics g){
			g.drawImage(image[imageNum], x, y, 0);
		}
		public void paint(int congTuPianNum,Graphics g){
			// Draws cell congTuPianNum, taking source x = w * congTuPianNum from the current
			// frame.
			Functions.drawPartImage(g, image[imageNum], x, y, w*congTuPianNum, 0, w, h, 0);
		}
		public void setImageNum(int imageNum){
			// An out-of-range index is ignored and the previous frame stays.
			if(imageNum >= 0 && imageNum<image.length){
				this.imageNum = imageNum;
			}
		}
		public int getImageNum(){
			return imageNum;
		}
	}
	/**
	 * Maps slot to resource index one-to-one; initImage reads slots 0 to 16.
	 */
	private static int[] playID = {
		0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18
	};
	private ImageInfo[] actorBG = null;
	private ImageInfo actor = null;
	private ImageInfo star = null;
	public  ImageInfo[] button = null;
	
	private ImageInfo zuoQi = null;
	private ImageInfo big = null;
	private ImageInfo huo = null;
	private ImageInfo bing = null;
	private ImageInfo[] textBig = null;
	private int space = 5;//空隙
	
	private GamePlayer player;
	private int counter1 = 0;
	private int counter2 = 0;
	private int flashCounter = 0;
	
	private int screenWidth ;
	private int screenHeight ;
	
	public GameingInfo_480(GamePlayer player,int screenWidth,int screenHeight) {
		this.player = player;
		this.screenWidth = screenWidth;
		this.screenHeight = screenHeight;
		initImage();
	}

	private void initImage() {
		actorBG = new ImageInfo[2];
		actorBG[0] = new ImageInfo(Res.getPlayImage(playID[0]), 10, 10, 0);
		// The second background uses the same image, 25 pixels lower.
		actorBG[1] = new ImageInfo(Res.getPlayImage(playID[0]), actorBG[0].x, actorBG[0].y+25, 0);
		
		actor = new ImageInfo(Res.getPlayImage(playID[1]), actorBG[0].x, actorBG[0].y-8, 0);
		star = new ImageInfo(Res.getPlayImage(playID[2]), actor.x, actor.y+23, 0);
		
		button = new ImageInfo[2];
		Image img1 = Res.getPlayImage(playID[4]);
		Image img2 = Res.getPlayImage(playID[5]);
		// Both buttons sit 5 pixels from the right edge, the second 10 pixels below the first.
		button[0] = new ImageInfo(img1, screenWidth - img1.getWidth()-5,  5, 0);
		button[1] = new ImageInfo(img2, screenWidth - img2.getWidth()-5, 5+img1.getHeight()+10, 0);
		
		Image[] img = new Image[3];
		for(int i = 0;i<img.length;i++){
			img[i] = Res.getPlayImage(playID[i+6]);
		}
		int startX = 150;
		// The first mount frame's width sets the spacing for all four icons.
		int w = img[0].getWidth();
		zuoQi = new ImageInfo(img, startX, 0, 0);
		
		for(int i = 0;i<img.length;i++){
			img[i] = Res.getPlayImage(playID[i+9]);
		}
		big = new ImageInfo(img, zuoQi.x+w+space, 0, 0);
		
		Image[] img2s = new Image[5];
		for(int i = 0;i<img2s.length;i++){
			img2s[i] = Res.getPlayImage(playID[i+12]);
		}
		// huo and bing share the same five frames and differ only by the frame logic selects.
		huo = new ImageInfo(img2s, big.x+w+space, 0, 0);
		bing = new ImageInfo(img2s, huo.x+w+space, 0, 0);
		
		textBig = new ImageInfo[6];
		// Each counter uses three 11-cell strips at +24, +46 and +60; paint draws cell 10 in the
		// first, and the tens and units digits in the other two.
		textBig[0] = new ImageInfo(Res.getPlayImage(playID[3]), actor.x+24, actor.y+6, 11);
		textBig[1] = new ImageInfo(Res.getPlayImage(playID[3]), actor.x+46, actor.y+6, 11);
		textBig[2] = new ImageInfo(Res.getPlayImage(playID[3]), actor.x+60, actor.y+6, 11);
		
		textBig[3] = new ImageInfo(Res.getPlayImage(playID[3]), star.x+24, star.y+6, 11);
		textBig[4] = new ImageInfo(Res.getPlayImage(playID[3]), star.x+46, star.y+6, 11);
		textBig[5] = new ImageInfo(Res.getPlayImage(playID[3]), star.x+60, star.y+6, 11);
	}
	@Override
	public void logic() {
		// Ability flags come from Engine.game.player, while the current ability comes from the
		// player field; ability 4 shows every icon as unavailable.
		if(!player.isInBossBattle){
			if(Engine.game.player.isHaveBigAblitiy()&&player.ability != 4){
				big.setImageNum(0);
			}else{
				big.setImageNum(2);
			}
		}else{
			big.setImageNum(2);
		}
		if(Engine.game.player.isHaveRiderAblitiy()&&player.ability != 4){
			if(player.ability == 3){
				zuoQi.setImageNum(1);
			}else{
				zuoQi.setImageNum(0);
			}
		}else{
			zuoQi.setImageNum(2);
		}
		// Fire uses frame 1 when ability is 1 and 0 otherwise; ice uses 3 when ability is 2 and 2
		// otherwise; both use frame 4 when unavailable.
		if(Engine.game.player.isHaveFireAndIceAblitiy() && player.ability != 4){
			if(player.ability == 1){
				huo.setImageNum(1);
			}else{
				huo.setImageNum(0);
			}
		}else{
			huo.setImageNum(4);
		}
		if(Engine.game.player.isHaveFireAndIceAblitiy() && player.ability != 4){
			if(player.ability == 2){
				bing.setImageNum(3);
			}else{
				bing.setImageNum(2);
			}
		}else{
			bing.setImageNum(4);
		}
		
	}
	@Override
	public void paint(Graphics g) {
		actorBG[0].paint(g);
		actorBG[1].paint(g);
		
		actor.paint(g);
		star.paint(g);
		
		button[0].paint(g);
		button[1].paint(g);
		
		zuoQi.paint(g);
		big.paint(g);
		huo.paint(g);
		bing.paint(g);
		
		
		textBig[0].paint(10, g);
		textBig[3].paint(10, g);
		
		if(GameInfor.isLifeNumChange){
			paintFlash(g, 1, GameInfor.lifeNum+Engine.game.player.liveCount);
			counter1 ++;
			if(counter1 > 15){
				counter1 = 0;
				GameInfor.isLifeNumChange = false;
			}
		}else{
			// A count of 37 draws cell 3 and then cell 7.
			textBig[1].paint((GameInfor.lifeNum+Engine.game.player.liveCount)/10, g);
			textBig[2].paint((GameInfor.lifeNum+Engine.game.player.liveCount)%10, g);
		}
		
		if(GameInfor.isStarNumChange){
			paintFlash(g, 4, GameInfor.starNum+Engine.game.player.starCount);
			counter2 ++;
			if(counter2 > 15){
				counter2 = 0;
				flashCounter = 0;
				GameInfor.isStarNumChange = false;
			}
		}else{
			textBig[4].paint((GameInfor.starNum+Engine.game.player.starCount)/10, g);
			textBig[5].paint((GameInfor.starNum+Engine.game.player.starCount)%10, g);
		}
	}
	
	/**
	 * num is the textBig index of the tens cell: 1 for lives, 4 for stars; flashCounter is shared
	 * by both counters.
	 */
	private void paintFlash(Graphics g,int num,int objNum){
		flashCounter ++;
		// Digits show only when flashCounter % 6 is 4 or 5, so the counter is visible for 2 of
		// every 6 paints.
		if(flashCounter%6>3){
			textBig[num  ].paint(objNum/10, g);
			textBig[num+1].paint(objNum%10, g);
		}else if(flashCounter%6 > 0){
		}
		
	}
	
}
