/*
 * Moving background: each paint fills the screen yellow and tiles two menu images in a repeating
 * pattern over it. Every second logic call shifts the grid one pixel left and one pixel down, and
 * it resets after travelling two image widths.
 */
package main.ui.component;

import com.dralatec.pub.mario.Graphics;
import com.dralatec.pub.mario.Image;

import main.game.BaseGame;
import main.util.Res;

public class ScrollBgPanel extends Container {

	private Image image1 = Res.getMenuImage(34);
	private Image image2 = Res.getMenuImage(35);
	/**
	 * Three extra rows and columns keep the shifted grid covering the screen.
	 */
	private int col = BaseGame.screenWidth / image1.getWidth() +3;
	private int row = BaseGame.screenHeight / image1.getHeight() +3;
	private int imageW = image1.getWidth();
	private int imageH = image1.getHeight();
	private int rollX = 0;
	/**
	 * Starts negative, so the grid begins above the top edge and has room to move down.
	 */
	private int rollY = BaseGame.screenHeight - row * image1.getHeight();

	public void paintRollBg(Graphics g) {

		// ----以下为滚动的背景----
		g.setColor(0xffd800);
		g.fillRect(0, 0, BaseGame.screenWidth, BaseGame.screenHeight);

		for (int i = 0; i < row; i++) {

			for (int j = 0; j < col; j++) {
				// Odd rows add 2. When he % 4 is 0 the cell gets image1, when it is 2 it gets
				// image2, and odd values stay yellow; e.g. (0,0) gives image1, (0,2) gives image2,
				// (1,0) is blank and (1,1) gives image1.
				int he = i + j;
				switch (i % 4) {
				case 1:
				case 3:
					he += 2;
					break;
				}

				switch (he % 4) {
				case 0:
					g.drawImage(image1, rollX + imageW * j, rollY + imageH * i, 20);
					break;
				case 2:
					g.drawImage(image2, rollX + imageW * j, rollY + imageH * i, 20);
					break;
				}

			}
		}

	}

	private int distance;
	private int counter = 0;

	public void rollBgLogic() {
		// The counter alternates 1, 0, so the grid moves only on every other call.
		counter = (counter + 1) % 2;
		if (counter != 0) {
			return;
		}
		rollX--;
		rollY++;
		distance++;
		if (distance >= imageW * 2) {
			rollX = 0;
			rollY = BaseGame.screenHeight - row * image1.getHeight();
			distance = 0;
		}
	}

	public void paint(Graphics g) {
		// The super call paints black first; the yellow fill then covers it.
		super.paint(g);
		paintRollBg(g);
	}

	public void logic() {
		super.logic();
		rollBgLogic();
	}

}
