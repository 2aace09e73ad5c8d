/*
 * Shows two guide images in turn, scaled 1.5 times about the screen centre unless
 * Engine.isScreen_480. Key 32 or a tap anywhere advances, and a press on the second image switches
 * the canvas to STATE_LOAD_GAME_RES.
 */
package main.ui;

import com.dralatec.pub.mario.GCanvas;
import com.dralatec.pub.mario.Graphics;
import com.game.C;
import com.game.Engine;

import main.game.BaseGame;
import main.ui.component.Container;
import main.util.Res;

public class GuideImagePanel extends Container {
	private int step = 0;

	@Override
	public void logic() {
		if (GCanvas.hasPressed(32)||GCanvas.hasPointInRect(0, 0, BaseGame.screenWidth, BaseGame.screenHeight)) {
			if (step < 1) {
				step++;

			} else {
				GCanvas.chageState(C.STATE_LOAD_GAME_RES, (byte) 0);
			}
			// Clearing the pointer keeps one tap from being counted again on later frames.
			GCanvas.resetPointer();

		}
	}

	@Override
	public void paint(Graphics g) {
		super.paint(g);
		if (!Engine.isScreen_480) {
			g.save();
			g.getCanvas().scale(1.5f, 1.5f, BaseGame.halfScreenWidth,
					BaseGame.halfScreenHeight);
		}
		switch (step) {
		case 0:
			g.drawImage(Res.getStartImage(9), BaseGame.halfScreenWidth,
					BaseGame.halfScreenHeight, 3);
			break;
		case 1:
			g.drawImage(Res.getStartImage(10), BaseGame.halfScreenWidth,
					BaseGame.halfScreenHeight, 3);
		}
		if (!Engine.isScreen_480) {
			g.restore();
		}

	}
}
