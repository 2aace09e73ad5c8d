/*
 * Abstract animation clip that keeps position, transform, anchor offsets, visibility and collision
 * boxes, while subclasses supply the frames and the drawing itself through paintData. The static
 * getAni factory reads a clip header from a Bin and builds a StaticAni for a single frame or a
 * FramesAni otherwise. Plain painting hands paintData the position and anchor offsets. The
 * transparency and resize variants first render the clip into a white-filled offscreen image, turn
 * pure white pixels transparent, optionally scale alpha and resample, then draw the result with
 * the stored anchor. Anchor offsets depend on the transformed size, so the transform must be set
 * before the anchor.
 */
package com.raltaria;

import com.dralatec.bin.Bin;
import com.dralatec.pub.mario.GCanvas;
import com.dralatec.pub.mario.Graphics;
import com.dralatec.pub.mario.Image;
import com.landerex.Functions;

public abstract class Ani {
	public static final byte FRAMES_ANIMATION = 0;
	public static final byte STATIC_ANIMATION = 1;
	/**
	 * Stays -1 until getAni assigns one of the two constants above.
	 */
	public byte aniType = -1;

	public byte binNum = 0;
	public String name;
	public boolean map = false;
	/* 图片信息*/
	public byte trans;
	public int px, py;
	public boolean visible = true;
	public short aniW, aniH;
	public short aniX, aniY;
	public byte collisionNum;

	/**
	 * The four index arrays are stored by map and left in place by reMap.
	 */
	public byte[] oldIdx1;
	public byte[] oldIdx2;
	public byte[] newIdx1;
	public byte[] newIdx2;

	public byte[] binIdx;


	/**
	 * Reads the header at clipIdx to count frames; a null bin gives null. Example: off 10 with
	 * userDataNum 3 moves off to 14, a short aniNum of 5 there moves it to 21, one more byte to
	 * 22, and the frame count is read at 22. A count of 1 picks StaticAni, anything else
	 * FramesAni, and aniType is set to match.
	 */
	public static Ani getAni(Bin m_bin, int clipIdx, boolean isScale, int Idx) {
		Ani A;

		if (m_bin == null) {
			A = null;

		} else {
			int off;
			off = m_bin.loadBinaryData(clipIdx);

			int userDataNum;

			userDataNum = m_bin.getBinaryArray()[off];
			off = off + 1 + userDataNum;
			short aniNum;
			aniNum = GCanvas.byteArrayToShort(m_bin.getBinaryArray(), off);

			off = off + 2 + aniNum;

			off = off + 1;

			int frameNum = m_bin.getBinaryArray()[off];
			off++;

			if (frameNum == 1) {
				A = new StaticAni(m_bin, clipIdx, isScale, Idx);
				A.aniType = Ani.STATIC_ANIMATION;
			} else {
				A = new FramesAni(m_bin, clipIdx, isScale, Idx);
				A.aniType = Ani.FRAMES_ANIMATION;

			}
		}
		return A;
	}

	public static Ani getAni(Bin m_bin, int clipIdx, int Id) {
		return getAni(m_bin, clipIdx, true, Id);
	}

	public abstract boolean aniEnd();

	public abstract int getFrameNum();

	public abstract void clear();

	public abstract void setDelay(int delay, short index);

	public abstract void setDelays(short[] delays);

	public final void setX(int m_x) {
		px = m_x;
	}

	public final void setY(int m_y) {
		py = m_y;
	}

	public final void setPosition(int m_x, int m_y) {
		px = m_x;
		py = m_y;
	}

	public final int getX() {
		return px;
	}

	public final int getY() {
		return py;
	}

	public final int getTrans() {
		return trans;
	}

	/**
	 * Example: aniW 30, aniH 10 with trans 5 gives width 10 and height 30.
	 */
	public final int getWidth() {
		if (trans == 7 || trans == 4 || trans == 6 || trans == 5) {
			return aniH;
		} else {
			return aniW;
		}
	}

	public final int getHeight() {
		if (trans == 7 || trans == 4 || trans == 6 || trans == 5) {
			return aniW;
		} else {
			return aniH;
		}
	}

	public int index = 0;

	/**
	 * The default 20 sets none of the bits setAnchor tests, so the initial zero offsets agree with
	 * it.
	 */
	public int anchor = 20;

	/**
	 * Recomputes offsets from the current, transformed size, so a later setTrans leaves them stale
	 * until setAnchor runs again. Bit 1 centres horizontally, else bit 8 shifts by the full width;
	 * bits 2 and 0x20 do the same vertically. Example: width 30, height 11, anchor 3 gives offsetX
	 * -15 and offsetY -5.
	 */
	public void setAnchor(int ar) {
		anchor = ar;
		offsetX = 0;
		offsetY = 0;
		if ((anchor & 1) != 0) {
			offsetX = -(getWidth() >> 1);
		} else if ((anchor & 8) != 0) {
			offsetX = -getWidth();
		}
		if ((getAnchor() & 2) != 0) {
			offsetY = -(getHeight() >> 1);
		} else if ((anchor & 0x20) != 0) {
			offsetY = -getHeight();
		}

	}

	public int offsetX;
	public int offsetY;

	public final int getAnchor() {
		return anchor;
	}

	public final void setVisible(boolean flag) {
		visible = flag;
	}

	public final int getOffsetX() {
		return offsetX;
	}

	public final int getOffsetY() {
		return offsetY;
	}

	/**
	 * Tests the whole clip box, placed at the position plus anchor offsets, against the given
	 * rectangle.
	 */
	public boolean rectCollided(int x, int y, int w, int h) {
		return Functions.rectCollided(px + getOffsetX(), py + getOffsetY(), getWidth(), getHeight(), x, y, w, h);
	}

	public final boolean isVisible() {
		return visible;
	}

	public boolean rectCollided(Ani a_ani) {
		return Functions.rectCollided(px + getOffsetX(), py + getOffsetY(), getWidth(), getHeight(), a_ani.px + a_ani.getOffsetX(), a_ani.py + a_ani.getOffsetY(), a_ani.getWidth(), a_ani.getHeight());
	}

	public abstract byte getFrame();

	public abstract void setFrame(int frameIdx);

	public abstract void setLoop(boolean flag);

	public abstract boolean loop();

	public abstract boolean prevFrame();

	public abstract boolean nextFrame();

	public abstract int getProperty(String key);

	public abstract String getProperty(int index);

	public abstract int getCollisionNum();

	public abstract int getCollisionX(int index);

	public abstract int getCollisionY(int index);

	public abstract int getCollisionW(int index);

	public abstract int getCollisionH(int index);

	/**
	 * False when either side has no boxes or an index is at or past its count; box coordinates are
	 * relative to each clip's anchored origin.
	 */
	public boolean collisionWith(int idx1, Ani ani, int idx2) {
		if (getCollisionNum() == 0 || ani.getCollisionNum() == 0 || idx1 >= getCollisionNum() || idx2 >= ani.getCollisionNum()) {
			return false;
		}
		return Functions.rectCollided(px + getOffsetX() + getCollisionX(idx1), py + getOffsetY() + getCollisionY(idx1), getCollisionW(idx1), getCollisionH(idx1), ani.px + ani.getOffsetX() + ani.getCollisionX(idx2), ani.py + ani.getOffsetY() + ani.getCollisionY(idx2), ani.getCollisionW(idx2), ani.getCollisionH(idx2));
	}

	/**
	 * Bit i of the result is set when box idx1 hits the other clip's box i; hits on boxes 0 and 2
	 * give 5.
	 */
	public int collisionWith(int idx1, Ani ani) {
		int collision = 0;
		for (int i = 0; i < ani.getCollisionNum(); i++) {
			if (collisionWith(idx1, ani, i)) {
				collision |= (1 << i);
			}
		}
		return collision;

	}

	public abstract Ani cloneB();

	public abstract Ani cloneA();

	public void map(byte[] A, byte[] b, byte[] c, byte[] d) {
		this.map = true;
		this.oldIdx1 = A;
		this.oldIdx2 = b;
		this.newIdx1 = c;
		this.newIdx2 = d;
	}

	/**
	 * Only clears the flag; the arrays stored by map stay referenced and the arguments are not
	 * used.
	 */
	public void reMap(byte[] A, byte[] b, byte[] c, byte[] d) {
		this.map = false;
	}

	/**
	 * At the clip's own size this is the transparency paint; otherwise it keys white to
	 * transparent, scales alpha, then resamples to w by h.
	 */
	public void paint(Graphics g, int w, int h, int transparency) {
		int i;
		if (!visible) {
			return;
		}
		if (w == getWidth() && h == getHeight()) {
			paint(g, transparency);
			return;
		}

		int[] temRGB = new int[getWidth() * getHeight()];
		for (i = 0; i < temRGB.length; i++) {
			temRGB[i] = 0xffffff;
		}

		Image temImg = Image.createImage(getWidth(), getHeight());
		Graphics temGraphics;
		temGraphics = temImg.getGraphics();
		temGraphics.setColor(0xffffff);
		temGraphics.fillRect(0, 0, getWidth(), getHeight());
		// Offsets are zero so the frame fills the offscreen image from its top-left corner.
		paintData(temGraphics, 0, 0, 0, 0);

		int resWidth, resHeight;
		resWidth = w;
		resHeight = h;
		int[] A;

		A = new int[getWidth() * getHeight()];

		temImg.getRGB(A, 0, getWidth(), 0, 0, getWidth(), getHeight());
		int z;
		// Any pixel whose colour is exactly white, from the fill or the art itself, keeps its
		// colour but gets alpha 0.
		for (z = 0; z < A.length; z++) {
			if ((A[z] & 0xffffff) == 0xffffff) {
				A[z] &= 0xffffff;
			}
		}

		int alpha = 0;
		// Scales only non-transparent pixels: alpha 255 at 40 percent becomes 255*40/100 = 102.
		for (z = 0; z < A.length; z++) {
			alpha = ((A[z] >> 24) & 0xff);
			if (alpha != 0) {
				alpha = alpha * transparency / 100;
				A[z] &= 0xffffff;
				A[z] |= alpha << 24;
			}
		}

		int[] tabY = new int[resHeight];
		int[] tabX = new int[resWidth];

		int sb = 0;
		int db = 0;
		int tems = 0;
		int temd = 0;

		int distance;

		// tabY maps each destination row to a source row by stepping max(source, destination)
		// times with two error counters. Source height 2, destination 4: tabY becomes 0, 0, 1, 1.
		if (getHeight() <= resHeight) {
			distance = resHeight;
		} else {
			distance = getHeight();
		}
		for (i = 0; i <= distance; i++) {
			tabY[db] = sb;
			tems += getHeight();
			temd += resHeight;

			if (tems > distance) {
				tems -= distance;
				sb++;
			}

			if (temd > distance) {
				temd -= distance;
				db++;
			}
		}

		sb = 0;
		db = 0;
		tems = 0;
		temd = 0;

		if (getWidth() <= resWidth) {
			distance = resWidth;
		} else {
			distance = getWidth();
		}

		for (i = 0; i <= distance; i++) {
			tabX[db] = (short) sb;
			tems += getWidth();
			temd += resWidth;

			if (tems > distance) {
				tems -= distance;
				sb++;
			}

			if (temd > distance) {
				temd -= distance;
				db++;
			}
		}
		int[] desBuf = new int[resWidth * resHeight];

		int dy = 0;
		int sy = 0;
		int dx = 0;
		int j;
		int oldy = -1;

		for (i = 0; i < resHeight; i++) {
			// A row with the same source row as the one before is copied from the previous
			// destination row instead of resampled.
			if (oldy != tabY[i]) {
				dx = 0;
				sy = tabY[i] * getWidth();

				for (j = 0; j < resWidth; j++) {
					desBuf[dy + dx] = A[tabX[j] + sy];
					dx++;
				}

			} else {
				System.arraycopy(desBuf, dy - resWidth, desBuf, dy, resWidth);
			}

			oldy = tabY[i];
			dy += resWidth;

		}
		Image immutableImg = Image.createRGBImage(desBuf, resWidth, resHeight, true);
		// Drawn at px, py with the anchor passed to drawImage rather than applied through offsetX
		// and offsetY.
		g.drawImage(immutableImg, px, py, getAnchor());
		return;
	}

	/**
	 * A pa of 100 is the plain paint; any other value builds an alpha-scaled copy at the clip's
	 * size, white pixels made transparent, drawn with the stored anchor.
	 */
	public void paint(Graphics g, int pa) {
		if (!visible) {
			return;
		}
		if (pa == 100) {
			paint(g);
			return;
		}
		int i;
		int[] temRGB = new int[getWidth() * getHeight()];
		for (i = 0; i < temRGB.length; i++) {
			temRGB[i] = 0xffffff;
		}
		Image temImg = Image.createImage(getWidth(), getHeight());
		Graphics temGraphics;
		temGraphics = temImg.getGraphics();
		temGraphics.setColor(0xffffff);
		temGraphics.fillRect(0, 0, getWidth(), getHeight());
		paintData(temGraphics, 0, 0, 0, 0);

		int[] A;

		A = new int[getWidth() * getHeight()];

		temImg.getRGB(A, 0, getWidth(), 0, 0, getWidth(), getHeight());
		for (i = 0; i < A.length; i++) {
			if ((A[i] & 0xffffff) == 0xffffff) {
				A[i] &= 0xffffff;
			}
		}

		int alpha = 0;
		for (i = 0; i < A.length; i++) {
			alpha = ((A[i] >> 24) & 0xff);
			if (alpha != 0) {
				alpha = alpha * pa / 100;
				A[i] &= 0xffffff;
				A[i] |= alpha << 24;
			}
		}


		Image immutableImg = Image.createRGBImage(A, getWidth(), getHeight(), true);
		g.drawImage(immutableImg, px, py, getAnchor());
		return;
	}

	/**
	 * Nearest-neighbour resize to w by h with white keyed to transparent but alpha otherwise
	 * untouched; the clip's own size falls back to the plain paint.
	 */
	public void paint(Graphics g, int w, int h) {
		int i;
		if (!visible) {
			return;
		}
		if (w == getWidth() && h == getHeight()) {
			paint(g);
			return;
		}

		int[] temRGB = new int[getWidth() * getHeight()];
		for (i = 0; i < temRGB.length; i++) {
			temRGB[i] = 0xffffff;
		}

		Image temImg = Image.createImage(getWidth(), getHeight());
		Graphics temGraphics;
		temGraphics = temImg.getGraphics();
		temGraphics.setColor(0xffffff);
		temGraphics.fillRect(0, 0, getWidth(), getHeight());
		paintData(temGraphics, 0, 0, 0, 0);

		int resWidth, resHeight;
		resWidth = w;
		resHeight = h;
		int[] A;

		A = new int[getWidth() * getHeight()];

		temImg.getRGB(A, 0, getWidth(), 0, 0, getWidth(), getHeight());
		int z;
		for (z = 0; z < A.length; z++) {
			if ((A[z] & 0xffffff) == 0xffffff) {
				A[z] &= 0xffffff;
			}
		}

		int[] tabY = new int[resHeight];
		int[] tabX = new int[resWidth];

		int sb = 0;
		int db = 0;
		int tems = 0;
		int temd = 0;

		int distance;

		if (getHeight() <= resHeight) {
			distance = resHeight;
		} else {
			distance = getHeight();
		}
		for (i = 0; i <= distance; i++) {
			tabY[db] = sb;
			tems += getHeight();
			temd += resHeight;

			if (tems > distance) {
				tems -= distance;
				sb++;
			}

			if (temd > distance) {
				temd -= distance;
				db++;
			}
		}

		sb = 0;
		db = 0;
		tems = 0;
		temd = 0;

		if (getWidth() <= resWidth) {
			distance = resWidth;
		} else {
			distance = getWidth();
		}

		for (i = 0; i <= distance; i++) {
			tabX[db] = (short) sb;
			tems += getWidth();
			temd += resWidth;

			if (tems > distance) {
				tems -= distance;
				sb++;
			}

			if (temd > distance) {
				temd -= distance;
				db++;
			}
		}
		int[] desBuf = new int[resWidth * resHeight];

		int dy = 0;
		int sy = 0;
		int dx = 0;
		int j;
		int oldy = -1;

		for (i = 0; i < resHeight; i++) {
			if (oldy != tabY[i]) {
				dx = 0;
				sy = tabY[i] * getWidth();

				for (j = 0; j < resWidth; j++) {
					desBuf[dy + dx] = A[tabX[j] + sy];
					dx++;
				}

			} else {
				System.arraycopy(desBuf, dy - resWidth, desBuf, dy, resWidth);
			}
			oldy = tabY[i];
			dy += resWidth;
		}
		Image immutableImg = Image.createRGBImage(desBuf, resWidth, resHeight, true);
		g.drawImage(immutableImg, px, py, getAnchor());
		return;
	}

	/**
	 * Hands paintData the position and the anchor offsets; hidden clips draw nothing.
	 */
	public void paint(Graphics g) {
		if (!visible) {
			return;
		}
		paintData(g, px, py, getOffsetX(), getOffsetY());
	}

	public abstract void paintData(Graphics g, int m_x, int m_y, int x_ofst, int y_ofst);

	/**
	 * Order matters: the transform changes the size setAnchor uses for offsets, so it is set
	 * first.
	 */
	public void paint(Graphics g, int m_x, int m_y, int m_anc, int m_trans) {
		if (!visible) {
			return;
		}
		setTrans(m_trans);
		setAnchor(m_anc);
		setPosition(m_x, m_y);
		paint(g);
	}

	public abstract void clear(boolean flag);

	public abstract void setTrans(int a_trans);
}
