/*
 * Sets up the touch layout whose attack button sits at x 700, draws its two control images, and
 * each frame maps GCanvas touch bitmasks onto key bitmasks. The constructor fills GCanvas with
 * button rectangles, and paint draws the images plus optional debug outlines. logic turns pressId,
 * pressingId and releaseId into keyPressed, keyKeptPressed and keyReleased, zeroing pressId and
 * releaseId so each event is handled once.
 */
package main;

import com.dralatec.pub.mario.GCanvas;
import com.dralatec.pub.mario.Graphics;
import com.dralatec.pub.mario.Image;

import main.util.Res;

public class KeyPad2_854 extends KeyPad {
	Image fangxiang = Res.getPlayImage(52);
	Image attack = Res.getPlayImage(53);
	
	private boolean isPaintPointerRegion = false;
	
	public KeyPad2_854() {
		// Each call is id, x, y, width, height. Ids 5 and 6 pair a 15-pixel square beside the id 1
		// strip with a larger block directly above the id 2 or id 3 rectangle.
		GCanvas.resetBtn();
		GCanvas.AddBtn(1,107,260,65,120/*分左右区域*/);
		GCanvas.AddBtn(1,123,380,32,20/*分左右区域*/);
		GCanvas.AddBtn(10,107,400,65,75/*分左右区域*/);
		GCanvas.AddBtn(2,0,400,107,75);
		GCanvas.AddBtn(3,172,400,112,75);
		// The id 4 rectangle spans x 700–810 and y 350–460, so its bottom edge meets the attack
		// image, which is drawn bottom-anchored at y 460.
		GCanvas.AddBtn(4,700,350,110,110);
//		手指打标记的最外一层
		
		GCanvas.AddBtn(5,107,383,15,15);/*转身*/		
		GCanvas.AddBtn(5,0,310,107,90);/*转身*/
		GCanvas.AddBtn(6,157,382,15,15);/*转身*/
		GCanvas.AddBtn(6,172,310,112,90);/*转身*/
	}
	
	public void paint(Graphics g) {
		g.drawImage(fangxiang, 20, 460, Graphics.BOTTOM|Graphics.LEFT);
		g.drawImage(attack, 700, 460, Graphics.BOTTOM|Graphics.LEFT);
		
		// debug outlines of the touch regions
		if (isPaintPointerRegion) {
			// Outlines are drawn only while isPaintPointerRegion is true, and they cover every
			// registered rectangle except id 4.
			int rectColorR = 4132656;
			int rectColorG = 0xff00;
			
			g.setColor(0xff0000);
			g.drawRect(107, 260, 65, 120/*分左右区域*/);
			g.drawRect(123, 380, 32, 20/*分左右区域*/);
			
			g.setColor(rectColorG);
			g.drawRect(107, 400, 65, 75/*分左右区域*/);
			
			g.setColor(rectColorR);
			g.drawRect(0, 400, 107, 75);
			g.setColor(0xff00f0);
			g.drawRect(172, 400, 112, 75);
			
			g.setColor(10432640);
			g.drawRect(107, 383, 15, 15/*转身*/);
			g.drawRect(0, 310, 107, 90/*转身*/);
			g.setColor(4129008);
			g.drawRect(157, 382, 15, 15/*转身*/);
			g.drawRect(172, 310, 112, 90/*转身*/);
			
		}
	}
	
	// maps touch button bits to key state bits
	public void logic() {		
		if ((GCanvas.pressId & 0x02) != 0) {
			GCanvas.keyPressed |= 0x400;
		}
		if ((GCanvas.pressId & 0x04) != 0) {
			GCanvas.keyPressed |= 0x1000;
		}
		if ((GCanvas.pressId & 0x08) != 0) {
			GCanvas.keyPressed |= 0x2000;
		}
		if ((GCanvas.pressId & 0x400) != 0) {
			GCanvas.keyPressed |= 0x800;
		}
		if ((GCanvas.pressId & 0x10) != 0) {
			GCanvas.keyPressed |= 0x4000;
		}
		if ((GCanvas.pressId & 0x20) != 0) {
			GCanvas.keyPressed |= 2;
		}
		if ((GCanvas.pressId & 0x40) != 0) {
			GCanvas.keyPressed |= 8;
		}
		// Any nonzero pressId, even one with no mapped bit, refreshes currentKeyPressTime, which a
		// later release copies into lastKeyPressTime.
		if (GCanvas.pressId != 0) {
			GCanvas.currentKeyPressTime = System.currentTimeMillis();
		}
		GCanvas.pressId = 0;
		
		
		if ((GCanvas.pressingId & 0x02) != 0) {
			GCanvas.keyKeptPressed |= 0x400;
		}
		if ((GCanvas.pressingId & 0x04) != 0) {
			GCanvas.keyKeptPressed |= 0x1000;
		}
		if ((GCanvas.pressingId & 0x08) != 0) {
			GCanvas.keyKeptPressed |= 0x2000;
		}	
		if ((GCanvas.pressingId & 0x10) != 0) {
			GCanvas.keyKeptPressed |= 0x4000;
		}
		
		if ((GCanvas.pressingId & 0x400) != 0) {
			GCanvas.keyKeptPressed |= 0x800;
		}
		// If several bits are released together, the last matching test decides lastKeyPressed, so
		// bit 0x40 sets it to 8 over every other.
		if ((GCanvas.releaseId & 0x02) != 0) {
			GCanvas.keyReleased |= 0x400;
			GCanvas.lastKeyPressed = 1024;
		}
		if ((GCanvas.releaseId & 0x04) != 0) {
			GCanvas.keyReleased |= 0x1000;
			GCanvas.lastKeyPressed = 4096;
		}
		if ((GCanvas.releaseId & 0x08) != 0) {
			GCanvas.keyReleased |= 0x2000;
			GCanvas.lastKeyPressed = 8192;
		}
		if ((GCanvas.releaseId & 0x400) != 0) {
			GCanvas.keyReleased |= 0x800;
			GCanvas.lastKeyPressed = 2048;
		}
		if ((GCanvas.releaseId & 0x10) != 0) {
			GCanvas.keyReleased |= 0x4000;
			GCanvas.lastKeyPressed = 16384;
		}
		if ((GCanvas.releaseId & 0x20) != 0) {
			GCanvas.keyReleased |= 2;
			GCanvas.lastKeyPressed = 2;
		}
		if ((GCanvas.releaseId & 0x40) != 0) {
			GCanvas.keyReleased |= 8;
			GCanvas.lastKeyPressed = 8;
		}
		
		if (GCanvas.releaseId != 0) {
			GCanvas.lastKeyPressTime = GCanvas.currentKeyPressTime;
			// Clearing uses the whole accumulated keyReleased mask, not just this frame's
			// releases, and it runs after the held bits are ORed in.
			GCanvas.keyKeptPressed &= ~GCanvas.keyReleased;
		}
		GCanvas.releaseId = 0;
		
	}
}
