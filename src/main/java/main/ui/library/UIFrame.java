/*
 * Guide overlay. The constructor loads the guide sprite, a direction sprite and a tip image picked
 * by the tips id. paint plays the guide sprite, drawn 1.5 times larger on screens that are not
 * 480, and shows the tip image once the animation ends. After that, processKey checks the flags:
 * depending on which is set, a key or touch opens a shop panel for the current screen size or the
 * in-game menu, or, with no flag set, just closes the overlay.
 */
package main.ui.library;

import com.dralatec.pub.mario.GCanvas;
import com.dralatec.pub.mario.Graphics;
import com.dralatec.pub.mario.Image;
import com.game.Engine;
import com.landerex.Sprite;
import com.landerex.Text;

import main.GamePlayer;
import main.game.BaseGame;
import main.ui.GameingMenu_480;
import main.ui.ShopPanel_480;
import main.ui.ShopPanel_800;
import main.ui.ShopPanel_854;
import main.ui.component.Container;
import main.util.Res;

public class UIFrame extends Container {
	private int state = 0;

	public UIFrame(int tips) {
		sprite = Res.getGuideSprite();
		directionSprite = Res.getGuidPrimerSprite();
		directionSprite.getAniC().setLoop(true);
		sprite.getAniC().setLoop(true);
		// The tips id picks which image loadRawTemp returns from Res.uiframe.
		tipImage = Res.uiframe.loadRawTemp(tips);
	}

	public void setLibao(boolean isLibao) {
		this.isLibao = isLibao;
	}

	public void setPaintRide(boolean isPaintRide) {
		this.isPaintRide = isPaintRide;
	}

	public void setPaintShop(boolean isPaintShop) {
		this.isPaintShop = isPaintShop;
	}

	private Sprite sprite = null;

	private Sprite directionSprite = null;

	public void logic() {
		processKey();
	}

	private boolean isPaintRide = false;
	private boolean isPaintShop = false;
	private boolean isLibao = false;

	private Image tipImage;

	protected void _paint(Graphics g) {
		g.setColor(0xff0000);
		g.drawString(Text.getText(6, 12), BaseGame.halfScreenWidth, 55,
				17);
		if (!Engine.isScreen_480) {
			// Each scale is wrapped in save/restore, so it affects only the sprite or tip draw.
			// The pivot is the horizontal centre at the top.
			g.save();
			g
					.getCanvas()
					.scale(1.5f, 1.5f, BaseGame.halfScreenWidth, 0);
		}
		// Subtraction binds tighter than >>, so x is (screenWidth - width) / 2. The y value puts
		// the top half of the sprite above the screen.
		sprite.paint(g, BaseGame.screenWidth - sprite.getAniC().getWidth() >> 1,
				0 - sprite.getAniC().getHeight() / 2);
		if (!Engine.isScreen_480) {
			g.restore();
		}
		// The sprite advances only here, once per paint, and stops being updated when its
		// animation ends. From then on the tip image is drawn instead.
		if (sprite.getAniC().aniEnd()) {
			if (!Engine.isScreen_480) {
				g.save();
				g.getCanvas().scale(1.5f, 1.5f,
						BaseGame.halfScreenWidth, 0);
			}
			g.drawImage(tipImage, BaseGame.screenWidth
					- tipImage.getWidth() >> 1, 98, 20);
			if (!Engine.isScreen_480) {
				g.restore();
			}
		} else {
			sprite.update();
		}

	}

	public void paint(Graphics g) {
		_paint(g);
	}

	public void setState(int state) {
		this.state = state;
	}

	public void processKey() {
		// No input is handled until the guide animation has ended.
		if (sprite.getAniC().aniEnd()) {
			// The flags are checked in this order (ride, libao, shop), so if several are set, the
			// first one whose input matches wins.
			if (isPaintRide
					&& (GCanvas.hasPressed(65536) || isPressSelf())) {
				// The ride path opens the shop focused on index 0, with keys disabled and in
				// rider-guide mode.
				GamePlayer.isCanBuyRiderItem = true;
				if (Engine.isScreen_480) {
					ShopPanel_480 shop = new ShopPanel_480();
					shop.setFocusIndex(0);
					shop.setKeyInvalid(true);
					shop.isRiderGuide = true;
					shop.show();
				} else if (Engine.isScreen_800) {
					ShopPanel_800 shop = new ShopPanel_800();
					shop.setFocusIndex(0);
					shop.setKeyInvalid(true);
					shop.isRiderGuide = true;
					shop.show();
				} else if (Engine.isScreen_854) {
					ShopPanel_854 shop = new ShopPanel_854();
					shop.setFocusIndex(0);
					shop.setKeyInvalid(true);
					shop.isRiderGuide = true;
					shop.show();
				}
				// The new panel is shown before this one closes. If none of the screen flags is
				// set, no shop opens but the overlay still closes.
				close();
				GCanvas.resetPointer();
			} else if (isLibao
					&& (GCanvas.hasPressed(32768) || isPressSelf())) {
				Container c = new GameingMenu_480();
				c.show();
				close();
				GCanvas.resetPointer();
			} else if (isPaintShop
					&& (GCanvas.hasPressed(65536) || isPressSelf())) {
				GamePlayer.isCanBuyFireItem = true;
				if (Engine.isScreen_480) {
					ShopPanel_480 shop = new ShopPanel_480();
					shop.setFocusIndex(1);
					shop.show();
				} else if (Engine.isScreen_800) {
					ShopPanel_800 shop = new ShopPanel_800();
					shop.setFocusIndex(1);
					shop.show();
				} else if (Engine.isScreen_854) {
					ShopPanel_854 shop = new ShopPanel_854();
					shop.setFocusIndex(1);
					shop.show();
				}
				close();
				GCanvas.resetPointer();
			} else if (!isPaintShop && !isLibao && !isPaintRide
					&& (GCanvas.hasPressed(16384)
							|| GCanvas.hasPressed(32) || isPressSelf())) {
				close();
				GCanvas.resetPointer();
			}
		}
	}

	private boolean isPressSelf() {
		// The rectangle is the whole screen, so a touch anywhere counts.
		return GCanvas.hasPointInRect(0, 0, BaseGame.screenWidth,
				BaseGame.screenHeight);
	}

	public int getWidth() {
		// The size comes from the tip image and is used by show() for centring, although paint
		// does not use x or y.
		return tipImage.getWidth();
	}

	public int getHeight() {
		return tipImage.getHeight();
	}

}
