/*
 * Checks Graphics by drawing into blank images and reading pixels back: anchor placement, the
 * numbering of transforms, and how colour and alpha combine. Each case draws the 2x1 red-blue
 * source and reads single ARGB pixels with getRGB.
 */
package com.dralatec.pub.mario;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GraphicsTest {
	private static final int RED = 0xffff0000, BLUE = 0xff0000ff;

	/** 2×1 image: left pixel red, right pixel blue */
	private static Image redBlue() {
		return Image.createRGBImage(new int[] { RED, BLUE }, 2, 1, true);
	}

	private static int pixel(Image img, int x, int y) {
		int[] p = new int[1];
		img.getRGB(p, 0, 1, x, y, 1, 1);
		return p[0];
	}

	@Test
	public void anchorsPlaceTheImageAroundThePoint() {
		Image dst = Image.createImage(10, 10);
		Graphics g = dst.getGraphics();
		g.drawImage(redBlue(), 0, 0, 0); // 0 = TOP|LEFT
		// RIGHT|BOTTOM at 9,9 puts the 2x1 image's top-left at 7,8, so red lands at 7,8 and blue
		// at 8,8.
		g.drawImage(redBlue(), 9, 9, Graphics.RIGHT | Graphics.BOTTOM);
		// Centring subtracts 2/2 = 1 across and 1/2 = 0 down, giving red at 4,5 and blue at 5,5.
		g.drawImage(redBlue(), 5, 5, Graphics.HCENTER | Graphics.VCENTER);
		assertEquals(RED, pixel(dst, 0, 0));
		assertEquals(BLUE, pixel(dst, 8, 8));
		assertEquals(RED, pixel(dst, 7, 8));
		assertEquals(RED, pixel(dst, 4, 5));
		assertEquals(BLUE, pixel(dst, 5, 5));
	}

	@Test
	public void transformsFollowMidpNumbering() {
		// trans 2 (MIRROR) and 3 (ROT180) flip a row; 5 (ROT90) and 4 (MIRROR_ROT270) stand it upright
		int[][] expected = { { RED, BLUE }, { RED, BLUE }, { BLUE, RED }, { BLUE, RED } };
		int[] trans = { 0, 1, 2, 3 };
		for (int i = 0; i < trans.length; i++) {
			Image dst = Image.createImage(2, 2);
			dst.getGraphics().drawRegion(redBlue(), 0, 0, 2, 1, trans[i], 0, 0, 20);
			assertEquals("trans " + trans[i], expected[i][0], pixel(dst, 0, 0));
			assertEquals("trans " + trans[i], expected[i][1], pixel(dst, 1, 0));
		}
		Image col = Image.createImage(1, 2);
		// Transform 5 sends source column x to row x, so red lands on top; transform 6 below flips
		// that and puts blue on top.
		col.getGraphics().drawRegion(redBlue(), 0, 0, 2, 1, 5, 0, 0, 20);
		assertEquals(RED, pixel(col, 0, 0));
		assertEquals(BLUE, pixel(col, 0, 1));
		col.getGraphics().drawRegion(redBlue(), 0, 0, 2, 1, 6, 0, 0, 20);
		assertEquals(BLUE, pixel(col, 0, 0));
		assertEquals(RED, pixel(col, 0, 1));
	}

	@Test
	public void colourIgnoresTheTopByteAndAlphaComesFromSetAlpha() {
		Image dst = Image.createImage(2, 1);
		Graphics g = dst.getGraphics();
		// With alpha still 255, colour 0 fills opaque black; after setAlpha(0) the white fill is
		// invisible and the blank pixel stays 0.
		g.setColor(0x00000000);
		g.fillRect(0, 0, 1, 1);
		g.setAlpha(0);
		g.setColor(0xffffffff);
		g.fillRect(1, 0, 1, 1);
		assertEquals(0xff000000, pixel(dst, 0, 0));
		assertEquals(0, pixel(dst, 1, 0));
	}
}
