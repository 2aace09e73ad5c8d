/*
 * Level-select map: draws one world's background, marks cleared levels, blinks a cursor on the
 * focused level, and shows a tip frame with animated previews of that level's monsters. The static
 * focusIndex holds both world and slot, as focusIndex / 7 and focusIndex % 7; left() and right()
 * move it and rebuild the previews through refreshMonsters(). Each frame logic() reads keys and
 * touches and then moves the cursor, starts the level through enter(), returns to the main menu,
 * or opens a mount panel. Once that panel exists, paint() and logic() hand all work to it.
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
import com.landerex.Text;

import java.util.Vector;

import main.GameInfor;
import main.game.BaseGame;
import main.ui.component.Container;
import main.util.Res;

public class LevelWorld extends Container {
	/**
	 * Static, so the chosen level survives leaving and re-entering this screen; left() and right()
	 * keep it within 0 to 26.
	 */
	public static int focusIndex = 0;
	public static int levelNum;
	/**
	 * Frame counter for the cursor blink. It wraps at 10000, which is a multiple of 16, so the
	 * blink phase never jumps at the wrap.
	 */
	private int counter; 
	Image arrow = Res.getButtonImage(8);
	int arrow_w = arrow.getWidth();
	int arrow_h = arrow.getHeight();
	/**
	 * Set only in paintMonsterTip. logic() also uses it to hit-test the tip frame, so the touch
	 * area follows the last painted position.
	 */
	int frameY;
	Image frame = Res.getWorldImage(3);
	int frameX = (BaseGame.screenWidth - frame.getWidth()) >> 1;

	public ZuoQiPanel_800 zuoqiPanel;
	private Vector monsters;
	private int xWorld, yWorld, rollSpeed = 5, slowSpeed = GCanvas.screenWidth,
			fastSpeed = 0;

	public LevelWorld() {
		// Centres the world background horizontally; its left edge xWorld is the base for every
		// level, logo and arrow coordinate.
		xWorld = BaseGame.halfScreenWidth
				- Res.getWorldImage(0).getWidth() / 2;
		yWorld = 0;
		refreshMonsters();
	}

	public void paint(Graphics g) {
		if (zuoqiPanel == null) {
			paintBg(g);
			// Marks cleared levels of the focused world only, and skips slot 6 of each world.
			// Example: k = 9 gives world 1, slot 2, drawn only while focusIndex is in 7..13.
			for (int k = 0; k < GameInfor.havePlay.length; k++) {
				int i, j;
				i = k / 7;
				j = k % 7;
				if (GameInfor.havePlay[k] == 1 && i == focusIndex / 7
						&& j != 6) {
					g.drawImage(Res.getWorldImage(11),
							xWorld + PUI.level_coord[i][j][0],
							yWorld + PUI.level_coord[i][j][1], 3);
				}
			}
			paintFocus(g);
			if (monsters != null && !monsters.isEmpty()) {
				paintMonsterTip(g);
			}
			g.drawImage(Res.getButtonImage(6), 0, BaseGame.screenHeight, 36);
			g.drawImage(Res.getButtonImage(1), BaseGame.screenWidth,
					BaseGame.screenHeight, 40);
			// The second arrow is drawn through drawRegion with transform 3 at screenWidth -
			// xWorld + 20, near the x that logic() hit-tests for right().
			g.drawImage(arrow, xWorld - arrow_w - 20,
					BaseGame.halfScreenHeight, 6);
			g.drawRegion(arrow, 0, 0, arrow.getWidth(), arrow.getHeight(),
					3, BaseGame.screenWidth - xWorld
							+ 20, BaseGame.halfScreenHeight, 6);
		} else {
			zuoqiPanel.paint(g);
		}
	}

	private void paintMonsterTip(Graphics g) {
		frameY = BaseGame.halfScreenHeight + 27;
		// later worlds show the tip frame near the top of the screen
		if (focusIndex > 13) {
			frameY = 35;
		}
		g.drawImage(frame, frameX, frameY, 20);

		y = frameY + Res.getWorldImage(3).getHeight() - 25;

		// Previews stand 50 px apart, starting 50 px in from the frame's left edge; with three
		// monsters they sit at +50, +100 and +150, bottom-centred on the frame's lower band.
		int x = (BaseGame.halfScreenWidth - frame.getWidth() / 2);
		x = x + 50;
		for (int i = 0; i < monsters.size(); i++) {
			Animation ani = (Animation) monsters.elementAt(i);
			ani.setPosition(x, y);
			x = x + 50;
			ani.setAnchor(Graphics.BOTTOM | Graphics.HCENTER);
			ani.paint(g);
		}
		OpenAniPanel.drawPage(Text.getText(6, 13),
				BaseGame.halfScreenWidth - 48, y + 5, 200, 100, 0, g, 0x02601D);
	}

	private void monstersLogic() {
		for (int i = 0; i < monsters.size(); i++) {
			Animation ani = (Animation) monsters.elementAt(i);
			ani.nextFrame();
		}
	}

	/**
	 * Always leaves monsters as a non-null Vector. It is empty when the level has no list, and
	 * paint() and enterZuoqiPanel() then hide the tip and keep the panel closed.
	 */
	private void refreshMonsters() {
		monsters = new Vector();
		int[] ms = getMonsters();
		if (ms != null) {
			for (int i = 0; i < ms.length; i++) {
				Animation ani = getMonsterAni(ms[i]);
				monsters.addElement(ani);
			}
		}
	}

	/**
	 * There is no list for 6, 13, 20 or any index above 26, so those levels show no tip and cannot
	 * open the mount panel.
	 */
	private int[] getMonsters() {
		int[] is;
		switch (focusIndex) {
		case 0:
			is = new int[] { 101, 107, 113 };
			break;
		case 1:
			is = new int[] { 101, 107, 113, 129 };
			break;
		case 2:
			is = new int[] { 101, 107, 113 };
			break;
		case 3:
			is = new int[] { 101, 107, 113, 129 };
			break;
		case 4:
			is = new int[] { 101, 107, 129 };
			break;
		case 5:
			is = new int[] { 101, 107, 129, 113 };
			break;

		case 7:
			is = new int[] { 113, 105, 121 };
			break;
		case 8:
			is = new int[] { 113, 105, 101 };
			break;
		case 9:
			is = new int[] { 113, 115, 105, 103 };
			break;
		case 10:
			is = new int[] { 113, 121, 103 };
			break;
		case 11:
			is = new int[] { 113, 115, 105 };
			break;
		case 12:
			is = new int[] { 113, 105, 103 };
			break;
		case 14:
			is = new int[] { 101, 111, 107 };
			break;
		case 15:
			is = new int[] { 101, 111, 109 };
			break;
		case 16:
			is = new int[] { 101, 111, 109 };
			break;
		case 17:
			is = new int[] { 101, 111, 109 };
			break;
		case 18:
			is = new int[] { 109, 107, 111 };
			break;
		case 19:
			is = new int[] { 113, 107, 127 };
			break;
		case 21:
			is = new int[] { 101, 125, 127 };
			break;
		case 22:
			is = new int[] { 101, 125, 105 };
			break;
		case 23:
			is = new int[] { 113, 105, 125, 127 };
			break;
		case 24:
			is = new int[] { 125, 121, 105 };
			break;
		case 25:
			is = new int[] { 125, 121, 127 };
			break;
		case 26:
			is = new int[] { 125, 121, 105 };
			break;
		default:
			is = null;
			break;
		}
		return is;
	}

	/**
	 * Unknown type codes yield null, which refreshMonsters adds unchecked; every code listed in
	 * getMonsters has a case here.
	 */
	private Animation getMonsterAni(int type) {
		Animation ani = null;
		switch (type) {
		case 101:
			ani = Res.loadAni("act_turtle_data", 0, true, 15, true);
			break;
		case 103:
			ani = Res.loadAni("act_tiger_data", 0, true, 13, true);
			break;
		case 105:
			ani = Res.loadAni("act_mushroom_data", 0, true, 9, true);
			break;
		case 107:
			ani = Res.loadAni("act_flower_data", 0, true, 2, true);
			break;
		case 109:
			ani = Res.loadAni("act_hippocampus_data", 0, true, 4, true);
			break;
		case 111:
			ani = Res.loadAni("act_fish_data", 0, true, 1, true);
			break;
		case 113:
			ani = Res.loadAni("act_snake_data", 0, true, 12, true);
			break;
		case 115:
			ani = Res.loadAni("act_weasel_data", 0, true, 16, true);
			break;
		case 121:
			ani = Res.loadAni("act_beetle_data", 0, true, 0, true);
			break;
		case 125:
			ani = Res.loadAni("act_ghost_data", 0, true, 3, true);
			break;
		case 127:
			ani = Res.loadAni("enemy_bear_data", 0, true, 27, true);
			break;
		case 129:
			ani = Res.loadAni("act_long_data", 0, true, 5, true);
			break;
		default:
			break;
		}
		return ani;
	}

	private void paintBg(Graphics g) {
		g.setColor(0x000000);
		g.fillRect(0, 0, GCanvas.screenWidth, GCanvas.screenHeight);
		Image bg = Res.getWorldImage(0);
		g.drawImage(bg, xWorld, yWorld, Graphics.LEFT | Graphics.TOP);
		int focusWorldIndex = focusIndex / 7;
		g.drawImage(Res.getWorldImage(6),
				xWorld + PUI.world_coord_logo[focusWorldIndex][0], yWorld
						+ PUI.world_coord_logo[focusWorldIndex][1],
				Graphics.LEFT | Graphics.TOP);
		// The world name strip holds four equal bands stacked vertically, and band focusWorldIndex
		// is cut out. Example: a 200 px high strip gives band 2 at source y 100, 50 px high.
		Functions.drawPartImage(
				g,
				Res.getWorldImage(2),
				xWorld + PUI.world_coord_logo[focusWorldIndex][0] + 15,
				yWorld + PUI.world_coord_logo[focusWorldIndex][1] + 5,
				0,
				Res.getWorldImage(2).getHeight() / 4 * focusWorldIndex,
				Res.getWorldImage(2).getWidth(),
				Res.getWorldImage(2).getHeight() / 4,
				Graphics.LEFT | Graphics.TOP);
		g.drawImage(Res.getWorldImage(focusWorldIndex + 7),
				xWorld + PUI.world_coord[focusWorldIndex][0], yWorld
						+ PUI.world_coord[focusWorldIndex][1],
				Graphics.LEFT | Graphics.TOP);
	}

	private void paintFocus(Graphics g) {
		// The cursor shows for 8 frames and then hides for 8. left() and right() reset counter, so
		// the cursor appears at once after a move.
		counter = (counter + 1) % 10000;
		int i = focusIndex / 7;
		int j = focusIndex % 7;
		if (counter % 16 < 8) {
			g.drawImage(Res.getWorldImage(1), xWorld
					+ PUI.level_coord[i][j][0], yWorld
					+ PUI.level_coord[i][j][1], Graphics.HCENTER
					| Graphics.VCENTER);
		}
	}

	public void logic() {
		if (zuoqiPanel != null) {
			zuoqiPanel.logic();
		} else {
			// The else-if chain takes one key action per frame. The menu key returns at once, so
			// no touch handling runs after the state change.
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

			// Touch strips are 40 px taller and 30 px wider than the arrow image. resetPointer
			// consumes the touch so it does not fire again on the next frame.
			if (GCanvas.hasPointInRect(0, BaseGame.halfScreenHeight
					- arrow_h / 2 - 20, arrow_w + 30, arrow_h + 40)) {
				left();
				GCanvas.resetPointer();
			}
			if (GCanvas.hasPointInRect(BaseGame.screenWidth - xWorld - 5,
					BaseGame.halfScreenHeight - arrow_h / 2 - 20,
					arrow_w + 30, arrow_h + 40)) {
				right();
				GCanvas.resetPointer();
			}

			// Tapping the tip frame opens the mount panel, but only while a tip is shown.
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

	private void enterZuoqiPanel() {
		// Unlock the mounts reached by the current level.
		if (focusIndex > 1) {
			GameInfor.openZuoQi[2] = 1;
		}
		if (focusIndex > 2) {
			GameInfor.openZuoQi[0] = 1;
		}
		if (focusIndex > 10) {
			GameInfor.openZuoQi[3] = 1;
		}
		if (focusIndex > 14) {
			GameInfor.openZuoQi[1] = 1;
		}
		if (focusIndex > 21) {
			GameInfor.openZuoQi[4] = 1;
		}
		if (!monsters.isEmpty()) {
			// Rider assets load before the panel is built, and the panel opens on page 1.
			Res.loadAllRider();
			zuoqiPanel = new ZuoQiPanel_800();
			zuoqiPanel.setPage(1);
		}
	}

	private void left() {
		// Focus cannot go below 0, nor below 3 while GameInfor.activate is set.
		if (focusIndex != 0
				&& !(GameInfor.activate && focusIndex == 3)) {
			focusIndex--;
			counter = 0;
			refreshMonsters();
		}
	}

	private void right() {
		// Focus moves forward only past a level whose havePlay entry is non-zero, and never beyond
		// 26.
		if (focusIndex < 26 && GameInfor.havePlay[focusIndex] != 0) {
			focusIndex++;
			counter = 0;
			refreshMonsters();
		}
	}

	private void enter() {
		// Level 1 without activation runs the fee check instead of loading; with activation it
		// falls to the default load. Levels 6, 13 and 20 load with types 1, 2 and 3, and all
		// others with 0.
		if (focusIndex == 0) {
			LoadingPanel.load_type = 0;
			GCanvas.chageState(C.STATE_OPEN_ANI, (byte) 0);
		} else if (focusIndex == 1 && !GameInfor.activate) {
			Engine.fee.startCheckFee(0);
		} else if (focusIndex == 3) {
				LoadingPanel.load_type = 0;
				GCanvas.chageState(C.STATE_GUIDE_IMAGE_2, (byte) 0);
		} else {
			switch (focusIndex) {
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
