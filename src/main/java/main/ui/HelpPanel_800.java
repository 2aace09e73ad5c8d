/*
 * Shows a help screen over a scrolling background: either help text read from text group 2 or the
 * fixed lines in aboutStr. A tap on the bottom-left corner flips between the two. Key 65536 or the
 * right soft-key area closes the panel during play and returns to the main menu otherwise. During
 * play, logicInGame only scrolls the background.
 */
package main.ui;

import com.dralatec.pub.mario.GCanvas;
import com.dralatec.pub.mario.Graphics;
import com.dralatec.pub.mario.Image;
import com.game.C;
import com.landerex.Text;

import main.game.BaseGame;
import main.ui.component.ScrollBgPanel;
import main.util.Res;

/**
 * 展示帮助及公司信息界面
 * 
 */
public class HelpPanel_800 extends ScrollBgPanel {
	private int helpIndex = 0;
	String[] zhengwens = new String[38];
	Image nextPage = Res.getButtonImage(5);
	Image back = Res.getButtonImage(1);
	private boolean isCompany = false;
	private String[] aboutStr = { "示例软件工作室为《超级", "冒险岛-永远的玛丽》游戏",
			"的软件著作权人。示例软件", "工作室在中国大陆从事本游", "戏的商业运营。示例软件工",
			"作室同时负责处理本游戏运", "营的相关客户服务及技术支",
			"持。", "", "客服电话：", "000-00000000",
			"客服Email:", "help@studio.example", };

	public HelpPanel_800() {
		initZhengwens();

	}

	private void paintHelp(Graphics g) {
		g.setColor(0x000000);
		String title = Text.getText(6, 10);
		g.drawString(title, BaseGame.screenWidth / 2, 40, 33);

		// Draws rows starting at helpIndex: 10 when it is 0 and 11 otherwise, so helpIndex + 11
		// must stay within the 38 lines. Rows are 25 px apart from halfScreenHeight / 2 - 20; if
		// halfScreenHeight is 240, the first row sits at 100 and the tenth at 325.
		int temp = 10;
		if (helpIndex != 0) {
			temp = 11;
		}
		g.setColor(0);
		for (int i = 0; i < temp; i++) {

			g.drawString(zhengwens[helpIndex + i], 200,
					BaseGame.halfScreenHeight / 2 + i * 25 - 20, 20);
		}
	}

	/**
	 * 从文本资源读取帮助正文到zhengwens中
	 */
	private void initZhengwens() {
		for (int i = 0; i < zhengwens.length; i++) {
			zhengwens[i] = Text.getText(2, i);
		}
	}

	@Override
	public void processKey() {
		if (GCanvas.hasPressed(65536) || GCanvas.hasPointRightKey()) {
			if (GCanvas.state == C.STATE_GAME) {
				close();
			} else {
				GCanvas.chageState(C.STATE_MAIN_MENU, (byte) 0);
			}
			GCanvas.resetPointer();
		} else if (GCanvas.hasPointInRect(0, BaseGame.screenHeight - 45, 100, 45)) {
			if (isCompany) {
				isCompany = false;
			} else {
				isCompany = true;
			}
			GCanvas.resetPointer();
		}
	}

	@Override
	public void logic() {
		super.logic();
		processKey();

	}

	@Override
	public void logicInGame() {
		rollBgLogic();
	}

	@Override
	public void paint(Graphics g) {
		super.paint(g);
		if (isCompany) {
			paintCompaney(g);
		} else {
			paintHelp(g);
		}
		g.drawImage(nextPage, 0, BaseGame.screenHeight, 36);
		g.drawImage(back, BaseGame.screenWidth, BaseGame.screenHeight, 40);

	}

	private void paintCompaney(Graphics g) {
		g.setColor(0x000000);
		String title = Text.getText(6, 10);
		g.drawString(title, BaseGame.screenWidth / 2, 40, 33);
		for (int i = 0; i < aboutStr.length; i++) {

			// The 13 lines are 23 px apart from y 80, so the last lands at 356.
			g.drawString(aboutStr[i], 250, i * 23 + 80, 6);
		}
	}
}
