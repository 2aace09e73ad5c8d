/*
 * Draws a small panel of life and star counts and moves the collected stars into the main game
 * totals. The constructor must run before paint, because it loads the shared images and measures
 * the digit strip. Each frame, paint draws the icons and the two-digit counts. loseLife, or the
 * star change flag, switches a count to a short flashing display that paintFlash handles.
 */
package main;

import com.dralatec.pub.mario.Graphics;
import com.dralatec.pub.mario.Image;
import com.game.Engine;
import com.landerex.Functions;

import main.util.Res;

public class MiniInfor_800 {
	public  int miniLifeNum=5;
	public static int miniStarNum=0;
	public static int mini1OldStarNUm=0;
	public static int mini2OldStarNUm=0;
	public static int mini3OldStarNUm=0;
	private static boolean isMiniStarNumChange=false;
	private boolean isMiniLifeNumChange=false;
	private int counter1=0;
	private int counter2=0;
	private static int[]playId={0,1,2,3};
	public static Image[]images=new Image[playId.length];
	public static int numHeight=0;
	public static int numWidth=0;
	public static boolean isFirst=true;
	/**
	 * Rows 0 and 1 are icon positions, row 2 is where cell 10 of the strip goes, and rows 3 and 4
	 * are the tens and units digits. star uses the same layout lower on the screen.
	 */
	private int[][]life={{5,8},{5,0},{40,6},{65,6},{85,6}};
	private int[][]star={{5,36},{5,30},{40,35},{65,35},{84,35}};
	private int flashCounter=0;
	public MiniInfor_800(){
		for (int i = 0; i < playId.length; i++) {
			images[i]=Res.getPlayImage(playId[i]);
		}
		// The digit strip is treated as 11 equal cells, so each glyph is numWidth/11 wide and cell
		// n starts at numWidth/11*n.
		numHeight=images[3].getHeight();
		numWidth=images[3].getWidth();
	}
	
	public void paint(Graphics g){
		g.drawImage(images[0], life[0][0], life[0][1], 0x14);
		g.drawImage(images[1], life[1][0], life[1][1], 0x14);
		Functions.drawPartImage(g, images[3], life[2][0], life[2][1], numWidth/11*10, 0, numWidth/11, numHeight, 0x00);
		g.drawImage(images[0], star[0][0], star[0][1], 0x14);
		g.drawImage(images[2], star[1][0], star[1][1], 0x14);
		Functions.drawPartImage(g, images[3], star[2][0], star[2][1], numWidth/11*10, 0, numWidth/11, numHeight, 0x00);
		
		if (isMiniLifeNumChange) {
			this.paintFlash(g, 0, miniLifeNum);
			this.counter1++;
			// counter1 reaches 16 on the sixteenth call, so a flash lasts 16 paint calls before
			// plain digits return.
			if (counter1>15) {
				counter1=0;
				this.isMiniLifeNumChange=false;
			}
		}else {
			Functions.drawPartImage(g, images[3], life[3][0], life[3][1], numWidth/11*(miniLifeNum/10), 0, numWidth/11, numHeight, 0x00);
			Functions.drawPartImage(g, images[3], life[4][0], life[4][1], numWidth/11*(miniLifeNum%10), 0, numWidth/11, numHeight, 0x00);
		}
		
		if (isMiniStarNumChange) {
			this.paintFlash(g, 1, miniStarNum);
			this.counter2++;
			if (counter2>15) {
				counter2=0;
				flashCounter=0;
				this.isMiniStarNumChange=false;
			}
		}else {
			int x=this.star[3][0];
			// Counts below ten get cell 0 drawn in front, and the number moves 20 pixels right to
			// make room for it.
			if (miniStarNum<=9) {
				Functions.drawPartImage(g, images[3], x, star[3][1], 0, 0, numWidth/11, numHeight, 0x00);
				x+=20;
			}
			Functions.drawNumber(g, images[3], x, star[3][1], numWidth/11, miniStarNum);
		}
	}
	public void paintFlash(Graphics g,int num, int objNum){//0:miniLifeNum,1:miniStarNum
		this.flashCounter++;
		// Digits are drawn only when flashCounter%6 is 4 or 5, so they show two frames out of six.
		if (this.flashCounter%6>3) {
			if (num==0) {
				Functions.drawPartImage(g, images[3], life[3][0], life[3][1], numWidth/11*(miniLifeNum/10), 0, numWidth/11, numHeight, 0x00);
				Functions.drawPartImage(g, images[3], life[4][0], life[4][1], numWidth/11*(miniLifeNum%10), 0, numWidth/11, numHeight, 0x00);	
			}else if (num==1) {
				Functions.drawPartImage(g, images[3], star[3][0], star[3][1], numWidth/11*(miniStarNum/10), 0, numWidth/11, numHeight, 0x00);
				Functions.drawPartImage(g, images[3], star[4][0], star[4][1], numWidth/11*(miniStarNum%10), 0, numWidth/11, numHeight, 0x00);	
			}	
		}else if (flashCounter%6>0) {
		}
	}
	public static void gainStar(int num){
		miniStarNum+=num;
	}
	public void addStar2Player(GamePlayer p){
		if ((Engine.focusIndex==6&&!GameInfor.Mini_1_First) || (Engine.focusIndex==13&&!GameInfor.Mini_2_First) || (Engine.focusIndex==20&&!GameInfor.Mini_3_First)) {
			// Each hundred stars becomes a life and the remainder goes to starNum. With
			// miniStarNum 250 and starNum 70, lifeNum gains 2 and starNum reaches 120, and the
			// carry below turns that into one more life and starNum 20.
			GameInfor.lifeNum+=MiniInfor_800.miniStarNum/100;
			GameInfor.starNum+=MiniInfor_800.miniStarNum%100;
			if (GameInfor.starNum>=100) {
				GameInfor.lifeNum++;
				GameInfor.starNum-=100;
			}
			// Setting the flag for this focusIndex stops a later call from adding the same stars
			// again.
			switch (Engine.focusIndex) {
			case 6:
				GameInfor.Mini_1_First=true;
				break;
			case 13:
				GameInfor.Mini_2_First=true;
				break;
			case 20:
				GameInfor.Mini_3_First=true;
				break;
			default:
				break;
			}
		}
		System.out.println(GameInfor.starNum);
	}
	
	public void loseLife(){
		miniLifeNum--;
		isMiniLifeNumChange=true;
	}
	
	
	public void logic(){

	}
}
