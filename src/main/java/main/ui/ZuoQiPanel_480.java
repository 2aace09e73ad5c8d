/*
 * Shows three pages chosen by page: a row of five mounts with an animation and description, a 4 by
 * 3 grid of boss entries, and a 3 by 3 organ grid whose last cell is skipped. processKey() turns
 * keys and touches into page flips, cursor moves or the back action, and paint() draws only the
 * current page. Descriptions come from text group 1 as one run: mounts 0 to 4, bosses 5 to 16,
 * organs 17 to 24. logicInGame() steps the background and the selected animation without reading
 * input.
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

/**
 * 坐骑系统面板 
 *
 */
public class ZuoQiPanel_480 extends ScrollBgPanel {
	private Image[] image = null;
	private Image[] button = null;
	/*
	 * 0 坐骑框
	 * 1 坐骑文字框
	 * 2 坐骑选择框
	 * 3 魔王框
	 * 4 器官框
	 * 5 人为选框
	 * 6 坐骑抬头
	 * 7 魔王抬头
	 * 8 器官抬头
	 * 
	 */
	
	private int focusIndex;//当前坐骑选框
	/**
	 * One animation per mount slot, indexed by focusIndex; each is built with cloneB from the
	 * first animation of its set and placed at (140, 170) by the constructor.
	 */
	private Animation[] ani = {
							Res.zuoqi_b_Anis[0].cloneB(),
							Res.zuoqi_d_Anis[0].cloneB(),
							Res.zuoqi_a_Anis[0].cloneB(),
							Res.zuoqi_c_Anis[0].cloneB(),
							Res.mini03Anis[0].cloneB()
				             };
	
	/**
	 * Boss cursor: the line index is the column, 0 to 3, and the row index runs 0 to 2; the organ
	 * pair uses columns 0 to 2 and never stays on row 2, column 2.
	 */
	private int monsterLineIndex;//记录魔王库选框行
	private int monsterRowIndex;//记录魔王库选框列
	private int organLineIndex;
	private int organRowIndex;
	private final int BOSSNUM = 5;
	
	private int textFocusIndex = 0;//文本滚动框选中行
	private int page;//0坐骑 1魔王库 2器官库
	private int group = 0;//坐骑属性输出每一组字符数

	public ZuoQiPanel_480() {
		Res.loadRidingMenuRes(true);
		Res.uiButtonBin = Bin.getBin("ui_button", -1);
		
		image = new Image[9];
		button = new Image[2];
		int i;
		for(i = 0; i < image.length; i++) {
			image[i] = Res.getRidingImage(i+0);
		}
		button[0] = Res.getButtonImage(5);
		button[1] = Res.getButtonImage(1);	
		for(i = 0; i < ani.length; i++){
			ani[i].setPosition(140, 170);
		}
	}
	
	public void setFocusIndex(int index) {
		this.focusIndex = index;
	}
	
	/**
	 * 坐骑总面板
	 * @param g
	 */
	private void paintZuoQi(Graphics g) {
		g.drawImage(image[6], BaseGame.halfScreenWidth, BaseGame.screenHeight / 10, 3);
		// 坐骑框
		g.drawImage(image[0], BaseGame.halfScreenWidth, BaseGame.halfScreenHeight, 3);
		// Inside, the selection frame starts 2.5 frame widths left of centre and steps one width
		// per focusIndex, 2 px left; with 40 px frames and focusIndex 1, x is halfScreenWidth -
		// 100 + 40 - 2.
		if(focusIndex >= 0 && focusIndex <= 5) {
		// 选框
		
		g.drawImage(image[2], BaseGame.halfScreenWidth - image[2].getWidth() * 5 / 2 + focusIndex*image[2].getWidth()-2, BaseGame.halfScreenHeight - 4, Graphics.LEFT | Graphics.BOTTOM);
		// Uses the local drawString in a 115 by 80 box, page 0, so text after a full-width colon
		// is highlighted.
		drawString(Text.getText(1, focusIndex+0), 218, 174, 115, 80, 0, g, 0, 0x023376);
		ani[focusIndex].paint(g);
		}
	}

	private void zuoQiLogic() {
		if(focusIndex >= 0 && focusIndex <= 5) {
			ani[focusIndex].nextFrame();
		}
	}
	
	/**
	 * 魔王总面板
	 * @param g
	 */
	private void paintMonster(Graphics g) {
		g.drawImage(image[7], BaseGame.halfScreenWidth, BaseGame.screenHeight / 10, 3);
		g.drawImage(image[3], BaseGame.halfScreenWidth, BaseGame.halfScreenHeight, 3);
		// The highlight steps by the frame size less 4 px from (150, 110), anchored at its bottom
		// left.
		g.drawImage(image[5], monsterLineIndex * (image[5].getWidth() - 4) + 150,
				monsterRowIndex * (image[5].getHeight() - 4) + 110,
				Graphics.LEFT | Graphics.BOTTOM);
		// Text index is 5 + row*4 + column, giving 5 to 16; row 1, column 2 gives 11.
		OpenAniPanel.drawPage(Text.getText(1, 5+monsterRowIndex*4+monsterLineIndex), 160, 215, 165, 40, 0, g, 0, 0x023376);//魔王描述
	}
	
	/**
	 * 器官总面板
	 * @param g
	 */
	private void paintOrgan(Graphics g) {
		g.drawImage(image[8], BaseGame.halfScreenWidth, 5, Graphics.TOP | Graphics.HCENTER);
		g.drawImage(image[4], BaseGame.halfScreenWidth, BaseGame.halfScreenHeight, 3);
		// Organ text index is 17 + row*3 + column; with the cell at row 2, column 2 skipped it
		// spans 17 to 24, row 2, column 1 giving 24.
		g.drawImage(image[5], organLineIndex * image[5].getWidth() + 166, organRowIndex * (image[5].getHeight() - 3) + 110, Graphics.LEFT | Graphics.BOTTOM);
		OpenAniPanel.drawPage(Text.getText(1, 17+organRowIndex*3+organLineIndex), 160, 215, 165, 40, 0, g, 0, 0x023376);//器官描述

	}
	
	@Override
	public void processKey() {
		//翻页
		if (GCanvas.hasPressed(32768) || GCanvas.hasPointInRect(0, BaseGame.screenHeight-30, 70, 30)) {
			// Key 32768 or a tap in the 70 by 30 strip at the bottom left, where button[0] is
			// drawn, cycles page 0, 1, 2, 0; this runs before the back check, so both can act in
			// one frame.
			page++;
			if (page == 3) {
				page = 0;
			}
			GCanvas.resetPointer();
		}
		
		// Without 65536 or the right soft key, 4 or 1024 call up(), and only without those 256 or
		// 2048 call down(); 100 by 80 touch zones at y 140 on each side call left() and right().
		if (!GCanvas.hasPressed(65536) && !GCanvas.hasPointRightKey()) {
			if (!GCanvas.hasPressed(4) && !GCanvas.hasPressed(1024)) {
				if (GCanvas.hasPressed(256) || GCanvas.hasPressed(2048)) {
					down();
				}
			} else {
				up();
			}
			
			if (GCanvas.hasPointInRect(0, 140, 100, 80)) {
				left();
				GCanvas.resetPointer();
			}
			
			if (GCanvas.hasPointInRect(BaseGame.screenWidth-100, 140, 100, 80)) {
				right();
				GCanvas.resetPointer();
			}
		} else {
			//返回
			if(GCanvas.state == C.STATE_GAME) {
				close();
				/* 重置状态 */
				for(int i = 0; i < ani.length; i++) {
					ani[i].clear(false);
				}
			}
			else if (GCanvas.state == C.STATE_TUJIAN) {
				GCanvas.chageState(C.STATE_MAIN_MENU, (byte) 0);
			}
			else if (GCanvas.state == C.STATE_LEVEL_WORLD) {
				((LevelWorld_480)Engine.panel).zuoqiPanel = null;
				for(int i = 0; i < ani.length; i++) {
					ani[i].clear(false);
				}
				// In the level world, back also nulls LevelWorld_480's reference to this panel and
				// destroys rider resources; Engine.panel must be a LevelWorld_480 here or the cast
				// throws.
				Res.destoryRider();
				
			}
			// Both bin caches are cleared in every state, and a state not listed above gets only
			// this step.
			Res.uiRidingBin.clearCache();
			Res.uiButtonBin.clearCache();
			GCanvas.resetPointer();
		}
		
	}
	
	/**
	 * 左按键
	 */
	private void left() {
		if(page == 0) {
			/* 坐骑按键左移动 */
			if(focusIndex >= 0 && focusIndex <= 5) {
				// Wraps over five mounts, from 0 to (0 + 4) % 5 = 4; the description scroll
				// position restarts at 0.
				focusIndex = (focusIndex + 5 - 1) % 5;//漫游
				textFocusIndex = 0;//文本框索引复位
			}
		}
		else if(page == 1) {//魔王库
			// Left past column 0 goes to column 3 of the previous row, and from row 0 to row 2, so
			// the 12 boss cells form one loop.
			monsterLineIndex--;
			if(monsterLineIndex < 0) {
				monsterRowIndex--;
				if(monsterRowIndex < 0) {
					monsterRowIndex = 2;
				}
				monsterLineIndex = 3;
			}	
		}
		else if(page == 2){//器官库
			organLineIndex--;
			if(organLineIndex < 0) {
				organRowIndex--;
				if(organRowIndex < 0) {
					organRowIndex = 2;
				}
				organLineIndex = 2;
			}
			// Row 2, column 2 holds no organ, so reaching it moves to column 1: left from (0, 0)
			// lands on (2, 1).
			if(organRowIndex == 2 && organLineIndex == 2) {
				organLineIndex = 1;
				organRowIndex = 2;
			}
		}
	}
	/**
	 * 右按键
	 */
	private void right() {
		if(page == 0) {
		/* 坐骑按键右移动 */
		if(focusIndex >= 0 && focusIndex <= 5) {
			focusIndex = (focusIndex + 1) % 5;//漫游
			textFocusIndex = 0;//文本框索引复位
		}
		}
		else if(page == 1) {//魔王库
			monsterLineIndex++;
			if(monsterLineIndex > 3) {
				monsterRowIndex++;
				if(monsterRowIndex > 2) {
					monsterRowIndex = 0;
				}
				monsterLineIndex = 0;
			}	
		}
		else if(page == 2){//器官库
			organLineIndex++;
			if(organLineIndex > 2) {
				organRowIndex++;
				if(organRowIndex > 2) {
					organRowIndex = 0;
				}
				organLineIndex = 0;
			}
			// Right from (2, 1) hits the empty cell and wraps to (0, 0), closing the eight-cell
			// loop.
			if(organRowIndex == 2 && organLineIndex == 2) {
				organLineIndex = 0;
				organRowIndex = 0;
			}
		}
	}
	
	/**
	 * 上按键
	 */
	private void up() {
		if(page == 0) {
			/* 坐骑按键上移动 */
			textFocusIndex--;
			if(textFocusIndex < 0) {
				textFocusIndex = 0;
			}
		}
		else if(page == 1) {
			// Vertical moves change only the row, wrapping 0 and 2 into each other, and keep the
			// column.
			monsterRowIndex--;
			if(monsterRowIndex < 0) {
				monsterRowIndex = 2;
			}
		}
		else if(page == 2) {
			organRowIndex--;
			if(organRowIndex < 0) {
				organRowIndex = 2;
			}
			// Up from (0, 2) wraps to the empty cell, so it stops at row 1.
			if(organRowIndex == 2 && organLineIndex == 2) {
				organLineIndex = 2;
				organRowIndex = 1;
			}
		}
	}
	
	/**
	 * 下按键
	 */
	private void down() {
		if(page == 0) {
			/* 坐骑按键下移动 */
			textFocusIndex++;
			// up() floors textFocusIndex at 0 and this caps it at group - 1.
			if(textFocusIndex > group-1) {
				textFocusIndex = group-1;
			}
		}
		else if(page == 1) {
			monsterRowIndex++;
			if(monsterRowIndex > 2) {
				monsterRowIndex = 0;
			}
		}
		else if(page == 2) {
			organRowIndex++;
			if(organRowIndex > 2) {
				organRowIndex = 0;
			}
			// Down from (1, 2) reaches the empty cell and wraps to row 0.
			if(organRowIndex == 2 && organLineIndex == 2) {
				organLineIndex = 2;
				organRowIndex = 0;
			}
		}
	}
	
	@Override
	public void logic() {
		// Background and animation step before input, so a back press acts after this frame's
		// animation step.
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
		// Layers go scrolling background, page content, then both buttons and the two arrows on
		// top.
		paintRollBg(g);
		if(page == 0) {
			paintZuoQi(g);
		}
		else if(page == 1) {
			paintMonster(g);
		}
		else if(page == 2) {
			paintOrgan(g);
		}
		g.drawImage(button[0], 0, BaseGame.screenHeight, Graphics.LEFT | Graphics.BOTTOM);
		g.drawImage(button[1], BaseGame.screenWidth, BaseGame.screenHeight, Graphics.RIGHT | Graphics.BOTTOM);
		Image arrow = Res.getButtonImage(8);
		g.drawImage(arrow, 25, 155, Graphics.LEFT | Graphics.TOP);
		// The arrows lie inside the side touch zones, the right one drawn through drawRegion with
		// transform 3.
		g.drawRegion(arrow, 0, 0, arrow.getWidth(), arrow.getHeight(), 3, BaseGame.screenWidth-85, 155, 20);
	}
	
	public void setPage(int page) {
		this.page = page;
	}
	
	@Override
	public void close() {
		// loadRidingMenuRes(false) pairs with the true passed by the constructor.
		super.close();
		Res.loadRidingMenuRes(false);
	}
	
	// 按行绘制文字，全角冒号之后的字符换用高亮色
	private boolean drawString(String str, int x, int y, int width, int height, int showNum, Graphics g,
			int Color, int AnchorColor) {
		// Each character takes a fixed 12 by 16 cell, so the box holds height/16 lines of width/12
		// characters; the 115 by 80 mount box gives 5 lines of 9.
		final int fontW = 12, fontH = 16;
		int lineHeight = 0;
		int lineOffset = 0;
		int line = height / fontH;
		int column = width / fontW;

		String[] CellString = new String[line];
		String orgivalString = "";
		// showNum picks a page of column*line characters; this test equals length <
		// showNum*column*line, so a page starting past the end returns false, and page 0 always
		// draws.
		if ((showNum + 1) * column * line - str.length() > column * line) {
			return false;
		}
		// Set once a character follows a full-width colon; from then to the end of the call every
		// character is drawn in 0xff3333 and 2 px further right.
		boolean fuck = false;
		for (int i = 0; i < line; i++) {
			// A line takes column characters while more remain after it; otherwise the rest is
			// drawn as the last line and the method returns. With 20 characters and 9 columns: 0
			// to 8, 9 to 17, then 18 and 19.
			if (i * column + column + showNum * line * column < str.length()) {
				CellString[i] = str.substring(i * column + showNum * line
						* column, i * column + column + showNum * line * column);
				for (int j = 0; j < CellString[i].length(); j++) {
					if (j != 0) {
						orgivalString = new StringBuilder(
								String.valueOf(CellString[i].charAt((j - 1)))).toString();
					}
					String tempa = new StringBuilder(String.valueOf(CellString[i].charAt(j)))
							.toString();
					// The test uses the previous character, so the colon itself keeps the base
					// Color unless the flag is already set.
					if(orgivalString.equals("：")) {
						Text.drawString(0xff3333, AnchorColor, g, tempa,
								x + lineOffset + j * fontW + 2, y + lineHeight, 0);
						fuck = true;
					} else {
						if(fuck) {
							Text.drawString(0xff3333, AnchorColor, g, tempa,
									x + lineOffset + j * fontW + 2, y + lineHeight, 0);
						} else {
							Text.drawString(Color, AnchorColor, g, tempa,
									x + lineOffset + j * fontW, y + lineHeight, 0);
						}
					}
				}
				// Only full lines advance by 16 px; lineOffset stays 0.
				lineHeight += fontH;
			} else {
				CellString[i] = str.substring(i * column + showNum * line
						* column, str.length());
				for (int j = 0; j < CellString[i].length(); j++) {
					if (j != 0) {
						orgivalString = new StringBuilder(
								String.valueOf(CellString[i].charAt((j - 1)))).toString();
					}
					String tempa = new StringBuilder(String.valueOf(CellString[i].charAt(j)))
							.toString();
					if(orgivalString.equals("：")) {
						Text.drawString(0xff3333, AnchorColor, g, tempa,
								x + lineOffset + j * fontW + 2, y + lineHeight, 0);
						fuck = true;
					} else {
						if(fuck) {
							Text.drawString(0xff3333, AnchorColor, g, tempa,
									x + lineOffset + j * fontW + 2, y + lineHeight, 0);
						} else {
							Text.drawString(Color, AnchorColor, g, tempa,
									x + lineOffset + j * fontW, y + lineHeight, 0);
						}
					}
				}
				return true;
			}
		}
		
		// Reached when every line was full and text remains beyond this page.
		return true;
	}
}
