/*
 * Provides the in-game touch checks for the menu and shop buttons; logic and paint do nothing
 * here.
 */
package main;

import com.dralatec.pub.mario.GCanvas;
import com.dralatec.pub.mario.Graphics;
import com.dralatec.pub.mario.Image;

import main.game.BaseGame;
import main.util.Res;

/**
 * 游戏中的触屏键盘
 */
public class KeyPad {

	public void logic() {
	}

	public void paint(Graphics g) {
	}

	/** 面板打开时清除按键, 免得按键留到面板里 */
	public void clear() {
		GCanvas.clearKey();
		GCanvas.pressId = 0;
		GCanvas.pressingId = 0;
		GCanvas.releaseId = 0;
	}

	/** 右上角的菜单按钮 (GameingInfo_* 所画) */
	public static boolean hasPressMenu() {
		Image menu = Res.getPlayImage(4);
		return hasPress(BaseGame.screenWidth - menu.getWidth() - 5, 5, menu.getWidth(), menu.getHeight());
	}

	/** 菜单按钮下面的商店按钮 */
	public static boolean hasPressShop() {
		Image menu = Res.getPlayImage(4);
		Image shop = Res.getPlayImage(5);
		// The shop button sits 10 pixels below the menu button, which is 5 pixels in from the top
		// and right edges.
		return hasPress(BaseGame.screenWidth - shop.getWidth() - 5, menu.getHeight() + 5 + 10, shop.getWidth(), shop.getHeight());
	}

	static boolean hasPress(int x, int y, int w, int h) {
		// A hit resets the pointer, so one tap answers only one check.
		if (GCanvas.hasPointInRect(x, y, w, h)) {
			GCanvas.resetPointer();
			return true;
		}
		return false;
	}
}
