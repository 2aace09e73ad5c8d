/*
 * Reads clip names in 57 groups and a table of text header values from packed Bin resources, then
 * loads clip Bins per slot on demand. clipsInit must run before the lookups and before
 * createClipsBin, which loads each slot once and shares one Bin between slots with equal names.
 */
package com.landerex;

import com.dralatec.bin.Bin;
import com.dralatec.pub.mario.GCanvas;
import com.game.C;

public class Resource implements C{
	public static Bin[][] clips;
	public static short[] clipsNum;
	public static String[][] name;
	public static byte[][] clipsExist;
	public static Bin binText = null;
	public static short[][] head;

	/**
	 * Row and column of the match found by binNameExist, read by createClipsBin straight after
	 * that call.
	 */
	static int _idx, _idx1;

	public static void clipsInit() {
		try {
			clipsNum = new short[57];
			name = new String[57][];
			clips = new Bin[57][];
			clipsExist = new byte[57][];
			Bin clip = Bin.getBin("clips", 0);
			byte[] ds = clip.getBinaryArray();
			for (int i = 0; i < 57; i++) {
				// Group i is resource i of the clips Bin: a two-byte count, then for each name a
				// two-byte byte length followed by that many UTF-8 bytes.
				int offset = clip.loadBinaryData(i);
				clipsNum[i] = GCanvas.byteArrayToShort(ds, offset);
				offset += 2;
				name[i] = new String[clipsNum[i]];
				clips[i] = new Bin[clipsNum[i]];
				clipsExist[i] = new byte[clipsNum[i]];

				for (int j = 0; j < clipsNum[i]; j++) {
					short textOff = GCanvas.byteArrayToShort(ds, offset);
					offset += 2;
					byte[] text = new byte[textOff];
					System.arraycopy(ds, offset, text, 0, textOff);
					// Names are stored lowercased so the name lookups, which lowercase their
					// argument, match regardless of case.
					name[i][j] = new String(text, "UTF-8").toLowerCase();
					offset += textOff;
					clipsExist[i][j] = 0;
				}
			}
		} catch (Exception e) {
		}

	}

	public void clear() {
		for (int i = 0; i < 57; i++) {
			for (int j = 0; j < clipsNum[i]; j++) {
				name[i][j] = null;
				if (clips[i][j] != null)
					clips[i][j].clearCache();
				clips[i][j] = null;
			}
		}
		name = null;
		clips = null;
		clipsExist = null;
	}

	/**
	 * Does nothing if the slot is already marked loaded, so a Bin is fetched at most once per
	 * slot.
	 */
	public static void createClipsBin(int clipID, int idx1) {
		if (!binExist(clipID, idx1)) {
			// reuse an already loaded bin with the same name
			if (binNameExist(clipID, idx1)) {
				clipsExist[clipID][idx1] = 1;
				// Depends on binNameExist having just stored the matching slot in _idx1 and _idx.
				clips[clipID][idx1] = clips[_idx1][_idx];
			} else {
				clipsExist[clipID][idx1] = 1;
				clips[clipID][idx1] = Bin.getBin(name[clipID][idx1], -1);
			}
		}
	}

	/**
	 * Scans every row for a loaded slot with the same name and stops at the first hit in row-major
	 * order; -1 as idx1 returns false at once.
	 */
	public static boolean binNameExist(int clipID, int idx1) {
		boolean result = false;
		if (idx1 == -1) {
			return false;
		}
		for (int i = 0; i < name.length; i++) {
			for (int j = 0; j < name[i].length; j++) {
				if (name[clipID][idx1].equals(name[i][j]) && binExist(i, j)) {
					_idx1 = i;
					_idx = j;
					result = true;
					return true;
				}
			}
		}
		return result;
	}

	public static boolean binExist(int clipID, int idx) {
		if (idx == -1)
			return false;
		return clipsExist[clipID][idx] == 1;
	}

	public static Bin getBin(int clipID, int idx) {
		return clips[clipID][idx];
	}

	/**
	 * getBinID gives the column and getBinID1 the row of the last loaded slot with that name; an
	 * unknown or unloaded name gives -1 and so false.
	 */
	public static boolean binExist(String binName) {
		int idx = getBinID(binName);
		int idx1 = getBinID1(binName);
		return binExist(idx1, idx);
	}

	public static int getBinID(String binName) {
		int binID = -1;
		String clipName = binName.toLowerCase();
		for (int i = 0; i < 57; i++) {
			for (int j = 0; j < clipsNum[i]; j++) {
				if (clips[i][j] != null) {
					if (name[i][j].equals(clipName))
						binID = j;
				}
			}
		}
		return binID;
	}

	public static int getBinID1(String binName) {
		int binID = -1;
		String clipName = binName.toLowerCase();
		for (int i = 0; i < 57; i++) {
			for (int j = 0; j < clipsNum[i]; j++) {
				if (clips[i][j] != null) {
					if (name[i][j].equals(clipName))
						binID = i;
				}
			}
		}
		return binID;
	}

	/**
	 * Resource 0 is skipped, so head gets getResCount() minus one rows; for example, 4 resources
	 * give head rows 0 to 2 from resources 1 to 3, each a two-byte count then that many two-byte
	 * values.
	 */
	public static void TextInit() {
		try {
			binText = Bin.getBin("text", 0);
			int number = binText.getResCount() - 1;
			head = new short[number][];
			for (int i = 0; i < number; i++) {
				int offset = binText.loadBinaryData(i + 1);
				short lenth = GCanvas.byteArrayToShort(binText
						.getBinaryArray(), offset);
				offset += 2;
				head[i] = new short[lenth];
				for (int j = 0; j < lenth; j++) {
					head[i][j] = GCanvas.byteArrayToShort(binText
							.getBinaryArray(), offset);
					offset += 2;
				}
			}
		} catch (Exception e) {
		}
	}

}
