/*
 * Level-selection map for the larger layout. It draws the focused world's map enlarged 1.4 times
 * about its centre, with played-level markers and a blinking cursor at Engine.focusIndex. It then
 * draws, at normal size, a frame of that level's monster animations, the two buttons and the
 * arrows. Engine.focusIndex is global state: index / 7 is the world, and index % 7 is the level
 * slot. Key presses and taps move the cursor (rebuilding the monster list), start the level or
 * open a ZuoQiPanel_800. That panel then takes over paint and logic while the field stays
 * non-null.
 */
package main.ui;

import com.dralatec.pub.mario.GCanvas;
import com.dralatec.pub.mario.Graphics;
import com.dralatec.pub.mario.Image;
import com.dralatec.pub.mario.PUI;
import com.game.C;
import com.game.Engine;
import com.landerex.Animation;
import com.landerex.Functions;

import java.util.Vector;

import main.GameInfor;
import main.game.BaseGame;
import main.ui.component.Container;
import main.util.Res;

public class LevelWorld_800 extends Container {
	public static int levelNum;
	/**
	 * Frame counter for the cursor blink. It wraps at 10000, a multiple of 16, so the blink cycle
	 * never jumps.
	 */
	private int counter;

	Image arrow = Res.getButtonImage(8);
	int arrow_w = arrow.getWidth();
	int arrow_h = arrow.getHeight();
	Image frame = Res.getWorldImage(3);
	/**
	 * Written when the tip is painted and read by logic() for the frame tap test. It is 0 before
	 * the first paint.
	 */
	int frameY;
	int frameX = (BaseGame.screenWidth - frame.getWidth()) >> 1;

	/**
	 * Played-level marker, loaded once with the screen instead of on every paint.
	 */
	private Image yellowPoint = Res.getWorldImage(11);
	private Vector monsters;
	public ZuoQiPanel_800 zuoqiPanel;

	/**
	 * Field initializers run before this body, so xWorld, yWorld and bg are already set here.
	 */
	public LevelWorld_800() {
		refreshMonsters();
	}

	/**
	 * Left edge that centres world image 0 on screen; the arrows and tap areas are measured from
	 * it.
	 */
	private int xWorld = BaseGame.halfScreenWidth
			- Res.getWorldImage(0).getWidth() / 2;
	/**
	 * Top of the map; the monster frame's y is derived from it.
	 */
	private int yWorld = 75;

	private int rollSpeed = 5;
	private int slowSpeed = GCanvas.screenWidth;
	private int fastSpeed = 0;

	private Image bg = Res.getWorldImage(0);

	@Override
	public void paint(Graphics g) {
		if (zuoqiPanel == null) {

			g.setColor(0);
			g.fillRect(0, 0, GCanvas.screenWidth, GCanvas.screenHeight);

			g.getCanvas().scale(1, 1,0,0);
			// The save/restore pair confines the 1.4 scale to the map layer. A point 100 px right
			// of the map centre appears 140 px right of it on screen.
			g.save();
			// map is drawn enlarged around its centre
			g.getCanvas().scale(1.4f, 1.4f, xWorld + bg.getWidth() / 2, yWorld
					+ bg.getHeight() / 2);
			paintBg(g);
			// Marks played levels of the focused world only, skipping slot 6. Example: k = 9 is
			// world 1, slot 2, shown only while focusIndex is 7 to 13.
			for (int k = 0; k < GameInfor.havePlay.length; k++) {
				int i = k / 7;
				int j = k % 7;
				if (GameInfor.havePlay[k] == 1
						&& i == Engine.focusIndex / 7 && j != 6) {
					g.drawImage(yellowPoint, xWorld
							+ PUI.level_coord[i][j][0], yWorld
							+ PUI.level_coord[i][j][1], 3);
				}
			}
			paintFocus(g);
			g.restore();
			g.getCanvas().scale(1, 1,0,0);
			g.save();
			
			// Drawn after restore, so the tip is not enlarged.
			if (monsters != null && !monsters.isEmpty()) {
				paintMonsterTip(g);
			}
			g.drawImage(Res.getButtonImage(6), 0, BaseGame.screenHeight, 36);
			g.drawImage(Res.getButtonImage(1), BaseGame.screenWidth,
					BaseGame.screenHeight , 40);

			// Both arrows are drawn at y halfScreenHeight - 20: the left one arrow_w + 115 px left
			// of xWorld, the right one at screenWidth - xWorld + 125.
			g.drawImage(arrow, xWorld - arrow_w - 115,
					BaseGame.halfScreenHeight - 20 , 6);
			g.drawRegion(arrow, 0, 0, arrow.getWidth(), arrow.getHeight(),
					3, BaseGame.screenWidth - xWorld + 125,
					BaseGame.halfScreenHeight - 20 , 6);
		} else {
			zuoqiPanel.paint(g);
		}
	}

	private void paintMonsterTip(Graphics g) {
		// With yWorld 75, the frame top is at 275, or at 110 from index 14 on.
		frameY = yWorld + 200;
		if (Engine.focusIndex > 13) {
			frameY = yWorld + 35;
		}
		g.drawImage(frame, frameX, frameY , 20);
		// Baseline 25 px above the bottom of world image 3, the image frame was loaded from.
		y = frameY + Res.getWorldImage(3).getHeight() - 25;
		// Monsters start 50 px in from the frame's left side and step 50 px right, so three
		// monsters stand at x, x + 50 and x + 100.
		int x = BaseGame.halfScreenWidth - (frame.getWidth() / 2) + 50;
		for (int i = 0; i < monsters.size(); i++) {
			Animation ani = (Animation) monsters.elementAt(i);
			ani.setPosition(x, y);
			x += 50;
			ani.setAnchor(33);
			ani.paint(g);
		}
	}

	/**
	 * Advances every animation in the list by one frame.
	 */
	private void monstersLogic() {
		for (int i = 0; i < monsters.size(); i++) {
			Animation ani = (Animation) monsters.elementAt(i);
			ani.nextFrame();
		}
	}

	/**
	 * A fresh Vector each time means a level with no list ends up empty, not with the previous
	 * level's monsters.
	 */
	private void refreshMonsters() {
		monsters = new Vector();
		int[] ms = getMonsters();
		if (ms == null)
			return;
		for (int i = 0; i < ms.length; i++) {
			Animation ani = getMonsterAni(ms[i]);
			monsters.addElement(ani);
		}

	}

	/**
	 * Indices 6, 13 and 20, which enter() starts with load types 1 to 3, and any unlisted index,
	 * return null.
	 */
	private int[] getMonsters() {
		int[] ms = null;
		switch (Engine.focusIndex) {
		case 0:
			ms = new int[] { 101, 107, 113 };
			break;
		case 1:
			ms = new int[] { 101, 107, 113, 129 };
			break;
		case 2:
			ms = new int[] { 101, 107, 113 };
			break;
		case 3:
			ms = new int[] { 101, 107, 113, 129 };
			break;
		case 4:
			ms = new int[] { 101, 107, 129 };
			break;
		case 5:
			ms = new int[] { 101, 107, 129, 113 };
			break;
		case 7:
			ms = new int[] { 113, 105, 121 };
			break;
		case 8:
			ms = new int[] { 113, 105, 101 };
			break;
		case 9:
			ms = new int[] { 113, 115, 105, 103 };
			break;
		case 10:
			ms = new int[] { 113, 121, 103 };
			break;
		case 11:
			ms = new int[] { 113, 115, 105 };
			break;
		case 12:
			ms = new int[] { 113, 105, 103 };
			break;
		case 14:
			ms = new int[] { 101, 111, 107 };
			break;
		case 15:
			ms = new int[] { 101, 111, 109 };
			break;
		case 16:
			ms = new int[] { 101, 111, 109 };
			break;
		case 17:
			ms = new int[] { 101, 111, 109 };
			break;
		case 18:
			ms = new int[] { 109, 107, 111 };
			break;
		case 19:
			ms = new int[] { 113, 107, 127 };
			break;
		case 21:
			ms = new int[] { 101, 125, 127 };
			break;
		case 22:
			ms = new int[] { 101, 125, 105 };
			break;
		case 23:
			ms = new int[] { 113, 105, 125, 127 };
			break;
		case 24:
			ms = new int[] { 125, 121, 105 };
			break;
		case 25:
			ms = new int[] { 125, 121, 127 };
			break;
		case 26:
			ms = new int[] { 125, 121, 105 };
			break;
		}
		return ms;
	}

	/**
	 * Every code from getMonsters() has a case, so no null enters the list.
	 */
	private Animation getMonsterAni(int type) {
		Animation ani = null;
		switch (type) {
		case 101:// 乌龟
			ani = Res.loadAni("act_turtle_data", 0, true, 15, true);
			break;
		case 107:// 食人花
			ani = Res.loadAni("act_flower_data", 0, true, 2, true);
			break;
		case 113:// 蛇
			ani = Res.loadAni("act_snake_data", 0, true, 12, true);
			break;
		case 121:// 甲克虫
			ani = Res.loadAni("act_beetle_data", 0, true, 0, true);
			break;
		case 129:
			ani = Res.loadAni("act_long_data", 0, true, 5, true);
			break;
		case 105:// 蘑菇
			ani = Res.loadAni("act_mushroom_data", 0, true, 9, true);
			break;
		case 111:// 鱼
			ani = Res.loadAni("act_fish_data", 0, true, 1, true);
			break;
		case 103:// 虎
			ani = Res.loadAni("act_tiger_data", 0, true, 13, true);
			break;
		case 125:// ghost
			ani = Res.loadAni("act_ghost_data", 0, true, 3, true);
			break;
		case 115:// 黄鼠狼
			ani = Res.loadAni("act_weasel_data", 0, true, 16, true);
			break;
		case 109:// 海马
			ani = Res.loadAni("act_hippocampus_data", 0, true, 4, true);
			break;
		case 127:// 熊
			ani = Res.loadAni("enemy_bear_data", 0, true, 27, true);
			break;
		}
		return ani;
	}

	/**
	 * Draws only the map layer under the scale. The black fill happens in paint() before scaling,
	 * so it covers the whole screen.
	 */
	private void paintBg(Graphics g) {

		g.drawImage(bg, xWorld, yWorld , 20);

		int focusWorldIndex = Engine.focusIndex / 7;
		// The title strip comes from image 2, split into four equal strips of h / 4, one per
		// world. With h = 120 and world 3, it starts at y 90.
		g.drawImage(Res.getWorldImage(6), xWorld
				+ PUI.world_coord_logo[focusWorldIndex][0], yWorld
				+ PUI.world_coord_logo[focusWorldIndex][1] ,20);
		// 第.关
		Functions
				.drawPartImage(g, Res.getWorldImage(2), xWorld
						+ PUI.world_coord_logo[focusWorldIndex][0] + 15,
						yWorld + PUI.world_coord_logo[focusWorldIndex][1] + 5,
						0, Res.getWorldImage(2).getHeight() / 4
								* focusWorldIndex, Res.getWorldImage(2)
								.getWidth(),
						(Res.getWorldImage(2).getHeight() / 4), 20);
		// Worlds 0 to 3 use world images 7 to 10.
		g.drawImage(Res.getWorldImage(focusWorldIndex + 7), xWorld
				+ PUI.world_coord[focusWorldIndex][0], yWorld
				+ PUI.world_coord[focusWorldIndex][1],20);
	}

	private void paintFocus(Graphics g) {
		// The cursor shows while counter % 16 is below 8. Cursor moves reset counter, so the next
		// paint (counter 1) shows it at once.
		counter = (counter + 1) % 10000;
		int i = Engine.focusIndex / 7;
		int j = Engine.focusIndex % 7;
		if ((counter % 16) < 8) {
			g.drawImage(Res.getWorldImage(1), xWorld
					+ PUI.level_coord[i][j][0], yWorld
					+ PUI.level_coord[i][j][1], 3);
		}
	}

	@Override
	public void logic() {

		if (zuoqiPanel != null) {
			zuoqiPanel.logic();
		} else {
			// Only the first matching key branch runs per frame. The main-menu key returns before
			// any tap check.
			if (GCanvas.hasPressed(16)
					|| GCanvas.hasPressed(4096)) {
				left();
			} else if (GCanvas.hasPressed(64)
					|| GCanvas.hasPressed(8192)) {
				right();
			} else if (GCanvas.hasPressed(32)
					|| GCanvas.hasPressed(16384)
					|| GCanvas.hasPressed(32768)) {
				enter();
			} else if (GCanvas.hasPressed(1)) {
				enterZuoqiPanel();
			} else if (GCanvas.hasPressed(65536)) {
				GCanvas.chageState(C.STATE_MAIN_MENU, (byte) 0);
				return;
			}
			// 左方向键点
			if (GCanvas.hasPointInRect(xWorld - arrow_w - 140,
					BaseGame.halfScreenHeight - arrow_h / 2 - 35,
					100, arrow_h + 30)) {
				// The tap area starts 25 px left of the drawn left arrow and is 100 px wide. It is
				// arrow_h + 30 tall with its centre at halfScreenHeight - 20, the arrows' y. These
				// coordinates are unscaled.
				left();
				GCanvas.resetPointer();
			}
			// Starts at screenWidth - xWorld + 100, 25 px left of the drawn right arrow.
			if (GCanvas.hasPointInRect(BaseGame.screenWidth - xWorld + 100,
					BaseGame.halfScreenHeight - arrow_h / 2 - 35,
					100, arrow_h + 30)) {
				right();
				GCanvas.resetPointer();
			}
			// frameY is from the latest paint. The monster check keeps a stale position from
			// counting when no tip is shown.
			if (monsters != null && !monsters.isEmpty()
					&& GCanvas.hasPointInRect(frameX, frameY,
									frame.getWidth(), frame.getHeight())) {
				enterZuoqiPanel();
			}
			if (GCanvas.hasPointLeftKey()) {
				enter();
				GCanvas.resetPointer();
			}
			if (GCanvas.hasPointRightKey()) {
				GCanvas.chageState(C.STATE_MAIN_MENU, (byte) 0);
			}
		}
	}

	/**
	 * Unlocks mounts by cursor position even if no panel opens. Index 11 sets openZuoQi[2], [0]
	 * and [3], and index 22 or higher sets all five.
	 */
	private void enterZuoqiPanel() {
		// 解锁非自己坐骑
		if (Engine.focusIndex > 1)
			GameInfor.openZuoQi[2] = 1;
		if (Engine.focusIndex > 2)
			GameInfor.openZuoQi[0] = 1;
		if (Engine.focusIndex > 10)
			GameInfor.openZuoQi[3] = 1;
		if (Engine.focusIndex > 14)
			GameInfor.openZuoQi[1] = 1;
		if (Engine.focusIndex > 21)
			GameInfor.openZuoQi[4] = 1;

		// Levels without monsters get no panel. Riders are loaded first, and the panel opens at
		// page 1.
		if (!monsters.isEmpty()) {
			Res.loadAllRider();
			zuoqiPanel = new ZuoQiPanel_800();
			zuoqiPanel.setPage(1);
		}
	}

	/**
	 * Stops at index 0, and when GameInfor.activate is true also at index 3.
	 */
	private void left() {
		if (Engine.focusIndex == 0)
			return;
		if (GameInfor.activate) {
			if (Engine.focusIndex == 3) {
				return;
			}
		}
		Engine.focusIndex--;
		counter = 0;
		refreshMonsters();
	}

	/**
	 * Advances only past a level with a non-zero havePlay entry, up to index 26.
	 */
	private void right() {
		if (Engine.focusIndex < 26
				&& GameInfor.havePlay[Engine.focusIndex] != 0) {
			Engine.focusIndex++;
			counter = 0;
			refreshMonsters();
		}

	}

	/**
	 * When haveshiwan is set and activate is not, the fee check starts instead. Otherwise index 0
	 * goes to STATE_OPEN_ANI, and other indices go to STATE_LOAD_GAME_RES with load_type 1, 2 or 3
	 * for 6, 13 or 20, and 0 for the rest.
	 */
	private void enter() {
		// 已试玩且未激活时，须先激活
		if (GameInfor.haveshiwan && !GameInfor.activate) {
			Engine.fee.startCheckFee(0);
		} else {
			if (Engine.focusIndex == 0) {
				LoadingPanel.load_type = 0;
				GCanvas.chageState(C.STATE_OPEN_ANI, (byte) 0);
			} else {
				switch (Engine.focusIndex) {
				case 6:
					LoadingPanel.load_type = 1;
					break;
				case 13:
					LoadingPanel.load_type = 2;
					break;
				case 20:
					LoadingPanel.load_type = 3;
					break;
				default:
					LoadingPanel.load_type = 0;
					break;
				}
				GCanvas.chageState(C.STATE_LOAD_GAME_RES, (byte) 0);
			}
		}
	}

}
