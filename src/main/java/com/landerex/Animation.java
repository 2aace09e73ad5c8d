/*
 * Loads a frame-based sprite animation from a packed record (a Bin entry or a DataInputStream),
 * tracks its playback timer and screen position, and draws or hit-tests its current frame. Each
 * frame is a list of clips; each clip names a clip bin in Resource.clips through index and idx, an
 * image inside that bin, an offset and its own transform. Collision boxes and property strings are
 * stored per box per frame. The constructors register the needed clip bins with Resource;
 * setPosition, setAnchor and setTrans place the box; setFrame or nextFrame choose the frame; the
 * paint overloads then draw it either directly or through an offscreen image for alpha and
 * scaling. setTrans keeps the collision arrays in transformed space, so the width, height, anchor
 * offsets and every collision test read the same orientation.
 */
package com.landerex;

import com.dralatec.bin.Bin;
import com.dralatec.pub.mario.GCanvas;
import com.dralatec.pub.mario.Graphics;
import com.dralatec.pub.mario.Image;

import java.io.DataInputStream;

/**
 * 动画类
 * 说明： 所有显示的对象都可以用动画类来表示。 原始坐标：drawImage(Graphic g,int x,int y,int Anchor)的坐标值为glcdc.exe
 * 中得到的x,y坐标值减去offsetX，offsetY.
 *         但内部存储的坐标值都为原始坐标值,在drawImage时要注意
 */
public class Animation {
	/**
	 * binNum counts the clip bins this animation draws from; currentFrame indexes every per-frame
	 * array, so it must stay below frameNum.
	 */
	private byte binNum = 0, currentFrame;
	/**
	 * Second index into Resource.clips for each clip bin used; the constructors create missing
	 * bins and clear releases them.
	 */
	private byte[] binIdx;
	/**
	 * Screen position of the anchor point; drawing and collision tests add offsetX/offsetY to it
	 * to get the box's top-left corner.
	 */
	private int px, py;
	public boolean loop = true;// 是否循环
	private boolean visible = true;
	/**
	 * 20 has none of the bits setAnchor tests (1, 8, 2, 0x20), so by default both offsets are 0
	 * and px,py is the top-left corner.
	 */
	private int anchor = 20;
	/**
	 * First index into Resource.clips, shared by all clip bins of this animation.
	 */
	private int index = 0;
	private boolean firstPaint = true;// 第一次调用paint()
	/**
	 * Whether clip and collision coordinates had aniX/aniY subtracted while loading.
	 */
	private boolean update;
	/**
	 * Offsets from px,py to the box's top-left, recomputed by setAnchor from the anchor bits and
	 * the transformed width and height.
	 */
	private int offsetX;
	private int offsetY;
	/**
	 * Inclusive frame range that nextFrame cycles through, with aniFrameNum equal to endFrame -
	 * beginFrame + 1; the constructors set it to all frames.
	 */
	private int beginFrame;
	private int endFrame;
	private int aniFrameNum;
	// Animation的变形，坐标要根据变形进行坐标变换
	private byte trans;
	/**
	 * Boxes per frame, the first dimension of the collision and property arrays.
	 */
	public byte collisionNum;
	public byte frameNum;
	/**
	 * Clock time in ms when the current frame started; nextFrame and aniEnd compare it plus
	 * delay[currentFrame] with System.currentTimeMillis().
	 */
	private long currentTime;
	public String name;
	/**
	 * Collision boxes indexed [box][frame], relative to the box's top-left; after setTrans they
	 * hold the transformed rectangles.
	 */
	private short[][] collisionX;
	private short[][] collisionY;
	private short[][] collisionW;
	private short[][] collisionH;
	private String[][] property;
	/**
	 * Display time in ms of each frame.
	 */
	public short[] delay;
	/**
	 * Clip data indexed [frame][clip]: x,y offset in the box, idx picks the clip bin (second
	 * Resource.clips index), idx2 the image passed to loadRawTemp, transform the clip's own draw
	 * transform.
	 */
	private short[][] x;
	private short[][] y;
	private byte[][] idx;
	private byte[][] idx2;
	private byte[][] transform;// 每桢的变形
	/**
	 * Clip count of each frame, the length of that frame's inner arrays.
	 */
	private short[] clipsNum;
	/**
	 * Bounding box of the animation; aniW and aniH are the untransformed size that
	 * getWidth/getHeight swap for transforms 4 to 7.
	 */
	private short aniX;
	private short aniY;
	private short aniW;
	private short aniH;

	/**
	 * Leaves every array null; cloneB fills all fields itself after calling this.
	 */
	public Animation() {

	}

	/**
	 * Animation构造函数
	 * 
	 * @param bin
	 *            总的数据载体
	 * @param dataIdx
	 *            此Animation在bin中的索引
	 * @param update
	 *            glcdc.exe中所指定的x,y是否被减去初始位置(负数判断)
	 * @param index
	 *            此Animation需要的sprites.bin索引
	 * @param isLoadPic
	 *            是否立即载入clip图片
	 */
	public Animation(Bin bin, int dataIdx, boolean update, int index, boolean isLoadPic) {

		// A null bin returns before any field is read, so all data arrays stay null.
		if (bin == null) {
			return;
		}
		// Record layout, read in order with N as the byte cursor: bin count and bin indexes, name
		// length (two-byte short) and UTF-8 bytes, box count and frame count, one clip count per
		// frame, one delay per frame, aniX/aniY/aniW/aniH, then the clip records and the box
		// records.
		int N = 0, I = 0, i = 0;
		// Returns the offset where record dataIdx starts in getBinaryArray().
		N = bin.loadBinaryData(dataIdx);
		this.update = update;
		binNum = bin.getBinaryArray()[N];
		N++;
		binIdx = new byte[binNum];
		for (i = 0; i < binNum; i++) {
			binIdx[i] = bin.getBinaryArray()[N];
			N++;
		}
		I = GCanvas.byteArrayToShort(bin.getBinaryArray(), N);
		N += 2;
		byte[] temp = new byte[I];
		System.arraycopy(bin.getBinaryArray(), N, temp, 0, I);
		N += I;
		try {
			// A decoding failure is swallowed and leaves name null.
			name = new String(temp, "UTF-8");
		} catch (Exception e) {
		}
		collisionNum = bin.getBinaryArray()[N];
		N++;
		frameNum = bin.getBinaryArray()[N];
		N++;
		// Sets the play range to every frame, 0 to frameNum - 1, before the frame data is read.
		initAniFrames(frameNum);
		collisionX = new short[collisionNum][frameNum];
		collisionY = new short[collisionNum][frameNum];
		collisionW = new short[collisionNum][frameNum];
		collisionH = new short[collisionNum][frameNum];
		property = new String[collisionNum][frameNum];
		delay = new short[frameNum];
		x = new short[frameNum][];
		y = new short[frameNum][];
		idx = new byte[frameNum][];
		idx2 = new byte[frameNum][];
		transform = new byte[frameNum][];
		clipsNum = new short[frameNum];
		for (i = 0; i < frameNum; i++) {
			// The count is one signed byte; adding 256 reads it as unsigned, so stored -56 becomes
			// 200 clips and a frame can hold up to 255.
			clipsNum[i] = bin.getBinaryArray()[N];
			N++;
			if (clipsNum[i] < 0) {
				clipsNum[i] += 256;
			}
		}
		for (i = 0; i < frameNum; i++) {
			delay[i] = GCanvas.byteArrayToShort(bin.getBinaryArray(), N);
			N += 2;
		}
		aniX = GCanvas.byteArrayToShort(bin.getBinaryArray(), N);
		N += 2;
		aniY = GCanvas.byteArrayToShort(bin.getBinaryArray(), N);
		N += 2;
		aniW = GCanvas.byteArrayToShort(bin.getBinaryArray(), N);
		N += 2;
		aniH = GCanvas.byteArrayToShort(bin.getBinaryArray(), N);
		N += 2;
		for (i = 0; i < frameNum; i++) {
			x[i] = new short[clipsNum[i]];
			y[i] = new short[clipsNum[i]];
			idx[i] = new byte[clipsNum[i]];
			idx2[i] = new byte[clipsNum[i]];
			transform[i] = new byte[clipsNum[i]];
		}
		for (i = 0; i < frameNum; i++) {
			for (int j = 0; j < clipsNum[i]; j++) {
				idx[i][j] = bin.getBinaryArray()[N];
				N++;
				idx2[i][j] = bin.getBinaryArray()[N];
				N++;
				// With update set, positions are made relative to the box origin: stored x 5 with
				// aniX -10 becomes 15. Box positions below get the same shift; widths and heights
				// do not.
				x[i][j] = (short) (GCanvas.byteArrayToShort(bin.getBinaryArray(), N) - (update ? aniX : 0));
				N += 2;
				y[i][j] = (short) (GCanvas.byteArrayToShort(bin.getBinaryArray(), N) - (update ? aniY : 0));
				N += 2;
				transform[i][j] = bin.getBinaryArray()[N];
				N++;
			}
		}
		// Box records are stored frame by frame, box by box, but land in the [box][frame] arrays.
		for (i = 0; i < frameNum; i++) {
			for (int j = 0; j < collisionNum; j++) {
				collisionX[j][i] = (short) (GCanvas.byteArrayToShort(bin.getBinaryArray(), N) - (update ? aniX : 0));
				N += 2;
				collisionY[j][i] = (short) (GCanvas.byteArrayToShort(bin.getBinaryArray(), N) - (update ? aniY : 0));
				N += 2;
				collisionW[j][i] = GCanvas.byteArrayToShort(bin.getBinaryArray(), N);
				N += 2;
				collisionH[j][i] = GCanvas.byteArrayToShort(bin.getBinaryArray(), N);
				N += 2;
				// Each box carries a length-prefixed UTF-8 property string; a decode failure
				// leaves that entry null.
				I = GCanvas.byteArrayToShort(bin.getBinaryArray(), N);
				N += 2;
				temp = new byte[I];
				System.arraycopy(bin.getBinaryArray(), N, temp, 0, I);
				N += I;
				try {
					property[j][i] = new String(temp, "UTF-8");
				} catch (Exception e) {
				}
			}
		}
		// 创建并缓存动画所需要的clip图片
		this.index = index;
		// A bin is created only when Resource lacks it, so animations naming the same index and
		// bin share one; isLoadPic then preloads every image of a newly created bin via
		// loadRawTemp.
		for (i = 0; i < binNum; i++) {
			if (!Resource.binExist(this.index, binIdx[i])) {
				Resource.createClipsBin(this.index, binIdx[i]);
				if (isLoadPic) {
					Bin clipBin = Resource.getBin(this.index, binIdx[i]);
					for (int j = 0; j < clipBin.getResCount(); j++) {
						clipBin.loadRawTemp(j);
					}
				}
			}
		}
	}

	/**
	 * Stream form of the same record: counts are single bytes, strings use readUTF's
	 * length-prefixed form, and clip counts are kept as signed bytes. A read error stops parsing
	 * silently, leaving later fields at their defaults, but the bins read so far are still
	 * registered.
	 */
	public Animation(DataInputStream dis, boolean update, int index) {
		if (dis == null) {
			return;
		}
		int i;
		try {
			this.update = update;
			binNum = dis.readByte();
			binIdx = new byte[binNum];
			for (i = 0; i < binNum; i++) {
				binIdx[i] = dis.readByte();
			}
			name = dis.readUTF();
			collisionNum = dis.readByte();
			frameNum = dis.readByte();
			initAniFrames(frameNum);
			collisionX = new short[collisionNum][frameNum];
			collisionY = new short[collisionNum][frameNum];
			collisionW = new short[collisionNum][frameNum];
			collisionH = new short[collisionNum][frameNum];
			property = new String[collisionNum][frameNum];
			delay = new short[frameNum];
			x = new short[frameNum][];
			y = new short[frameNum][];
			idx = new byte[frameNum][];
			idx2 = new byte[frameNum][];
			transform = new byte[frameNum][];
			clipsNum = new short[frameNum];
			for (i = 0; i < frameNum; i++) {
				clipsNum[i] = dis.readByte();
			}
			for (i = 0; i < frameNum; i++) {
				delay[i] = dis.readShort();
			}
			aniX = dis.readShort();
			aniY = dis.readShort();
			aniW = dis.readShort();
			aniH = dis.readShort();

			for (i = 0; i < frameNum; i++) {
				x[i] = new short[clipsNum[i]];
				y[i] = new short[clipsNum[i]];
				idx[i] = new byte[clipsNum[i]];
				idx2[i] = new byte[clipsNum[i]];
				transform[i] = new byte[clipsNum[i]];
			}
			for (i = 0; i < frameNum; i++) {
				for (int j = 0; j < clipsNum[i]; j++) {
					idx[i][j] = dis.readByte();
					idx2[i][j] = dis.readByte();
					x[i][j] = (short) (dis.readShort() - (update ? aniX : 0));
					y[i][j] = (short) (dis.readShort() - (update ? aniY : 0));
					transform[i][j] = dis.readByte();
				}
			}
			for (i = 0; i < frameNum; i++) {
				for (int j = 0; j < collisionNum; j++) {
					collisionX[j][i] = (short) (dis.readShort() - (update ? aniX : 0));
					collisionY[j][i] = (short) (dis.readShort() - (update ? aniY : 0));
					collisionW[j][i] = dis.readShort();
					collisionH[j][i] = dis.readShort();
					property[j][i] = dis.readUTF();
				}
			}
		} catch (Exception e) {
		}
		// 创建并缓存动画所需要的clip图片
		this.index = index;
		for (i = 0; i < binNum; i++) {
			if (!Resource.binExist(this.index, binIdx[i])) {
				Resource.createClipsBin(this.index, binIdx[i]);
			}
		}
	}

	/**
	 * Animation构造函数
	 * 
	 * @param bin
	 *            总的数据载体
	 * @param dataIdx
	 *            此Animation在bin中的索引
	 * @param index
	 *            此Animation需要的sprites.bin索引
	 */
	public Animation(Bin bin, int dataIdx, int index) {
		// Uses update true and no image preloading.
		this(bin, dataIdx, true, index);
	}

	/**
	 * Animation构造函数
	 * 
	 * @param bin
	 * @param dataIdx
	 * @param update
	 * @param index
	 */
	public Animation(Bin bin, int dataIdx, boolean update, int index) {
		this(bin, dataIdx, update, index, false);
	}

	// 注意：x、y等桢数据数组与被复制的动画共用
	public Animation cloneB() {
		// Collision arrays and delays are copied element by element, so setTrans or setDelay on
		// the clone leave the source untouched. Position, frame, loop, visibility and firstPaint
		// start at their defaults, and the timer starts now.
		Animation ao = new Animation();
		ao.currentTime = System.currentTimeMillis();
		ao.anchor = anchor;
		ao.offsetX = offsetX;
		ao.offsetY = offsetY;
		ao.trans = trans;
		ao.binNum = binNum;
		ao.binIdx = binIdx;
		ao.name = name;
		ao.collisionNum = collisionNum;
		ao.frameNum = frameNum;
		ao.beginFrame = beginFrame;
		ao.endFrame = endFrame;
		ao.aniFrameNum = aniFrameNum;
		ao.collisionX = new short[collisionNum][frameNum];
		ao.collisionY = new short[collisionNum][frameNum];
		ao.collisionW = new short[collisionNum][frameNum];
		ao.collisionH = new short[collisionNum][frameNum];
		ao.property = new String[collisionNum][frameNum];
		int i;
		for (i = 0; i < frameNum; i++) {
			for (int j = 0; j < collisionNum; j++) {
				ao.collisionX[j][i] = collisionX[j][i];
				ao.collisionY[j][i] = collisionY[j][i];
				ao.collisionW[j][i] = collisionW[j][i];
				ao.collisionH[j][i] = collisionH[j][i];
				ao.property[j][i] = property[j][i];
			}
		}
		ao.x = x;// 不可以用x = x;
		ao.y = y;// 不可以用y = y;
		ao.idx = idx;
		ao.idx2 = idx2;
		ao.transform = transform;
		ao.clipsNum = clipsNum;
		ao.delay = new short[frameNum];
		for (i = 0; i < frameNum; i++) {
			ao.delay[i] = delay[i];
		}
		ao.aniX = aniX;
		ao.aniY = aniY;
		ao.aniW = aniW;
		ao.aniH = aniH;
		ao.index = index;
		// Recreates any bin that was released after the source was built, for example by the
		// source's clear().
		for (i = 0; i < binNum; i++) {
			if (!Resource.binExist(index, binIdx[i])) {
				Resource.createClipsBin(index, binIdx[i]);
			}
		}
		return ao;
	}

	public Animation(DataInputStream dis, int index) {
		this(dis, true, index);
	}

	/**
	 * 得到Animation的变形信息
	 * 
	 * @return
	 */
	public int getTrans() {
		return (int) trans;
	}

	/**
	 * 得到Animation的宽度
	 *             ，由于平底和非平底，宽度和高度要做交换。
	 * @return
	 */
	public int getWidth() {
		// Transforms 4 to 7 swap the axes (paintData maps clip x to screen y for them), so the
		// width becomes aniH; with aniW 40, aniH 20 and trans 5 this returns 20.
		return (int) ((trans == 7 || trans == 4 || trans == 6 || trans == 5) ? aniH : aniW);
	}

	/**
	 * 得到Animation的高度
	 *             由于平底和非平底，宽度和高度要做交换。
	 * @return
	 */
	public int getHeight() {
		return (int) ((trans == 7 || trans == 4 || trans == 6 || trans == 5) ? aniW : aniH);
	}

	/**
	 * 设置Animation的变形，碰撞数据随之变换，并重新计算锚点偏移
	 * 
	 * @param trans
	 *            变形
	 */
	public void setTrans(int trans) {
		int i;
		// Undo runs while this.trans still holds the old transform, because undoCollisionData
		// switches on it; it returns the boxes to untransformed form so the new transform is not
		// stacked on the old one.
		for (i = 0; i < collisionNum; i++) {
			undoCollisionData(i);
		}
		this.trans = (byte) trans;
		for (i = 0; i < collisionNum; i++) {
			updateCollisionData(i);
		}
		// Width and height may have swapped, so the offsets are recomputed: with aniW 40, aniH 20
		// and anchor bit 1, offsetX is -20 at trans 0 and -10 at trans 5.
		setAnchor(anchor);
	}

	/**
	 * 设置Animation的X,Y坐标
	 * 
	 * @param x
	 *            x坐标
	 * @param y
	 *            y坐标
	 */
	public void setPosition(int x, int y) {
		px = x;
		py = y;
	}

	/**
	 * 得到Animation的X坐标
	 * 
	 * @return Animation的X坐标
	 */
	public int getX() {
		return px;
	}

	/**
	 * 得到Animation的Y坐标
	 * 
	 * @return Animation的Y坐标
	 */
	public int getY() {
		return py;
	}

	/**
	 * 设置此Animation当前的桢数
	 * 
	 * @param frame
	 *            当前桢
	 */
	public void setFrame(int frame) {
		// Restarts the frame timer; the value is not checked against frameNum or the play range.
		currentFrame = (byte) frame;
		currentTime = System.currentTimeMillis();
	}

	/**
	 * 得到此Animation当前的桢
	 * 
	 * @return 当前桢
	 */
	public byte getFrame() {
		return currentFrame;
	}

	/**
	 * 设置Animation的锚点
	 * 
	 * @param ar
	 *            对齐方式
	 * @see Graphics
	 */
	public void setAnchor(int ar) {
		anchor = ar;
		int aniW = getWidth();
		int aniH = getHeight();
		// Bit 1 is tested before bit 8, so centering wins if both are set; >> 1 floors, so width
		// 31 gives offsetX -15. Bits 2 and 0x20 work the same way for the vertical offset.
		if ((anchor & 1) != 0) {
			offsetX = -(aniW >> 1);
		} else if ((anchor & 8) != 0) {
			offsetX = -aniW;
		} else {
			offsetX = 0;
		}
		if ((getAnchor() & 2) != 0) {
			offsetY = -(aniH >> 1);
		} else if ((anchor & 0x20) != 0) {
			offsetY = -aniH;
		} else {
			offsetY = 0;
		}
	}

	/**
	 * 得到Animation的对齐方式
	 * 
	 * @return Animation的对齐方式
	 */
	public int getAnchor() {
		return anchor;
	}

	/**
	 * 设置Animation的可见性
	 * 
	 * @param visible
	 *            可见性
	 */
	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	/**
	 * 判断Animation是否可见
	 * 
	 * @return true表示可见,false表示不可见
	 */
	public final boolean isVisible() {
		return visible;
	}

	/**
	 * Animation是否循环
	 * 
	 * @return true表示循环,false表示不循环
	 */
	public boolean loop() {
		return loop;
	}

	public void setLoop(boolean loop) {
		this.loop = loop;
	}

	/**
	 * Animation到下一桢
	 * 
	 * @return true表示达到下一桢,false表示没有达到下一桢
	 */
	public boolean nextFrame() {
		boolean res = true;
		// Moves on only after delay[currentFrame] ms have passed since the frame started. The
		// return value is true whenever that time has passed, even when a non-looping animation
		// stays on its last frame.
		if (System.currentTimeMillis() >= currentTime + delay[currentFrame]) {
			byte frm = (byte) getNextAniFrame(currentFrame, loop);
			// 非循环动画，播放到最后一帧时，要停留在最后一个画面
			if (loop || !aniEnd()) {
				currentFrame = frm;
				currentTime = System.currentTimeMillis();
			}
		} else {
			res = false;
		}
		return res;
	}

	public boolean prevFrame() {
		boolean res;
		if (System.currentTimeMillis() >= currentTime + delay[currentFrame]) {
			// Steps back through Functions.prevOption, passing the range length aniFrameNum, after
			// the same delay check as nextFrame.
			currentFrame = (byte) Functions.prevOption(currentFrame, aniFrameNum, loop);

			currentTime = System.currentTimeMillis();
			res = true;
		} else {
			res = false;
		}
		return res;
	}

	/**
	 * 动画是否结束
	 * 
	 * @return true表示结束,false表示没结束
	 */
	public boolean aniEnd() {
		// True only once the range's last frame has been shown for its full delay; nextFrame uses
		// this to hold a non-looping animation on that frame.
		return (currentFrame == endFrame && System.currentTimeMillis() >= currentTime + delay[currentFrame]);
	}

	/**
	 * 画Animation的数据
	 * 
	 * @param g
	 * @param px
	 * @param py
	 * @param offsetX
	 * @param offsetY
	 */
	private void paintData(Graphics g, int px, int py, int offsetX, int offsetY) {
		// Places clips as paint(Graphics) does, but position and offsets are parameters; the
		// offscreen paths pass all zeros so the frame lands at the image's top-left. Mirrored axes
		// are measured from aniW or aniH and drawn with the opposite edge anchor (24 right, 36
		// bottom, 40 both, per the bits setAnchor reads), so each clip's far edge lands where its
		// near edge was; Functions.AddRF combines the clip's transform with trans.
		switch (trans) {
		case 0:
			for (int i = 0; i < clipsNum[currentFrame]; i++) {
				Resource.clips[index][idx[currentFrame][i]].loadRawTemp(idx2[currentFrame][i]);
				Resource.clips[index][idx[currentFrame][i]].drawImage(g, x[currentFrame][i] + px + offsetX,
						y[currentFrame][i] + py + offsetY, 20, transform[currentFrame][i]);
			}
			break;
		case 1:
			for (int i = 0; i < clipsNum[currentFrame]; i++) {
				Resource.clips[index][idx[currentFrame][i]].loadRawTemp(idx2[currentFrame][i]);
				Resource.clips[index][idx[currentFrame][i]].drawImage(g, x[currentFrame][i] + px + offsetX, aniH + py
						- y[currentFrame][i] + offsetY, 36, Functions.AddRF(transform[currentFrame][i], trans));// 平底
			}
			break;
		case 2:
			for (int i = 0; i < clipsNum[currentFrame]; i++) {
				Resource.clips[index][idx[currentFrame][i]].loadRawTemp(idx2[currentFrame][i]);
				Resource.clips[index][idx[currentFrame][i]].drawImage(g, aniW + px - x[currentFrame][i] + offsetX,
						y[currentFrame][i] + py + offsetY, 24, Functions.AddRF(transform[currentFrame][i], trans));// 平底
			}
			break;
		case 3:
			for (int i = 0; i < clipsNum[currentFrame]; i++) {
				Resource.clips[index][idx[currentFrame][i]].loadRawTemp(idx2[currentFrame][i]);
				Resource.clips[index][idx[currentFrame][i]].drawImage(g, aniW + px - x[currentFrame][i] + offsetX,
						aniH + py - y[currentFrame][i] + offsetY, 40, Functions.AddRF(transform[currentFrame][i], trans));
			}
			break;
		case 4:
			for (int i = 0; i < clipsNum[currentFrame]; i++) {
				Resource.clips[index][idx[currentFrame][i]].loadRawTemp(idx2[currentFrame][i]);
				Resource.clips[index][idx[currentFrame][i]].drawImage(g, y[currentFrame][i] + px + offsetX,
						x[currentFrame][i] + py + offsetY, 20, Functions.AddRF(transform[currentFrame][i], trans));
			}
			break;
		case 5:
			for (int i = 0; i < clipsNum[currentFrame]; i++) {
				Resource.clips[index][idx[currentFrame][i]].loadRawTemp(idx2[currentFrame][i]);
				System.out.println("rf = " + Functions.AddRF(transform[currentFrame][i], trans));
				Resource.clips[index][idx[currentFrame][i]].drawImage(g,
						aniH + px - y[currentFrame][i] + offsetX, x[currentFrame][i] + py + offsetY,
						24, Functions.AddRF(transform[currentFrame][i], trans));// 平底
			}
			break;
		case 6:
			for (int i = 0; i < clipsNum[currentFrame]; i++) {
				Resource.clips[index][idx[currentFrame][i]].loadRawTemp(idx2[currentFrame][i]);
				Resource.clips[index][idx[currentFrame][i]].drawImage(g, y[currentFrame][i] + px + offsetX, aniW + py
						- x[currentFrame][i] + offsetY, 36, Functions.AddRF(transform[currentFrame][i], trans));// 平底
			}
			break;
		case 7:
			for (int i = 0; i < clipsNum[currentFrame]; i++) {
				Resource.clips[index][idx[currentFrame][i]].loadRawTemp(idx2[currentFrame][i]);
				Resource.clips[index][idx[currentFrame][i]].drawImage(g, aniH + px - y[currentFrame][i] + offsetX,
						aniW + py - x[currentFrame][i] + offsetY, 40,Functions.AddRF(transform[currentFrame][i], trans));// 平底
			}
			break;
		}
	}

	/**
	 * 画Animation
	 * 
	 * @param g
	 * @param w
	 *            画Animation的宽度
	 * @param h
	 *            画Animation的高度
	 * @param alpha
	 *            画Animation的透明度
	 */
	public void paint(Graphics g, int w, int h, int alpha) {

		if (!visible) {
			return;
		}
		// When the requested size equals the current size, no scaling is needed, and the
		// alpha-only path runs.
		if (w == getWidth() && h == getHeight()) {
			this.paint(g, alpha);
			return;
		}
		if (firstPaint) {
			currentTime = System.currentTimeMillis();
			firstPaint = false;
		}

		int[] argb = new int[getWidth() * getHeight()];
		for (int i = 0; i < argb.length; i++)
			argb[i] = 0xFFFFFF;
		// The frame is rendered onto a white-filled offscreen image of the transformed size; every
		// pure-white pixel is then made fully transparent, which removes the background and also
		// any pure-white pixel in the clips.
		Image mi = Image.createImage(getWidth(), getHeight());
		Graphics gg = mi.getGraphics();
		gg.setColor(0xFFFFFF);
		gg.fillRect(0, 0, getWidth(), getHeight());

		paintData(gg, 0, 0, 0, 0);
		int imgRGB[] = new int[getWidth() * getHeight()];
		mi.getRGB(imgRGB, 0, getWidth(), 0, 0, getWidth(), getHeight());

		for (int i = 0; i < imgRGB.length; i++) {
			if ((imgRGB[i] & 0x00FFFFFF) == 0x00FFFFFF) {
				imgRGB[i] &= 0x00FFFFFF;
			}
		}
		for (int i = 0; i < imgRGB.length; i++) {
			// Scales each non-transparent pixel's alpha by the percentage: alpha 255 with alpha 40
			// becomes 255 * 40 / 100 = 102. The shift binds after the arithmetic, so the product
			// is placed in the top byte.
			if (((imgRGB[i] >> 24) & 0x000000FF) != 0) {
				int alphaValue = ((imgRGB[i] >> 24) & 0x000000FF);
				imgRGB[i] &= 0x00FFFFFF;
				imgRGB[i] |= (alphaValue * alpha / 100 << 24);
			}
		}

		// 计算缩放的行列对应表
		int tabY[] = new int[h];
		int tabX[] = new int[w];

		// Builds nearest-neighbour row and column tables by accumulation: lx is the larger of
		// source and target size; each step adds the source size to tems and the target size to
		// temd, advancing source index sb or target index db when either passes lx. Scaling height
		// 2 to 4 gives tabY = [0, 0, 1, 1].
		int sb = 0, db = 0, tems = 0, temd = 0, lx;
		if (getHeight() <= h)
			lx = h;
		else
			lx = getHeight();
		for (int i = 0; i <= lx; i++) {
			tabY[db] = sb;
			tems += getHeight();
			temd += h;
			if (tems > lx) {
				tems -= lx;
				sb++;
			}
			if (temd > lx) {
				temd -= lx;
				db++;
			}
		}

		sb = db = tems = temd = 0;
		if (getWidth() <= w)
			lx = w;
		else
			lx = getWidth();
		for (int i = 0; i <= lx; i++) {
			tabX[db] = (short) sb;
			tems += getWidth();
			temd += w;
			if (tems > lx) {
				tems -= lx;
				sb++;
			}
			if (temd > lx) {
				temd -= lx;
				db++;
			}
		}

		int desBuf[] = new int[w * h];
		// copy
		int dy, sy, oldy, dInc;
		dy = 0;
		sy = 0;
		oldy = -1;
		for (int i = 0; i < h; i++) {
			if (oldy != tabY[i])// 当前行与上一行是否重复(Y轴缩放重复行拷贝)
			{
				dInc = 0;
				// sy is the start of the source row; a row repeated by upscaling is copied from
				// the previous target row instead of being sampled again.
				sy = tabY[i] * getWidth();
				// copy line src
				for (int j = 0; j < w; j++) {
					desBuf[dy + dInc] = imgRGB[tabX[j] + sy];
					dInc++;
				}
			} else
				// copy line
				System.arraycopy(desBuf, dy - w, desBuf, dy, w);
			oldy = tabY[i];
			dy += w;
		}
		Image createRGBImage = Image.createRGBImage(desBuf, w, h, true);
		// The scaled image is drawn at px,py with getAnchor(), so it is aligned by its own size
		// w,h rather than by offsetX/offsetY.
		g.drawImage(createRGBImage, px, py, getAnchor());
	}

	/**
	 * 画Animation
	 * 
	 * @param g
	 * @param alpha
	 *            透明度
	 */
	public void paint(Graphics g, int alpha) {
		if (!visible) {
			return;
		}
		if (alpha == 100) {
			// At full opacity the clips are drawn straight onto g, with no offscreen image.
			this.paint(g);
			return;
		}
		if (firstPaint) {
			currentTime = System.currentTimeMillis();
			firstPaint = false;
		}

		int[] argb = new int[getWidth() * getHeight()];
		for (int i = 0; i < argb.length; i++)
			argb[i] = 0x00FFFFFF;

		Image mi = Image.createImage(getWidth(), getHeight());
		Graphics gg = mi.getGraphics();
		gg.setColor(0xFFFFFF);
		gg.fillRect(0, 0, getWidth(), getHeight());
		paintData(gg, 0, 0, 0, 0);
		int imgRGB[] = new int[getWidth() * getHeight()];
		mi.getRGB(imgRGB, 0, getWidth(), 0, 0, getWidth(), getHeight());

		for (int i = 0; i < imgRGB.length; i++) {
			if ((imgRGB[i] & 0x00FFFFFF) == 0x00FFFFFF) {
				imgRGB[i] &= 0x00FFFFFF;
			}
		}
		for (int i = 0; i < imgRGB.length; i++) {
			if (((imgRGB[i] >> 24) & 0x000000FF) != 0) {
				int alphaValue = ((imgRGB[i] >> 24) & 0x000000FF);
				imgRGB[i] &= 0x00FFFFFF;
				imgRGB[i] |= (alphaValue * alpha / 100 << 24);
			}
		}
		Image createRGBImage = Image.createRGBImage(imgRGB, getWidth(), getHeight(), true);
		// Same offscreen pixels at the transformed size, drawn at px,py with the current anchor.
		g.drawImage(createRGBImage, px, py, getAnchor());
	}

	/**
	 * 画Animation
	 * 
	 * @param g
	 * @param w
	 *            画Animation的宽度
	 * @param h
	 *            画Animation的高度
	 */
	public void paint(Graphics g, int w, int h) {

		if (!visible) {
			return;
		}
		// Scaling without alpha: only the white background is keyed out.
		if (w == getWidth() && h == getHeight()) {
			this.paint(g);
			return;
		}
		if (firstPaint) {
			currentTime = System.currentTimeMillis();
			firstPaint = false;
		}

		int[] argb = new int[getWidth() * getHeight()];
		for (int i = 0; i < argb.length; i++)
			argb[i] = 0xFFFFFF;
		Image mi = Image.createImage(getWidth(), getHeight());
		Graphics gg = mi.getGraphics();
		gg.setColor(0xFFFFFF);
		gg.fillRect(0, 0, getWidth(), getHeight());

		paintData(gg, 0, 0, 0, 0);
		int imgRGB[] = new int[getWidth() * getHeight()];
		mi.getRGB(imgRGB, 0, getWidth(), 0, 0, getWidth(), getHeight());

		for (int i = 0; i < imgRGB.length; i++) {
			if ((imgRGB[i] & 0x00FFFFFF) == 0x00FFFFFF) {
				imgRGB[i] &= 0x00FFFFFF;
			}
		}

		// 计算缩放的行列对应表
		int tabY[] = new int[h];
		int tabX[] = new int[w];

		int sb = 0, db = 0, tems = 0, temd = 0, lx;
		if (getHeight() <= h)
			lx = h;
		else
			lx = getHeight();
		for (int i = 0; i <= lx; i++) {
			tabY[db] = sb;
			tems += getHeight();
			temd += h;
			if (tems > lx) {
				tems -= lx;
				sb++;
			}
			if (temd > lx) {
				temd -= lx;
				db++;
			}
		}

		sb = db = tems = temd = 0;
		if (getWidth() <= w)
			lx = w;
		else
			lx = getWidth();
		for (int i = 0; i <= lx; i++) {
			tabX[db] = (short) sb;
			tems += getWidth();
			temd += w;
			if (tems > lx) {
				tems -= lx;
				sb++;
			}
			if (temd > lx) {
				temd -= lx;
				db++;
			}
		}

		int desBuf[] = new int[w * h];
		// copy
		int dy, sy, oldy, dInc;
		dy = 0;
		sy = 0;
		oldy = -1;
		for (int i = 0; i < h; i++) {
			if (oldy != tabY[i])// 当前行与上一行是否重复(Y轴缩放重复行拷贝)
			{
				dInc = 0;
				sy = tabY[i] * getWidth();
				// copy line src
				for (int j = 0; j < w; j++) {
					desBuf[dy + dInc] = imgRGB[tabX[j] + sy];
					dInc++;
				}
			} else
				// copy line
				System.arraycopy(desBuf, dy - w, desBuf, dy, w);
			oldy = tabY[i];
			dy += w;
		}
		Image createRGBImage = Image.createRGBImage(desBuf, w, h, true);
		// Anchor 20 makes px,py the top-left of the scaled image, whatever anchor is set.
		g.drawImage(createRGBImage, px, py, 20);
	}

	/**
	 * 画Animation
	 * 
	 * @param g
	 */
	public void paint(Graphics g) {
		if (!visible) {
			return;
		}
		// The first paint starts the current frame's timer; after the constructors currentTime is
		// 0, so nextFrame would treat the first delay as already over.
		if (firstPaint) {
			currentTime = System.currentTimeMillis();
			firstPaint = false;
		}

		// Each clip of the current frame is readied with loadRawTemp(idx2) in bin idx and drawn at
		// px + offsetX plus its offset, mirrored or axis-swapped by trans. With trans 2, aniW 40
		// and clip x 5, the clip's right edge lands 35 pixels right of the box's left edge.
		switch (trans) {
		case 0:
			for (int i = 0; i < clipsNum[currentFrame]; i++) {
				Resource.clips[index][idx[currentFrame][i]].loadRawTemp(idx2[currentFrame][i]);
				Resource.clips[index][idx[currentFrame][i]].drawImage(g, px + x[currentFrame][i] + offsetX, py
						+ y[currentFrame][i] + offsetY, 20, transform[currentFrame][i]);
			}
			break;
		case 1:
			for (int i = 0; i < clipsNum[currentFrame]; i++) {
				Resource.clips[index][idx[currentFrame][i]].loadRawTemp(idx2[currentFrame][i]);
				Resource.clips[index][idx[currentFrame][i]].drawImage(g, px + x[currentFrame][i] + offsetX, py + aniH
						- y[currentFrame][i] + offsetY, 36, Functions.AddRF(transform[currentFrame][i], trans));// 平底
			}
			break;
		case 2:
			for (int i = 0; i < clipsNum[currentFrame]; i++) {
				Resource.clips[index][idx[currentFrame][i]].loadRawTemp(idx2[currentFrame][i]);
				Resource.clips[index][idx[currentFrame][i]].drawImage(g, px + aniW - x[currentFrame][i] + offsetX, py
						+ y[currentFrame][i] + offsetY, 24, Functions.AddRF(transform[currentFrame][i], trans));// 平底
			}
			break;
		case 3:
			for (int i = 0; i < clipsNum[currentFrame]; i++) {
				Resource.clips[index][idx[currentFrame][i]].loadRawTemp(idx2[currentFrame][i]);
				Resource.clips[index][idx[currentFrame][i]].drawImage(g, px + aniW - x[currentFrame][i] + offsetX, py
						+ aniH - y[currentFrame][i] + offsetY, 40, Functions.AddRF(transform[currentFrame][i], trans));
			}
			break;
		case 4:
			for (int i = 0; i < clipsNum[currentFrame]; i++) {
				Resource.clips[index][idx[currentFrame][i]].loadRawTemp(idx2[currentFrame][i]);
				Resource.clips[index][idx[currentFrame][i]].drawImage(g, px + y[currentFrame][i] + offsetX, py
						+ x[currentFrame][i] + offsetY, 20, Functions.AddRF(transform[currentFrame][i], trans));
			}
			break;
		case 5:
			for (int i = 0; i < clipsNum[currentFrame]; i++) {
				Resource.clips[index][idx[currentFrame][i]].loadRawTemp(idx2[currentFrame][i]);
				Resource.clips[index][idx[currentFrame][i]].drawImage(g, px + aniH - y[currentFrame][i] + offsetX, py
						+ x[currentFrame][i] + offsetY, Functions.AddRF(transform[currentFrame][i], trans));// 平底
			}
			break;
		case 6:
			for (int i = 0; i < clipsNum[currentFrame]; i++) {
				Resource.clips[index][idx[currentFrame][i]].loadRawTemp(idx2[currentFrame][i]);
				Resource.clips[index][idx[currentFrame][i]].drawImage(g, px + y[currentFrame][i] + offsetX, py + aniW
						- x[currentFrame][i] + offsetY, Functions.AddRF(transform[currentFrame][i], trans));// 平底
			}
			break;
		case 7:
			for (int i = 0; i < clipsNum[currentFrame]; i++) {
				Resource.clips[index][idx[currentFrame][i]].loadRawTemp(idx2[currentFrame][i]);
				Resource.clips[index][idx[currentFrame][i]].drawImage(g, px + aniH - y[currentFrame][i] + offsetX, py
						+ aniW - x[currentFrame][i] + offsetY, 40, Functions.AddRF(transform[currentFrame][i], trans));// 平底

			}
			break;
		}
	}

	/**
	 * Inverse of updateCollisionData for the current trans. For trans 5 with aniH 20, update turns
	 * box (x 2, y 3, w 4, h 5) into (12, 2, 5, 4), and this turns it back into (2, 3, 4, 5); trans
	 * 0 leaves the data as it is.
	 */
	private void undoCollisionData(int idx) {
		for (int i = 0; i < frameNum; i++) {
			short x = collisionX[idx][i], y = collisionY[idx][i], w = collisionW[idx][i], h = collisionH[idx][i];
			switch (trans) {
			case 1:
				collisionX[idx][i] = x;
				collisionY[idx][i] = (short) (aniH - y - h);
				collisionW[idx][i] = w;
				collisionH[idx][i] = h;
				break;
			case 2:
				collisionX[idx][i] = (short) (aniW - x - w);
				collisionY[idx][i] = y;
				collisionW[idx][i] = w;
				collisionH[idx][i] = h;
				break;
			case 3:
				collisionX[idx][i] = (short) (aniW - x - w);
				collisionY[idx][i] = (short) (aniH - y - h);
				collisionW[idx][i] = w;
				collisionH[idx][i] = h;
				break;
			case 4:
				collisionX[idx][i] = y;
				collisionY[idx][i] = x;
				collisionW[idx][i] = h;
				collisionH[idx][i] = w;
				break;
			case 5:
				collisionX[idx][i] = y;
				collisionY[idx][i] = (short) (aniH - x - w);
				collisionW[idx][i] = h;
				collisionH[idx][i] = w;
				break;
			case 6:
				collisionX[idx][i] = (short) (aniW - y - h);
				collisionY[idx][i] = x;
				collisionW[idx][i] = h;
				collisionH[idx][i] = w;
				break;
			case 7:
				collisionX[idx][i] = (short) (aniW - y - h);
				collisionY[idx][i] = (short) (aniH - x - w);
				collisionW[idx][i] = h;
				collisionH[idx][i] = w;
				break;
			}
		}
	}

	/**
	 * Maps box idx in every frame from untransformed to transformed space; it expects
	 * untransformed input, so a second call without undoCollisionData applies the transform again.
	 * For trans 1 with aniH 20, y 2 and h 5 become y 13.
	 */
	public void updateCollisionData(int idx) {
		for (int i = 0; i < frameNum; i++) {
			short x = collisionX[idx][i], y = collisionY[idx][i], w = collisionW[idx][i], h = collisionH[idx][i];
			switch (trans) {
			case 1:
				collisionX[idx][i] = x;
				collisionY[idx][i] = (short) (aniH - y - h);
				collisionW[idx][i] = w;
				collisionH[idx][i] = h;
				break;
			case 2:
				collisionX[idx][i] = (short) (aniW - x - w);
				collisionY[idx][i] = y;
				collisionW[idx][i] = w;
				collisionH[idx][i] = h;
				break;
			case 3:
				collisionX[idx][i] = (short) (aniW - x - w);
				collisionY[idx][i] = (short) (aniH - y - h);
				collisionW[idx][i] = w;
				collisionH[idx][i] = h;
				break;
			case 4:
				collisionX[idx][i] = y;
				collisionY[idx][i] = x;
				collisionW[idx][i] = h;
				collisionH[idx][i] = w;
				break;
			case 5:
				collisionX[idx][i] = (short) (aniH - y - h);
				collisionY[idx][i] = x;
				collisionW[idx][i] = h;
				collisionH[idx][i] = w;
				break;
			case 6:
				collisionX[idx][i] = y;
				collisionY[idx][i] = (short) (aniW - x - w);
				collisionW[idx][i] = h;
				collisionH[idx][i] = w;
				break;
			case 7:
				collisionX[idx][i] = (short) (aniH - y - h);
				collisionY[idx][i] = (short) (aniW - x - w);
				collisionW[idx][i] = h;
				collisionH[idx][i] = w;
				break;
			}
		}
	}

	/**
	 * 判断Animation是否与另一Animation产生矩形碰撞
	 * 
	 * @param ani
	 *            另一Animation
	 * @return true表示矩形碰撞,false表示非矩形碰撞
	 */
	public boolean rectCollided(Animation ani) {
		// Compares whole boxes; this animation's size is swapped inline for transforms 4 to 7, the
		// same rule getWidth/getHeight apply to the other one.
		return Functions.rectCollided(px + offsetX, py + offsetY,
				(trans == 7 || trans == 4 || trans == 6 || trans == 5) ? (int) aniH : (int) aniW,
				(trans == 7 || trans == 4 || trans == 6 || trans == 5) ? (int) aniW : (int) aniH, ani.px + ani.offsetX,
				ani.py + ani.offsetY, ani.getWidth(), ani.getHeight());
	}

	/**
	 * 判断Animation是否与另一Animation产生碰撞（不等于0），并且两者的碰撞数组索引小于各自的碰撞数组
	 * 
	 * @param idx1
	 *            本Animation碰撞数组索引
	 * @param ani
	 *            另一Animation
	 * @param idx2
	 *            另一Animation碰撞数组索引
	 * @return true表示碰撞,false表示非碰撞(两者碰撞数组等于0，本Animation碰撞数组索引和另一Animation碰撞数组索引大于两者的碰撞数组，都返回false)
	 */
	public boolean collisionWith(int idx1, Animation ani, int idx2) {
		// Each box is placed at its animation's top-left plus that box's offset in its own current
		// frame. A zero count or an index at or above the count returns false before any array is
		// read.
		return (collisionNum == 0 || ani.collisionNum == 0 || idx1 >= collisionNum || idx2 >= ani.collisionNum) ? false
				: Functions.rectCollided((px + offsetX + collisionX[idx1][currentFrame]),
						(py + offsetY + collisionY[idx1][currentFrame]), collisionW[idx1][currentFrame],
						collisionH[idx1][currentFrame], (ani.px + ani.offsetX + ani.collisionX[idx2][ani.currentFrame]),
						(ani.py + ani.offsetY + ani.collisionY[idx2][ani.currentFrame]),
						ani.collisionW[idx2][ani.currentFrame], ani.collisionH[idx2][ani.currentFrame]);
	}

	/**
	 * 判断本Animation是否与另一Animation产生碰撞（不等于0），以位标志来表示结果碰撞
	 * 
	 * @param idx1
	 *            本Animation碰撞数组索引
	 * @param ani
	 *            另一Animation
	 * @return 位标志碰撞
	 */
	public int collisionWith(int idx1, Animation ani) {
		// Bit i is set when own box idx1 overlaps box i of ani; hits on boxes 0 and 2 give 5.
		int val = 0;
		for (int i = 0; i < ani.collisionNum; i++) {
			if (collisionWith(idx1, ani, i))
				val |= 1 << i;
		}
		return val;
	}

	/**
	 * 得到此Animation碰撞组某个属性字符串的碰撞序号
	 * 
	 * @param str
	 * @return
	 */
	public int getProperty(String str) {
		// Returns the first box whose property in the current frame equals str; a null str never
		// matches. With no match it returns 0, the same value as a match on box 0.
		for (int i = 0; i < collisionNum; i++) {
			if (property[i][currentFrame].equals(str))
				return i;
		}
		return 0;
	}

	public String getProperty(int idx) {
		return property[idx][currentFrame];
	}

	public void setDelays(short[] delay) {
		// Stores the given array itself, so later changes by the caller change the timing.
		this.delay = delay;
	}

	public void setDelay(int frame, short delay) {
		this.delay[frame] = delay;
	}

	/**
	 * 清理分片数据
	 */
	public void clear() {
		clear(true);
	}

	/**
	 * @param clearBin
	 *            是否清理bin
	 */
	public void clear(boolean clearBin) {
		// For each bin of this animation that Resource holds, the image cache is cleared; with
		// clearBin the slot is also marked -1, disposed and nulled. Slots are keyed by index and
		// bin index, so other animations using the same slot, clones included, lose that bin too
		// until a constructor or cloneB creates it again.
		for (int i = 0; i < binNum; i++) {
			if (Resource.binExist(index, binIdx[i])) {
				Resource.clips[index][binIdx[i]].clearCache();
				if (clearBin) {
					Resource.clipsExist[index][binIdx[i]] = -1;
					Resource.clips[index][binIdx[i]].dispose(false);
					Resource.clips[index][binIdx[i]] = null;
				}

			}
		}
		if (clearBin) {
			// After this, paint, nextFrame and the collision tests fail on the null arrays; clones
			// keep their own references to the shared clip arrays.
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
	}

	/**
	 * 判断Animation与一矩形是否产生碰撞
	 * 
	 * @param x
	 *            矩形左上角的X坐标
	 * @param y
	 *            矩形左上角的Y坐标
	 * @param w
	 *            矩形宽度
	 * @param h
	 *            矩形高度
	 * @return true表示碰撞,false表示非碰撞
	 */
	public boolean rectCollided(int x, int y, int w, int h) {
		// The rectangle is given by its top-left corner and size and tested against the whole
		// transformed box.
		return Functions.rectCollided(px + offsetX, py + offsetY,
				(trans == 7 || trans == 4 || trans == 6 || trans == 5) ? (int) aniH : (int) aniW,
				(trans == 7 || trans == 4 || trans == 6 || trans == 5) ? (int) aniW : (int) aniH, x, y, w, h);
	}

	/**
	 * 判断Animation与一直线是否产生碰撞
	 * 
	 * @param x1
	 *            直线上一个点的X坐标
	 * @param y1
	 *            直线上一个点的Y坐标
	 * @param x2
	 *            直线上另外一个点的X坐标
	 * @param y2
	 *            直线上另外一个点的Y坐标
	 * @return true表示碰撞,false表示非碰撞
	 */
	public boolean lineCollided(int x1, int y1, int x2, int y2) {

		// Corners of the transformed box: top-left (x3, y3) and bottom-right (x4, y4), passed with
		// the segment to the clipping routine.
		int x3 = px + offsetX;
		int y3 = py + offsetY;
		int x4 = px + offsetX + ((trans == 7 || trans == 4 || trans == 6 || trans == 5) ? aniH : aniW);
		int y4 = py + offsetY + ((trans == 7 || trans == 4 || trans == 6 || trans == 5) ? aniW : aniH);
		boolean res = Functions.Cohen_Sutherland_LineClipping(x1, y1, x2, y2, x3, y3, x4, y4);
		return res;
	}

	/**
	 * 设置此动画的循环桢,不设置，则为全部动画。
	 */
	public void setAniFrames(int begin, int end) {
		// min/max accept either order: setAniFrames(5, 2) gives range 2 to 5 with 4 frames. A
		// current frame outside the new range jumps to its start and restarts the timer.
		beginFrame = Math.min(begin, end);
		endFrame = Math.max(begin, end);
		setAniFrameNum(endFrame - beginFrame + 1);
		if (currentFrame < beginFrame || currentFrame > endFrame) {
			setFrame(beginFrame);
		}
	}

	/**
	 * 设置循环桢数
	 * 
	 * @param aniFrameNum
	 */
	private void setAniFrameNum(int aniFrameNum) {
		this.aniFrameNum = aniFrameNum;
	}

	/**
	 * 以全部桢初始化循环桢
	 * 
	 * @param frame
	 *            桢数
	 */
	private void initAniFrames(int frame) {
		setAniFrames(0, frame - 1);
	}

	public int getNextAniFrame(int begin, boolean loop) {
		int frame;
		// Successor used by nextFrame; for range 1 to 3, frame 0 gives 1, frame 1 gives 2, and
		// frame 3 gives 1 when looping or stays 3 when not.
		if (begin < beginFrame) {
			frame = beginFrame;
		} else {
			frame = begin + 1;
			if (frame > endFrame) {
				frame = loop ? beginFrame : endFrame;
			}
		}
		return frame;
	}

	/**
	 * 判断本Animation是否与另一Animation产生碰撞（不等于0），以位标志来表示结果碰撞，包含本Animation碰撞数组是否等于0
	 * 
	 * @param ani
	 *            另一Animation
	 * @return 位标志碰撞
	 */
	public int collisionWith(Animation ani) {
		int val = 0;
		for (int i = 0; i < ani.collisionNum; i++) {
			for (int j = 0; j < collisionNum; j++) {
				// Bit i is set when any own box hits box i of ani; break stops testing once that
				// bit is known.
				if (collisionWith(j, ani, i)) {
					val |= 1 << i;
					break;
				}
			}
		}
		return val;
	}

	/**
	 * 判断本Animation是否与另一Animation产生碰撞（不等于0），包含本Animation碰撞数组是否等于0
	 * 
	 * @param ani
	 * @return
	 */
	public boolean isCollided(Animation ani) {
		for (int i = 0; i < ani.collisionNum; i++) {
			for (int j = 0; j < collisionNum; j++) {
				// Returns on the first overlapping pair; false when either animation has no boxes.
				if (collisionWith(j, ani, i)) {
					return true;
				}
			}
		}
		return false;
	}

	public int getLeftX() {
		// Left edge of the box on screen; the other three getters use the transformed width and
		// height.
		return px + offsetX;
	}

	public int getRightX() {
		return (px + offsetX + getWidth());
	}

	public int getTopY() {
		return (py + offsetY);
	}

	public int getBottomY() {
		return (py + offsetY + getHeight());
	}
}
