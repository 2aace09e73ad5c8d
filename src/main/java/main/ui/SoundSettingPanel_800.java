/*
 * Draws a sound setting screen on a scrolling background and lets a touch toggle music. logic()
 * reads input each frame, paint() draws the background and then the settings, and both read or
 * flip the static MusicPlayer.isOpen flag.
 */
package main.ui;

import com.dralatec.pub.mario.GCanvas;
import com.dralatec.pub.mario.Graphics;
import com.dralatec.pub.mario.Image;
import com.game.MusicPlayer;
import com.landerex.Text;

import main.game.BaseGame;
import main.ui.component.ScrollBgPanel;
import main.util.Res;

public class SoundSettingPanel_800 extends ScrollBgPanel {
	/**
	 * Vertical offset from the screen centre: the title is drawn space px above it and the on/off
	 * status line space/2 above, so 120 and 60 px here.
	 */
	private int space = 120;
	
	private Image back = Res.getButtonImage(1);//返回按钮
	
	private void paintSetting(Graphics g) {
		g.setColor(0x000000);
		g.drawString(Text.getText(6, 7), BaseGame.screenWidth / 2, BaseGame.screenHeight / 2 - space, 3);
		Image img = Res.getMenuImage(2);
		// The menu image is drawn twice at y 160, once through drawRegion with transform 3 at x
		// 240 and once unchanged, 240 px in from the right edge.
		g.drawRegion(img, 0, 0, img.getWidth(), img.getHeight(), 3, 240, 160, 20);
		g.drawImage(img, BaseGame.screenWidth - 240 - img.getWidth(), 160, 0);
		if (MusicPlayer.isOpen) {
			g.setColor(0x000000);
			g.drawString(Text.getText(6, 8), BaseGame.screenWidth / 2, BaseGame.screenHeight / 2 -space / 2, 3);
		} else {
			g.setColor(0x000000);
			g.drawString(Text.getText(6, 9), BaseGame.screenWidth / 2, BaseGame.screenHeight / 2 -space / 2, 3);
		}
		
		g.drawImage(back, BaseGame.screenWidth, BaseGame.screenHeight, 40);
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
	public void processKey() {
		// Each 100 by 90 touch area at y 140 flips the music state, whatever it is, so either acts
		// as a toggle; the status text follows on the next paint.
		if(GCanvas.hasPointInRect(220, 140, 100, 90)) {
			if (!MusicPlayer.isOpen) {
				MusicPlayer.setMuiscOption(true);
			} else {
				MusicPlayer.setMuiscOption(false);
			}
			GCanvas.resetPointer();
		}
		if(GCanvas.hasPointInRect(480, 140, 100, 90)) {
			if (MusicPlayer.isOpen) {
				MusicPlayer.setMuiscOption(false);
			} else {
				MusicPlayer.setMuiscOption(true);
			}
			GCanvas.resetPointer();
		}
		
		if (GCanvas.hasPointRightKey()) {
			close();
			GCanvas.resetPointer();
		}
	}
	@Override
	public void paint(Graphics g) {
		super.paint(g);
		
		paintSetting(g);
	}
}
