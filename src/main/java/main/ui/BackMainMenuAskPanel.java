/*
 * A full-screen question asking whether to go back to the main menu: paint draws the question
 * centred and the yes/no answers in the bottom corners. logicInGame treats a touch in the
 * bottom-left 100x60 area as yes, which switches to the main menu, and a touch in the bottom-right
 * area as no, which closes the panel.
 */
package main.ui;

import com.dralatec.pub.mario.GCanvas;
import com.dralatec.pub.mario.Graphics;
import com.game.C;
import com.landerex.Functions;

import main.game.BaseGame;
import main.ui.component.Container;

/**
 * 提示是否退出游戏到菜单
 */
public class BackMainMenuAskPanel extends Container {

	@Override
	public void logicInGame() {
		if (GCanvas.hasPointInRect(0, BaseGame.screenHeight - 60, 100, 60)) {
			GCanvas.chageState(C.STATE_MAIN_MENU);
			GCanvas.resetPointer();
		} else if (GCanvas.hasPointInRect(BaseGame.screenWidth - 100,
				BaseGame.screenHeight - 60, 100, 60)) {
			close();
			GCanvas.resetPointer();
		}
	}

	@Override
	public void paint(Graphics g) {
		Functions.clearScreen(g, 0xffffff);
		g.setColor(0);
		g.drawString("是否回到主菜单？", BaseGame.halfScreenWidth,
				BaseGame.halfScreenHeight, 3);
		g.drawString("是", 2, BaseGame.screenHeight - 2, 36);
		g.drawString("否", BaseGame.screenWidth - 2,
				BaseGame.screenHeight - 2, 40);
	}
}
