/*
 * Wraps a Bitmap as a J2ME-style image that can be blank, decoded, cut and transformed, or built
 * from ARGB ints, with getGraphics returning a new Graphics that draws into the bitmap.
 */
package com.dralatec.pub.mario;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * J2ME 图片, 包装 android.graphics.Bitmap, 像素为 ARGB int
 */
public class Image {
	Bitmap bitmap;

	private Image(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	/** 可绘制的空图片 */
	public static Image createImage(int w, int h) {
		return new Image(Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888));
	}

	/** 解码 PNG 数据 */
	public static Image createImage(byte[] data, int offset, int length) {
		Bitmap b = BitmapFactory.decodeByteArray(data, offset, length);
		// Undecodable data gives null instead of an image.
		return b == null ? null : new Image(b);
	}

	public static Image createImage(Image src, int x, int y, int w, int h, int transform) {
		boolean swap = transform >= 4;
		// Transforms 4 to 7 swap the copy's width and height; the region is drawn at its top-left
		// with anchor 0.
		Image img = createImage(swap ? h : w, swap ? w : h);
		img.getGraphics().drawRegion(src, x, y, w, h, transform, 0, 0, 0);
		return img;
	}

	public static Image createRGBImage(int[] argb, int w, int h, boolean processAlpha) {
		int[] pixels = argb;
		// Without processAlpha the pixels are copied with the top byte forced to 0xff, so every
		// pixel is opaque and the caller's array is left unchanged.
		if (!processAlpha) {
			pixels = new int[w * h];
			for (int i = 0; i < pixels.length; i++)
				pixels[i] = argb[i] | 0xff000000;
		}
		return new Image(Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888));
	}

	public Graphics getGraphics() {
		return new Graphics(new android.graphics.Canvas(bitmap));
	}

	public int getWidth() {
		return bitmap.getWidth();
	}

	public int getHeight() {
		return bitmap.getHeight();
	}

	public void getRGB(int[] argb, int offset, int scanlength, int x, int y, int w, int h) {
		bitmap.getPixels(argb, offset, scanlength, x, y, w, h);
	}
}
