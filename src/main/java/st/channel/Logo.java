/*
 * Shows two logo images one after the other before the game starts, then switches the canvas to
 * C.STATE_SOUND_ASK.
 */
package st.channel;

import com.dralatec.bin.Bin;
import com.dralatec.pub.mario.GCanvas;
import com.dralatec.pub.mario.Graphics;
import com.dralatec.pub.mario.Image;
import com.game.C;
import com.landerex.Functions;

import main.util.Res;

/**
 * 游戏开始前出现的LOGO画面
 */
public class Logo {
	private Image imgLogo1,imgLogo2;
	public Logo() {
		Res.logo1Bin = Bin.getBin("pic_logo1", -1);
		initEG();
	}
	private int loadCounter;
	int step = 30;
	private void initEG(){
		imgLogo1 = Res.logo1Bin.loadRawTemp(0x1);
		imgLogo2 = Res.logo1Bin.loadRawTemp(0x2);
	}

	public void paint(Graphics g){
		// Each call is one frame: with step at 30, calls 0 to 29 draw the first image, 30 to 59
		// the second, and every later call requests the state change.
		if(loadCounter<step){
			Functions.clearScreen(g, 0xffffff);
			g.drawImage(imgLogo1, GCanvas.screenWidth / 2,
			GCanvas.screenHeight / 2, 3);
		}else if(loadCounter<2*step){
			Functions.clearScreen(g, 0xffffff);
			g.drawImage(imgLogo2, GCanvas.screenWidth / 2,
			GCanvas.screenHeight / 2, 3);
		}else{
			GCanvas.chageState(C.STATE_SOUND_ASK, (byte) 0);
		}
		loadCounter ++;
	}
}
