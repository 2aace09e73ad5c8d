/*
 * Shows a panel centred horizontally at y 50 with a caller-set foreground image. A key press or a
 * tap on the panel starts a countdown digit that steps from 5 to 0, and then the alert closes
 * itself. processKey sets isStartFlashNum, logicInGame advances counter and num once per call, and
 * paint reads both to pick the digit cell.
 */
package main.ui.component;

import com.dralatec.pub.mario.GCanvas;
import com.dralatec.pub.mario.Graphics;
import com.dralatec.pub.mario.Image;
import com.landerex.Functions;

import main.game.BaseGame;
import main.util.Res;

public class Alert extends Container {

	private Image bgImg;
	private Image fgImg;

	private int num = 5;
	private int counter;
	private boolean isStartFlashNum = false;

	public Alert() {
		bgImg = Res.getPlayImage(26);
		x = BaseGame.halfScreenWidth - bgImg.getWidth() / 2;
		y = 50;
	}
	
	public void setFgImg(Image img) {
	    fgImg = img;
	}

	public void paint(Graphics g) {
		// 画背景和文字图片
		g.drawImage(bgImg, x, y, 20);
		g.drawImage(fgImg, x + bgImg.getWidth() / 2, y + bgImg.getHeight() / 2,
				33);

		// 画数字
		if (isStartFlashNum) {
			Image numImg = Res.getPlayImage(3);
			int numX = BaseGame.halfScreenWidth;
			int numY = y + bgImg.getHeight() - 40;
			int numW = numImg.getWidth() / 11;
			int numH = numImg.getHeight();
			// The digit strip is 11 equal cells and num picks the column. For example, a 220-wide
			// strip gives 20-wide cells, so num 3 copies from x 60.
			int srcX = num * numW;
			int srcY = 0;
			Functions.drawPartImage(g, numImg, numX, numY, srcX, srcY, numW,
					numH, 17);
		}
	}

	public void logicInGame() {

		// 处理数字计时器
		if (isStartFlashNum) {
			counter++;

			// The digit drops by one every 10 ticks: 4 at tick 10, down to 0 at tick 50, then
			// close at tick 55. counter is never reset.
			if (counter == 10) {
				num = 4;
			} else if (counter == 20) {
				num = 3;
			} else if (counter == 30) {
				num = 2;
			} else if (counter == 40) {
				num = 1;
			} else if (counter == 50) {
				num = 0;
			} else if (counter == 55) {
				close();
			}

		}

	}

	public void processKey() {
		// 按键后开始倒计时
		if (GCanvas.hasPressed(16416)) {
			isStartFlashNum = true;
		}

		// 点击窗口后开始倒计时
		if (isPressSelf()) {
			isStartFlashNum = true;
			GCanvas.resetPointer();
		}

	}

	private boolean isPressSelf() {
		return GCanvas.hasPointInRect(x, y, bgImg.getWidth(), bgImg.getHeight());
	}

	public int getWidth() {
		return bgImg.getWidth();
	}

	public int getHeight() {
		return bgImg.getHeight();
	}
}
