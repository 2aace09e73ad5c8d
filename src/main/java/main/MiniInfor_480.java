/*
 * Draws a small life and star counter from four play images and tracks a life count and a star
 * tally. images[3] is cut into 11 equal cells of numWidth/11 pixels: cells 0–9 are indexed by
 * digit value, and cell 10 is drawn after each label. loseLife starts a 16-paint flash of the life
 * digits. addStar2Player converts the star tally into GameInfor lives and stars once for each of
 * focusIndex 6, 13 and 20.
 */
package main;

import com.dralatec.pub.mario.Graphics;
import com.dralatec.pub.mario.Image;
import com.game.Engine;
import com.landerex.Functions;

import main.util.Res;

public class MiniInfor_480 {
	private static int[] playId = { 0, 1, 2, 3 };

	public static Image[] images = new Image[playId.length];

	public int miniLifeNum = 5;//mini命
	public static int miniStarNum = 0;//mini星
	/**
	 * Rows are x, y pairs for the icon, the label, the cell-10 glyph, the tens digit and the units
	 * digit.
	 */
	private int[][] life;
	private int[][] star;
	public static int mini1OldStarNUm = 0;//添加到player上时的starNum
	public static int mini2OldStarNUm = 0;
	public static int mini3OldStarNUm = 0;
	
	public static int numHeight = 0;
	public static int numWidth = 0;
	
	private boolean isMiniLifeNumChange = false;
	
	public  MiniInfor_480() {
		life = new int[][]{
				{5,8},
				{5,0},
				{25,3},
				{45,3},
				{56,3}
			};
		
		star = new int[][]{
				{5,26},
				{5,20},
				{25,22},
				{45,22},
				{55,22}
			};

		for (int i = 0; i < playId.length; i++) {
			images[i] = Res.getPlayImage(playId[i]);
		}
		// numWidth / 11 gives the width of one digit cell; a 110-pixel strip would give 10-pixel
		// cells.
		numHeight = images[3].getHeight();
		numWidth = images[3].getWidth();
	}
	
	public void logic() {
	}
	
	public void paint(Graphics g) {
		
			//life
		g.drawImage(images[0], life[0][0], life[0][1], Graphics.TOP|Graphics.LEFT);
		
		
		g.drawImage(images[1], life[1][0], life[1][1], Graphics.TOP|Graphics.LEFT);
		Functions.drawPartImage(g, images[3],life[2][0] , life[2][1], ((numWidth/11)*10) , 0, numWidth/11,numHeight , 0);

			//star
		g.drawImage(images[0], star[0][0], star[0][1], Graphics.TOP|Graphics.LEFT);
		
		g.drawImage(images[2], star[1][0], star[1][1], Graphics.TOP|Graphics.LEFT);
		
		Functions.drawPartImage(g, images[3],star[2][0] , star[2][1], ((numWidth/11)*10) , 0, numWidth/11,numHeight , 0);
		
		if (isMiniLifeNumChange) {
			paintFlash(g, 0, miniLifeNum);
			
			counter1++;
			
			if (counter1 >15) {
				counter1 = 0;
				
				isMiniLifeNumChange = false;
			}
		}else {
			// Only two cells are drawn, so miniLifeNum must stay within 0–99; a value of 5 draws
			// cells 0 and 5.
			Functions.drawPartImage(g, images[3],life[3][0] , life[3][1], (miniLifeNum/10) * ( numWidth/11 ) , 0, numWidth/11,numHeight , 0);
			Functions.drawPartImage(g, images[3],life[4][0] , life[4][1], (miniLifeNum%10) * ( numWidth/11 ) , 0, numWidth/11,numHeight , 0);
		}

		if (isMiniStarNumChange) {
			paintFlash(g, 1, miniStarNum);
			
			counter2++;
			
			if (counter2 > 15) {
				counter2 = 0;
				
				flashCounter = 0;
				
				isMiniStarNumChange = false;
			}
		}else {
			int x = star[3][0];
			// Single-digit tallies get a leading 0 cell and a fixed 12-pixel shift, so a tally of
			// 7 draws 0 at x 45 and then 7 at x 57.
			if (miniStarNum <= 9) {
				Functions.drawPartImage(g, images[3],star[3][0] , star[3][1],  0 , 0, numWidth/11,numHeight , 0);
				x += 12;//左对齐 小于十画个0
			}
			Functions.drawNumber(g, images[3], x, star[3][1], ( numWidth/11 ), miniStarNum);
		}
	}
	
	private int counter1 = 0;
	private int counter2 = 0;
	private int flashCounter = 0;
	
	private static boolean isMiniStarNumChange = false;
	public void paintFlash(Graphics g, int num, int objNum) {// 闪烁 
		flashCounter++;
		// Digits show only when flashCounter % 6 is 4 or 5, two of every six paints. flashCounter
		// is shared by both flashes and is reset only when the star flash ends.
		if ( ( flashCounter % 6 ) > 3) {
			if (num == 0) {
				Functions.drawPartImage(g, images[3],life[3][0] , life[3][1], (miniLifeNum/10) * ( numWidth/11 ) , 0, numWidth/11,numHeight , 0);
				Functions.drawPartImage(g, images[3],life[4][0] , life[4][1], (miniLifeNum%10) * ( numWidth/11 ) , 0, numWidth/11,numHeight , 0);
			}else if (num == 1) {
				Functions.drawPartImage(g, images[3],star[3][0] , star[3][1], (miniStarNum/10) * ( numWidth/11 ) , 0, numWidth/11,numHeight , 0);
				Functions.drawPartImage(g, images[3],star[4][0] , star[4][1], (miniStarNum%10) * ( numWidth/11 ) , 0, numWidth/11,numHeight , 0);
			}
		}else if( ( flashCounter % 6 ) > 0){
		
		}
	
	}
	
	public static void gainStar(int num) {
		miniStarNum += num;
	}
	
	public void addStar2Player( GamePlayer gamePlayer ) {
		if ( ( ( Engine.focusIndex == 6 && !GameInfor.Mini_1_First ) )
				|| ( ( Engine.focusIndex == 13 && !GameInfor.Mini_2_First ) )
				|| ( ( Engine.focusIndex == 20 && !GameInfor.Mini_3_First ) ) ) {//第一次通此mini才加
			// Example: miniStarNum 250 with starNum 80 adds 2 lives, then starNum becomes 130,
			// carries one life and ends at 30. One carry is enough as long as starNum starts below
			// 100.
			GameInfor.lifeNum += miniStarNum / 100;
			GameInfor.starNum += miniStarNum % 100;
			if (GameInfor.starNum >= 100) {
				GameInfor.lifeNum ++;
				GameInfor.starNum -= 100;
			}
			
			// Setting the flag makes later calls at the same focusIndex add nothing.
			switch (Engine.focusIndex) {
			case 6:
				GameInfor.Mini_1_First = true;
				break;
			case 13:
				GameInfor.Mini_2_First = true;
				break;
			case 20:
				GameInfor.Mini_3_First = true;
				break;
			default:
				break;
			}
		}
		System.out.println(GameInfor.starNum);
	}
	
	public void loseLife() {
		--miniLifeNum;
		isMiniLifeNumChange = true;
	}
}
