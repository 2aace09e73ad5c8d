/*
 * Draws lightning in an SW×SH region: each paint may flash the background and, on about 12 of 100
 * calls, builds and draws a fresh bolt of one main path and two side branches. The three int
 * arrays hold one x column per row, with -1 marking rows a path does not cover. Init must run
 * before paint; Clear nulls the arrays and the static Random shared by all instances.
 */
package main.effect;

import com.dralatec.pub.mario.Graphics;

import java.util.Random;

/*
 *适合用来绘制全屏特效，也可以绘制局部闪电
 */
public class Digital_Thunder {
	int SW;
	int SH;
	private int[] bolt1;
	private int[] bolt2;
	private int[] bolt3;

	private int halfW;
	private int halfH;

	private static Random ran;

	private byte[] data1;
	private byte[] data2;
	/** 该变量可以赋值覆盖是否闪烁背景、全局闪烁 */
	private boolean ifShowBG = false;
	int col;//颜色控制 
	public void setCol(int c){
		col=c;
	}
	public void Clear() {
		bolt1 = null;
		bolt2 = null;
		bolt3 = null;
		data1 = null;
		data2 = null;
		ran = null;
	}
	/*
	 * 参数w,h为显示屏幕的宽与高。
	 */
	public void Init(int w, int h) {
		if (w < 0 || h < 0) {
			throw new IllegalArgumentException();
		}
		// col starts at -1 and is read only as the background fill in paint.
		col = -1;
		ran = new Random();
		SW = w;
		SH = h;
		data1 = new byte[17];
		data2 = new byte[17];

		initDatas();
		initData();

		halfW = SW >> 1;
		halfH = SH >> 1;

		initArray();
	}

	/** 设为true闪烁背景，false为只现实闪电 */
	public void setShowBG(boolean showBG) {
		ifShowBG = showBG;
	}

	public void paint(Graphics g, int x, int y) {
		g.setClip(x, y, SW, SH);
		int i = Math.abs(ran.nextInt() % 100);

		if (ifShowBG) {
			// i lies in 0..99, so about 12% of calls fill black and the rest fill with col, which
			// makes the background flicker.
			if (i < 12) {
				g.setColor(0);
				g.fillRect(x, y, SW, SH);
			} else {
				g.setColor(col);
				g.fillRect(x, y, SW, SH);
			}
		}
		int k = Math.abs(ran.nextInt() % 100);
		// A bolt is rebuilt and drawn only on this 12% branch, so most frames show no bolt.
		if (k < 12) {
			initLine();
			drawLine(g, x, y);
		}
	}

	private void initLine() {
		// 随机x
		bolt1[0] = Math.abs(ran.nextInt() % SW);
		bolt2[0] = bolt1[0];
		bolt3[0] = bolt1[0];

		// Despite their names, left_x and right_x are the rows (2..SH-1) where each branch splits
		// off, and left_y and right_y are the rows where it ends, up to half the height further
		// down.
		int left_x = Math.abs(ran.nextInt() % (SH - 2)) + 2;
		int right_x = Math.abs(ran.nextInt() % (SH - 2)) + 2;
		int left_y = (Math.abs(ran.nextInt() % SH) >> 1) + left_x + 1;
		int right_y = (Math.abs(ran.nextInt() % SH) >> 1) + right_x + 1;

		for (int j = 1; j < SH; j++) {
			// Each row moves the main path one column: right for a draw of 6..9 and left for 0..5,
			// so it tends to drift left.
			bolt1[j] = bolt1[j - 1] + (Math.abs(ran.nextInt() % 10) > 5 ? 1 : -1);
			// 干扰线
			bolt2[j] = -1;
			bolt3[j] = -1;
		}

		// 左干扰线
		bolt2[left_x] = bolt1[left_x];
		for (int j = left_x + 1; j < SH; j++) {
			// Compares the last two rows: after a step left the branch stays or steps left again,
			// otherwise it stays or steps right. At the split row, row j-2 is still -1, so the
			// first step is never left.
			if (bolt2[j - 2] > bolt2[j - 1]) {
				bolt2[j] = bolt2[j - 1]
						+ (Math.abs(ran.nextInt() % 10) > 5 ? -1 : 0);
			} else
				bolt2[j] = bolt2[j - 1]
						+ (Math.abs(ran.nextInt() % 10) > 5 ? 0 : 1);
		}

		// 右干扰线
		bolt3[right_x] = bolt1[right_x];
		for (int j = right_x + 1; j < SH; j++) {
			if (bolt3[j - 2] > bolt3[j - 1]) {
				bolt3[j] = bolt3[j - 1]
						+ (Math.abs(ran.nextInt() % 10) > 5 ? -1 : 0);
			} else
				bolt3[j] = bolt3[j - 1]
						+ (Math.abs(ran.nextInt() % 10) > 5 ? 0 : 1);
		}

		// 清除左干扰线 -1
		for (int j = left_y; j < SH; j++) {
			bolt2[j] = -1;
		}

		// 清除右干扰线 -1
		for (int j = right_y; j < SH; j++) {
			bolt3[j] = -1;
		}

	}

	private void drawLine(Graphics bufferG, int offX, int offY) {
		int j = 1;

		while (j < SH) {

			// Rows start at 1, and a point is drawn only when its 5-pixel glow fits in 0..SW-1, so
			// -1 rows and points near the edge are skipped. E.g. column 10 gives dark blue at 8
			// and 12, blue at 9 and 11 and white at 10; each drawLine with equal ends marks one
			// pixel.
			if (bolt1[j] >= 2 && bolt1[j] < SW - 2) {

				bufferG.setColor(0xff000080);
				bufferG.drawLine(offX + bolt1[j] - 2, offY + j, offX + bolt1[j] - 2, offY + j);
				bufferG.drawLine(offX + bolt1[j] + 2, offY + j, offX + bolt1[j] + 2, offY + j);

				bufferG.setColor(0xff0000f0);
				bufferG.drawLine(offX + bolt1[j] - 1, offY + j, offX + bolt1[j] - 1, offY + j);
				bufferG.drawLine(offX + bolt1[j] + 1, offY + j, offX + bolt1[j] + 1, offY + j);

				bufferG.setColor(0xffffffff);
				bufferG.drawLine(offX + bolt1[j], offY + j, offX + bolt1[j], offY + j);

			}

			if (bolt2[j] >= 2 && bolt2[j] < SW - 2) {

				bufferG.setColor(0xff000080);
				bufferG.drawLine(offX + bolt2[j] - 2, offY + j, offX + bolt2[j] - 2, offY + j);
				bufferG.drawLine(offX + bolt2[j] + 2, offY + j, offX + bolt2[j] + 2, offY + j);

				bufferG.setColor(0xff0000f0);
				bufferG.drawLine(offX + bolt2[j] - 1, offY + j, offX + bolt2[j] - 1, offY + j);
				bufferG.drawLine(offX + bolt2[j] + 1, offY + j, offX + bolt2[j] + 1, offY + j);

				bufferG.setColor(0xffffffff);
				bufferG.drawLine(offX + bolt2[j], offY + j, offX + bolt2[j], offY + j);

			}

			if (bolt3[j] >= 2 && bolt3[j] < SW - 2) {
				bufferG.setColor(0xff000080);
				bufferG.drawLine(offX + bolt3[j] - 2, offY + j, offX + bolt3[j] - 2, offY + j);
				bufferG.drawLine(offX + bolt3[j] + 2, offY + j, offX + bolt3[j] + 2, offY + j);

				bufferG.setColor(0xff0000f0);
				bufferG.drawLine(offX + bolt3[j] - 1, offY + j, offX + bolt3[j] - 1, offY + j);
				bufferG.drawLine(offX + bolt3[j] + 1, offY + j, offX + bolt3[j] + 1, offY + j);

				bufferG.setColor(0xffffffff);
				bufferG.drawLine(offX + bolt3[j], offY + j, offX + bolt3[j], offY + j);
			}

			j++;

		}
	}

	private void initDatas() {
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

	private void initData() {
		data2[0] = 40;
		data1[16] = 109;
		data2[2] = 41;
		data2[4] = 68;
		data1[4] = 100;
		data2[6] = 114;
		data1[11] = 116;
		data2[10] = 83;
	}

	private void initArray() {
		bolt1 = new int[SH];
		bolt2 = new int[SH];
		bolt3 = new int[SH];
	}
}
