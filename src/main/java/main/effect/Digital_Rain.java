/*
 * Draws falling rain as 2×SW one-pixel-wide drops in an SW×SH area offset by the paint position.
 * Init sizes and seeds the per-drop arrays, and each paint moves every drop down and wraps it at
 * the bottom. Clear nulls them and the static Random shared by all instances, so Init must run
 * again before paint.
 */
package main.effect;

import com.dralatec.pub.mario.Graphics;

import java.util.Random;

public class Digital_Rain {
	int SW;
	int SH;

	private boolean[] drawRain;
	private int[] vx;
	private int[] vy;
	private int[] fallSpeed;
	private int[] color;
	private int count;
	private int speed;
	private int SW_X_2;
	private static Random ran;

	private byte[] data1;
	private byte[] data2;
	
	int col;// 颜色控制

	public void Clear() {
		drawRain = null;
		vx = null;
		vy = null;
		fallSpeed = null;
		color = null;
		data1 = null;
		data2 = null;
		ran = null;
	}

	/**
	 * Rejects negative sizes; col starts at 100, the value paint reads as "use each drop's own
	 * grey".
	 */
	public void Init(int w, int h) {
		if (w < 0 || h < 0) {
			throw new IllegalArgumentException();
		}
		ran = new Random();
		col = 100;
		SW = w;
		SH = h;
		data1 = new byte[17];
		data2 = new byte[17];
		initData1();
		initData2();
		initData();
	}
	public void setCol(int c){
		col=c;
	}

	public void paint(Graphics g, int x, int y) {

		// count grows by speed (2) per call, capped at SW_X_2, so after n calls drops 0..2n-1 may
		// show; e.g. with w=120, all 240 drops are eligible after 120 calls.
		count += speed;
		count = count > SW_X_2 ? SW_X_2 : count;
		// 偶数
		for (int i = 0; i < SW_X_2; i += 2) {
			vy[i] += fallSpeed[i];
			// A drop only switches on or off when it wraps, so a newly eligible drop stays hidden
			// until it first reaches the bottom.
			if (vy[i] >= SH) {
				if (i < count)
					drawRain[i] = true;// 是否画
				else
					drawRain[i] = false;
				vy[i] = 0;
			}

			if (drawRain[i]) {
				if(col==100)
				g.setColor(color[i]);
				else
				g.setColor(col);
				g.fillRect(vx[i]+x, vy[i]+y, 1, 3);
			}
		}

		// 奇数
		for (int j = 1; j < SW_X_2; j += 2) {
			vy[j] += fallSpeed[j];
			if (vy[j] >= SH) {
				if (j < count)
					drawRain[j] = true;
				else
					drawRain[j] = false;
				vy[j] = 0;
			}

			if (drawRain[j]) {
				if(col==100)
				g.setColor(color[j]);
				else
					g.setColor(col);
				g.fillRect(vx[j]+x, vy[j]+y, 1, 5);
			}
		}

	}

	private void initData1() {
		data2[12] = data2[7] = 105;
		data1[2] = data1[1] = data1[0] = 119;
		data2[16] = data2[5] = data2[13] = 97;
		data1[13] = data1[3] = 46;
		data1[15] = data2[8] = 111;// 常数111
		data1[12] = data1[5] = 115;
		data2[12] = data2[7] = 105;// 常数105
		data1[9] = data1[6] = 101;// 常数101
		data2[1] = data2[11] = data2[14] = data2[15] = data1[10] = data1[14] = 99;// 常数99
		data1[8] = data1[7] = 102;
		data2[9] = data2[3] = 32;
	}

	private void initData2() {
		data2[0] = 40;
		data1[16] = 109;
		data2[2] = 41;
		data2[4] = 68;
		data1[4] = 100;
		data2[6] = 114;
		data1[11] = 116;
		data2[10] = 83;
	}

	private void initData() {
		count = 0;
		SW_X_2 = SW << 1;
		speed = 2;
		vx = new int[SW_X_2];
		fallSpeed = new int[SW_X_2];
		vy = new int[SW_X_2];
		color = new int[SW_X_2];
		drawRain = new boolean[SW_X_2];

		for (int i = 0; i < SW_X_2; i++) {

			// The abs of a remainder by 8 lies in 0..7, giving speeds of 2..9 pixels per paint.
			fallSpeed[i] = speed + Math.abs(ran.nextInt() % 8);
			vx[i] = Math.abs(ran.nextInt() % SW);
			vy[i] = Math.abs(ran.nextInt() % SH);
			// Equal R, G and B from 64..127 give an opaque grey; e.g. 100 gives 0xff646464.
			color[i] = 0xff000000
					| ((Math.abs(ran.nextInt() % 64) + 64) * 0x010101);
			drawRain[i] = false;
		}

	}
}
