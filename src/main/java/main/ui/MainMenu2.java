/*
 * Main menu laid out as a six-item carousel along the bottom of the screen. After the logo slides
 * up into place, the focused item is drawn with its highlighted image and its two neighbours with
 * plain ones, wrapping at both ends. logic() maps keys and touches on the arrows or side items to
 * left() and right(). A touch or key on the centre item calls enter(), which switches game state,
 * opens more games or exits.
 */
package main.ui;

import com.dralatec.pub.mario.GCanvas;
import com.dralatec.pub.mario.Graphics;
import com.dralatec.pub.mario.Image;
import com.dralatec.pub.mario.STA;
import com.game.C;
import com.game.Engine;

import main.DataRecord;
import main.game.BaseGame;
import main.ui.component.Container;
import main.util.Res;

public class MainMenu2 extends Container {
	/**
	 * Static, so the menu reopens on the last chosen item.
	 */
	private static int focusIndex = 0;

	/**
	 * ids1 and ids2 are parallel: they hold the plain and highlighted image ids for the same item,
	 * and index i is item i in enter().
	 */
	private int[] ids1 = { 4, 12, 6, 7, 10, 28};
	private int[] ids2 = {16, 24, 18, 19, 22, 29};
	private Image bg = Res.getMenuImage(0);
	private Image arrow = Res.getMenuImage(2);
	private Image bar = Res.getMenuImage(3);
	private Image logo = Res.getMenuImage(1);
	private int logo_y = 160;
	private int logo_taget_y = 50;
	private Image[] imgs_1;
	private Image[] imgs_2;

	public MainMenu2() {
		imgs_1 = new Image[ids1.length];
		for (int i = 0; i < ids1.length; i++) {
			imgs_1[i] = Res.getMenuImage(ids1[i]);
		}
		imgs_2 = new Image[ids2.length];
		for (int i = 0; i < ids2.length; i++) {
			imgs_2[i] = Res.getMenuImage(ids2[i]);
		}
	}

	public void logic() {
		super.logic();
		// The logo moves 5 px per frame from 160 to 50, which takes 22 frames; input is ignored
		// until it arrives.
		if (!isLogoOk()) {
			logo_y = logo_y - 5;
			if (logo_y < logo_taget_y) {
				logo_y = logo_taget_y;
			}
			return;
		}
		// Touching the right item or arrow calls left(), which advances focus, so the item touched
		// on the right becomes the centre one. The left side does the reverse.
		if (isPointerRightItem() || isPointerRightArrow()
				|| GCanvas.hasPressed(4112)) {
			left();
			GCanvas.resetPointer();
		} else if (isPointerLeftItem() || isPointerLeftArrow()
				|| GCanvas.hasPressed(8256)) {
			right();
			GCanvas.resetPointer();
		} else if (isPointerFocus() || GCanvas.hasPressed(32)) {
			enter();
			GCanvas.resetPointer();
		}
	}

	private boolean isLogoOk() {
		return logo_y <= logo_taget_y;
	}

	public void paint(Graphics g) {
		super.paint(g);
		g.drawImage(bg, BaseGame.halfScreenWidth, BaseGame.screenHeight,
				Graphics.HCENTER | Graphics.BOTTOM);
		
		g.drawImage(logo, BaseGame.halfScreenWidth, logo_y,
				Graphics.HCENTER | Graphics.VCENTER);
		
		if (isLogoOk()) {
			g.setColor(0xe4d81a);
			// Alpha is restored to 0xff right after the bar so that the arrows and items draw
			// opaque.
			g.setAlpha(0x7f);
			g.fillRect(BaseGame.halfScreenWidth - bar.getWidth() / 2,
					BaseGame.screenHeight - 8 - bar.getHeight(),
					bar.getWidth(), bar.getHeight());
			g.setAlpha(0xff);

			g.drawRegion(arrow, 0, 0, arrow.getWidth(), arrow.getHeight(), 3,
					BaseGame.halfScreenWidth - bar.getWidth() / 2,
					BaseGame.screenHeight - 14, Graphics.LEFT | Graphics.BOTTOM);
			g.drawImage(
					arrow,
					BaseGame.halfScreenWidth + bar.getWidth() / 2
							- arrow.getWidth(),
					BaseGame.screenHeight - 14, Graphics.LEFT | Graphics.BOTTOM);

			// Neighbours wrap: with six items, focus 0 shows item 5 on the left and item 1 on the
			// right.
			int pre = (focusIndex + ids1.length - 1) % ids1.length;
			g.drawImage(imgs_1[pre], BaseGame.halfScreenWidth
					- imgs_1[pre].getWidth() / 2, BaseGame.screenHeight - 15,
					Graphics.RIGHT | Graphics.BOTTOM);
			g.drawImage(imgs_2[focusIndex], BaseGame.halfScreenWidth,
					BaseGame.screenHeight - 15,
					Graphics.HCENTER | Graphics.BOTTOM);
			int next = (focusIndex + 1) % ids1.length;
			g.drawImage(imgs_1[next], BaseGame.halfScreenWidth
					+ imgs_1[next].getWidth() / 2, BaseGame.screenHeight - 15,
					Graphics.LEFT | Graphics.BOTTOM);
		}
	}

	private void left() {
		if (focusIndex == ids1.length - 1) {
			focusIndex = 0;
		} else {
			focusIndex++;
		}
	}

	private void right() {
		if (focusIndex == 0) {
			focusIndex = ids1.length - 1;
		} else {
			focusIndex--;
		}
	}

	private boolean isPointerLeftArrow() {
		return GCanvas.hasPointInRect(0, BaseGame.screenHeight - 50, 60, 40);
	}

	/**
	 * Every touch area is 40 px high from screenHeight - 50, and each item slot uses the width of
	 * the first plain image.
	 */
	private boolean isPointerRightItem() {
		return GCanvas.hasPointInRect(BaseGame.halfScreenWidth
				+ imgs_1[0].getWidth() / 2, BaseGame.screenHeight - 50,
				imgs_1[0].getWidth(), 40);
	}

	private boolean isPointerRightArrow() {
		return GCanvas.hasPointInRect(BaseGame.halfScreenWidth
				+ bar.getWidth() / 2 - arrow.getWidth(), BaseGame.screenHeight
				- 50, 60, 40);
	}

	private boolean isPointerLeftItem() {
		return GCanvas.hasPointInRect(BaseGame.halfScreenWidth
				- imgs_1[0].getWidth() * 3 / 2, BaseGame.screenHeight - 50,
				imgs_1[0].getWidth(), 40);
	}

	private boolean isPointerFocus() {
		return GCanvas.hasPointInRect(BaseGame.halfScreenWidth
				- imgs_1[0].getWidth() / 2, BaseGame.screenHeight - 50,
				imgs_1[0].getWidth(), 40);
	}

	private void enter() {
		switch (focusIndex) {
		case 0:
			GCanvas.chageState(C.STATE_LEVEL_WORLD, (byte) 0);
			break;
		case 1:
			GCanvas.chageState(C.STATE_TUJIAN);
			break;
		case 2:
			GCanvas.chageState(C.STATE_SETTING);
			break;
		case 3:
			GCanvas.chageState(C.STATE_HELP);
			break;
		case 4:
			// Exit saves the records before finishing.
			DataRecord.saveData();
			STA.sta.finish();
			break;
		case 5:
			Engine.intoMoreGame();
			break;
		}
	}
}
