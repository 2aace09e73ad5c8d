/*
 * Runs the in-game pause menu: five enlarged image buttons fall into place one after another, and
 * then keys or taps move a highlight and activate an entry. Each frame, menuLogic advances the
 * drop sequence and moves each Menu. isHide turns true once the last item lands, and only after
 * that does processKey react. focusIndex drives the highlight image, the two star animations
 * beside the focused item, and enter.
 */
package main.ui;

import android.util.Log;

import com.dralatec.pub.mario.GCanvas;
import com.dralatec.pub.mario.Graphics;
import com.dralatec.pub.mario.Image;
import com.game.Engine;
import com.landerex.Animation;
import com.landerex.Functions;

import main.game.BaseGame;
import main.ui.component.Container;
import main.util.Res;

/**
 * 游戏中菜单界面
 * 
 */
public class GameingMenu_800 extends Container {
	/**
	 * These are parallel arrays. Entry i is drawn with menuId[i] normally and with
	 * beSelectedMenuId[i] when focused, and i also matches the MENU_ constants tested in enter.
	 */
	private int[] menuId = { 39, 38, 31, 30, 37 };
	private int[] beSelectedMenuId = { 42, 41, 33, 32, 40 };
	private Menu[] menus = new Menu[menuId.length];
	private int step = 0;
	private int height = 80;
	boolean isHide = false;
	public static final int MENU_BACK_MAINMENU = 0;
	public static final int MENU_MONSTER = 1;
	public static final int MENU_ABOUT_HELP = 2;
	public static final int MENU_SETTING = 3;
	public static final int MENU_CONTINUE_GAME = 4;
	private float ROLE_SCALE = 1.5f;
	private int counter = 0;
	/**
	 * Focus starts on the last entry, MENU_CONTINUE_GAME, so confirming at once closes the menu.
	 */
	private int focusIndex = menuId.length - 1;
	private int imageHeight;

	public GameingMenu_800() {
		// Resources must load before the image lookups. initImage must run before initStar because
		// resetStarPos reads menus[focusIndex].
		Res.loadGameingMenuRes(true);
		imageHeight = Res.getMenuImage(beSelectedMenuId[0]).getHeight();
		initImage();
		setDrawBg(false);
		initStar();
	}

	public void logic() {
		super.logic();
		menuLogic();
		processKey();

	}

	public void logicInGame() {
		menuLogic();
		ani1.nextFrame();
		ani2.prevFrame();
		resetStarPos();
	}

	/**
	 * Returns the first item whose hit box holds the last press. It returns -1 when both
	 * coordinates are -1 or when no item is hit.
	 */
	private int getPointerIndex() {
		if (GCanvas.pointerPressedX != -1 || GCanvas.pointerPressedY != -1) {
			for (int i = 0; i < menus.length; i++) {
				if (menus[i].contain(GCanvas.pointerPressedX,
						GCanvas.pointerPressedY)) {
					return i;
				}

			}
		}
		return -1;

	}

	public void paint(Graphics g) {
		super.paint(g);
		paintMenu(g);
		ani1.paint(g);
		ani2.paint(g);
	}

	@Override
	public void close() {
		super.close();
		Res.loadGameingMenuRes(false);
	}

	Animation ani1;
	Animation ani2;

	private void initStar() {

		ani1 = Res.levelShareAnis[15].cloneB();
		ani2 = Res.levelShareAnis[15].cloneB();
		ani1.setAniFrames(0, 11);
		ani1.setFrame(0);
		ani2.setAniFrames(0, 11);
		ani2.setFrame(11);
		ani1.setLoop(true);
		ani2.setLoop(true);
		resetStarPos();

	}

	private void resetStarPos() {
		// Places one star 35 px left of the focused item and the other just past its scaled right
		// edge, both 50 px above its y. Call this after every focus change.
		ani1.setPosition(menus[focusIndex].x - 35, menus[focusIndex].y - 50);
		ani2.setPosition((int) (menus[focusIndex].x
				+ menus[focusIndex].image.getWidth() * ROLE_SCALE - 10),
				menus[focusIndex].y - 50);

	}

	private void initImage() {
		for (int i = 0; i < menus.length; i++) {
			menus[i] = new Menu(Res.getMenuImage(menuId[i]), i);
		}
		menus[0].isDrop = true;
	}

	/**
	 * 进场动画逻辑
	 */
	private void imageLogic() {
		// Each step waits until the current item passes y = height (80) before releasing the next
		// one. For example, if every image is 40 px high (60 scaled) on a 480 px screen, step 4
		// needs 200 + 140 - 240 = 100, which item 4 reaches on its fourth 26 px move.
		switch (step) {
		case 0:
			if (menus[0].y > height) {
				step = 1;
				menus[1].isDrop = true;
			}
			break;
		case 1:
			if (menus[1].y > height) {
				step = 2;
				menus[2].isDrop = true;
			}
			break;
		case 2:
			if (menus[2].y > height) {
				step = 3;
				menus[3].isDrop = true;
			}
			break;
		case 3:
			if (menus[3].y > height) {
				step = 4;
				menus[4].isDrop = true;
			}
			break;
		case 4:
			if (menus[4].y >= menuId.length * imageHeight
					+ ((BaseGame.screenHeight - menuId.length * imageHeight) >> 1)
					- (menus.length - 1) * menus[4].imageHeight) {
				isHide = true;
			}
			break;

		}
	}

	private void paintMenu(Graphics g) {
		counter++;
		if (counter > 20) {
			counter = 0;
		}

		for (int i = 0; i < menus.length; i++) {
			menus[i].paint(g);
		}
	}

	private void menuLogic() {
		imageLogic();
		for (int i = 0; i < menus.length; i++) {
			menus[i].logic();
		}
	}

	// 处理按键
	public void processKey() {
		if (isHide) {
			if (GCanvas.hasPressed(4)
					|| GCanvas.hasPressed(1024)) {
				up();
			} else if (GCanvas.hasPressed(256)
					|| GCanvas.hasPressed(2048)) {
				down();
			} else if (GCanvas.hasPressed(32)
					|| GCanvas.hasPressed(16384)) {
				enter();
			}
			int pointerIndex = getPointerIndex();
			// A tap on an unfocused item only moves the focus, while a tap on the focused item
			// activates it. Clearing the pointer stops the same tap from being handled again on
			// the next frame.
			if (pointerIndex != -1) {
				if (focusIndex != pointerIndex) {
					focusIndex = pointerIndex;
					resetStarPos();
				} else {
					enter();
				}
				GCanvas.resetPointer();
			}
		}
	}

	/**
	 * 向上选择
	 */
	private void up() {
		// Higher indices land higher on screen, so moving up increments the index, wrapping from 4
		// to 0.
		focusIndex = (focusIndex + 1) % menuId.length;
		resetStarPos();
	}

	private void down() {
		// Adding the length before the modulo keeps the result non-negative: 0 becomes (0 + 5 - 1)
		// % 5 = 4.
		focusIndex = (focusIndex + menuId.length - 1) % menuId.length;
		resetStarPos();
	}

	private void enter() {
		Log.v("游戏中菜单所按的按钮", new StringBuilder().append(focusIndex).toString());
		// Each entry except continue picks the 800 or 854 variant of its panel from
		// Engine.isScreen_800.
		if (focusIndex == MENU_CONTINUE_GAME) {
			close();
		} else if (focusIndex == MENU_SETTING) {
			if (Engine.isScreen_800) {
				new SoundSettingPanel_800().show();
			} else {
				new SoundSettingPanel_854().show();
			}
		} else if (focusIndex == MENU_ABOUT_HELP) {
			if (Engine.isScreen_800) {
				new HelpPanel_800().show();
			} else {
				new HelpPanel_854().show();
			}
		} else if (focusIndex == MENU_MONSTER) {
			if (Engine.isScreen_800) {
				new ZuoQiPanel_800().show();
			} else {
				new ZuoQiPanel_854().show();
			}
		} else if (focusIndex == MENU_BACK_MAINMENU) {
			Engine.lastGameType = 0;
			new BackMainMenuAskPanel().show();
		}
	}

	class Menu {
		Image image = null;
		int imageHeight = 0;
		int x = 0;
		int y = 0;
		public int yEnd = 0;
		int ySpeed = 26;
		public boolean isDrop = false;
		int index;

		public Menu(Image image, int index) {
			this.image = image;
			this.index = index;
			imageHeight = (int) (image.getHeight() * ROLE_SCALE);
			x = (int) ((BaseGame.screenWidth - image.getWidth() * ROLE_SCALE) / 2f);
			// Index 0 stops lowest. With a scaled height of 60, item 0 ends at 5 * 70 + 80 = 430
			// and item 4 at 150.
			yEnd = ((menus.length - index) * (imageHeight + 10))
					+ height;
		}

		public void paint(Graphics g) {
			if (isDrop) {
				g.save();
				g.getCanvas().scale(ROLE_SCALE, ROLE_SCALE, x, y);
				if (focusIndex == index) {
					g.drawImage(Res.getMenuImage(GameingMenu_800.this.beSelectedMenuId[index]), x,
							y, 36);
				} else {

					g.drawImage(image, x, y, 36);
				}
				g.restore();
			}
		}

		public void logic() {
			if (isDrop&&y!=yEnd) {

				 y += ySpeed;
				 if (y > yEnd) {
				 y = yEnd;
				 }
			} 
		}

		public boolean contain(int px, int py) {
			// The hit box treats y as the bottom edge and spans the scaled height upward.
			return Functions.pointInRect(px, py, x, y - imageHeight,
					(int) (image.getWidth() * ROLE_SCALE), imageHeight);
		}

	}
}
