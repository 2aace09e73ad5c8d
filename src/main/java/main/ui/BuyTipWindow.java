/*
 * A shop popup that reports either a successful purchase or an item already owned. The constructor
 * picks the message image and centres the frame. paint draws the frame and the centred message,
 * and processKey closes the popup on any of four keys or on a touch inside the frame.
 */
package main.ui;

import com.dralatec.pub.mario.GCanvas;
import com.dralatec.pub.mario.Graphics;
import com.dralatec.pub.mario.Image;

import main.game.BaseGame;
import main.ui.component.Container;
import main.util.Res;

/**
 * 购买成功或已经购买过提示
 */
public class BuyTipWindow extends Container {

	/**
	 * These field initializers run before the constructor body, so frame is loaded in time for the
	 * centring math.
	 */
	private Image frame = Res.getShopImage(2),

	success = Res.getShopImage(3),

	havebuy = Res.getShopImage(4);

	private Image content;

	/**
	 * 创建窗口
	 * 
	 * @param type
	 *            0成功1已经购买
	 */
	public BuyTipWindow(int type) {
		// Any type other than 0 shows the already-bought image.
		if (type == 0) {
			this.content = this.success;
		} else
			this.content = this.havebuy;

		// Centres the frame, e.g. half width 240 and frame width 200 give x = 140.
		this.x = BaseGame.halfScreenWidth - this.frame.getWidth() / 2;
		this.y = BaseGame.halfScreenHeight - this.frame.getHeight() / 2;

	}

	@Override
	public void paint(Graphics g) {

		g.drawImage(this.frame, x, y, 20);

		g.drawImage(this.content, BaseGame.halfScreenWidth,
				BaseGame.halfScreenHeight, 3);

	}

	@Override
	public void processKey() {
		if (GCanvas.hasPressed(65536)
				|| GCanvas.hasPressed(32768)
				|| GCanvas.hasPressed(32)
				|| GCanvas.hasPressed(16384)) {

			this.close();
		}

		// 单击取消
		if (GCanvas.hasPointInRect(this.x, this.y, this.frame.getWidth(),
				this.frame.getHeight())) {

			this.close();
			GCanvas.resetPointer();
		}

	}

	@Override
	public int getWidth() {// 宽
		return this.frame.getWidth();
	}

	@Override
	public int getHeight() {// 高
		return this.frame.getHeight();
	}
}
