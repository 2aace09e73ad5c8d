/*
 * Paints rain as short white slanted streaks from class-level state. initRain must run before
 * paintRain, and it resets the area to 240×320, overriding any earlier initWH.
 */
package main.effect;

import com.dralatec.pub.mario.Graphics;

import java.util.Random;

public class StaticWindSnowRain {
	// 屏幕宽度 高度
	static int SW = 240, SH = 320;
	private static int[] dx;
	private static int[] dy;
	static int col = -1;

	private static int flashdata;
	private static boolean isFlash;
	static Random rd;
	static int num = 100;

	private static int[][] light;

	public static void initWH(int w, int h) {
		if (w < 0 || h < 0) {
			throw new IllegalArgumentException();
		}
		SW = w;
		SH = h;
	}

	/**
	 * 参数是颜色
	 * 
	 * @param cols
	 */
	public static void initRain(int cols) {
		col = cols;
		num = 30;
		SW = 240;
		SH = 320;
		rd = new Random();
		dx = new int[num];
		dy = new int[num];

	}

	private static int counter = 0;

	public static void paintRain(Graphics g, int x, int y) {
		// counter alternates 1,0, so streaks jump to new random spots only every second call and
		// are redrawn in place in between.
		counter = (counter + 1) % 2;
		g.setColor(0xffffff);

		for (int i = 0; i < num; i++) {
			if (counter == 0) {
				dx[i] = (rd.nextInt() % SW);
				dx[i] = Math.abs(dx[i]);

				dy[i] = (rd.nextInt() % SH);
				dy[i] = Math.abs(dy[i]);
			}

			// With SW=240, each streak runs 3 pixels right and 9 down.
			g.drawLine(dx[i] + x, dy[i] + y, dx[i] + x + (SW >> 6), dy[i] + y
					+ (SW >> 5) + 2);
		}

	}
}
