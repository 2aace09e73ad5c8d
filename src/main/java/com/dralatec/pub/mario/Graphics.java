/*
 * Turns J2ME-style drawing calls into Android Canvas calls through one shared Paint. Colour and
 * alpha are kept apart and merged into the Paint's ARGB value whenever either changes, so a later
 * setColor keeps the alpha set earlier. Anchor flags become a top-left corner through anchorX and
 * anchorY before an image or text is drawn, and drawRegion adds a rotate-or-mirror matrix picked
 * from TRANS.
 */
package com.dralatec.pub.mario;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * J2ME Graphics 画在 android.graphics.Canvas 上: 锚点, 翻转, 颜色不带 alpha (透明度只由 setAlpha 设定)
 */
public class Graphics {
	public static final int HCENTER = 1;
	public static final int VCENTER = 2;
	public static final int LEFT = 4;
	public static final int RIGHT = 8;
	public static final int TOP = 16;
	public static final int BOTTOM = 32;

	/** Sprite.TRANS_* 0-7 的仿射矩阵 {a, b, c, d, e, f}: x' = a*x + b*y + c*结果宽, y' = d*x + e*y + f*结果高 */
	private static final int[][] TRANS = {
		{ 1, 0, 0, 0, 1, 0 }, { 1, 0, 0, 0, -1, 1 }, { -1, 0, 1, 0, 1, 0 }, { -1, 0, 1, 0, -1, 1 },
		{ 0, 1, 0, 1, 0, 0 }, { 0, -1, 1, 1, 0, 0 }, { 0, 1, 0, -1, 0, 1 }, { 0, -1, 1, -1, 0, 1 } };

	private final Canvas own;
	private Canvas canvas;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private int color;
	private int alpha = 255;
	/**
	 * Save count taken before the last setClip on the current canvas, or -1 when no setClip clip
	 * is active; restoring to it drops that clip.
	 */
	private int clipSave = -1;

	Graphics(Canvas canvas) {
		own = this.canvas = canvas;
		// Text size starts from GCanvas.font when one is set, otherwise 16.
		paint.setTextSize(GCanvas.font == null ? 16 : GCanvas.font.paint.getTextSize());
		setColor(0);
	}

	/** 每帧指向新的画布, 裁剪区随之重置; null 则回到图片自己的画布 */
	public void setCanvas(Canvas c) {
		canvas = c == null ? own : c;
		clipSave = -1;
	}

	public Canvas getCanvas() {
		return canvas;
	}

	public void save() {
		canvas.save();
	}

	public void restore() {
		canvas.restore();
	}

	public void setColor(int rgb) {
		color = rgb & 0xffffff;
		paint.setColor(alpha << 24 | color);
	}

	public void setAlpha(int alpha) {
		this.alpha = alpha & 0xff;
		paint.setColor(this.alpha << 24 | color);
	}

	public void setTextSize(int size) {
		paint.setTextSize(size);
	}

	public Font getFont() {
		return new Font(paint);
	}

	public void setFont(Font f) {
		paint.setTextSize(f.paint.getTextSize());
	}

	public void setClip(int x, int y, int w, int h) {
		// Restoring first makes setClip replace the previous clip, while clipRect below narrows
		// whatever clip is active.
		if (clipSave >= 0)
			canvas.restoreToCount(clipSave);
		clipSave = canvas.save();
		canvas.clipRect(x, y, x + w, y + h);
	}

	public void clipRect(int x, int y, int w, int h) {
		canvas.clipRect(x, y, x + w, y + h);
	}

	public void fillRect(int x, int y, int w, int h) {
		paint.setStyle(Paint.Style.FILL);
		canvas.drawRect(x, y, x + w, y + h, paint);
	}

	public void drawRect(int x, int y, int w, int h) {
		paint.setStyle(Paint.Style.STROKE);
		canvas.drawRect(x, y, x + w, y + h, paint);
	}

	public void drawLine(int x1, int y1, int x2, int y2) {
		paint.setStyle(Paint.Style.STROKE);
		canvas.drawLine(x1, y1, x2, y2, paint);
	}

	public void drawString(String s, int x, int y, int anchor) {
		paint.setStyle(Paint.Style.FILL);
		Paint.FontMetrics fm = paint.getFontMetrics();
		x = anchorX(x, (int) paint.measureText(s), anchor);
		// drawText places the baseline, and ascent is negative, so y - ascent puts the top of the
		// text at y for TOP or no vertical flag.
		float base = y - fm.ascent;
		if ((anchor & BOTTOM) != 0)
			base = y - fm.descent;
		else if ((anchor & VCENTER) != 0)
			base = y - (fm.ascent + fm.descent) / 2;
		canvas.drawText(s, x, base, paint);
	}

	public void drawImage(Image img, int x, int y, int anchor) {
		canvas.drawBitmap(img.bitmap, anchorX(x, img.getWidth(), anchor), anchorY(y, img.getHeight(), anchor), paint);
	}

	public void drawRegion(Image src, int xSrc, int ySrc, int w, int h, int transform, int xDest, int yDest, int anchor) {
		int[] t = TRANS[transform];
		// Transforms 4 to 7 turn the region a quarter, so the drawn size swaps: a 2x1 region
		// becomes 1 wide and 2 high.
		int tw = transform >= 4 ? h : w, th = transform >= 4 ? w : h;
		Matrix m = new Matrix();
		m.setValues(new float[] { t[0], t[1], t[2] * tw, t[3], t[4], t[5] * th, 0, 0, 1 });
		canvas.save();
		// The anchor is applied with the turned size, then the matrix maps the region drawn at
		// 0,0..w,h into that box; save and restore keep the matrix out of later drawing.
		canvas.translate(anchorX(xDest, tw, anchor), anchorY(yDest, th, anchor));
		canvas.concat(m);
		canvas.drawBitmap(src.bitmap, new Rect(xSrc, ySrc, xSrc + w, ySrc + h), new RectF(0, 0, w, h), paint);
		canvas.restore();
	}

	public void drawRGB(int[] rgb, int offset, int scanlength, int x, int y, int w, int h, boolean processAlpha) {
		canvas.drawBitmap(rgb, offset, scanlength, x, y, w, h, processAlpha, paint);
	}

	private static int anchorX(int x, int w, int anchor) {
		// HCENTER is checked before RIGHT, so it wins when both are set; for a 2-wide image at x
		// 5, HCENTER gives 4.
		if ((anchor & HCENTER) != 0)
			return x - w / 2;
		return (anchor & RIGHT) != 0 ? x - w : x;
	}

	private static int anchorY(int y, int h, int anchor) {
		if ((anchor & VCENTER) != 0)
			return y - h / 2;
		return (anchor & BOTTOM) != 0 ? y - h : y;
	}
}
