/*
 * Opening animation: two rows of tiled button images start at the screen centre. On each
 * logicInGame call they slide apart until they reach fixed stops, and then aniEnd is set. The
 * button resource is loaded if it is missing, and its cache is cleared on close.
 */
package main.ui.component;

import com.dralatec.bin.Bin;
import com.dralatec.pub.mario.GCanvas;
import com.dralatec.pub.mario.Graphics;
import com.dralatec.pub.mario.Image;
import com.game.Engine;

import main.game.BaseGame;
import main.util.Res;

public class OpenWindowPanel extends Container {

	private Image image;
	private int left;
	private int right;
	public boolean aniEnd = false;

	public OpenWindowPanel() {
		// The resource is loaded only once it is needed. The bin name depends on
		// Engine.isScreen_480.
		if (Res.uiButtonBin == null) {
			if (Engine.isScreen_480) {
				Res.uiButtonBin = Bin.getBin("ui_button", -1);
			} else {
				Res.uiButtonBin = Bin.getBin("ui_button_800", -1);
			}
		}
		this.image = Res.getButtonImage(9);
		img_w = image.getWidth();
		left = BaseGame.halfScreenWidth;
		right = BaseGame.halfScreenWidth;
		// With halfScreenWidth 240 and ROLE_SCALE 1, the stops are 120 and 360.
		zhongdian_left = (int) (BaseGame.halfScreenWidth - GCanvas.ROLE_SCALE * 120.0f);
		zhongdian_right = (int) (BaseGame.halfScreenWidth + GCanvas.ROLE_SCALE * 120.0f);
	}

	public int zhongdian_left, zhongdian_right;

	public void logicInGame() {
		if (aniEnd) {
			return;
		}
		// Moves 4 pixels per call and clamps so the edge never overshoots; going from 240 to 120
		// takes 30 calls.
		if (left > zhongdian_left) {
			left -= 4;
		}
		if (left < zhongdian_left) {
			left = zhongdian_left;
		}

		if (right < zhongdian_right) {
			right += 4;
		}
		if (right > zhongdian_right) {
			right = zhongdian_right;
		}
		if (left == zhongdian_left && right == zhongdian_right) {
			aniEnd = true;
		}
	}

	public void close() {
		super.close();
		// Clears after super.close, so the panel is already off the container list.
		Res.uiButtonBin.clearCache();
	}

	private int img_w;

	public void paint(Graphics g) {
		// Tiles repeat outward past the screen edges (-img_w and screenWidth + img_w). Each is
		// drawn at the top and the bottom of the screen.
		for (int i = left; i >= -img_w; i -= img_w) {
			g.drawImage(image, i, 0, 24);
			g.drawImage(image, i, BaseGame.screenHeight, 40);
		}
		for (int i = right; i <= BaseGame.screenWidth + img_w; i += img_w) {
			g.drawImage(image, i, 0, 20);
			g.drawImage(image, i, BaseGame.screenHeight, 36);
		}
	}

}
