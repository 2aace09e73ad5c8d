/*
 * Settings screen over a scrolling background, with a music row and a row that wipes saved
 * progress through a two-step dialog. isHideBg swaps the rows for a dialog view, isRestartGame
 * marks the restart confirmation, and isZero marks the notice after the wipe. processKey moves
 * between these views on keys and taps. paint draws the background and then whichever view the
 * flags select, and cleanFile resets the GameInfor progress and saves it.
 */
package main.ui;

import com.dralatec.pub.mario.GCanvas;
import com.dralatec.pub.mario.Graphics;
import com.dralatec.pub.mario.Image;
import com.game.C;
import com.game.Engine;
import com.game.MusicPlayer;
import com.landerex.Text;

import main.DataRecord;
import main.GameInfor;
import main.game.BaseGame;
import main.ui.component.ScrollBgPanel;
import main.util.Res;

public class SettingPanel_800 extends ScrollBgPanel {

	/**
	 * True while a dialog covers the screen; it is set together with isRestartGame and cleared
	 * when either dialog is dismissed.
	 */
	private boolean isHideBg = false;
	/**
	 * Row gap in pixels: the labels sit 120 above centre and at centre, and the values sit 60
	 * above and 60 below.
	 */
	private int space = 120;
	private int reStartHeight = Res.getMenuImage(43).getHeight();
	private int reStartWidth = Res.getMenuImage(43).getWidth();
	private Image back = Res.getButtonImage(1);
	private final int SOUND = 0;
	private final int RESTART = 1;
	private final int NUM = 2;
	private int index = 0;

	boolean isRestartGame = false;
	boolean isZero = false;

	public SettingPanel_800() {
		super();
	}

	private void paintSetting(Graphics g) {

		if (!isHideBg) {
			for (int i = 0; i < 2; i++) {
				g.setColor(0x0);
				// The text ids 6,7 and 6,11 come from 7 + i * 4.
				g.drawString(Text.getText(6, 7 + i * 4), BaseGame.screenWidth / 2,
						BaseGame.screenHeight / 2 - space + space * i, Graphics.HCENTER | Graphics.VCENTER);
			}

			Image img = Res.getMenuImage(2);
			// The same image is drawn twice per row, at y 160 and 280: one copy is offset 240 from
			// the left, the other 240 plus the image width from the right.
			g.drawRegion(img, 0, 0, img.getWidth(), img.getHeight(), 3, 240, 160, 20);
			g.drawImage(img, BaseGame.screenWidth - 240 - img.getWidth(), 160, 0);
			g.drawRegion(img, 0, 0, img.getWidth(), img.getHeight(), 3, 240, 280, 20);
			g.drawImage(img, BaseGame.screenWidth - 240 - img.getWidth(), 280, 0);

			if (MusicPlayer.isOpen) {
				g.setColor(0x0);
				g.drawString(Text.getText(6, 8), BaseGame.screenWidth / 2, BaseGame.screenHeight / 2
						- space / 2, Graphics.HCENTER | Graphics.VCENTER);
			} else {
				g.setColor(0x0);
				g.drawString(Text.getText(6, 9), BaseGame.screenWidth / 2, BaseGame.screenHeight / 2
						- space / 2, Graphics.HCENTER | Graphics.VCENTER);
			}
			if (isRestartGame) {
				g.setColor(0x0);
				g.drawString(Text.getText(6, 1), BaseGame.screenWidth / 2,
						BaseGame.screenHeight / 2 + space / 2, Graphics.HCENTER | Graphics.VCENTER);
			} else {
				g.setColor(0x0);
				g.drawString(Text.getText(6, 2), BaseGame.screenWidth / 2, BaseGame.screenHeight / 2 + space
						/ 2, Graphics.HCENTER | Graphics.VCENTER);
			}
			g.drawImage(back, BaseGame.screenWidth, BaseGame.screenHeight, Graphics.BOTTOM | Graphics.RIGHT);
		} else {
			// Both dialog images are centred using the size of menu image 43, read once into
			// reStartWidth and reStartHeight.
			if (isRestartGame) {
				g.drawImage(Res.getMenuImage(43), BaseGame.halfScreenWidth - reStartWidth / 2, BaseGame.halfScreenHeight - reStartHeight / 2,
						Graphics.TOP | Graphics.LEFT);
				g.drawImage(Res.getButtonImage(3), 0, BaseGame.screenHeight, Graphics.BOTTOM | Graphics.LEFT);
				g.drawImage(Res.getButtonImage(4), BaseGame.screenWidth, BaseGame.screenHeight, Graphics.BOTTOM | Graphics.RIGHT);
			}
			if (isZero) {
				g.drawImage(Res.getMenuImage(44), BaseGame.halfScreenWidth - reStartWidth / 2, BaseGame.halfScreenHeight - reStartHeight / 2,
						Graphics.TOP | Graphics.LEFT);
				g.drawImage(Res.getButtonImage(1), BaseGame.screenWidth, BaseGame.screenHeight, Graphics.BOTTOM | Graphics.RIGHT);
			}
		}
	}

	@Override
	public void logic() {
		super.logic();
		// The background scroll advances here as well as in logicInGame, before input is handled.
		rollBgLogic();
		processKey();
	}

	@Override
	public void logicInGame() {
		rollBgLogic();// 滚屏
	}

	@Override
	public void processKey() {
		// The back input depends on the view: it dismisses either dialog, and from the plain view
		// it closes the panel in game state or goes to the main menu otherwise; those returns skip
		// the rest of processKey.
		if (GCanvas.hasPressed(65536) || GCanvas.hasPointRightKey()) {
			GCanvas.resetPointer();
			if (isRestartGame && !isZero) {
				isRestartGame = false;
				isHideBg = false;
			} else if (isZero) {
				isZero = false;
				isHideBg = false;
			} else if (!isRestartGame && !isZero) {
				if (GCanvas.state == C.STATE_GAME) {
					close();
					return;
				}
				GCanvas.chageState(C.STATE_MAIN_MENU, (byte) 0);
				return;
			}
		} else if (GCanvas.hasPressed(32768) || GCanvas.hasPointLeftKey()) {
			GCanvas.resetPointer();
			// Only the restart confirmation accepts this input: progress is wiped and saved first,
			// then the view switches to the isZero notice.
			if (isRestartGame && !isZero) {
				cleanFile();
				isZero = true;
				isRestartGame = false;
				// Inside a running game the wipe is followed by a switch to the main menu, after
				// isZero has already been set.
				if (GCanvas.state == C.STATE_GAME) {
					GCanvas.chageState(C.STATE_MAIN_MENU);
				}
			}
		}
		if (!isRestartGame && !isZero) {
			if (GCanvas.hasPressed(2304)) {
				// index wraps within 0..1; adding 2 before subtracting 1 keeps the result
				// non-negative, so 0 goes to 1 rather than -1.
				index = (index + 1) % 2;
			} else if (GCanvas.hasPressed(1028)) {
				index = (index + 2 - 1) % 2;
			}
		}
		// Each sound hit box is 100 by 90 pixels and flips the music option, whatever its current
		// state.
		if (GCanvas.hasPointInRect(220, 140, 100, 90)) {
			if (!MusicPlayer.isOpen) {
				MusicPlayer.setMuiscOption(true);
			} else {
				MusicPlayer.setMuiscOption(false);
			}
			GCanvas.resetPointer();
		}
		if (GCanvas.hasPointInRect(480, 140, 100, 90)) {
			if (MusicPlayer.isOpen) {
				MusicPlayer.setMuiscOption(false);
			} else {
				MusicPlayer.setMuiscOption(true);
			}
			GCanvas.resetPointer();
		}
		// Either restart hit box opens the confirmation, but only from the plain view; the pointer
		// is reset in both cases.
		if (GCanvas.hasPointInRect(220, 265, 100, 90)) {
			if (!isRestartGame && !isZero) {
				isRestartGame = true;
				isHideBg = true;
			}
			GCanvas.resetPointer();
		}
		if (GCanvas.hasPointInRect(480, 265, 100, 90)) {
			if (!isRestartGame && !isZero) {
				isRestartGame = true;
				isHideBg = true;
			}
			GCanvas.resetPointer();
		}
	}

	@Override
	public void paint(Graphics g) {
		super.paint(g);
		// paintRollBg runs before paintSetting, so the rows and dialogs are drawn over the
		// scrolling background.
		paintRollBg(g);
		paintSetting(g);
	}

	private void cleanFile() {
		// Progress returns to defaults: two lives, no stars, every havePlay and openZuoQi entry
		// zero, focus on index 0, and the listed guide_ and normal_ flags cleared.
		GameInfor.lifeNum = 2;
		GameInfor.starNum = 0;
		for (int i = 0; i < GameInfor.havePlay.length; i++) {
			GameInfor.havePlay[i] = 0;
		}
		for (int i = 0; i < GameInfor.openZuoQi.length; i++) {
			GameInfor.openZuoQi[i] = 0;
		}
		Engine.focusIndex = 0;
		GameInfor.guide_bigAblitiy = false;
		GameInfor.guide_fireAblitiy = false;
		GameInfor.guide_reborn = false;
		GameInfor.guide_riderAblitiy = false;
		GameInfor.guide_timeCancel = false;
		GameInfor.normal_bigAblitiy = false;
		GameInfor.normal_fireAblitiy = false;
		GameInfor.normal_reborn = false;
		GameInfor.normal_riderAblitiy = false;
		GameInfor.normal_timeCancel = false;
		// Saving comes last, so the stored record holds the reset values.
		DataRecord.saveData();
	}

}
