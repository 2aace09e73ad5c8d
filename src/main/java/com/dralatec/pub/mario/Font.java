/*
 * Measures text for the game through an android Paint, rounding widths down to whole pixels and
 * line height up; getFont builds an anti-aliased Paint, while Graphics.getFont wraps the Graphics
 * object's own shared Paint.
 */
package com.dralatec.pub.mario;

import android.graphics.Paint;

/**
 * J2ME 字体, 用 android.graphics.Paint 测量文字
 */
public class Font {
	Paint paint;

	Font(Paint paint) {
		this.paint = paint;
	}

	public static Font getFont(int size) {
		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
		p.setTextSize(size);
		return new Font(p);
	}

	public int stringWidth(String s) {
		return (int) paint.measureText(s);
	}

	public int charWidth(char c) {
		return (int) paint.measureText(String.valueOf(c));
	}

	public int substringWidth(String s, int offset, int len) {
		return (int) paint.measureText(s, offset, offset + len);
	}

	public int getHeight() {
		return (int) Math.ceil(paint.getFontSpacing());
	}
}
