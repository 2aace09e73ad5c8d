package main;

import com.dralatec.pub.mario.GCanvas;
import com.dralatec.pub.mario.Graphics;
import com.dralatec.pub.mario.Image;
import com.game.Engine;

import main.util.Res;

/**
 * Sets up the 480-wide touch layout: the constructor clears GCanvas's buttons and adds numbered
 * regions, several numbers covering two areas, and paint draws the inherited direction and attack
 * images at fixed spots. The ability icons sit in a row along the top, icon k at startX plus k
 * times the icon width plus the gap.
 */
public class KeyPad2_480 extends KeyPad2_800 {

	public KeyPad2_480() {
		GCanvas.resetBtn();
		GCanvas.AddBtn(1,64,173,39,80/*分左右区域*/);
		GCanvas.AddBtn(1,74,253,19,13/*分左右区域*/);
		GCanvas.AddBtn(10,64,266,39,54/*分左右区域*/);
		GCanvas.AddBtn(2,0,266,64,54);
		GCanvas.AddBtn(3,103,266,67,54);
		GCanvas.AddBtn(4,390,230,80,80);
//		手指打标记的最外一层
		
		GCanvas.AddBtn(5,64,255,9,10);/*转身*/		
		GCanvas.AddBtn(5,0,206,64,60);/*转身*/
		GCanvas.AddBtn(6,94,254,9,10);/*转身*/
		GCanvas.AddBtn(6,103,206,67,60);/*转身*/
	}
	
	public void paint(Graphics g) {
		g.drawImage(fangxiang, 12, 310, Graphics.BOTTOM|Graphics.LEFT);
		g.drawImage(attack, 390, 310, Graphics.BOTTOM|Graphics.LEFT);
	}

	/** 顶上的坐骑图标 (GameingInfo_* 所画) */
	public static boolean hasPressRider() {
		return hasPressIcon(0);
	}

	/** 变大图标 */
	public static boolean hasPressBig() {
		return hasPressIcon(1);
	}

	/** 火图标 */
	public static boolean hasPressHuo() {
		return hasPressIcon(2);
	}

	/** 冰图标 */
	public static boolean hasPressBing() {
		return hasPressIcon(3);
	}

	/** 第 k 个能力图标: 与 GameingInfo_480/800/854 的排法相同 */
	private static boolean hasPressIcon(int k) {
		Image icon = Res.getPlayImage(6);
		// On the 480 screen with 40-pixel icons, icon 2 starts at 150 + 2 * 45 = 240.
		int startX = Engine.isScreen_480 ? 150 : Engine.isScreen_800 ? 275 : 295;
		int space = Engine.isScreen_480 ? 5 : 10;
		return hasPress(startX + k * (icon.getWidth() + space), 0, icon.getWidth(), icon.getHeight());
	}
}
