/*
 * Shows the result board after a level and waits for the player to go on. Lives, stars and the
 * big-star count are captured into fields when the panel is built. paint lays them out as digits
 * cut from a strip image, plus one cloned animation per big star. processKey handles one key or a
 * tap on the next image and then enters the boss battle, starts the fee check, or advances to the
 * level world.
 */
package main.ui;

import com.dralatec.pub.mario.GCanvas;
import com.dralatec.pub.mario.Graphics;
import com.dralatec.pub.mario.Image;
import com.game.C;
import com.game.Engine;
import com.landerex.Animation;
import com.landerex.Functions;

import main.GameInfor;
import main.game.ClassicGame;
import main.ui.component.Container;
import main.util.Res;

public class ResultPanel_800 extends Container {

	/**
	 * Field initializers run once at construction, so these are snapshots; later changes to
	 * GameInfor or the player are not reflected here.
	 */
	int starCount = GameInfor.starNum;
	int liveCount = GameInfor.lifeNum;
	int bstarCount = Engine.game.player.getBigstarCount();

	public Image board = Res.getPlayImage(26);
	public Image title = Res.getPlayImage(20);// 结束界面提示图片
	public Image sStar = Res.getPlayImage(2);
	public Image number = Res.getPlayImage(3);
	public Image head = Res.getPlayImage(1);
	public Image next = Res.getPlayImage(25);

	private int width, height;

	public ResultPanel_800() {
		super();
		width = board.getWidth();
		height = board.getHeight();
		isDrawBg = false;
		isShowInCenter = true;
	}

	@Override
	public void paint(Graphics g) {
		super.paint(g);
		g.drawImage(board, x, y, Graphics.TOP | Graphics.LEFT);
		g.drawImage(title, x + board.getWidth() / 2 - title.getWidth() / 2, y + 30, Graphics.TOP | Graphics.LEFT);
		// The strip is split into 11 equal cells; nw is one cell's width and nh the full strip
		// height, and digit d is read from source x d * nw.
		int nw = number.getWidth() / 11, nh = number.getHeight();
		g.drawImage(head, x + board.getWidth() / 2 - title.getWidth() / 2 + 13, y + title.getHeight() + 40,
				Graphics.TOP | Graphics.LEFT);
		// nw * 10 selects the eleventh and last cell of the strip, drawn before both the lives
		// value and the star value.
		Functions.drawPartImage(g, number, x + board.getWidth() / 2 - title.getWidth() / 2 + 45,
				y + title.getHeight() + 55, nw * 10, 0, nw, nh, Graphics.LEFT | Graphics.VCENTER);
		// Lives take two digits at offsets 70 and 90: 27 reads cells 2 and 7, and 5 reads 0 and 5.
		Functions.drawPartImage(g, number, x + board.getWidth() / 2 - title.getWidth() / 2 + 70,
				y + title.getHeight() + 55, (liveCount / 10) * nw, 0, nw, nh, Graphics.LEFT | Graphics.VCENTER);
		Functions.drawPartImage(g, number, x + board.getWidth() / 2 - title.getWidth() / 2 + 90,
				y + title.getHeight() + 55, (liveCount % 10) * nw, 0, nw, nh, Graphics.LEFT | Graphics.VCENTER);
		g.drawImage(sStar, x + board.getWidth() / 2 - title.getWidth() / 2 + 13,
				y + title.getHeight() + sStar.getHeight() + 55, Graphics.LEFT | Graphics.VCENTER);
		Functions.drawPartImage(g, number, x + board.getWidth() / 2 - title.getWidth() / 2 + 45,
				y + title.getHeight() + sStar.getHeight() + 55, nw * 10, 0, nw, nh, Graphics.LEFT | Graphics.VCENTER);

		// Above 99 a third digit is drawn at offset 110, so 135 reads cells 1, 3 and 5, while 42
		// reads only 4 and 2.
		if (starCount > 99) {
			Functions.drawPartImage(g, number, x + board.getWidth() / 2 - title.getWidth() / 2 + 70,
					y + title.getHeight() + sStar.getHeight() + 55, (starCount / 100) * nw, 0, nw, nh,
					Graphics.LEFT | Graphics.VCENTER);
			Functions.drawPartImage(g, number, x + board.getWidth() / 2 - title.getWidth() / 2 + 90,
					y + title.getHeight() + sStar.getHeight() + 55, ((starCount % 100) / 10) * nw, 0, nw, nh,
					Graphics.LEFT | Graphics.VCENTER);
			Functions.drawPartImage(g, number, x + board.getWidth() / 2 - title.getWidth() / 2 + 110,
					y + title.getHeight() + sStar.getHeight() + 55, ((starCount % 100) % 10) * nw, 0, nw, nh,
					Graphics.LEFT | Graphics.VCENTER);
		} else {
			Functions.drawPartImage(g, number, x + board.getWidth() / 2 - title.getWidth() / 2 + 70,
					y + title.getHeight() + sStar.getHeight() + 55, (starCount / 10) * nw, 0, nw, nh,
					Graphics.LEFT | Graphics.VCENTER);
			Functions.drawPartImage(g, number, x + board.getWidth() / 2 - title.getWidth() / 2 + 90,
					y + title.getHeight() + sStar.getHeight() + 55, (starCount % 10) * nw, 0, nw, nh,
					Graphics.LEFT | Graphics.VCENTER);
		}

		// Every paint clones the shared animation per big star, pins frame 0 and steps 31 pixels
		// right, so three stars sit at offsets 7, 38 and 69.
		for (int i = 0; i < bstarCount; i++) {
			Animation ani = Res.levelShareAnis[15].cloneB();
			ani.setFrame(0);
			ani.setPosition(x + board.getWidth() / 2 - title.getWidth() / 2 + i * 31 + 7, y + title.getHeight()
					+ sStar.getHeight() * 2 + 30);
			ani.paint(g);
		}
		// processKey rebuilds this rectangle for the tap test, so both must change together.
		g.drawImage(next, x + board.getWidth() * 2 / 3, y + board.getHeight() - next.getHeight() - 12,
				Graphics.TOP | Graphics.LEFT);
	}

	@Override
	public int getWidth() {
		return width;
	}

	@Override
	public int getHeight() {
		return height;
	}

	@Override
	public void processKey() {

		if (GCanvas.hasPressed(65536)
				|| GCanvas.hasPointInRect(x + board.getWidth() * 2 / 3, y + board.getHeight() - next.getHeight() - 12,
						next.getWidth(), next.getHeight())) {
			GCanvas.resetPointer();
			// 常规关卡boss战特殊处理
			if (Engine.game.isClassicGame() && ((ClassicGame) Engine.game).isBossLevel()) {
				ClassicGame cGame = ((ClassicGame) Engine.game);
				cGame.enterBossBattle();
				close();
			} else {
				// On index 0 without activation the panel is not closed and focusIndex is not
				// raised; control passes to startCheckFee(0).
				if (Engine.focusIndex == 0 && !GameInfor.activate) {// 判断是否已经完成第一关的试玩
					GameInfor.haveshiwan = true;
					Engine.fee.startCheckFee(0);
				} else {
					Engine.focusIndex++;
					GCanvas.chageState(C.STATE_LEVEL_WORLD);
					close();
				}
			}

		}

	}

}
