/*
 * Base for resource packs read from an asset file, plus the factory that picks a concrete loader.
 * getBin opens the named asset via GCanvas.res, reads its first byte as a type code, builds the
 * matching subclass, stores the file name and type on it, and lets it read the rest of the stream.
 * Subclasses supply drawing, raw-image loading, binary offsets and per-entry streams.
 */
package com.dralatec.bin;

import com.dralatec.pub.mario.GCanvas;
import com.dralatec.pub.mario.Graphics;
import com.dralatec.pub.mario.Image;

import java.io.DataInputStream;

public abstract class Bin {
	private static final int TYPE_PIC_NORMAL=0;
	private static final int TYPE_DATA_MULTI=1;
	private static final int TYPE_PIC_SINLE=2;
	private static final int TYPE_DATA_NORMAL=3;
	private static final int TYPE_PIC_FULLCACHE=4;
	private static final int TYPE_DATA_FULLCACHE=5;

	protected String fileName;
	protected int randNum = 0;
	protected int numResource = 0;
	public int BinType = 0;

	// 无缓存，无线程，单个，有缓存，Full缓存
	public static Bin getBin(String fileName, int cacheSize) {
		Bin bp = null;
		DataInputStream dis;

		try {
			dis = new DataInputStream(GCanvas.res.getAssets().open(fileName));

			// Only TYPE_PIC_NORMAL and TYPE_DATA_FULLCACHE have a case; for any other code bp
			// stays null, so null is returned after the stream is closed.
			int type = dis.readByte();
			switch (type) {
			case TYPE_PIC_NORMAL: {
				BinPicNormal bn = new BinPicNormal();
				bn.fileName = fileName;
				bn.BinType = type;
				// Only this branch passes cacheSize on; the full-cache data branch ignores it.
				bn.load(dis, cacheSize);
				bp = bn;
				break;
			}
			case TYPE_DATA_FULLCACHE: {
				BinDataFullCache bdf = new BinDataFullCache();
				bdf.fileName = fileName;
				bdf.BinType = type;
				bdf.load(dis);
				bp = bdf;
				break;
			}
			}
		} catch (Exception err) {
			err.printStackTrace();
			// Any failure opening or reading the asset yields null, so callers must check the
			// result.
			return null;
		}

		try {
			dis.close();
		} catch (Exception e) {
		}
		return bp;
	}

	/**
	 * Returns one less than numResource; BinDataMulti sets numResource to its stored count plus
	 * one, so a stored count of 7 gives numResource 8 and a result of 7.
	 */
	public int getResCount() {
		return this.numResource - 1;
	}

	public abstract void dispose(boolean en);

	public abstract byte[] getBinaryArray();

	public abstract int getHeight(int i);

	public abstract int getWidth(int i);

	public abstract Image loadRawTemp(int sourceidid);

	public abstract Image loadRawTemp(int sourceidid, byte mode);

	public abstract Image loadRawTemp(int sourceidid, byte mode, int markid);

	public abstract int loadBinaryData(int loadBinaryData);

	public abstract void clearCache();

	public abstract void drawImage(Graphics g, int sourceidid, int x, int y);

	public abstract void drawImage(Graphics g, int sourceidid, int x, int y,
			int markid);

	public Image imgImageTemp;

	public abstract DataInputStream open(int index) throws Exception;
}
