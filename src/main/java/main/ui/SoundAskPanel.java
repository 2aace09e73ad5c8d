/*
 * Asks whether to turn sound on. paint() shows the question with yes and no labels in the bottom
 * corners. logic() turns music on or off from a tap there, then goes to the main menu.
 */
package main.ui;

import com.dralatec.pub.mario.GCanvas;
import com.dralatec.pub.mario.Graphics;
import com.game.C;
import com.game.MusicPlayer;
import com.landerex.Functions;

import main.game.BaseGame;
import main.ui.component.Container;

public class SoundAskPanel extends Container {
	@Override
	public void logic() {
		// Each hit area is 100x60 in a bottom corner; the left area means yes and the right means
		// no.
		if(GCanvas.hasPointInRect(0, BaseGame.screenHeight-60, 100, 60)){
			MusicPlayer.setMuiscOption(true);
			GCanvas.chageState(C.STATE_MAIN_MENU);
		}
		else if(GCanvas.hasPointInRect(BaseGame.screenWidth-100, BaseGame.screenHeight-60, 100, 60)){
			MusicPlayer.setMuiscOption(false);
			GCanvas.chageState(C.STATE_MAIN_MENU);
		}
	}
	@Override
	public void paint(Graphics g) {
		Functions.clearScreen(g, 16777215);
		g.setColor(0);
		g.drawString("是否开启声音？", BaseGame.halfScreenWidth, BaseGame.halfScreenHeight, Graphics.HCENTER|Graphics.VCENTER);
		g.drawString("是", 2, BaseGame.screenHeight-2, Graphics.LEFT|Graphics.BOTTOM);
		g.drawString("否", BaseGame.screenWidth-2, BaseGame.screenHeight-2, Graphics.RIGHT|Graphics.BOTTOM);
	}
}
