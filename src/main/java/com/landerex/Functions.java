/*
 * Static helpers for a game's drawing and math: degree-table sine, cosine and arc functions,
 * integer square root, image rotation, scaling and alpha changes, digit drawing from sprite
 * strips, rectangle hit tests, menu cursor stepping and Cohen-Sutherland line clipping. sin and
 * cos feed rotate, which serves drawImageRotation, while angle and asin search the TAN and SIN
 * tables. Digit drawing goes through drawPartImage, which wraps each glyph's clip in save and
 * restore. Fill images live in a five-slot static cache that initAlpha must allocate before
 * SearchCache or createImage run. resizeBilinear and its two pixel helpers are instance methods
 * and need a Functions object; all other members are static.
 */
package com.landerex;

import com.dralatec.pub.mario.GCanvas;
import com.dralatec.pub.mario.Graphics;
import com.dralatec.pub.mario.Image;

import java.util.Calendar;
import java.util.TimeZone;

public class Functions {

	/**
	 * Alpha byte that rotate shifts into the top eight bits of its fill value; at 0 the uncovered
	 * part of a rotated image is fully transparent.
	 */
	public static int TRANSPARENT = 0;
	/**
	 *  clipping region test result
	 */
	public static final int CS_TOP = 1;
	public static final int CS_BOTTOM = 2;
	public static final int CS_RIGHT = 4;
	public static final int CS_LEFT = 8;

	private static final int INVERTED_AXES = 4;

	/**
	 * SIN数组,每一个度数对应的正弦值,余弦值可利用已有值计算得来
	 */
	private static final short SIN[] = { 0, 572, 1144, 1715, 2286, 2856,
			3425, 3993, 4560, 5126, 5690, 6252, 6813, 7371, 7927, 8481, 9032,
			9580, 10126, 10668, 11207, 11743, 12275, 12803, 13328, 13848,
			14365, 14876, 15384, 15886, 16384, 16877, 17364, 17847, 18324,
			18795, 19261, 19720, 20174, 20622, 21063, 21498, 21926, 22348,
			22763, 23170, 23571, 23965, 24351, 24730, 25102, 25466, 25822,
			26170, 26510, 26842, 27166, 27482, 27789, 28088, 28378, 28660,
			28932, 29197, 29452, 29698, 29935, 30163, 30382, 30592, 30792,
			30983, 31164, 31336, 31499, 31651, 31795, 31928, 32052, 32166,
			32270, 32365, 32449, 32524, 32588, 32643, 32688, 32723, 32748,
			32763, 32767 };
	/**
	 * TAN数值,TAN[i] = 256 * tan(i)
	 */
	public static final short[] TAN = { 0, 4, 9, 13, 18, 22, 27, 31, 36, 41,
			45, 50, 54, 59, 64, 69, 73, 78, 83, 88,
			93, 98, 103, 109, 114, 119, 125, 130, 136, 142,
			148, 154, 160, 166, 173, 179, 186, 193, 200, 207,
			215, 223, 231, 239, 247, 256, 265, 275, 284, 294,
			305, 316, 328, 340, 352, 366, 380, 394, 410, 426,
			443, 462, 481, 502, 525, 549, 575, 603, 634, 667,
			703, 743, 788, 837, 893, 955, 1027, 1109, 1204, 1317,
			1452, 1616, 1822, 2085, 2436, 2926, 3661, 4885, 7331, 14666
	};

	/**
	 * Square root of long.
	 * 
	 * @param y
	 * @return
	 */
	public static long sqrt(long y) {
		// Bit-by-bit integer square root: b walks down the powers of four from 2^30, and each step
		// keeps that bit in x when the remainder still covers it. Tracing y=10: nothing happens
		// until b=4, where y becomes 6 and x 4; at b=1, t is 5, x halves to 2, y drops to 1 and x
		// becomes 3, which is floor(sqrt(10)).
		long x = 0;
		long b = 0x40000000;
		while (b != 0) {
			long t = x | b;
			x >>= 1;
			if (y >= t) {
				y -= t;
				x |= b;
			}
			b >>= 2;
		}
		return x;
	}

	/**
	 * Pythagorean theorem.
	 * 
	 * @param x
	 * @param y
	 * @return
	 */
	public static int getHypotenuse(int x, int y) {
		// The sum of squares is formed in int before widening to long for sqrt; 3 and 4 give 25
		// and a result of 5.
		return (int) sqrt(x * x + y * y);
	}

	public static int drawImageRotation(Graphics g, Image img, int x, int y,
			int anchor, int angle) {
		// radius is the image diagonal, the same side that rotate uses for its square buffer, so
		// drawRGB below reads exactly radius by radius pixels with the alpha flag set.
		int radius = getHypotenuse(img.getWidth(), img.getHeight());
		int[] pixels = rotate(pixelsProduce(img), img.getWidth(),
				img.getHeight(), getRotateAngle(angle));
		int x1 = x, y1 = y;
		// Anchor bit 1 centers and bit 8 right-aligns horizontally, and bits 2 and 0x20 do the
		// same vertically, all measured against the diagonal square rather than the image's own
		// size.
		if ((anchor & 1) != 0)
			x1 -= radius >> 1;
		else if ((anchor & 8) != 0)
			x1 -= radius;
		if ((anchor & 2) != 0)
			y1 -= radius >> 1;
		else if ((anchor & 0x20) != 0)
			y1 -= radius;
		g.drawRGB(pixels, 0, radius, x1, y1, radius, radius, true);
		return angle;
	}

	private static int getRotateAngle(int angle) {
		// Converts the caller's angle into the one passed to rotate: below 90 it is 90 - angle,
		// otherwise 450 - angle, so 30 gives 60 and 180 gives 270.
		return angle < 90 ? 90 - angle : 360 - (angle - 90);
	}

	public static int getRadius(int _width, int _height) {
		return (int) sqrt(_width * _width + _height * _height);
	}

	public static int[] rotate(int[] _pixels, int _width, int _height,
			int _angle) {
		int r = getRadius(_width, _height);
		// The output is a square whose side is the source diagonal, big enough for any rotation;
		// every slot starts as the TRANSPARENT fill, so the corners the source never covers keep
		// that value.
		int[] newPixels = new int[r * r];
		for (int i = 0; i < newPixels.length; i++)
			newPixels[i] = TRANSPARENT << 24;
		int w = _width << 16;
		int h = _height << 16;
		// sin and cos at multiplier 255, shifted left 8, give steps in 16.16 fixed point of about
		// one source pixel per destination pixel.
		int tmp_sin = sin(_angle % 360, 255) << 8;
		int tmp_cos = cos(_angle % 360, 255) << 8;
		for (int i = 0; i < r; i++) {
			// Each destination row starts at the source point reached by rotating the row's left
			// end about the center; each step right then adds cos to x and subtracts sin from y,
			// so the inner loop needs no multiplication.
			int x = -r / 2 * tmp_cos + (i - r / 2) * tmp_sin;
			int y = r / 2 * tmp_sin + (i - r / 2) * tmp_cos;
			for (int j = 0; j < r; j++) {
				// Coordinates are centered on the source, so only points inside its rectangle are
				// sampled; their integer parts are then shifted back to a row-major index by
				// adding half the width and height.
				if (x >= -w / 2 && x < w / 2 && y >= -h / 2 && y < h / 2) {
					int k = ((y >> 16) + _height / 2) * _width + (x >> 16)
							+ _width / 2;
					if (k <= _pixels.length - 1 && k >= 0)
						newPixels[i * r + j] = _pixels[k];
				}
				x += tmp_cos;
				y -= tmp_sin;
			}
		}
		return newPixels;
	}

	/**
	 * 通过image获取图片像素对应数组
	 */
	public static int[] pixelsProduce(Image src) {
		int w = src.getWidth();
		int h = src.getHeight();
		// Reads the whole image as row-major ARGB with the scanlength equal to the width, the
		// layout rotate indexes.
		int[] _pixels = new int[w * h];
		src.getRGB(_pixels, 0, w, 0, 0, w, h);
		return _pixels;
	}

	/**
	 * 正弦函数
	 * 
	 * @param angle
	 * @param multiplier
	 * @return
	 */
	public static final int sin(int angle, int multiplier) {
		// Angles are folded into 0..359; 180..359 is shifted down by 180 with the sign remembered,
		// and 91..179 is mirrored to 180 - angle, so the 91-entry table covers the whole circle.
		boolean positive = true;
		if (angle >= 360 || angle < 0) {
			angle %= 360;
		}
		if (angle < 0)
			angle += 360;
		if (angle >= 180) {
			angle -= 180;
			positive = false;
		}
		int i = angle > 90 ? 180 - angle : angle;
		// Entries are sine scaled by 32767, so shifting the product right by 15 rescales it to
		// multiplier: sin(30, 255) is 16384*255 >> 15 = 127, and sin(210, 255) gives -127 because
		// the sign is applied after the shift.
		int ret = SIN[i] * multiplier >> 15;
		if (!positive)
			ret = -ret;
		return ret;
	}

	/**
	 * 余弦函数
	 * 
	 * @param angle
	 * @param multiplier
	 * @return
	 */
	public static final int cos(int angle, int multiplier) {
		// Uses cos(a) = sin(90 - a); negative arguments are folded inside sin, so cos(180, 255)
		// becomes sin(-90) = -254.
		return sin(90 - angle, multiplier);
	}

	/**
	 * 根据坐标差计算角度
	 * 
	 * @param dx
	 *            x坐标差
	 * @param dy
	 *            y坐标差
	 * @return 第一象限为0~90 第二象限为90~180 第三象限为180~270 第四象限为270~360
	 */
	public static final int angle(int dx, int dy) {
		int result = 0;
		if (dx != 0) {
			// The quadrant comes from the signs of dx and dy; dy = 0 counts as non-negative, so dx
			// < 0 with dy = 0 lands in quadrant 1.
			int quadrant;
			if (dx < 0) {
				if (dy < 0)
					quadrant = 2;
				//第三象限
				else
					quadrant = 1;
				//第二象限
			} else {
				if (dy < 0)
					quadrant = 3;
				//第四象限
				else
					quadrant = 0;
				//第一象限
			}

			int low = 0;
			int high = 89;
			int mid = high;
			// ratio is 256 times |dy|/|dx|, the same scale as TAN, so a bisection over TAN finds
			// the degree in 0..89 whose tangent matches.
			int ratio = ((dy < 0 ? -dy : dy) << 8) / (dx < 0 ? -dx : dx);
			// mid starts at 89, and the loop ends on an exact match or when mid falls onto low.
			// For dx = dy = 10 the ratio is 256, and mid visits 89, 44, 66, 55, 49 and 46, then
			// stops at 45, where TAN equals 256. A ratio above TAN[89] raises low to 89 and ends
			// with 89.
			while (low < mid && mid <= high) {
				if (TAN[mid] > ratio) {
					high = mid;
					mid = (low + high) >> 1;
				} else if (TAN[mid] < ratio) {
					low = mid;
					mid = (low + high) >> 1;
				} else {
					break;
				}
			}
			// The first-quadrant degree is mirrored into the chosen quadrant; dx = -10, dy = 0
			// bisects down to mid 0 and gives 180.
			switch (quadrant) {
			case 0:
				result = mid;
				break;
			case 1:
				result = 180 - mid;
				break;
			case 2:
				result = mid + 180;
				break;
			case 3:
				result = 360 - mid;
				break;
			}
		} else
			//x.坐标相等要考虑Y坐标位置
			result = dy < 0 ? 270 : 90;
		return result;
	}

	/**
	 * Arc cosine.
	 */
	public static long acos(long value, int multiplier) {
		// 90 minus the arc sine, so value must be on the same multiplier scale that asin expects.
		return 90 - asin(value, multiplier);
	}

	/**
	 * Arc sine.
	 */
	public static int asin(long value, int multiplier) {
		// Bisects the degrees -90..90 using sin at the same multiplier, and returns on an exact
		// match or when mid can no longer move. asin(127, 255) visits 0, 45, 22, 33 and 27, then
		// returns 30, where sin gives exactly 127.
		int low = -90, high = 90, mid = 0;
		while (mid != low && mid != high) {
			long v = sin(mid, multiplier);
			if (value > v)
				low = mid;
			else if (value < v)
				high = mid;
			else
				return mid;
			mid = (low + high) / 2;
		}
		return mid;
	}

	/**
	 * rotate and flip add
	 */
	public static int AddRF(int f0, int f1) {
		// Composes two transform codes through a fixed table. A 0 returns the other code
		// unchanged, and every pair within 1..7 maps to a code in 0..7; for example, AddRF(1, 2)
		// is 3. Order matters: AddRF(4, 5) is 2 but AddRF(5, 4) is 1. Codes outside 1..7 fall
		// through the switches to the plain sum f0 + f1.
		if (f0 == 0) {
			return f1;
		}
		if (f1 == 0) {
			return f0;
		}

		switch (f0) {
		case 1:
			switch (f1) {
			case 1:
				f1 = 0;
				return f1;

			case 2:
				f1 = 3;
				return f1;

			case 3:
				f1 = 2;
				return f1;

			case 4:
				f1 = 5;
				return f1;

			case 5:
				f1 = 4;
				return f1;

			case 6:
				f1 = 7;
				return f1;

			case 7:
				f1 = 6;
				return f1;
			}
			break;

		case 2:
			switch (f1) {
			case 1:
				f1 = 3;
				return f1;

			case 2:
				f1 = 0;
				return f1;

			case 3:
				f1 = 1;
				return f1;

			case 4:
				f1 = 6;
				return f1;

			case 5:
				f1 = 7;
				return f1;

			case 6:
				f1 = 4;
				return f1;

			case 7:
				f1 = 5;
				return f1;
			}
			break;

		case 3:
			switch (f1) {
			case 1:
				f1 = 2;
				return f1;
			case 2:
				f1 = 1;
				return f1;
			case 3:
				f1 = 0;
				return f1;

			case 4:
				f1 = 7;
				return f1;

			case 5:
				f1 = 6;
				return f1;

			case 6:
				f1 = 5;
				return f1;

			case 7:
				f1 = 4;
				return f1;
			}
			break;

		case 4:
			switch (f1) {
			case 1:
				f1 = 6;
				return f1;

			case 2:
				f1 = 5;
				return f1;

			case 3:
				f1 = 7;
				return f1;

			case 4:
				f1 = 0;
				return f1;

			case 5:
				f1 = 2;
				return f1;

			case 6:
				f1 = 1;
				return f1;

			case 7:
				f1 = 3;
				return f1;
			}
			break;

		case 5:
			switch (f1) {
			case 1:
				f1 = 7;
				return f1;

			case 2:
				f1 = 4;
				return f1;

			case 3:
				f1 = 6;
				return f1;

			case 4:
				f1 = 1;
				return f1;

			case 5:
				f1 = 3;
				return f1;

			case 6:
				f1 = 0;
				return f1;

			case 7:
				f1 = 2;
				return f1;
			}
			break;

		case 6:
			switch (f1) {
			case 1:
				f1 = 4;
				return f1;

			case 2:
				f1 = 7;
				return f1;

			case 3:
				f1 = 5;
				return f1;

			case 4:
				f1 = 2;
				return f1;

			case 5:
				f1 = 0;
				return f1;

			case 6:
				f1 = 3;
				return f1;

			case 7:
				f1 = 1;
				return f1;
			}
			break;

		case 7:
			switch (f1) {
			case 1:
				f1 = 5;
				return f1;

			case 2:
				f1 = 6;
				return f1;

			case 3:
				f1 = 4;
				return f1;

			case 4:
				f1 = 3;
				return f1;

			case 5:
				f1 = 1;
				return f1;

			case 6:
				f1 = 2;
				return f1;

			case 7:
				f1 = 0;
				return f1;
			}
			break;
		}

		return f0 + f1;
	}

	// 清屏
	public static void clearScreen(Graphics g, int color) {
		g.setColor(color);
		g.fillRect(0, 0, GCanvas.screenWidth, GCanvas.screenHeight);
	}

	// *************************************************************************************************
	// ************************************ Util Method Start*******************************************
	// *************************************************************************************************
	public static void Log(String msg) {
	}

	public static void Log(String tag, String msg) {
	}

	public static void Log(Exception e) {
	}

	public static void Log(Exception e, String msg) {
	}

	public static int nextOption(int cursel, int numopt, boolean bloop) {
		// Past the last option the cursor wraps to 0 when bloop is set and otherwise stays on
		// numopt - 1, so nextOption(4, 5, true) is 0 and nextOption(4, 5, false) is 4.
		int i = cursel + 1;
		if (i >= numopt)
			if (bloop)
				i = 0;
			else
				i = numopt - 1;
		return i;
	}

	public static int prevOption(int cursel, int numopt, boolean bloop) {
		// Below 0 the cursor wraps to numopt - 1 or clamps at 0, so prevOption(0, 5, true) is 4.
		int i = cursel - 1;
		if (i < 0)
			if (bloop)
				i = numopt - 1;
			else
				i = 0;
		return i;
	}

	/**
	 * 矩形碰撞检测
	 * 
	 * @param x1
	 *            矩形1左上角坐标
	 * @param y1
	 * @param w1
	 *            矩形1宽
	 * @param h1
	 *            矩形1高
	 * @param x2
	 *            矩形2左上角坐标
	 * @param y2
	 * @param w2
	 *            矩形2宽
	 * @param h2
	 *            矩形2高
	 * @return true 矩形碰撞 false 无碰撞
	 * 
	 */
	public static final boolean rectCollided(int x1, int y1, int w1, int h1,
			int x2, int y2, int w2, int h2) {
		// Equivalent to x1 <= x2 + w2 and x1 + w1 >= x2, and likewise for y, so shared edges
		// count: a 10-wide box at x1 = 0 collides with one that starts at x2 = 10.
		return (x2 + w2) >= x1 && (x2 - w1) <= x1 && (y2 + h2) >= y1
				&& (y2 - h1) <= y1;
	}

	/**
	 * 矩形碰撞检测
	 * 
	 * @param r1
	 * @param r2
	 * @return true 矩形碰撞 false 无碰撞
	 */
	public static final boolean rectCollided(int r1[], int r2[]) {
		// Each array holds x, y, width and height at indices 0..3; an array shorter than four
		// throws ArrayIndexOutOfBoundsException.
		return rectCollided(r1[0], r1[1], r1[2], r1[3], r2[0], r2[1], r2[2],
				r2[3]);

	}

	/**
	 * 点与矩形碰撞检测
	 * 
	 * @param ptx
	 *            点x坐标
	 * @param pty
	 *            点y坐标
	 * @param x
	 *            矩形左上角x坐标
	 * @param y
	 * @param w
	 *            矩形宽
	 * @param h
	 *            矩形高
	 * @return
	 */
	public static final boolean pointInRect(int ptx, int pty, int x, int y,
			int w, int h) {
		// Unlike rectCollided, the right and bottom edges are exclusive here, so a point at x + w
		// is outside.
		return (ptx >= x && ptx < x + w && pty >= y && pty < y + h);
	}

	/**
	 * 支持图片反转SPRITE.TRANS参数的绘图方法
	 * 
	 * @param g
	 * @param src
	 * @param x_src
	 * @param y_src
	 * @param width
	 * @param height
	 * @param transform
	 * @param x_dest
	 * @param y_dest
	 * @param anchor
	 */
	public static void drawRegion(Graphics g, Image src, int x_src, int y_src,
			int width, int height, int transform, int x_dest, int y_dest,
			int anchor) {
		g.drawRegion(src, x_src, y_src, width, height, transform, x_dest,
				y_dest, anchor);
	}

	/**
	 * 可以绘制正常图片和旋转图片
	 * 
	 * @param g
	 * @param img
	 * @param x
	 * @param y
	 * @param rf
	 * @param anchor
	 */
	public static void drawRotateImage(Graphics g, Image img, int x, int y,
			int rf, int anchor) {
		// Transform 0 takes the plain drawImage path; any other value draws the full image as a
		// region with that transform.
		if (rf == 0)
			g.drawImage(img, x, y, anchor);
		else
			drawRegion(g, img, 0, 0, img.getWidth(), img.getHeight(), rf, x, y,
					anchor);
	}

	/**
	 * 绘制图片的一部分
	 * 
	 * @param g
	 * @param img
	 * @param posx
	 * @param posy
	 * @param srcx
	 * @param srcy
	 * @param srcw
	 * @param srch
	 * @param anchor
	 */
	public static void drawPartImage(Graphics g, Image img, int posx, int posy,
			int srcx, int srcy, int srcw, int srch, int anchor) {
		// save and restore bracket clipRect so that the narrowed clip does not carry over to later
		// drawing.
		g.save();
		int x = posx;
		int y = posy;

		// The anchor bits are tested separately, not as else-if. Each moves the target so the srcw
		// by srch cell sits left of, above or centered on the point.
		if ((anchor & 8) == 8) {
			x -= srcw;
		}
		if ((anchor & 0x20) == 32) {
			y -= srch;
		}
		if ((anchor & 1) == 1) {
			x -= srcw >> 1;
		}
		if ((anchor & 2) == 2) {
			y -= srch >> 1;
		}

		g.clipRect(x, y, srcw, srch);
		// The whole image is drawn offset by the source origin, so only the cell starting at
		// (srcx, srcy) shows through the clip.
		g.drawImage(img, x - srcx, y - srcy, 20);
		g.restore();
	}

	/**
	 * 根据传入数字计算出来要显示的图片位置
	 * 
	 * @param g
	 *            画笔
	 * @param img
	 *            图片
	 * @param posx
	 *            目标位置x
	 * @param posy
	 *            目标位置y
	 * @param numberW
	 *            图片单个数字宽度
	 * @param number
	 *            要显示的数字
	 */

	public static void drawNumber(Graphics g, Image img, int posx, int posy,
			int numberW, int number) {
		// The digits come from the decimal string left to right, so number must not be negative: a
		// '-' makes Integer.parseInt throw.
		String str = "" + number;
		int n;
		for (int i = 0; i < str.length(); i++) {
			n = Integer.parseInt("" + str.charAt(i));
			// Digit n is the n-th numberW-wide cell of the strip, and each glyph is placed numberW
			// - 3 pixels after the previous one, so neighbours overlap by three pixels; with
			// numberW 12 the digits of 47 start at posx and posx + 9.
			drawPartImage(g, img, posx + (numberW - 3) * i, posy, n * numberW,
					0, numberW, img.getHeight(), 0);
		}
	}

	/**
	 * 创建Alpha图片的缓存
	 */
	private static Image[] imgAlpha = null;
	/**
	 * rgbArray is one 30 by 30 scratch buffer reused for every cached fill image. fillColor and
	 * fillAlpha hold each slot's key, colorIndex and alphaIndex the slot last selected, and
	 * newestIndex the next slot to overwrite once all five are taken.
	 */
	private static int[] rgbArray = null;
	private static int[] fillColor = null;
	private static int[] fillAlpha = null;
	private static int alphaIndex = -1;
	private static int colorIndex = -1;
	private static int newestIndex = 0;

	public static void initAlpha() {
		// Arrays are allocated only on the first call, so later calls keep the cached images.
		if (rgbArray == null) {
			rgbArray = new int[30 * 30];
		}
		if (imgAlpha == null) {
			imgAlpha = new Image[5];
			fillColor = new int[5];
			fillAlpha = new int[5];
		}
	}

	/**
	 * Selects the slot holding this color and alpha pair. Failing that it claims a slot whose
	 * color is -1, and otherwise it overwrites slot newestIndex, which then advances round-robin
	 * from 4 back to 0. A newly claimed slot has its image rebuilt by createImage.
	 */
	private static void SearchCache(int color, int alpha) {
		if (color != colorIndex || alpha != alphaIndex) {
			for (int i = 0; i < 5; i++) {
				if (fillColor[i] == color && fillAlpha[i] == alpha) {
					colorIndex = i;
					alphaIndex = i;
					return;
				}
			}
			for (int i = 0; i < 5; i++) {
				if (fillColor[i] == -1) {
					fillAlpha[i] = alpha;
					fillColor[i] = color;
					colorIndex = i;
					alphaIndex = i;
					createImage();
					return;
				}
			}
			fillAlpha[newestIndex] = alpha;
			fillColor[newestIndex] = color;
			colorIndex = newestIndex;
			alphaIndex = newestIndex;
			createImage();
			newestIndex++;
			newestIndex %= 5;
			return;
		}
	}

	private static void createImage() {
		for (int i = 0; i < rgbArray.length; i++) {
			// Alpha is a percentage rescaled into the top byte: 50 becomes 50*255/100 = 127, so
			// every pixel is the slot's color at alpha 0x7F. The color is ORed in, so any alpha
			// bits it carries merge with the computed ones.
			rgbArray[i] = fillColor[colorIndex] | (fillAlpha[colorIndex] * 255 / 100) << 24;
		}
		try {
			// A failed build is only printed, and the slot keeps whatever image it held before.
			imgAlpha[colorIndex] = Image.createRGBImage(rgbArray, 30, 30, true);
		} catch (Exception err) {
			err.printStackTrace();
		}
	}

	/**
	 * 根据一张图片数据,返回一张透明度被调整后的图片
	 * 
	 * @param img
	 *            原始图片
	 * @param alpha
	 *            透明度(0~100)
	 * @return 改变后的图片
	 */
	public static Image getAlphaImage(Image img, int alpha) {
		Image newImg = null;
		if (img == null) {
			return null;
		}
		// alpha is a percentage, clamped to 0..100 before use.
		if (alpha < 0) {
			alpha = 0;
		}
		if (alpha > 100) {
			alpha = 100;
		}
		try {
			int w = img.getWidth();
			int h = img.getHeight();
			int[] aa = new int[w * h];
			img.getRGB(aa, 0, w, 0, 0, w, h);

			for (int i = 0; i < aa.length; i++) {
				// Fully transparent pixels are left unchanged. Others have their alpha scaled by
				// the percentage, so 255 at 40 becomes 102, while the RGB bits are kept.
				if (((aa[i] >> 24) & 0XFF) != 0) {
					int value = (aa[i] >> 24) & 0XFF;
					aa[i] &= 0xFFFFFF;
					aa[i] |= (value * alpha / 100) << 24;
				}
			}
			// If this step or the pixel read throws, the catch leaves newImg null, so callers get
			// null for failures as well as for a null image.
			newImg = Image.createRGBImage(aa, w, h, true);
		} catch (Exception e) {
		}
		return newImg;
	}

	/**
	 * 获取图片像素,完全透明的像素置为0
	 */
	public static int[] getRGB(Image image) {
		int width = image.getWidth();
		int height = image.getHeight();
		int length = width * height;
		int mask1[] = new int[length];
		int mask2[] = new int[length];
		// The image is drawn twice in this buffer, over opaque black and then opaque white
		// backgrounds, and each composite is read back as a mask.
		Image buff = Image.createImage(width, height);
		Graphics g = buff.getGraphics();

		// draw on a black background
		g.setColor(0x00000000);
		g.fillRect(0, 0, width, height);
		g.drawImage(image, 0, 0, 20);
		buff.getRGB(mask1, 0, width, 0, 0, width, height);

		// draw on a white background
		g.setColor(0x00ffffff);
		g.fillRect(0, 0, width, height);
		g.drawImage(image, 0, 0, 20);
		buff.getRGB(mask2, 0, width, 0, 0, width, height);

		// take the mask and change everything that's black in the mask to transparent black
		// One issue with this approach is that any areas of the original image colored in pure 
		// white or pure black will be ignored. However, a threshold could be used to mitigate 
		// this limitation.
		int[] imageRGB = new int[width * height];
		image.getRGB(imageRGB, 0, width, 0, 0, width, height);
		for (int i = 0; i < length; i++) {
			// A pixel counts as transparent only if it shows the black background in the first
			// pass and the white one in the second. Such pixels become 0; all others keep the
			// source's own ARGB value.
			if ((mask1[i] & 0x00ffffff) == 0 && (mask2[i] & 0x00ffffff) == 0xffffff) {
				imageRGB[i] = 0;
			}
		}
		return imageRGB;
	}

	/**
	 * 创建指定大小的图片, 被缩放前图片src长宽为(srcWidth,srcHeight), 缩放后的图片长款为(desWidth,
	 * desHeight), 用缩放法/扩充法表示为缩放msrcWidth*srcHeight -->desWidth*desHeight
	 * 
	 * @param src
	 *            原始图片
	 * @param desW
	 *            缩放后的宽度
	 * @param desH
	 *            缩放后的高度
	 * @return 缩放后的图片
	 */
	public static Image ZoomImage(Image src, int desW, int desH) {
		// Nearest-neighbour scaling: lookup tables map each destination row and column to a source
		// row and column, and the output rows are then filled from them.
		int srcW = src.getWidth();
		int srcH = src.getHeight();

		int[] srcBuf = new int[srcW * srcH];
		src.getRGB(srcBuf, 0, srcW, 0, 0, srcW, srcH);

		int[] tabY = new int[desH];
		int[] tabX = new int[desW];

		int sb = 0; /* 表示源指针 */
		int db = 0; /* 表示目标指针 */

		int temd = 0; /* temp变量暂存 */
		int tems = 0;
		int distance;

		/* 首先生成Y方向列映射表tabY */
		distance = srcH <= desH ? desH : srcH;
		// A Bresenham-style walk over the larger size: tems advances the source row, and temd the
		// destination row, each time it passes distance. For srcH 2 and desH 4 the table becomes
		// 0, 0, 1, 1, so each source row is used twice.
		for (int i = 0; i <= distance; i++) {
			tabY[db] = sb;
			tems += srcH;
			temd += desH;
			if (tems > distance) {
				sb++;
				tems -= distance;
			}
			if (temd > distance) {
				db++;
				temd -= distance;
			}
		}
		sb = 0;
		db = 0;
		/* 然后生成X方向列映射表tabX */
		tems = 0;
		temd = 0;
		distance = srcW <= desW ? desW : srcW;
		for (int i = 0; i <= distance; i++) {
			tabX[db] = (short) sb;
			tems += srcW;
			temd += desW;

			if (tems > distance) {
				sb++;
				tems -= distance;
			}
			if (temd > distance) {
				db++;
				temd -= distance;
			}
		}

		int[] desBuf = new int[desW * desH];
		int dy = 0;
		int sy = 0;
		int oldy = -1;
		int dx;

		for (int i = 0; i < desH; i++) {
			// Destination rows that map to the same source row as the row before are copied from
			// the row just written rather than looked up pixel by pixel; the first row always
			// takes the lookup path because oldy starts at -1.
			if (oldy != tabY[i]) {
				dx = 0;
				sy = tabY[i] * srcW;
				for (int j = 0; j < desW; j++) {
					desBuf[dy + dx] = srcBuf[sy + tabX[j]];
					dx++;
				}
			} else {
				System.arraycopy(desBuf, dy - desW, //src
						desBuf, dy, //dest
						desW);
			}
			oldy = tabY[i];
			dy += desW;
		}

		// Built with the alpha flag false, unlike the other image builders in this class, which
		// pass true.
		return Image.createRGBImage(desBuf, desW, desH, false);
	}

	private Image createImageFromPixels(int[] pixels, int width, int height) {
		return Image.createRGBImage(pixels, width, height, true);
	}

	/**
	 * Row-major ARGB pixels of the whole image, the layout resizeBilinear indexes.
	 */
	private int[] extractPixels(Image image) {
		int width = image.getWidth();
		int height = image.getHeight();
		int[] pixels = new int[width * height];
		image.getRGB(pixels, 0, width, 0, 0, width, height);
		return pixels;
	}

	/**
	 * Mixing pixel colors based on their position with fixed-point weights
	 */

	public Image resizeBilinear(Image image, int dstW, int dstH) {
		int x, y;

		//Scale*256
		int xStep = (image.getWidth() << 8) / dstW;
		// Both steps are source pixels per destination pixel in 8.8 fixed point: a width of 100
		// scaled to 50 gives 512, two source pixels per step. The low 8 bits of srcX and srcY
		// later serve as the blend weights.
		int yStep = (image.getHeight() << 8) / dstH;

		int srcW = image.getWidth();
		int srcH = image.getHeight();

		int[] dst = new int[dstW * dstH];
		int[] src;

		src = extractPixels(image);

		int dstIndex = 0;
		int srcX, srcY, p00, p01, p10, p11, t1, t2, b1, b2;
		int nx, ny;

		int rowOffset = 0;

		srcY = 0;
		//Bilinear Interpolation
		for (y = 0; y < dstH; y++) {
			srcX = 0;
			int y0 = (srcY >> 8);
			// Clamping to srcH - 2 keeps a row below for p10 and p11, so the source must be at
			// least two pixels tall; x0 below is clamped the same way and needs at least two
			// columns.
			if (y0 >= srcH - 1) {
				y0 = srcH - 2;
			}
			rowOffset = y0 * srcW;
			//Calculate row index

			for (x = 0; x < dstW; x++) {

				int x0 = (srcX >> 8);
				if (x0 >= srcW - 1) {
					x0 = srcW - 2;
				}

				p00 = src[rowOffset + x0];
				p01 = src[rowOffset + x0 + 1];
				p10 = src[rowOffset + srcW + x0];
				p11 = src[rowOffset + srcW + x0 + 1];

				nx = srcX & 0xFF;
				ny = srcY & 0xFF;

				// Each pixel is split by the masks into two ints holding two channels apiece in
				// 16-bit lanes, so one multiply blends two channels. The weights sum to 256: red
				// values 100 and 200 at nx 64 give 100*192 + 200*64 = 32000, or 125 after the byte
				// shift.
				t1 = ((p00 & 0xff00ff00) >> 8) * (256 - nx) + ((p01 & 0xff00ff00) >> 8) * (nx);
				t2 = (p00 & 0x00ff00ff) * (256 - nx) + (p01 & 0x00ff00ff) * (nx);
				b1 = ((p10 & 0xff00ff00) >> 8) * (256 - nx) + ((p11 & 0xff00ff00) >> 8) * (nx);
				b2 = (p10 & 0x00ff00ff) * (256 - nx) + (p11 & 0x00ff00ff) * (nx);
				// The top and bottom horizontal results are then blended vertically with ny in the
				// same way.
				b1 = ((t1 & 0xff00ff00) >> 8) * (256 - ny) + ((b1 & 0xff00ff00) >> 8) * (ny);
				b2 = (((t2 >> 8) & 0x00ff00ff) * (256 - ny) + ((b2 >> 8) & 0x00ff00ff) * (ny));
				// The blended channels are multiplied by 5/4, and the lane that ends in the alpha
				// byte is set to 0xFF, so every output pixel is opaque.
				b1 = (((b1 >> 8) & 0x00ff00ff) * 5 >> 2) | (0x00ff << 16);
				b2 = (((b2 >> 8) & 0x00ff00ff) * 5 >> 2);

				// A lane whose scaled value reached bit 8 is saturated to 0xFF; the carry bit
				// itself is dropped by the final masks.
				if ((b1 & 0x100) == 0x100) {
					b1 |= 0x000000ff;
				}
				if ((b2 & 0x100) == 0x100) {
					b2 |= 0x000000ff;
				}
				if ((b2 & 0x1000000) == 0x1000000) {
					b2 |= 0x00ff0000;
				}

				// Reassembles ARGB by shifting the first pair of lanes back up by 8 and merging in
				// the second pair.
				dst[dstIndex++] = ((b1 << 8) & 0xff00ff00) | (b2 & 0x00ff00ff);
				srcX += xStep;
			}

			srcY += yStep;
		}

		return createImageFromPixels(dst, dstW, dstH);
	}

	/**
	 * Computes the Cohen-Sutherland outcode of a point against the clipping
	 * region: CS_TOP, CS_BOTTOM, CS_RIGHT and CS_LEFT bits are set for each
	 * side the point lies beyond.
	 */
	public static int CompOutcode(int x, int y, int xmin, int ymin, int xmax,
			int ymax) {
		// For a region of 0..10 by 0..10, the point (12, -3) gets CS_RIGHT | CS_BOTTOM = 6.
		int code = 0;
		if (y > ymax) {
			code |= CS_TOP;
		}
		if (y < ymin) {
			code |= CS_BOTTOM;
		}
		if (x > xmax) {
			code |= CS_RIGHT;
		}
		if (x < xmin) {
			code |= CS_LEFT;
		}
		return code;
	}

	public static boolean Cohen_Sutherland_LineClipping(int x0, int y0,
			int x1, int y1, int xmin, int ymin, int xmax, int ymax) {

		// Returns true when part of the segment lies in the region, and false once both endpoints
		// share an outside bit. Clipping changes only local copies, so the caller gets the verdict
		// but not the clipped coordinates.
		int x = 0, y = 0;
		boolean z = true;
		// Compute the outcodes of both endpoints
		int outcode0 = CompOutcode(x0, y0, xmin, ymin, xmax, ymax);
		int outcode1 = CompOutcode(x1, y1, xmin, ymin, xmax, ymax);

		// Each pass that is not rejected moves one outside endpoint onto a boundary and recomputes
		// its outcode, until both outcodes are 0.
		while ((outcode0 | outcode1) != 0) {
			if ((outcode0 & outcode1) != 0) {
				z = false;
				break;
			}
			int outcode;
			// Then Pick the endpoint that is outside the rectangle
			// to perform the clip against.
			if (outcode0 != 0) {
				// The first endpoint is clipped while it is outside. With a TOP or BOTTOM bit, y1
				// - y0 in the intersection below is nonzero, because an equal y would give both
				// endpoints that bit and the pair would already be rejected; the same holds for x
				// with RIGHT and LEFT.
				outcode = outcode0;
			} else {
				outcode = outcode1;
			}
			/*
			 矩形裁剪线段的原理
			
			 1)计算线段和窗口边界的参数表达式
			 2)通过参数代入，判断是否为窗口内端点，不是则用上一步求得的参数表达式求得线段与窗口边界的交点
			 */

			if ((outcode & CS_TOP) != 0) {
				// The point lies above the clip rectangle
				x = (int) (x0 + (x1 - x0) * (ymax - y0) / (y1 - y0));
				y = ymax;
			} else if ((outcode & CS_BOTTOM) != 0) {
				// The point lies below the clip rectangle
				x = (int) (x0 + (x1 - x0) * (ymin - y0) / (y1 - y0));
				y = ymin;
			} else if ((outcode & CS_RIGHT) != 0) {
				// The point lies to the right of clip rectangle        
				y = (int) (y0 + (y1 - y0) * (xmax - x0) / (x1 - x0));
				x = xmax;
			} else if ((outcode & CS_LEFT) != 0) {
				// The point lies to the left of clip rectangle
				y = (int) (y0 + (y1 - y0) * (xmin - x0) / (x1 - x0));
				x = xmin;
			}

			if (outcode == outcode0) {
				x0 = x;
				y0 = y;
				outcode0 = CompOutcode(x0, y0, xmin, ymin, xmax, ymax);
			} else {
				x1 = x;
				y1 = y;
				outcode1 = CompOutcode(x1, y1, xmin, ymin, xmax, ymax);
			}
		}
		return z;
	}

	/**
	 * 绘制图片数字
	 * 
	 * @param g
	 *            画笔
	 * @param numImg
	 *            图片数字图
	 * @param num
	 *            数字数值
	 * @param pos_x
	 *            x坐标
	 * @param pos_y
	 *            y坐标
	 * @param space
	 *            数字前后间隔
	 * @param anchor
	 *            纵向横向边框
	 */
	public static void drawImgNum(Graphics g, Image numImg, int num, int pos_x,
			int pos_y, int space, int anchor) {
		// The strip holds ten equal cells, one for each digit 0..9, so digit d starts at d times
		// the cell width.
		int numImg_width = numImg.getWidth() / 10;
		int numImg_height = numImg.getHeight();
		int bit;
		String str = "" + num;
		// The anchor shifts the whole number as one block, measured by digit width only, without
		// the space gaps; the digits are then drawn from the adjusted corner. For 305 with
		// 12-pixel cells, bit 8 moves pos_x left by 36.
		if ((anchor & 8) == 8) {
			pos_x -= str.length() * numImg_width;
		} else if ((anchor & 1) == 1) {
			pos_x -= (str.length() * numImg_width) / 2;
		}
		if ((anchor & 0x20) == 32) {
			pos_y -= numImg_height;
		} else if ((anchor & 2) == 2) {
			pos_y -= numImg_height / 2;
		}
		for (int i = 0; i < str.length(); i++) {
			// As in drawNumber, num must not be negative, because '-' does not parse as a digit.
			bit = Integer.parseInt(str.substring(i, i + 1));
			drawPartImage(g, numImg, pos_x + (numImg_width + space) * i,
					pos_y, bit * numImg_width, 0, numImg_width, numImg_height,
					20);
		}

	}

	/**
	 * 绘制图片数字
	 * 
	 * @param g
	 * @param numImg
	 * @param num
	 * @param pos_x
	 * @param pos_y
	 * @param space
	 * @param anchor
	 * @param colNum
	 */
	public static void drawImgNum(Graphics g, Image numImg, int num, int pos_x,
			int pos_y, int space, int anchor, int colNum) {
		// The cell width comes from colNum instead of ten, and the anchor goes to drawPartImage
		// for each digit, so each glyph is anchored at its own position rather than the number as
		// a block.
		int numImg_width = numImg.getWidth() / colNum;
		int numImg_height = numImg.getHeight();
		int bit;
		String str = "" + num;

		for (int i = 0; i < str.length(); i++) {
			bit = Integer.parseInt(str.substring(i, i + 1));
			drawPartImage(g, numImg, pos_x + (numImg_width + space) * i,
					pos_y, bit * numImg_width, 0, numImg_width, numImg_height,
					anchor);
		}
	}

	/**
	 * 获得当前小时=24小时计时
	 */
	public static int getCurrentHour() {
		TimeZone tz = TimeZone.getDefault(); //默认时区
		Calendar ca = Calendar.getInstance(tz);
		// Calendar.HOUR runs 0..11, so adding 12 for PM gives 0..23: 1 PM gives 13, and noon,
		// reported as hour 0 with PM, gives 12.
		int pm = ca.get(Calendar.AM_PM); //0:AM,1:PM    		
		int hour = ca.get(Calendar.HOUR); //(0-11) 12小时计时
		if (pm == 1) {
			hour = hour + 12;
		}
		return hour; //12点为0点
	}

	public static final byte CHANGE_EFFECT_FREME[] = { 0, 2, 2, 2 };

	public static int countLoading = 0;
}
