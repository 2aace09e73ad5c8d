/*
 * Shows a full-screen catalogue panel with three pages. Page 0 cycles through five animations,
 * each with a description. Page 1 moves a cursor over a 3x4 grid, and page 2 moves one over a 3x3
 * grid with one cell unused. Each logic() frame scrolls the background, advances the focused
 * animation, then reads input through processKey(), which updates page and the cursor fields.
 * paint() reads the same fields to pick the page painter and the text id, and the back action
 * frees resources differently depending on GCanvas.state.
 */
package main.ui;

import com.dralatec.bin.Bin;
import com.dralatec.pub.mario.GCanvas;
import com.dralatec.pub.mario.Graphics;
import com.dralatec.pub.mario.Image;
import com.game.C;
import com.game.Engine;
import com.landerex.Animation;
import com.landerex.Text;

import main.game.BaseGame;
import main.ui.component.ScrollBgPanel;
import main.util.Res;

public class ZuoQiPanel_854 extends ScrollBgPanel {

	/**
	 * Nine images in Res.getRidingImage order: 0, 3 and 4 are page backgrounds drawn scaled, 6, 7
	 * and 8 are drawn at the top centre, and 2 and 5 are focus markers.
	 */
	private Image[] image = null;
	private Image[] button = null;
	/**
	 * Field initializers run before the constructor body, so these Res animation arrays must
	 * already be loaded when the panel is created; the array index matches focusIndex on page 0.
	 */
	private Animation[] ani = { Res.zuoqi_b_Anis[0].cloneB(),
			Res.zuoqi_d_Anis[0].cloneB(), Res.zuoqi_a_Anis[0].cloneB(),
			Res.zuoqi_c_Anis[0].cloneB(), Res.mini03Anis[0].cloneB(),
			};
	private int page;
	
	private int organRowIndex;
	private int organLineIndex;
	private int monsterRowIndex;
	private int monsterLineIndex;
	/**
	 * left and right keep this in 0..4 through modulo BOSSNUM, but setFocusIndex stores any value,
	 * and paint and logic skip values outside 0..BOSSNUM.
	 */
	private int focusIndex;
	private final int BOSSNUM = 5;
	private int textFocusIndex = 0;
	private int group = 0;

	
	public ZuoQiPanel_854() {
		Res.loadRidingMenuRes(true);
		Res.uiButtonBin = Bin.getBin("ui_button", -1);
		image = new Image[9];
		button = new Image[2];
		int i = 0;
		for (i = 0; i < image.length; i++) {
			image[i] = Res.getRidingImage(i+0);
		}
		
		button[0] = Res.getButtonImage(5);
		button[1] = Res.getButtonImage(1);

		for (i = 0; i < ani.length; i++) {
			ani[i].setPosition(330, 257);
		}
	}
	
	public void setFocusIndex(int focusIndex) {
		this.focusIndex = focusIndex;
	}
	
	private void paintZuoQi(Graphics g){
		g.drawImage(image[6], BaseGame.halfScreenWidth, 30, 3);
		g.save();
		// Scales by 1.6 around the screen centre for the background, marker and animation; the
		// save/restore pair keeps the description text below unscaled.
		g.getCanvas().scale(1.6f, 1.6f, BaseGame.halfScreenWidth, BaseGame.halfScreenHeight);
		g.drawImage(image[0], BaseGame.halfScreenWidth, BaseGame.halfScreenHeight, 3);
		
		if(focusIndex >= 0&&focusIndex <= BOSSNUM) {	
			// Five marker slots centred on screen: start at half width minus 2.5 marker widths,
			// then one width per index; with a 40px marker, index 2 lands at halfScreenWidth - 100
			// + 80 - 2.
			g.drawImage(image[2], BaseGame.halfScreenWidth - image[2].getWidth()* 5 / 2
					+ focusIndex * image[2].getWidth() - 2, BaseGame.halfScreenHeight - 4, 36);
			ani[focusIndex].paint(g);
			g.restore();
			// Entry 1 uses an inline string, the others Text.getText(1, focusIndex); the 180x140
			// box at 25px cells gives 7 columns by 5 rows.
			if(focusIndex==1) {
				drawString2("\u559c\u6b22\u821e\u6587\u5f04\u58a8\uff0c\u6837\u5b50\u867d\u6566\u539a\u5374\u6781\u4e3a\u597d\u6218\u3002\u9002\u7528\u4e8e\uff1a\u65e0\u60c5\u4e4b\u6d77",387, 277+ 1, 215-35, 140
						, 0,  g, 0x000000, 0x023376);
			}else {
				drawString2(Text.getText(1, 0 + focusIndex),387, 277+ 1, 215-35, 140
						, 0,  g, 0x000000, 0x023376);
			}
		}
	}
	
	private void zuoQiLogic(){
		if(focusIndex >= 0&&focusIndex <= BOSSNUM) {
			ani[focusIndex].nextFrame();
		}
	}
	
	private void paintMonster(Graphics g){
		g.drawImage(image[7], BaseGame.halfScreenWidth, 30, 3);
		g.save();
		g.getCanvas().scale(1.6f, 1.6f, BaseGame.halfScreenWidth, BaseGame.halfScreenHeight);
		g.drawImage(image[3], BaseGame.halfScreenWidth, BaseGame.halfScreenHeight, 3);
		// Each step is one marker width or height minus 4 pixels, so the highlighted cells overlap
		// slightly.
		g.drawImage(image[5], 337 + monsterLineIndex*(image[5].getWidth() - 4), 193 + monsterRowIndex*(image[5].getHeight() - 4)
				, 36);
		g.restore();
		if(monsterRowIndex*4 + monsterLineIndex == 11) {
			OpenAniPanel.drawPage2( "\u5e7d\u7075\u718a\uff1a\u751f\u957f\u5728\u6050\u6016\u6d1e\u7a74\u7684\u5e7d\u7075\uff0c\u58f0\u543c\u653b\u51fb", 297, 345,  250, 100, 0,  g, 0x000000, 0x023376);
		}else {
			OpenAniPanel.drawPage2( Text.getText(1, monsterRowIndex*4 + 5 + monsterLineIndex), 297, 345,  250, 100, 0,  g, 0x000000, 0x023376);
		}
	}
	
	private void paintOrgan(Graphics g){
		g.drawImage(image[8], BaseGame.halfScreenWidth, 30, 3);
		g.save();
		g.getCanvas().scale(1.6f, 1.6f, BaseGame.halfScreenWidth, BaseGame.halfScreenHeight);
		g.drawImage(image[4], BaseGame.halfScreenWidth, BaseGame.halfScreenHeight, 3);
		g.drawImage(image[5], 355 + organLineIndex*(image[5].getWidth() - 1), 190 + organRowIndex*(image[5].getHeight() - 3)
				, 36);
		g.restore();
		if(organRowIndex*3 + organLineIndex == 3) {
			OpenAniPanel.drawPage2( "\u706b\u7130\u56fe\u817e\uff1a\u55b7\u5c04\u718a\u718a\u70c8\u706b\u653b\u51fb\u73a9\u5bb6\u7684\u90e8\u843d\u56fe\u817e", 297, 345,  250, 100, 0,  g, 0x000000, 0x023376);
		}else {
			OpenAniPanel.drawPage2( Text.getText(1, organRowIndex*3 + 17 + organLineIndex), 297, 345,  250, 100, 0,  g, 0x000000, 0x023376);
		}
	}

	@Override
	public void processKey() {
		// cycle through the three pages: riders, monsters, organs
		if (GCanvas.hasPressed(32768)|| GCanvas.hasPointInRect(0,
				BaseGame.screenHeight -45, 100, 45)) {
			page++;
			if (page == 3) {
				page = 0;
			}
			GCanvas.resetPointer();
		}
		// The back action releases resources according to GCanvas.state; the two cache clears
		// after the state checks run whichever branch was taken.
		if (GCanvas.hasPressed(65536)|| GCanvas.hasPointRightKey()) {
			if(GCanvas.state == C.STATE_GAME){
				close();
				for(int i = 0; i < ani.length; i++){
					ani[i].clear(false);
				}
				
			}else if(GCanvas.state == C.STATE_TUJIAN){ 
				GCanvas.chageState(C.STATE_MAIN_MENU, (byte) 0);
			}else if(GCanvas.state == C.STATE_LEVEL_WORLD){
				((LevelWorld_854) Engine.panel).zuoqiPanel = null;
				for(int i = 0; i < ani.length; i++){
					ani[i].clear(false);
				}
				Res.destoryRider();
			}
			Res.uiRidingBin.clearCache();
			Res.uiButtonBin.clearCache();
			GCanvas.resetPointer();
		} else {
			// Each axis uses else-if, so keys move at most one step per axis per call; the tap
			// zones below can add further left or right steps.
			if (GCanvas.hasPressed(4)|| GCanvas.hasPressed(1024)) {
				up();
			} else if (GCanvas.hasPressed(256)|| GCanvas.hasPressed(2048)) {
				down();
			}

			if(GCanvas.hasPressed(16)|| GCanvas.hasPressed(4096)){
				left();
			} else if(GCanvas.hasPressed(64)|| GCanvas.hasPressed(8192)){
				right();
			}
			
			// These zones cover the arrow images drawn in paint() at x 50 and screenWidth-100.
			if(GCanvas.hasPointInRect(30, 206, 90, 70)){
				left();
				GCanvas.resetPointer();
			}

			if(GCanvas.hasPointInRect(BaseGame.screenWidth - 115, 206, 90, 70)){
				right();
				GCanvas.resetPointer();
			}
		}

	}
	
	private void left(){
		if(page == 0){
			if(focusIndex >= 0&&focusIndex <= BOSSNUM) {
				// Adding BOSSNUM-1 instead of subtracting 1 keeps the modulo non-negative: 0
				// becomes (0+4)%5 = 4.
				focusIndex = (focusIndex + BOSSNUM - 1) % BOSSNUM;
				textFocusIndex = 0;
			}
		} else if(page == 1){
			monsterLineIndex--;
			if(monsterLineIndex < 0){
				monsterRowIndex--;
				if(monsterRowIndex < 0){
					monsterRowIndex = 2;
				}
				monsterLineIndex = 3;
			}
		} else if(page == 2){
			organLineIndex--;
			if(organLineIndex < 0){
				organRowIndex--;
				if(organRowIndex < 0){
					organRowIndex = 2;
				}
				organLineIndex = 2;
			}
			
			// the last cell of the organ grid is empty
			if(organRowIndex == 2 && organLineIndex == 2){
				// From (0,0) the wrap lands on (2,2), which is pushed back to (2,1), the last used
				// cell.
				organLineIndex = 1;
				organRowIndex = 2;
			}
		}
	}
	
	private void right(){
		if(page == 0){
			if(focusIndex >= 0&&focusIndex <= BOSSNUM) {
				focusIndex = (focusIndex + 1) % BOSSNUM;
				textFocusIndex = 0;
			}
		} else if(page == 1){
			monsterLineIndex++;
			if(monsterLineIndex > 3){
				monsterRowIndex++;
				if(monsterRowIndex > 2){
					monsterRowIndex = 0;
				}
				monsterLineIndex = 0;
			}
		} else if(page == 2){
			organLineIndex++;
			if(organLineIndex > 2){
				organRowIndex++;
				if(organRowIndex > 2){
					organRowIndex = 0;
				}
				organLineIndex = 0;
				
			}
			
			// Stepping right from (2,1) lands on the empty cell, so it wraps on to (0,0).
			if(organRowIndex == 2 && organLineIndex == 2){
				organLineIndex = 0;
				organRowIndex = 0;
			}
		}
	}
	
	private void up(){
		if(page == 0){
			textFocusIndex--;
			if(textFocusIndex < 0 ) {
				textFocusIndex = 0;
			}
		} else if(page == 1){
			monsterRowIndex--;
			if(monsterRowIndex < 0){
				monsterRowIndex = 2;
			}
		} else if(page == 2){
			organRowIndex--;
			if(organRowIndex < 0){
				organRowIndex = 2;
			}
			// Moving up in column 2 from row 0 wraps onto the empty cell and is sent to row 1, the
			// lowest used cell of that column.
			if(organRowIndex == 2 && organLineIndex == 2){
				organLineIndex = 2;
				organRowIndex = 1;
			}
		}
	}
	
	private void down(){
		if(page == 0){
			textFocusIndex++;
			if(textFocusIndex > group - 1) {
				textFocusIndex = group - 1;
			}
		} else if(page == 1){
			monsterRowIndex++;
			if(monsterRowIndex > 2){
				monsterRowIndex = 0;
			}
		} else if(page == 2){
			organRowIndex++;
			if(organRowIndex > 2){
				organRowIndex = 0;
			}
			// Moving down from (1,2) skips the empty cell straight to (0,2).
			if(organRowIndex == 2 && organLineIndex == 2){
				organLineIndex = 2;
				organRowIndex = 0;
			}
		}
	}

	@Override
	public void logic() {
		// Unlike logicInGame, this path also calls super.logic and processKey, so key handling
		// runs only when the panel is driven through logic().
		super.logic();
		rollBgLogic();
		zuoQiLogic();
		processKey();
	}
	
	@Override
	public void logicInGame() {
		rollBgLogic();
		zuoQiLogic();
	}
	
	@Override
	public void paint(Graphics g) {
		super.paint(g);
		paintRollBg(g);
		if (page == 0) {
			paintZuoQi(g);
		} else if (page == 1){
			paintMonster(g);
		} else if (page == 2){
			paintOrgan(g);
		}
		// The two buttons are anchored at the bottom screen corners; the left one sits over the
		// 100x45 page-switch tap area checked in processKey.
		g.drawImage(button[0], 0, BaseGame.screenHeight, 36);
		g.drawImage(button[1], BaseGame.screenWidth, BaseGame.screenHeight, 40);
	    Image arrow = Res.getButtonImage(8);
	    g.drawImage(arrow, 50, BaseGame.halfScreenHeight, 6);
	    g.drawRegion(arrow, 0, 0, arrow.getWidth(), arrow.getHeight(), 3,
	                 BaseGame.screenWidth - 50 - 50, BaseGame.halfScreenHeight, 6);
	}

	public void setPage(int page) {
		this.page = page;
	}

	@Override
	public void close() {
		super.close();
		Res.loadRidingMenuRes(false);
	}
	
	// Draws one page of text in a grid; characters after a full-width colon use the highlight color.
	private boolean drawString(String title, int x, int y, int width, int height, int count, Graphics g, int color,
			int colorF) {
		
		// Row and column counts are integer divisions of the box, so leftover pixels are ignored.
		int fontW = 12;
		int fontH = 16;
		int row = (int) (height / fontH);
		int column = (int) (width / (fontW));
		String t;
		String[] temp = new String[row];
		String t1 = "", t3 = "";
		
		// Simplifies to title.length() >= count*row*column: false only when the requested page
		// starts past the end of the text.
		if (((count + 1) * column * row - title.length()) <= (column * row)) {
			boolean isChangeColor = false;
			for (int i = 0; i < row; i++) {
				// A full row is cut only when more text follows it; the row that reaches the end
				// takes the remainder and returns, e.g. 14 chars with 7 columns fill rows 0 and 1
				// and stop.
				if ((i * column + column + count * row * column) < title.length()) {
					temp[i] = title.substring(i * column + count * row * column, i
							* column + column + count * row * column);
					for (int j = 0; j < temp[i].length(); j++) {
						t3 = "";
						if (j != 0) {
							// t1 holds the previous character and is not reset per row, so a colon
							// ending one row highlights the next row's first character.
							t1 = t3 + temp[i].charAt(j-1);
						}
						t = t3 + temp[i].charAt(j);
						if(t1.equals("\uff1a"))
						{
							Text.drawString(0xff3333,  colorF, g,
									t, j * fontW + x + 2, y + i * fontH, 0);
							// isChangeColor stays true for the rest of the call, so everything
							// after the first colon is drawn in 0xff3333 and shifted right 2
							// pixels; the colon itself keeps the normal color.
							isChangeColor = true;  
						}else {							
							if(isChangeColor)
							{
								Text.drawString(0xff3333,  colorF, g,
										t, j * fontW + x + 2, y + i * fontH, 0);
							}else {
								Text.drawString(color,  colorF, g,
										t, x + j * fontW, y + i * fontH, 0);
							}
						}						
					}
				} else {
					temp[i] = title.substring(i * column + count * row * column, title
							.length());
					for (int j = 0; j < temp[i].length(); j++) {
						t3 = "";
						if (j != 0) {
							t1 = t3 + temp[i].charAt(j-1);
						}
						t = t3 + temp[i].charAt(j);
						if(t1.equals("\uff1a"))
						{
							Text.drawString(0xff3333,  colorF, g,
									t, j * fontW + x + 2, y + i * fontH, 0);
							isChangeColor = true;  
						}else {							
							if(isChangeColor)
							{
								Text.drawString(0xff3333,  colorF, g,
										t, j * fontW + x + 2, y + i * fontH, 0);
							}else {
								Text.drawString(color,  colorF, g,
										t, x + j * fontW, y + i * fontH, 0);
							}
						}			 
					}
					return true;
				}

			}
			// Reached only when the text outlasts the box: only row*column characters of page
			// count are drawn.
			return true;
		} else {
			return false;
		}
	}
	
	// Same as drawString, but with a larger grid and drawn directly through Graphics.
	private boolean drawString2(String title, int x, int y, int width, int height, int count, Graphics g, int color,
			int colorF) {
		
		// With the 180x140 box from paintZuoQi this gives 7 columns and 5 rows, 35 characters per
		// page.
		int fontW = 25;
		int fontH = 25;
		int row = (int) (height / fontH);
		int column = (int) (width / (fontW));
		String t;
		String[] temp = new String[row];
		String t1 = "", t3 = "";
		
		// With count 0 this is always true; an empty title then takes the remainder branch on row
		// 0, draws nothing and returns true.
		if (((count + 1) * column * row - title.length()) <= (column * row)) {
			boolean isChangeColor = false;
			for (int i = 0; i < row; i++) {
				if ((i * column + column + count * row * column) < title.length()) {
					temp[i] = title.substring(i * column + count * row * column, i
							* column + column + count * row * column);
					for (int j = 0; j < temp[i].length(); j++) {
						t3 = "";
						if (j != 0) {
							t1 = t3 + temp[i].charAt(j-1);
						}
						t = t3 + temp[i].charAt(j);
						if(t1.equals("\uff1a"))
						{
							g.setColor(0xff3333);
							g.drawString(t, j * fontW + x + 2, i * fontH + y, 36);
							isChangeColor = true;  
						}else {							
							if(isChangeColor)
							{
								g.setColor(0xff3333);
								g.drawString(t, j * fontW + x + 2, i * fontH + y, 36);
							}else {
								g.setColor(color);
								g.drawString(t, j * fontW + x, i * fontH + y, 36);
							}
						}						
					}
				} else {
					temp[i] = title.substring(i * column + count * row * column, title
							.length());
					for (int j = 0; j < temp[i].length(); j++) {
						t3 = "";
						if (j != 0) {
							t1 = t3 + temp[i].charAt(j-1);
						}
						t = t3 + temp[i].charAt(j);
						if(t1.equals("\uff1a"))
						{
							g.setColor(0xff3333);
							g.drawString(t, j * fontW + x + 2, i * fontH + y, 36);
							isChangeColor = true;  
						}else {							
							if(isChangeColor)
							{
								g.setColor(0xff3333);
								g.drawString(t, j * fontW + x + 2, i * fontH + y, 36);
							}else {
								g.setColor(color);
								g.drawString(t, j * fontW + x, i * fontH + y, 36);
							}
						}			 
					}
					// Returning here stops the row loop, so rows after the end of the text are
					// never cut from the title.
					return true;
				}

			}
			return true;
		} else {
			return false;
		}
	}
}
