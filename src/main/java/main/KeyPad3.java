/*
 * Sets up a touch layout where the left and right halves of the screen act as buttons 2 and 3, and
 * a separate 80-by-80 button 4 sits at (390, 230). logic maps their GCanvas press, hold and
 * release bits to key bits and clears pressId and releaseId after each frame.
 */
package main;

import com.dralatec.pub.mario.GCanvas;
import com.dralatec.pub.mario.Graphics;
import com.dralatec.pub.mario.Image;

import main.game.BaseGame;
import main.util.Res;

public class KeyPad3 extends KeyPad {
	Image attack = Res.getPlayImage(53);
	
	public KeyPad3() {
		
//		手指打标记的最外一层
		GCanvas.resetBtn();
		GCanvas.AddBtn(4,390,230,80,80);
		// left and right halves of the screen
		GCanvas.AddBtn(2,0,0,BaseGame.halfScreenWidth,BaseGame.screenHeight);
		GCanvas.AddBtn(3,BaseGame.halfScreenWidth,0,BaseGame.halfScreenWidth,BaseGame.screenHeight);
		 
	}
	
	public void paint(Graphics g) {
		// Anchored bottom-left at y 310, the image's bottom edge lines up with the bottom of the
		// id 4 rectangle (230 + 80).
		g.drawImage(attack, 390, 310, Graphics.BOTTOM|Graphics.LEFT);
	}
	
	// maps touch button bits to key state bits
	public void logic() {		
		if ((GCanvas.pressId & 0x04) != 0) {
			GCanvas.keyPressed |= 0x1000;
		}
		if ((GCanvas.pressId & 0x08) != 0) {
			GCanvas.keyPressed |= 0x2000;
		}
		if ((GCanvas.pressId & 0x10) != 0) {
			GCanvas.keyPressed |= 0x4000;
		}
		if (GCanvas.pressId != 0) {
			GCanvas.currentKeyPressTime = System.currentTimeMillis();
		}
		GCanvas.pressId = 0;
		
		
		if ((GCanvas.pressingId & 0x04) != 0) {
			GCanvas.keyKeptPressed |= 0x1000;
		}
		if ((GCanvas.pressingId & 0x08) != 0) {
			GCanvas.keyKeptPressed |= 0x2000;
		}	
		if ((GCanvas.pressingId & 0x10) != 0) {
			GCanvas.keyKeptPressed |= 0x4000;
		}
		// Only bits 0x04, 0x08 and 0x10 are read. When several are released at once, 0x10 wins and
		// sets lastKeyPressed to 16384.
		if ((GCanvas.releaseId & 0x04) != 0) {
			GCanvas.keyReleased |= 0x1000;
			GCanvas.lastKeyPressed = 4096;
		}
		if ((GCanvas.releaseId & 0x08) != 0) {
			GCanvas.keyReleased |= 0x2000;
			GCanvas.lastKeyPressed = 8192;
		}
		if ((GCanvas.releaseId & 0x10) != 0) {
			GCanvas.keyReleased |= 0x4000;
			GCanvas.lastKeyPressed = 16384;
		}
		
		if (GCanvas.releaseId != 0) {
			GCanvas.lastKeyPressTime = GCanvas.currentKeyPressTime;
			GCanvas.keyKeptPressed &= ~GCanvas.keyReleased;
		}
		GCanvas.releaseId = 0;
		
	}
}
