/*
 * Loads a frame-based animation from a packed binary block or a data stream, keeps it in per-frame
 * arrays, and times and draws it. Both loading constructors read the same field order: the bins
 * used, the name, the box and frame counts, per-frame clip counts and delays, the bounding box,
 * each clip's indices, offset and transform, and then each frame's collision boxes with a text
 * property. nextFrame and prevFrame move on only after the current frame's delay has passed, and
 * that delay is timed from the first paint call. paintData draws the current frame's clips under
 * one of eight flip or rotate modes held in trans, and setTrans keeps the collision boxes in step
 * with that mode.
 */
package com.raltaria;

import com.dralatec.bin.Bin;
import com.dralatec.pub.mario.GCanvas;
import com.dralatec.pub.mario.Graphics;
import com.landerex.Functions;
import com.landerex.Resource;

import java.io.DataInputStream;

public class FramesAni extends Ani {

	/**
	 * Index into the per-frame arrays of the frame now shown. setFrame, nextFrame and prevFrame
	 * set it.
	 */
	public byte currentFrame;
	/**
	 * Time in milliseconds when the current frame started. nextFrame, prevFrame and aniEnd compare
	 * it against that frame's delay.
	 */
	private long currentTime;
	public boolean loop = true;
	/**
	 * Cleared on the first paint call, which restarts currentTime so the first frame's delay
	 * counts from when drawing begins, not from construction or cloning.
	 */
	private boolean firstPaint = true;
	/**
	 * When true, loading subtracts aniX and aniY from clip and collision positions so they are
	 * stored relative to the bounding box origin.
	 */
	private boolean update;

	public byte frameNum;
	/**
	 * Indexed [box][frame], with one rectangle per collision box per frame. setTrans rewrites
	 * these arrays in place.
	 */
	public short collisionX[][], collisionY[][], collisionW[][], collisionH[][];
	/**
	 * Text attached to each collision box on each frame, in the same [box][frame] layout.
	 * getProperty searches it by value.
	 */
	public String property[][];

	/**
	 * Milliseconds each frame is held, one entry per frame.
	 */
	private short delay[];
	/**
	 * Clip draw offsets indexed [frame][clip]. Each frame's row has clipsNum[frame] entries, and
	 * so do the rows of idx, idx2 and transform.
	 */
	private short x[][], y[][];
	/**
	 * Picks the clip set in Resource.clips[index]. idx2 holds the item passed to that set's
	 * loadRawTemp, and getIdx1 and getIdx2 can remap both at draw time.
	 */
	private byte idx[][];
	private short idx2[][];
	private byte transform[][], clipsNum[];

	public FramesAni() {

	}

	/**
	 * loadBinaryData returns where this record starts in getBinaryArray(). offset then moves past
	 * each field as it is read, so the reads below must keep this exact order.
	 */
	public FramesAni(Bin bin, int aniOffset, boolean update, int index) {
		if (bin != null) {
			int offset = bin.loadBinaryData(aniOffset);
			this.update = update;

			this.binNum = bin.getBinaryArray()[offset++];
			this.binIdx = new byte[binNum];
			for (int i = 0; i < binNum; i++) {
				this.binIdx[i] = bin.getBinaryArray()[offset++];
			}

			this.index = index;
			// Makes sure each bin this animation lists exists under this index before any clip is
			// loaded below.
			for (int i = 0; i < binNum; i++) {
				if (!Resource.binExist(this.index, binIdx[i]))
					Resource.createClipsBin(this.index, binIdx[i]);
			}

			// The name is stored as a two-byte length followed by that many UTF-8 bytes. If
			// decoding throws, the name is left unchanged.
			short len = GCanvas.byteArrayToShort(bin.getBinaryArray(), offset);
			offset += 2;

			byte[] nameArray = new byte[len];
			System.arraycopy(bin.getBinaryArray(), offset, nameArray, 0, len);
			offset += len;
			try {
				name = new String(nameArray, "UTF-8");
			} catch (Exception e) {

			}

			collisionNum = bin.getBinaryArray()[offset++];

			frameNum = bin.getBinaryArray()[offset++];
			collisionX = new short[collisionNum][frameNum];
			collisionY = new short[collisionNum][frameNum];
			collisionW = new short[collisionNum][frameNum];
			collisionH = new short[collisionNum][frameNum];
			property = new String[collisionNum][frameNum];

			delay = new short[frameNum];
			x = new short[frameNum][];
			y = new short[frameNum][];
			idx = new byte[frameNum][];
			idx2 = new short[frameNum][];
			transform = new byte[frameNum][];
			clipsNum = new byte[frameNum];

			// All clip counts come before all delays, so both loops must finish before the
			// bounding box is read.
			for (int i = 0; i < frameNum; i++)
				clipsNum[i] = bin.getBinaryArray()[offset++];

			for (int i = 0; i < frameNum; i++) {
				delay[i] = GCanvas.byteArrayToShort(bin.getBinaryArray(),
						offset);
				offset += 2;
			}

			aniX = GCanvas.byteArrayToShort(bin.getBinaryArray(), offset);
			offset += 2;
			aniY = GCanvas.byteArrayToShort(bin.getBinaryArray(), offset);
			offset += 2;
			aniW = GCanvas.byteArrayToShort(bin.getBinaryArray(), offset);
			offset += 2;
			aniH = GCanvas.byteArrayToShort(bin.getBinaryArray(), offset);
			offset += 2;

			// Rows are sized from clipsNum, so a frame with zero clips gets empty rows and
			// paintData draws nothing for it.
			for (int i = 0; i < frameNum; i++) {
				x[i] = new short[clipsNum[i]];
				y[i] = new short[clipsNum[i]];
				idx[i] = new byte[clipsNum[i]];
				idx2[i] = new short[clipsNum[i]];
				transform[i] = new byte[clipsNum[i]];
			}

			for (int i = 0; i < frameNum; i++) {
				for (int a = 0; a < clipsNum[i]; a++) {
					idx[i][a] = bin.getBinaryArray()[offset++];

					// The byte is read signed, so adding 256 restores the unsigned value: a stored
					// 0xC8 read as -56 becomes 200.
					idx2[i][a] = bin.getBinaryArray()[offset++];
					if (idx2[i][a] < 0)
						idx2[i][a] += 256;
					// With update set, positions become relative to the bounding box: an aniX of
					// -16 and a stored x of -10 give 6.
					x[i][a] = (short) (GCanvas.byteArrayToShort(bin
							.getBinaryArray(), offset) - (update ? aniX : 0));
					offset += 2;
					y[i][a] = (short) (GCanvas.byteArrayToShort(bin
							.getBinaryArray(), offset) - (update ? aniY : 0));
					offset += 2;

					transform[i][a] = bin.getBinaryArray()[offset++];

					// Loads each clip's item on its set as soon as it is read, which needs
					// Resource.clips[index][idx] to be non-null at this point.
					Resource.clips[index][idx[i][a]].loadRawTemp(idx2[i][a]);
				}
			}

			// Boxes are read frame by frame, with all boxes of one frame together, but they are
			// stored as [box][frame]. Width and height are never shifted by aniX or aniY.
			for (int i = 0; i < frameNum; i++) {
				for (int a = 0; a < collisionNum; a++) {
					collisionX[a][i] = (short) (GCanvas.byteArrayToShort(bin
							.getBinaryArray(), offset) - (update ? aniX : 0));
					offset += 2;
					collisionY[a][i] = (short) (GCanvas.byteArrayToShort(bin
							.getBinaryArray(), offset) - (update ? aniY : 0));
					offset += 2;
					collisionW[a][i] = GCanvas.byteArrayToShort(bin
							.getBinaryArray(), offset);
					offset += 2;
					collisionH[a][i] = GCanvas.byteArrayToShort(bin
							.getBinaryArray(), offset);
					offset += 2;

					// The property uses the same length-plus-UTF-8 format as the name.
					len = GCanvas.byteArrayToShort(bin.getBinaryArray(),
							offset);
					offset += 2;

					nameArray = new byte[len];
					System.arraycopy(bin.getBinaryArray(), offset, nameArray, 0,
							len);
					offset += len;
					try {
						property[a][i] = new String(nameArray, "UTF-8");
					} catch (Exception e) {

					}
				}
			}
		}
	}

	/**
	 * Reads the same layout through DataInputStream, whose readShort takes two bytes high byte
	 * first and whose readUTF takes a two-byte length followed by modified UTF-8. Any exception,
	 * including end of stream, stops reading and is ignored, leaving later fields at their
	 * defaults. A null stream skips all reading, and cloneA relies on that.
	 */
	public FramesAni(DataInputStream dis, boolean update, int index) {
		if (dis != null) {
			try {
				this.update = update;

				this.binNum = dis.readByte();
				this.binIdx = new byte[binNum];
				for (int i = 0; i < binNum; i++) {
					this.binIdx[i] = dis.readByte();
				}

				this.index = index;
				for (int i = 0; i < binNum; i++) {
					if (!Resource.binExist(this.index, binIdx[i]))
						Resource.createClipsBin(this.index, binIdx[i]);
				}

				name = dis.readUTF();

				collisionNum = dis.readByte();

				frameNum = dis.readByte();
				collisionX = new short[collisionNum][frameNum];
				collisionY = new short[collisionNum][frameNum];
				collisionW = new short[collisionNum][frameNum];
				collisionH = new short[collisionNum][frameNum];
				property = new String[collisionNum][frameNum];

				delay = new short[frameNum];
				x = new short[frameNum][];
				y = new short[frameNum][];
				idx = new byte[frameNum][];
				idx2 = new short[frameNum][];
				transform = new byte[frameNum][];
				clipsNum = new byte[frameNum];

				for (int i = 0; i < frameNum; i++)
					clipsNum[i] = dis.readByte();

				for (int i = 0; i < frameNum; i++) {
					delay[i] = dis.readShort();
				}

				aniX = dis.readShort();
				aniY = dis.readShort();
				aniW = dis.readShort();
				aniH = dis.readShort();

				for (int i = 0; i < frameNum; i++) {
					x[i] = new short[clipsNum[i]];
					y[i] = new short[clipsNum[i]];
					idx[i] = new byte[clipsNum[i]];
					idx2[i] = new short[clipsNum[i]];
					transform[i] = new byte[clipsNum[i]];
				}

				for (int i = 0; i < frameNum; i++) {
					for (int a = 0; a < clipsNum[i]; a++) {
						idx[i][a] = dis.readByte();

						idx2[i][a] = dis.readByte();
						if (idx2[i][a] < 0)
							idx2[i][a] += 256;
						x[i][a] = (short) (dis.readShort() - (update ? aniX
								: 0));
						y[i][a] = (short) (dis.readShort() - (update ? aniY
								: 0));

						transform[i][a] = dis.readByte();

						Resource.clips[index][idx[i][a]].loadRawTemp(idx2[i][a]);
					}
				}

				for (int i = 0; i < frameNum; i++) {
					for (int a = 0; a < collisionNum; a++) {
						collisionX[a][i] = (short) (dis.readShort() - (update ? aniX
								: 0));
						collisionY[a][i] = (short) (dis.readShort() - (update ? aniY
								: 0));
						collisionW[a][i] = dis.readShort();
						collisionH[a][i] = dis.readShort();
						property[a][i] = dis.readUTF();
					}
				}
			} catch (Exception e) {

			}
		}
	}

	/**
	 * Loads from a bin with update on, so positions are stored relative to the bounding box.
	 */
	public FramesAni(Bin bin, int aniOffset, int index) {
		this(bin, aniOffset, true, index);
	}

	/**
	 * When map is on, scans oldIdx1 for the stored clip-set index and returns the newIdx1 entry at
	 * the same position, and the first match wins. For example, oldIdx1 {3,5}, newIdx1 {7,9} and a
	 * stored 5 give 9. With no match, or with map off, the stored index is used.
	 */
	private byte getIdx1(int frameid, int id) {
		if (map) {
			for (int i = 0; i < oldIdx1.length; i++) {
				if (oldIdx1[i] == idx[frameid][id])
					return newIdx1[i];
			}
		}
		return idx[frameid][id];
	}

	/**
	 * Applies the same substitution to the item index, matching it against oldIdx2 and taking the
	 * replacement from newIdx2.
	 */
	private short getIdx2(int frameid, int id) {
		if (map) {
			for (int i = 0; i < oldIdx1.length; i++) {
				if (oldIdx2[i] == idx2[frameid][id])
					return newIdx2[i];
			}
		}
		return idx2[frameid][id];
	}

	/**
	 * Builds an independent copy: every array is newly allocated and filled element by element, so
	 * setTrans or setDelay on the copy leaves this instance untouched. Only the property strings
	 * are shared. The copy starts at frame 0 with loop true and update false, whatever this
	 * instance holds. Its timer starts at clone time but is reset again on its first paint.
	 */
	public Ani cloneB() {
		FramesAni temp = new FramesAni();
		temp.currentTime = System.currentTimeMillis();
		temp.binNum = binNum;
		temp.binIdx = new byte[binNum];
		for (int i = 0; i < binNum; i++) {
			temp.binIdx[i] = binIdx[i];
		}

		temp.name = name;

		temp.collisionNum = collisionNum;

		temp.frameNum = frameNum;
		temp.collisionX = new short[collisionNum][frameNum];
		temp.collisionY = new short[collisionNum][frameNum];
		temp.collisionW = new short[collisionNum][frameNum];
		temp.collisionH = new short[collisionNum][frameNum];
		temp.property = new String[collisionNum][frameNum];

		temp.delay = new short[frameNum];
		temp.x = new short[frameNum][];
		temp.y = new short[frameNum][];
		temp.idx = new byte[frameNum][];
		temp.idx2 = new short[frameNum][];
		temp.transform = new byte[frameNum][];
		temp.clipsNum = new byte[frameNum];

		for (int i = 0; i < frameNum; i++)
			temp.clipsNum[i] = clipsNum[i];

		for (int i = 0; i < frameNum; i++) {
			temp.delay[i] = delay[i];
		}

		temp.aniX = aniX;
		temp.aniY = aniY;
		temp.aniW = aniW;
		temp.aniH = aniH;

		for (int i = 0; i < frameNum; i++) {
			temp.x[i] = new short[clipsNum[i]];
			temp.y[i] = new short[clipsNum[i]];
			temp.idx[i] = new byte[clipsNum[i]];
			temp.idx2[i] = new short[clipsNum[i]];
			temp.transform[i] = new byte[clipsNum[i]];
		}

		for (int i = 0; i < frameNum; i++) {
			for (int a = 0; a < clipsNum[i]; a++) {
				temp.idx[i][a] = idx[i][a];
				temp.idx2[i][a] = idx2[i][a];
				temp.x[i][a] = x[i][a];
				temp.y[i][a] = y[i][a];
				temp.transform[i][a] = transform[i][a];
			}
		}

		for (int i = 0; i < frameNum; i++) {
			for (int a = 0; a < collisionNum; a++) {
				temp.collisionX[a][i] = collisionX[a][i];
				temp.collisionY[a][i] = collisionY[a][i];
				temp.collisionW[a][i] = collisionW[a][i];
				temp.collisionH[a][i] = collisionH[a][i];
				temp.property[a][i] = property[a][i];
			}
		}

		// Checks the clip bins again, because clear on another animation nulls the bins it used.
		temp.index = index;
		for (int i = 0; i < binNum; i++) {
			if (!Resource.binExist(index, binIdx[i]))
				Resource.createClipsBin(index, binIdx[i]);
		}

		return temp;
	}

	/**
	 * Builds a shallow copy that points at the same arrays. setTrans or setDelay through either
	 * object therefore changes the collision boxes or delays seen by both. Only the frame
	 * position, timer, loop flag and first-paint state belong to each object alone. The null
	 * stream makes the constructor skip all reading.
	 */
	public Ani cloneA() {
		FramesAni temp = new FramesAni(null, update, this.index);
		temp.update = update;
		temp.binNum = binNum;
		temp.binIdx = binIdx;

		temp.name = name;

		temp.collisionNum = collisionNum;

		temp.frameNum = frameNum;
		temp.collisionX = collisionX;
		temp.collisionY = collisionY;
		temp.collisionW = collisionW;
		temp.collisionH = collisionH;
		temp.property = property;

		temp.delay = delay;
		temp.x = x;
		temp.y = y;
		temp.idx = idx;
		temp.idx2 = idx2;
		temp.transform = transform;
		temp.clipsNum = clipsNum;

		temp.aniX = aniX;
		temp.aniY = aniY;
		temp.aniW = aniW;
		temp.aniH = aniH;

		temp.index = index;
		for (int i = 0; i < temp.binNum; i++) {
			if (!Resource.binExist(temp.index, temp.binIdx[i]))
				Resource.createClipsBin(temp.index, temp.binIdx[i]);
		}

		return temp;
	}

	/**
	 * Loads from a stream with update on.
	 */
	public FramesAni(DataInputStream dis, int index) {
		this(dis, true, index);
	}

	/**
	 * Jumps to a frame and restarts its delay timer. The value is cast to byte with no range
	 * check, and later calls use it to index delay and clipsNum.
	 */
	public void setFrame(int frame) {
		currentFrame = (byte) frame;
		currentTime = System.currentTimeMillis();
	}

	public byte getFrame() {
		return currentFrame;
	}

	public boolean loop() {
		return loop;
	}

	public void setLoop(boolean loop) {
		this.loop = loop;
	}

	/**
	 * Moves on only once the current frame's delay has passed since currentTime, and returns
	 * whether it moved. For example, with a delay of 100 and a frame started at 1000 ms, a call at
	 * 1099 returns false, while a call at 1100 moves and restarts the timer. Functions.nextOption
	 * picks the next index from the frame count and the loop flag.
	 */
	public boolean nextFrame() {
		if (System.currentTimeMillis() >= currentTime + delay[currentFrame]) {
			currentFrame = (byte) Functions
					.nextOption(currentFrame, frameNum, loop);
			currentTime = System.currentTimeMillis();
			return true;
		} else
			return false;
	}

	/**
	 * Follows the same timing rule but steps backwards through Functions.prevOption.
	 */
	public boolean prevFrame() {
		if (System.currentTimeMillis() >= currentTime + delay[currentFrame]) {
			currentFrame = (byte) Functions
					.prevOption(currentFrame, frameNum, loop);
			currentTime = System.currentTimeMillis();
			return true;
		} else
			return false;
	}

	/**
	 * True only on the last frame once its delay has run out. It only tests this and never changes
	 * the frame.
	 */
	public boolean aniEnd() {
		return (currentFrame == (frameNum - 1) && System.currentTimeMillis() >= currentTime
				+ delay[currentFrame]);
	}

	/**
	 * For each clip of the current frame, loadRawTemp selects the item before drawImage draws it,
	 * so the two calls must stay paired. Each position is the stored offset plus drawX+w and
	 * drawY+h. Depending on trans, the offset is mirrored against aniW or aniH, modes 4 to 7 swap
	 * the x and y offsets, and each mode passes its own anchor value. Mode 0 passes the stored
	 * transform as is, while the other modes combine it with trans through Functions.AddRF. A
	 * trans outside 0 to 7 draws nothing.
	 */
	public void paintData(Graphics g, int drawX, int drawY, int w, int h) {
		// trans selects how each clip's position, anchor and transform are flipped or rotated
		switch (trans) {
		case 0:
			for (int i = 0; i < clipsNum[currentFrame]; i++) {
				Resource.clips[index][getIdx1(currentFrame, i)]
						.loadRawTemp(getIdx2(currentFrame, i));
				Resource.clips[index][getIdx1(currentFrame, i)]
						.drawImage(g, x[currentFrame][i] + drawX + w,
								y[currentFrame][i] + drawY + h,
								20,
								transform[currentFrame][i]);
			}
			break;

		case 1:
			for (int i = 0; i < clipsNum[currentFrame]; i++) {
				Resource.clips[index][getIdx1(currentFrame, i)]
						.loadRawTemp(getIdx2(currentFrame, i));
				Resource.clips[index][getIdx1(currentFrame, i)]
						.drawImage(g, x[currentFrame][i] + drawX + w, aniH
								- y[currentFrame][i] + drawY + h,
								36,
								Functions.AddRF(transform[currentFrame][i],
										trans));
			}
			break;

		// Mirrors the horizontal offset: with aniW 100, a clip offset of 30 is placed at 70, plus
		// drawX+w.
		case 2:
			for (int i = 0; i < clipsNum[currentFrame]; i++) {
				Resource.clips[index][getIdx1(currentFrame, i)]
						.loadRawTemp(getIdx2(currentFrame, i));
				Resource.clips[index][getIdx1(currentFrame, i)]
						.drawImage(g, aniW - x[currentFrame][i] + drawX + w,
								y[currentFrame][i] + drawY + h,
								24,
								Functions.AddRF(transform[currentFrame][i],
										trans));
			}
			break;

		case 3:
			for (int i = 0; i < clipsNum[currentFrame]; i++) {
				Resource.clips[index][getIdx1(currentFrame, i)]
						.loadRawTemp(getIdx2(currentFrame, i));
				Resource.clips[index][getIdx1(currentFrame, i)]
						.drawImage(g, aniW - x[currentFrame][i] + drawX + w,
								aniH - y[currentFrame][i] + drawY + h,
								40,
								Functions.AddRF(transform[currentFrame][i],
										trans));
			}
			break;

		// Swaps axes: the clip's y offset becomes its horizontal position and its x offset becomes
		// the vertical one.
		case 4:
			for (int i = 0; i < clipsNum[currentFrame]; i++) {
				Resource.clips[index][getIdx1(currentFrame, i)]
						.loadRawTemp(getIdx2(currentFrame, i));
				Resource.clips[index][getIdx1(currentFrame, i)]
						.drawImage(g, y[currentFrame][i] + drawX + w,
								x[currentFrame][i] + drawY + h,
								20, Functions
										.AddRF(transform[currentFrame][i],
												trans));
			}
			break;

		case 5:
			for (int i = 0; i < clipsNum[currentFrame]; i++) {
				Resource.clips[index][getIdx1(currentFrame, i)]
						.loadRawTemp(getIdx2(currentFrame, i));
				Resource.clips[index][getIdx1(currentFrame, i)]
						.drawImage(g, aniH - y[currentFrame][i] + drawX + w,
								x[currentFrame][i] + drawY + h,
								24, Functions
										.AddRF(transform[currentFrame][i],
												trans));
			}
			break;

		case 6:
			for (int i = 0; i < clipsNum[currentFrame]; i++) {
				Resource.clips[index][getIdx1(currentFrame, i)]
						.loadRawTemp(getIdx2(currentFrame, i));
				Resource.clips[index][getIdx1(currentFrame, i)]
						.drawImage(g, y[currentFrame][i] + drawX + w, aniW
								- x[currentFrame][i] + drawY + h,
								36, Functions
										.AddRF(transform[currentFrame][i],
												trans));
			}
			break;

		case 7:
			for (int i = 0; i < clipsNum[currentFrame]; i++) {
				Resource.clips[index][getIdx1(currentFrame, i)]
						.loadRawTemp(getIdx2(currentFrame, i));
				Resource.clips[index][getIdx1(currentFrame, i)]
						.drawImage(g, aniH - y[currentFrame][i] + drawX + w,
								aniW - x[currentFrame][i] + drawY + h,
								40, Functions
										.AddRF(transform[currentFrame][i],
												trans));
			}
			break;

		}
	}

	/**
	 * Each paint overload restarts the frame timer once, on the first draw, and then hands off to
	 * Ani. All four must stay alike so that timing does not depend on which overload a caller
	 * uses.
	 */
	public void paint(Graphics g, int x, int y, int alpha) {
		if (firstPaint) {
			currentTime = System.currentTimeMillis();
			firstPaint = false;
		}
		super.paint(g, x, y, alpha);
	}

	public void paint(Graphics g, int rgb) {
		if (firstPaint) {
			currentTime = System.currentTimeMillis();
			firstPaint = false;
		}
		super.paint(g, rgb);
	}

	public void paint(Graphics g, int x, int y) {
		if (firstPaint) {
			currentTime = System.currentTimeMillis();
			firstPaint = false;
		}
		super.paint(g, x, y);
	}

	public void paint(Graphics g) {
		if (firstPaint) {
			currentTime = System.currentTimeMillis();
			firstPaint = false;
		}
		super.paint(g);
	}

	/**
	 * Undoes the boxes from the old mode before storing the new one and reapplying it, because
	 * updateCollisionData works from untransformed values. Swapping that order would transform the
	 * boxes twice. The current anchor is then passed back to setAnchor after the change.
	 */
	public void setTrans(int trans) {
		for (int i = 0; i < collisionNum; i++)
			undoCollisionData(i);
		this.trans = (byte) trans;
		for (int i = 0; i < collisionNum; i++)
			updateCollisionData(i);
		setAnchor(anchor);
	}

	// Reverts the collision boxes from the current trans back to untransformed coordinates.
	private void undoCollisionData(int index) {
		for (int i = 0; i < frameNum; i++) {
			short cx = collisionX[index][i];
			short cy = collisionY[index][i];
			short cw = collisionW[index][i];
			short ch = collisionH[index][i];
			switch (trans) {
			case 0:

				break;
			case 1:
				collisionX[index][i] = cx;
				collisionY[index][i] = (short) (aniH - cy - ch);
				collisionW[index][i] = cw;
				collisionH[index][i] = ch;
				break;
			case 2:
				collisionX[index][i] = (short) (aniW - cx - cw);
				collisionY[index][i] = cy;
				collisionW[index][i] = cw;
				collisionH[index][i] = ch;
				break;
			case 3:
				collisionX[index][i] = (short) (aniW - cx - cw);
				collisionY[index][i] = (short) (aniH - cy - ch);
				collisionW[index][i] = cw;
				collisionH[index][i] = ch;
				break;
			// Swapping positions and sizes is its own inverse, so this case matches
			// updateCollisionData's case 4.
			case 4:
				collisionX[index][i] = cy;
				collisionY[index][i] = cx;
				collisionW[index][i] = ch;
				collisionH[index][i] = cw;
				break;
			// Reverses update case 5: with aniH 50, update turns a box at y 5 with height 10 into
			// x 35, and here 50 - 35 - 10 gives back 5 as y.
			case 5:
				collisionX[index][i] = cy;
				collisionY[index][i] = (short) (aniH - cx - cw);
				collisionW[index][i] = ch;
				collisionH[index][i] = cw;
				break;
			case 6:
				collisionX[index][i] = (short) (aniW - cy - ch);
				collisionY[index][i] = cx;
				collisionW[index][i] = ch;
				collisionH[index][i] = cw;
				break;
			case 7:
				collisionX[index][i] = (short) (aniW - cy - ch);
				collisionY[index][i] = (short) (aniH - cx - cw);
				collisionW[index][i] = ch;
				collisionH[index][i] = cw;
				break;
			}
		}
	}

	// Applies the current trans to the untransformed collision boxes.
	public void updateCollisionData(int index) {
		for (int i = 0; i < frameNum; i++) {
			short cx = collisionX[index][i];
			short cy = collisionY[index][i];
			short cw = collisionW[index][i];
			short ch = collisionH[index][i];
			switch (trans) {
			case 0:

				break;
			case 1:
				collisionX[index][i] = cx;
				collisionY[index][i] = (short) (aniH - cy - ch);
				collisionW[index][i] = cw;
				collisionH[index][i] = ch;
				break;
			// With aniW 100, a box at x 10 with width 20 moves to 100 - 10 - 20 = 70.
			// undoCollisionData applies the same formula and returns 10.
			case 2:
				collisionX[index][i] = (short) (aniW - cx - cw);
				collisionY[index][i] = cy;
				collisionW[index][i] = cw;
				collisionH[index][i] = ch;
				break;
			case 3:
				collisionX[index][i] = (short) (aniW - cx - cw);
				collisionY[index][i] = (short) (aniH - cy - ch);
				collisionW[index][i] = cw;
				collisionH[index][i] = ch;
				break;
			case 4:
				collisionX[index][i] = cy;
				collisionY[index][i] = cx;
				collisionW[index][i] = ch;
				collisionH[index][i] = cw;
				break;
			case 5:
				collisionX[index][i] = (short) (aniH - cy - ch);
				collisionY[index][i] = cx;
				collisionW[index][i] = ch;
				collisionH[index][i] = cw;
				break;
			case 6:
				collisionX[index][i] = cy;
				collisionY[index][i] = (short) (aniW - cx - cw);
				collisionW[index][i] = ch;
				collisionH[index][i] = cw;
				break;
			case 7:
				collisionX[index][i] = (short) (aniH - cy - ch);
				collisionY[index][i] = (short) (aniW - cx - cw);
				collisionW[index][i] = ch;
				collisionH[index][i] = cw;
				break;
			}
		}
	}

	/**
	 * Returns the first box whose property on the current frame equals p. When none match it
	 * returns 0, which cannot be told apart from a match on box 0.
	 */
	public int getProperty(String p) {
		for (int i = 0; i < collisionNum; i++)
			if (property[i][currentFrame].equals(p))
				return i;
		return 0;
	}

	/**
	 * Looks the property up by box number on the current frame, with no range check.
	 */
	public String getProperty(int num) {
		return property[num][currentFrame];
	}

	/**
	 * Keeps the caller's array reference. nextFrame reads it by frame index, so it needs at least
	 * frameNum entries.
	 */
	public void setDelays(short[] delays) {
		this.delay = delays;
	}

	/**
	 * Copies made by cloneA share this array, so the change reaches them as well.
	 */
	public void setDelay(int frame, short delay) {
		this.delay[frame] = delay;
	}

	public void clear() {
		clear(true);
	}

	/**
	 * With clearCache set, each listed bin that still exists has its cache cleared, its clipsExist
	 * entry set to -1 and its slot nulled, which also affects any other animation drawing from the
	 * same bins. In both cases every per-frame array is dropped, so drawing, timing or collision
	 * calls on this object afterwards would hit null arrays.
	 */
	public void clear(boolean clearCache) {
		if (clearCache) {
			for (int i = 0; i < binNum; i++) {
				if (Resource.binExist(index, binIdx[i])) {
					Resource.clips[index][binIdx[i]].clearCache();
					Resource.clipsExist[index][binIdx[i]] = -1;
					Resource.clips[index][binIdx[i]] = null;
				}
			}
		}
		collisionX = null;
		collisionY = null;
		collisionW = null;
		collisionH = null;
		property = null;

		delay = null;
		x = null;
		y = null;
		idx = null;
		idx2 = null;
		transform = null;
		clipsNum = null;
		name = null;
	}

	/**
	 * Each collision getter reads the box for the current frame, already in the coordinates of the
	 * current trans mode.
	 */
	public int getCollisionH(int id) {
		return collisionH[id][currentFrame];
	}

	public int getCollisionW(int id) {
		return collisionW[id][currentFrame];
	}

	public int getCollisionX(int id) {
		return collisionX[id][currentFrame];
	}

	public int getCollisionY(int id) {
		return collisionY[id][currentFrame];
	}

	public int getCollisionNum() {
		return collisionNum;
	}

	public int getFrameNum() {
		return frameNum;
	}
}
