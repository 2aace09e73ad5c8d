/*
 * Builds and draws an in-game status overlay: a life count and a star count beside their
 * portraits, two right-aligned buttons, and a row of four ability icons. The constructor loads
 * every image through Res and fixes each position. After that, logic only chooses a frame per
 * icon, and paint draws everything, reading the counts from GameInfor's static fields plus
 * Engine.game.player. When a change flag on GameInfor is set, paint blinks that count for sixteen
 * calls and then clears the flag.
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

public class GameingInfo_800 extends Container{
	
	private GamePlayer player;
	private ImageInfo[] actorBG=null;
	private ImageInfo actor=null;
	private ImageInfo star=null;
	public ImageInfo[] button=null;
	private ImageInfo zuoQi=null;
	private ImageInfo big=null;
	private ImageInfo huo=null;
	private ImageInfo bing=null;
	private ImageInfo[] textBig=null;
	
	private int space=10;
	private int counter1=0;
	private int counter2=0;
	private int flashCounter=0;
	/**
	 * Each entry equals its index, so playID[i] asks Res for play image i; initImage reads indices
	 * 0 to 16.
	 */
	static private int[] playID=new int[]{
		0,
		1,2,3,4,5,6,7,8,9,10,11,
		12,13,14,15,16,17,18
	};
	
    private int screenWidth;
    private int screenHeight;
    
	public GameingInfo_800(GamePlayer player,int screenWidth,int screenHeight){
		this.player=player;
		this.screenWidth=screenWidth;
		this.screenHeight=screenHeight;
		initImage();
	}
	
	private void initImage(){
		Image bg=Res.getPlayImage(playID[0]);
		this.actorBG=new ImageInfo[2];
		this.actorBG[0]=new ImageInfo(bg,10,15,0);
		this.actorBG[1]=new ImageInfo(bg,this.actorBG[0].x,this.actorBG[0].y+30,0);
		
		this.actor=new ImageInfo(Res.getPlayImage(playID[1]),this.actorBG[0].x,this.actorBG[0].y-8,0);
		this.star=new ImageInfo(Res.getPlayImage(playID[2]),this.actor.x,this.actor.y+30,0);
		
		this.button=new ImageInfo[2];
		Image menuImg=Res.getPlayImage(playID[4]);
		Image shopImg=Res.getPlayImage(playID[5]);
		this.button[0]=new ImageInfo(menuImg,this.screenWidth-menuImg.getWidth()-5,5,0);
		this.button[1]=new ImageInfo(shopImg,this.screenWidth-shopImg.getWidth()-5,menuImg.getHeight()+5+10,0);
		
		Image[] img=new Image[3];
		for(int i=0;i<img.length;i++){
			img[i]=Res.getPlayImage(playID[i+6]);
		}
		// Every icon in the row is spaced by the width of the first zuoQi frame, so each x is the
		// previous x plus iconW plus space (10), starting from 275.
		int iconW=img[0].getWidth();
		int startX=275;
		this.zuoQi=new ImageInfo(img,startX,0,0);
		
		// Refilling img here leaves zuoQi intact, because the ImageInfo array constructor copies
		// the elements into its own array.
		for(int i=0;i<img.length;i++){
			img[i]=Res.getPlayImage(playID[i+9]);
		}
		this.big=new ImageInfo(img,this.zuoQi.x+iconW+this.space,0,0);
		
		Image[] img2=new Image[5];
		for(int i=0;i<img2.length;i++){
			img2[i]=Res.getPlayImage(playID[i+12]);
		}
		this.huo=new ImageInfo(img2,this.big.x+iconW+this.space,0,0);
		this.bing=new ImageInfo(img2,this.huo.x+iconW+this.space,0,0);
		
		Image number=Res.getPlayImage(playID[3]);
		// The number image is cut into 11 equal cells. In each row, textBig[0] or [3] draws cell
		// 10, and the next two entries draw the tens and units digits.
		this.textBig=new ImageInfo[6];
		this.textBig[0]=new ImageInfo(number,this.actor.x+35,this.actor.y+5,11);
		this.textBig[1]=new ImageInfo(number,this.actor.x+59,this.actor.y+5,11);
		this.textBig[2]=new ImageInfo(number,this.actor.x+79,this.actor.y+5,11);
		this.textBig[3]=new ImageInfo(number,this.star.x+35,this.star.y+5,11);
		this.textBig[4]=new ImageInfo(number,this.star.x+59,this.star.y+5,11);
		this.textBig[5]=new ImageInfo(number,this.star.x+79,this.star.y+5,11);
	}

	/**
	 * Picks a frame per ability icon each tick. If ability is 4, or the matching
	 * isHave...Ablitiy() on Engine.game.player is false, big and zuoQi get frame 2 and huo and
	 * bing get frame 4; big also gets frame 2 during a boss battle. Otherwise this.player.ability
	 * decides: 3 gives zuoQi frame 1, 1 gives huo frame 1, 2 gives bing frame 3, and any other
	 * value leaves zuoQi 0, huo 0, bing 2.
	 */
	@Override
	public void logic() {
		if(this.player.isInBossBattle||(Engine.game.player.isHaveBigAblitiy()==false)||
				this.player.ability==4){
			this.big.setImageNum(2);
		}else{
			this.big.setImageNum(0);
		}
		
		if(Engine.game.player.isHaveRiderAblitiy()==false||
				this.player.ability==4){
			this.zuoQi.setImageNum(2);
		}else{
			if(this.player.ability==3){
				this.zuoQi.setImageNum(1);
			}else{
				this.zuoQi.setImageNum(0);
			}
		}
		
		if(Engine.game.player.isHaveFireAndIceAblitiy()==false||
				this.player.ability==4){
			this.huo.setImageNum(4);
		}else{
			if(this.player.ability==1){
				this.huo.setImageNum(1);
			}else{
				this.huo.setImageNum(0);
			}
		}
		
		if(Engine.game.player.isHaveFireAndIceAblitiy()==false||
				this.player.ability==4){
			this.bing.setImageNum(4);
		}else{
			if(this.player.ability==2){
				this.bing.setImageNum(3);
			}else{
				this.bing.setImageNum(2);
			}
		}
	}

	@Override
	public void paint(Graphics g) {
		this.actorBG[0].paint(g);
		this.actorBG[1].paint(g);
		this.actor.paint(g);
		this.star.paint(g);
		this.button[0].paint(g);
		this.button[1].paint(g);
		
		this.zuoQi.paint(g);
		this.big.paint(g);
		this.huo.paint(g);
		this.bing.paint(g);
		
		this.textBig[0].paint(10,g);
		this.textBig[3].paint(10,g);
		
		// Example: lifeNum 3 plus liveCount 9 gives 12, drawn as cells 1 and 2. While the flag is
		// set, counter1 counts 1 to 16; at 16 it resets, the flag clears, and steady drawing
		// resumes next call.
		if(GameInfor.isLifeNumChange){
			paintFlash(g,1,GameInfor.lifeNum+Engine.game.player.liveCount);
			counter1++;
			if(counter1>15){
				counter1=0;
				GameInfor.isLifeNumChange=false;
			}
		}else{
			this.textBig[1].paint((GameInfor.lifeNum+Engine.game.player.liveCount)/10,g);
			this.textBig[2].paint((GameInfor.lifeNum+Engine.game.player.liveCount)%10,g);
		}
		
		if(GameInfor.isStarNumChange){
			paintFlash(g,4,GameInfor.starNum+Engine.game.player.starCount);
			counter2++;
			if(counter2>15){
				counter2=0;
				this.flashCounter=0;
				GameInfor.isStarNumChange=false;
			}
		}else{
			this.textBig[4].paint((GameInfor.starNum+Engine.game.player.starCount)/10,g);
			this.textBig[5].paint((GameInfor.starNum+Engine.game.player.starCount)%10,g);
		}
	}
	
	/**
	 * 绘制闪烁效果
	 * @param g 绘图对象
	 * @param num 绘制第几个数字
	 */
	private void paintFlash(Graphics g,int num,int objNum){
		// The count modulo 6 gives a six-call cycle: the digits are drawn only at remainders 4 and
		// 5, so they show for two calls and vanish for four.
		this.flashCounter++;
		if(this.flashCounter%6>3){
			this.textBig[num].paint(objNum/10,g);
			this.textBig[num+1].paint(objNum%10,g);
		}else if(this.flashCounter%6>0){
			
		}
	}

	class ImageInfo{
		
		Image[] image=null;
		int x;
		int y;
		int w;
		int h;
		int imageNum=0;
		
		public ImageInfo(Image image,int x,int y,int quantily){
			this.image=new Image[1];
			this.image[0]=image;
			create(x,y,quantily);
		}
		
		public ImageInfo(Image[] image,int x,int y,int quantily){
			this.image=new Image[image.length];
			for(int i=0;i<image.length;i++){
				this.image[i]=image[i];
			}
			create(x,y,quantily);
		}
		
		public void create(int x,int y,int quantily){
			this.x=x;
			this.y=y;
			// A quantily below 1 makes the whole frame one cell; otherwise the width is divided
			// using integer division. For example, a 110 px strip with 11 cells gives w 10.
			if(quantily<1){
				this.w=this.image[0].getWidth();
				this.h=this.image[0].getHeight();
			}else{
				this.w=this.image[0].getWidth()/quantily;
				this.h=this.image[0].getHeight();
			}
			
		}
		
		public void logic(){
			
		}
		
		public void paint(Graphics g){
			g.drawImage(this.image[this.imageNum],x,y,0);
		}
		
		public void paint(int number,Graphics g){
			// Draws cell number of the current frame, starting at source x w*number; with w 10,
			// number 7 copies columns 70 to 79.
			Functions.drawPartImage(g,
									this.image[this.imageNum],
									this.x,this.y,
									this.w*number,0,this.w,this.h,
									0);
		}
		
		public void setImageNum(int num){
			if(num>=0&&num<this.image.length){
				this.imageNum=num;
			}
		}
		
		public int getImageNum(){
			return this.imageNum;
		}
	}
}
