/*
 * Shows a catalogue on three pages that the player cycles through: five mounts with animations, a
 * 4x3 grid of monsters, and a 3x3 grid of organs whose bottom-right cell is never selectable. Each
 * frame, logic() advances the background scroll and the focused mount animation, then reads keys
 * and touches. paint() draws the page chosen by page, scaled 1.6x about the screen centre,
 * followed by the buttons. The cursor fields are shared by the key handlers and the paint methods,
 * which turn them into text ids. The back action frees resources in different ways depending on
 * GCanvas.state.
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

public class ZuoQiPanel_800 extends ScrollBgPanel {
	/**
	 * 图片数组：
	 * 0:       坐骑背景
	 * 2:       选中边框
	 * 3:       小怪背景
	 * 4:       器官背景
	 * 5:       小怪/器官选中框
	 * 6:       坐骑标题
	 * 7:       小怪标题
	 * 8:       器官标题
	 */
	private int focusIndex;
	/**
	 * Column (0..3) and row (0..2) of the monster cursor; together they pick cell row*4+column,
	 * 0..11.
	 */
	private int monsterLineIndex;
	private int monsterRowIndex;
	/**
	 * Column and row (each 0..2) of the organ cursor, picking cell row*3+column; every move skips
	 * (2,2), so only cells 0..7 are reached.
	 */
	private int organLineIndex;
	private int organRowIndex;

	/**
	 * The nine riding images are indexed as listed in the comment above; the two corner buttons
	 * are separate. Both arrays are filled once in the constructor.
	 */
	private Image[] image = null;
	private Image[] button = null;
	/**
	 * One animation per mount, indexed by focusIndex, which left() and right() keep in 0..4.
	 */
	private Animation[] ani = {Res.zuoqi_b_Anis[0].cloneB(),Res.zuoqi_d_Anis[0].cloneB(),Res.zuoqi_a_Anis[0].cloneB(),Res.zuoqi_c_Anis[0].cloneB(),Res.mini03Anis[0].cloneB()};
	final private int BOSSNUM = 5;
	
	private int textFocusIndex = 0;	//介绍文本当前页
	private int group = 0;		//介绍文本总页数
	/**
	 * Current page: 0 mounts, 1 monsters, 2 organs; processKey() cycles it and paint() dispatches
	 * on it.
	 */
	private int page;

	public ZuoQiPanel_800() {
		super();
		// Paired with loadRidingMenuRes(false) in close().
		Res.loadRidingMenuRes(true);
		Res.uiButtonBin = Bin.getBin("ui_button", -1);
		image = new Image[9];
		button = new Image[2];
		int i;
		for (i=0;i<image.length;i++)
		{
			image[i] = Res.getRidingImage(i+0);
		}
		button[0] = Res.getButtonImage(5);
		button[1] = Res.getButtonImage(1);
		
		for (i=0;i<ani.length;i++)
		{
			// Every mount animation is placed at the same point, in the unscaled units that
			// paintZuoQi magnifies about the screen centre.
			ani[i].setPosition(302,257);
		}
		
	}

	public void setFocusIndex(int i) {
		this.focusIndex = i;
	}

	/***************** 画坐骑 **********************/

	private void paintZuoQi(Graphics g) {
		// The title is drawn before save() so it stays unscaled.
		g.drawImage(image[6], BaseGame.halfScreenWidth, 30, Graphics.VCENTER
				| Graphics.HCENTER);
		g.save();
		// Everything drawn until restore() is magnified 1.6x away from the screen centre, so the
		// fixed positions below are in unscaled units.
		g.getCanvas().scale(1.6f, 1.6f, BaseGame.halfScreenWidth, BaseGame.halfScreenHeight);
		g.drawImage(image[0], BaseGame.halfScreenWidth, BaseGame.halfScreenHeight,
				Graphics.VCENTER | Graphics.HCENTER);
		if (focusIndex >= 0 && focusIndex <=5)
		{
			// The five slots are centred, so the leftmost frame starts 2.5 widths left of centre.
			// With a 40 px frame and centre 400, focus 0 gives 400-100+0-2 = 298 and focus 4 gives
			// 458.
			g.drawImage(image[2], BaseGame.halfScreenWidth - image[2].getWidth() * 5
					/ 2 + focusIndex * image[2].getWidth() - 2,
					BaseGame.halfScreenHeight - 4,
					Graphics.BOTTOM | Graphics.LEFT);
			ani[focusIndex].paint(g);
			// Restored before the text so the description is drawn at normal size.
			g.restore();
			if (focusIndex == 1)
			{
				// Mount 1 uses a literal string instead of a table entry. A 180x140 box with 25 px
				// cells holds 7 columns by 5 rows. The 26 chars fill three rows, and "无情之海", after
				// the colon at index 21, is drawn red on the fourth row.
				drawString2("喜欢舞文弄墨，样子虽敦厚却极为好战。适用于：无情之海", 363, 278,
						180, 140, 0, g, 0, 0x23376);
			}
			else
			{
				drawString2(Text.getText(1, focusIndex),
						363, 278, 180, 140, 0, g, 0, 0x23376);
			}		
		}
	}

	/***************** 坐骑逻辑 **********************/

	private void zuoQiLogic() {
		// Only the focused animation advances; the others keep their frame while hidden.
		if (focusIndex >= 0 && focusIndex <=5)
		{
			ani[focusIndex].nextFrame();
		}
	}

	/***************** 画小怪 **********************/

	private void paintMonster(Graphics g) {
		g.drawImage(image[7], BaseGame.halfScreenWidth, 30, Graphics.VCENTER
				| Graphics.HCENTER);
		g.save();

		g.getCanvas().scale(1.6f, 1.6f, BaseGame.halfScreenWidth, BaseGame.halfScreenHeight);
		g.drawImage(image[3], BaseGame.halfScreenWidth, BaseGame.halfScreenHeight,
				Graphics.VCENTER | Graphics.HCENTER);
		// Cursor cell in scaled units, with cells overlapping by 4 px; for example, column 2 row 1
		// sits at 310+2*(w-4), 193+(h-4).
		g.drawImage(image[5], 310 + monsterLineIndex
				* (image[5].getWidth() - 4), 193 + monsterRowIndex 
				* (image[5].getHeight() - 4), Graphics.BOTTOM | Graphics.LEFT);
		g.restore();
		// Cell 11 (row 2, column 3) uses a literal string. The other cells read text ids 5 to 15;
		// for example, row 1 column 2 gives 4+5+2 = 11.
		if (monsterRowIndex*4 + monsterLineIndex == 11)
		{
			OpenAniPanel.drawPage2("幽灵熊：生长在恐怖洞穴的幽灵，声吼攻击", 270, 345, 250, 100,
					0, g, 0, 0x23376);
		}
		else
		{
			OpenAniPanel.drawPage2(Text.getText(1, monsterRowIndex*4 +5 +monsterLineIndex ), 270, 345, 250, 100,
					0, g, 0, 0x23376);
		}
	}

	/***************** 画器官 **********************/

	private void paintOrgan(Graphics g) {
		g.drawImage(image[8], BaseGame.halfScreenWidth, 30, Graphics.VCENTER
				| Graphics.HCENTER);
		g.save();

		g.getCanvas().scale(1.6f, 1.6f, BaseGame.halfScreenWidth, BaseGame.halfScreenHeight);
		g.drawImage(image[4], BaseGame.halfScreenWidth, BaseGame.halfScreenHeight,
				Graphics.VCENTER | Graphics.HCENTER);
		g.drawImage(image[5], 328 + organLineIndex 
				* (image[5].getWidth() - 1), 190 + organRowIndex 
				* (image[5].getHeight() - 3),
				Graphics.BOTTOM | Graphics.LEFT);

		g.restore();
		// Cell 3 (row 1, column 0) uses a literal string. The others read row*3+17+column; for
		// example, row 2 column 1 gives 6+17+1 = 24.
		if (organRowIndex*3 + organLineIndex == 3)
		{
			OpenAniPanel.drawPage2("火焰图腾：喷射熊熊烈火攻击玩家的部落图腾", 270, 345, 250, 100, 0, g,
					0, 0x23376);
		}
		else
		{
			OpenAniPanel.drawPage2(Text.getText(1, organRowIndex*3 +17 +organLineIndex),  270, 345, 250, 100, 0, g,
				0, 0x23376);
		}
	}

	@Override
	public void processKey() {
		// Key 32768, or a tap on the 100x45 bottom-left corner, cycles page 0, 1, 2, 0; each
		// page's cursor keeps its value.
		if (GCanvas.hasPressed(32768)
				|| GCanvas.hasPointInRect(0, BaseGame.screenHeight - 45, 100, 45) ) {
			
			page++;
			if (page == 3) {
				page = 0;
			}
			GCanvas.resetPointer();
		}

		// Back action. Because of the else branch below, no navigation happens in the frame the
		// panel is left.
		if (GCanvas.hasPressed(65536) || GCanvas.hasPointRightKey() ) {
			
			// In-game: close the panel and clear every animation.
			if (GCanvas.state == C.STATE_GAME) {
				close();
				for (int i=0;i<ani.length;i++)
				{
					ani[i].clear(false);
				}
			} else if (GCanvas.state == C.STATE_TUJIAN) {
				GCanvas.chageState(C.STATE_MAIN_MENU, (byte) 0);
			} else if (GCanvas.state == C.STATE_LEVEL_WORLD) {
				((LevelWorld_800) Engine.panel).zuoqiPanel = null;
				for (int i=0;i<ani.length;i++)
				{
					ani[i].clear(false);
				}
				Res.destoryRider();

			}
			// Both bin caches are cleared on every back path, including the one that goes to the
			// main menu.
			Res.uiRidingBin.clearCache();
			Res.uiButtonBin.clearCache();
			GCanvas.resetPointer();
		} else {

			// Each direction accepts two key codes. Up beats down and left beats right when both
			// are held, but a vertical and a horizontal move can both apply in one frame.
			if (GCanvas.hasPressed(4)
					|| GCanvas.hasPressed(1024)) {
				up();
			} else if (GCanvas.hasPressed(256)
					|| GCanvas.hasPressed(2048)) {
				down();
			}

			if (GCanvas.hasPressed(16)
					|| GCanvas.hasPressed(4096)) {
				left();
			} else if (GCanvas.hasPressed(64)
					|| GCanvas.hasPressed(8192)) {
				right();
			}
			
			// Touch arrow areas of 90x70 at the left and right; the pointer is reset after each
			// hit so one tap moves one step.
			if (GCanvas.hasPointInRect(30, 206, 90, 70) )
			{
				left();
				GCanvas.resetPointer();
			}
			if (GCanvas.hasPointInRect(BaseGame.screenWidth - 115, 206, 90, 70) )
			{
				right();
				GCanvas.resetPointer();
			}
		}
	}

	/**
	 * Page 0 steps the mount back with wraparound: (0+5-1)%5 turns focus 0 into 4. Page 1 walks
	 * the 12 monster cells backward in reading order, wrapping from cell 0 to cell 11.
	 */
	private void left() {
		if (page == 0) {
			if (focusIndex >= 0 && focusIndex <=5)
			{
				focusIndex = (focusIndex + 5 - 1) % 5;
				textFocusIndex = 0;
			}
		}
		else if (page == 1)
		{
			monsterLineIndex--;
			if (monsterLineIndex < 0 )
			{
				monsterRowIndex--;
				if ( monsterRowIndex < 0 )
				{
					monsterRowIndex = 2;
				}
				monsterLineIndex = 3;
			}
		}
		else if (page == 2)
		{
			organLineIndex--;
			if (organLineIndex < 0)
			{
				organRowIndex--;
				if (organRowIndex < 0)
				{
					organRowIndex = 2;
				}
				organLineIndex = 2;
			}
			// Landing on the skipped organ cell moves one more step back; from (0,0) the wrap
			// reaches (2,2), then (2,1).
			if (organRowIndex == 2 && organLineIndex == 2)
			{
				organLineIndex = 1;	
				organRowIndex = 2;
			}
		}
	}

	/**
	 * Mirror of left(): focus 4 becomes 0, and monster column 3 moves to column 0 of the next row,
	 * so cell 11 wraps to cell 0.
	 */
	private void right()
	{
		if (page == 0) {
			if (focusIndex >= 0 && focusIndex <=5)
			{
				focusIndex = (focusIndex + 1) % 5;
				textFocusIndex = 0;
			}
		}
		else if (page == 1)
		{
			monsterLineIndex++;
			if (monsterLineIndex > 3)
			{
				monsterRowIndex++;
				if (monsterRowIndex > 2)
				{
					monsterRowIndex = 0;
				}
				monsterLineIndex = 0;
			}
		}
		else if (page == 2)
		{
			organLineIndex++;
			if (organLineIndex > 2)
			{
				organRowIndex++;
				if (organRowIndex > 2)
				{
					organRowIndex = 0;
				}
				organLineIndex = 0;
			}
			// Stepping forward onto (2,2) continues to (0,0), so right from (2,1) lands on the
			// first cell.
			if (organRowIndex == 2 && organLineIndex == 2)
			{
				organLineIndex = 0;
				organRowIndex = 0;
			}
		}
		
	}
	
	/**
	 * Page 0 pages the mount text back, stopping at 0. Pages 1 and 2 move the row up with
	 * wraparound and keep the column.
	 */
	private void up() 
	{
		if (page == 0 ) {
			/**
			 * 对介绍文本进行上翻页，故通过对一控制文本焦点的变量进行加减
			 */
			textFocusIndex--;	
			if (textFocusIndex < 0) {
				textFocusIndex = 0;
			}
		}
		else if (page == 1)
		{
			monsterRowIndex--;
			if (monsterRowIndex < 0)
			{
				monsterRowIndex = 2;
			}
		}
		else if (page == 2)
		{
			organRowIndex--;
			if (organRowIndex < 0)
			{
				organRowIndex = 2;
			}
			// From (0,2) the wrap would reach (2,2), so the cursor goes to (1,2) instead.
			if (organRowIndex == 2 && organLineIndex == 2)
			{
				organLineIndex = 2;	
				organRowIndex = 1;
			}
		}
	}
	
	private void down() {
		if (page == 0) {
			/**
			 * 对介绍文本进行下翻页，故通过对一控制文本焦点的变量进行加减
			 */
			textFocusIndex++;	
			if (textFocusIndex > group - 1) {
				textFocusIndex = group - 1;
			}
		}
		else if (page == 1)
		{
			monsterRowIndex++;
			if (monsterRowIndex > 2)
			{
				monsterRowIndex = 0;
			}
		}
		else if (page == 2)
		{
			organRowIndex++;
			if (organRowIndex > 2)
			{
				organRowIndex = 0;
			}
			// From (1,2), moving down reaches (2,2), which jumps to (0,2).
			if (organRowIndex == 2 && organLineIndex == 2)
			{
				organLineIndex = 2;	
				organRowIndex = 0;
			}
		}
	}

	@Override
	public void logic() {
		// Runs the base logic, then the background scroll and mount animation, then input, so key
		// effects show in the next paint.
		super.logic();
		rollBgLogic();
		zuoQiLogic();
		processKey();
	}

	@Override
	public void logicInGame() {
		// Same animation updates as logic(), but without super.logic() or input handling.
		rollBgLogic();
		zuoQiLogic();
	}

	@Override
	public void paint(Graphics g) {
		// Layering runs from the scrolled background, to the page content, to the buttons on top.
		super.paint(g);
		
		paintRollBg(g);
		
		if (page == 0)
		{
			paintZuoQi(g);
		}
		else if (page == 1)
		{
			paintMonster(g);
		}
		else if (page == 2)
		{
			paintOrgan(g);
		}
		
		//绘制按钮
		g.drawImage(button[0], 0, BaseGame.screenHeight, Graphics.BOTTOM | Graphics.LEFT);
		g.drawImage(button[1], BaseGame.screenWidth, BaseGame.screenHeight , Graphics.BOTTOM | Graphics.RIGHT);
		Image i = Res.getButtonImage(8);
		g.drawImage(i, 50, BaseGame.halfScreenHeight, Graphics.LEFT| Graphics.VCENTER);
		// Button image 8 is drawn at x 50 and again at screenWidth-100 through drawRegion with
		// transform 3, so both sides reuse one image.
		g.drawRegion(i,0,0,i.getWidth(),i.getHeight(),3,BaseGame.screenWidth - 50 - 50, BaseGame.halfScreenHeight, Graphics.LEFT| Graphics.VCENTER);
	}
	
	public void setPage(int page)
	{
		this.page = page;
	}
	
	@Override
	public void close()
	{
		super.close();
		// Releases what the constructor loaded with loadRidingMenuRes(true).
		Res.loadRidingMenuRes(false);
	}

	// 绘制过长文本
	private boolean drawString(String s, int x, int y, int width,
			int height, int page, Graphics g, int color, int colorF) {
		// Lays text on a fixed grid of 12x16 cells, one char per cell, with no word wrapping. For
		// example, a 180x140 box holds 15 columns by 8 rows, 120 chars per page.
		int fontW = 12;
		int fontH = 16;
		int row = height / fontH;
		int column = width / fontW;
		String tempString[] = new String[row];
		String tempString1 = "";
		String tempString2 = "";
		boolean tempBoolean = false;
		// Same as page*column*row <= s.length(): the requested page must start inside the text or
		// at its end. Otherwise nothing is drawn and false is returned.
		if ((page + 1) * column * row - s.length() <= column * row) {
			for (int i = 0; i < row; i++) {
				// A row is drawn in full while its end index lies before the text's end; the first
				// row that reaches the end draws the remainder and returns true.
				if (i * column + column + page * row * column < s.length()) {
					tempString[i] = s.substring(i * column + page * row
							* column, i * column + column + page * row * column);
					for (int j = 0; j < tempString[i].length(); j++) {
						if (j != 0) {
							tempString1 = new StringBuilder(String
									.valueOf(tempString[i].charAt(j - 1)))
									.toString();
						}
						tempString2 = new StringBuilder(String
								.valueOf(tempString[i].charAt(j))).toString();
						// Once a char follows a full-width colon, it and every later char, across
						// rows, are drawn in 0xff3333 and shifted 2 px right. The colon and
						// everything before it use color.
						if (tempString1.equals("：")) {
							Text.drawString(0xff3333, colorF, g, tempString2, j
									* fontW + x + 2, y + i * fontH, 0);
							tempBoolean = true;
						} else if (tempBoolean) {
							Text.drawString(0xff3333, colorF, g, tempString2, j
									* fontW + x + 2, y + i * fontH, 0);
						} else {
							Text.drawString(color, colorF, g, tempString2, j
									* fontW + x, y + i * fontH, 0);
						}
					}
				} else {
					tempString[i] = s.substring(i * column + page * row
							* column, s.length());
					for (int j = 0; j < tempString[i].length(); j++) {
						if (j != 0) {
							tempString1 = new StringBuilder(String
									.valueOf(tempString[i].charAt(j - 1)))
									.toString();
						}
						tempString2 = new StringBuilder(String
								.valueOf(tempString[i].charAt(j))).toString();
						if (tempString1.equals("：")) {
							Text.drawString(0xff3333, colorF, g, tempString2, j
									* fontW + x + 2, y + i * fontH, 0);
							tempBoolean = true;
						} else if (tempBoolean) {
							Text.drawString(0xff3333, colorF, g, tempString2, j
									* fontW + x + 2, y + i * fontH, 0);
						} else {
							Text.drawString(color, colorF, g, tempString2, j
									* fontW + x, y + i * fontH, 0);
						}
					}
					return true;
				}
			}
		} else {
			return false;
		}
		return true;
	}
	
	private boolean drawString2(String s, int x, int y, int width,
			int height, int page, Graphics g, int color, int colorF) {
		// Same layout and colour rule as drawString, but with 25x25 cells drawn directly through
		// Graphics with a bottom-left anchor. So y is the bottom of the first row, and row i sits
		// 25*i below it.
		int fontW = 25;
		int fontH = 25;
		int row = height / fontH;
		int column = width / fontW;
		String tempString[] = new String[row];
		String tempString1 = "";
		String tempString2 = "";
		boolean tempBoolean = false;
		if ((page + 1) * column * row - s.length() <= column * row) {
			for (int i = 0; i < row; i++) {
				if (i * column + column + page * row * column < s.length()) {
					tempString[i] = s.substring(i * column + page * row
							* column, i * column + column + page * row * column);
					for (int j = 0; j < tempString[i].length(); j++) {
						if (j != 0) {
							tempString1 = new StringBuilder(String
									.valueOf(tempString[i].charAt(j - 1)))
									.toString();
						}
						tempString2 = new StringBuilder(String
								.valueOf(tempString[i].charAt(j))).toString();
						if (tempString1.equals("：")) {
							g.setColor(0xff3333);
							g.drawString(tempString2, j * fontW + x + 2, i * fontH + y,
									Graphics.BOTTOM | Graphics.LEFT);
							
							tempBoolean = true;
						} else if (tempBoolean) {
							g.setColor(0xff3333);
							g.drawString(tempString2, j * fontW + x + 2, i * fontH + y,
									Graphics.BOTTOM | Graphics.LEFT);
						} else {
							g.setColor(color);
							g.drawString(tempString2, j * fontW + x, i * fontH + y,
									Graphics.BOTTOM | Graphics.LEFT);
							
						}
					}
				} else {
					tempString[i] = s.substring(i * column + page * row
							* column, s.length());
					for (int j = 0; j < tempString[i].length(); j++) {
						if (j != 0) {
							tempString1 = new StringBuilder(String
									.valueOf(tempString[i].charAt(j - 1)))
									.toString();
						}
						tempString2 = new StringBuilder(String
								.valueOf(tempString[i].charAt(j))).toString();
						if (tempString1.equals("：")) {
							g.setColor(0xff3333);
							g.drawString(tempString2, j * fontW + x + 2, i * fontH + y,
									Graphics.BOTTOM | Graphics.LEFT);
							tempBoolean = true;
						} else if (tempBoolean) {
							g.setColor(0xff3333);
							g.drawString(tempString2, j * fontW + x + 2, i * fontH + y,
									Graphics.BOTTOM | Graphics.LEFT);
						} else {
							g.setColor(color);
							g.drawString(tempString2, j * fontW + x, i * fontH + y,
									Graphics.BOTTOM | Graphics.LEFT);
						}
					}
					return true;
				}
			}
		} else {
			return false;
		}
		return true;
	}
	
}
