/*
 * Holds several Animation objects, loaded from a named Bin or passed in, and tracks which one is
 * current in aniIdxC. Painting, frame stepping, transforms and collision tests all go to the
 * current animation, so switching with setAni or setTrans decides what later calls act on. Most
 * switches restart the chosen animation at frame 0.
 */
package com.landerex;

import com.dralatec.bin.Bin;
import com.dralatec.pub.mario.Graphics;

/**
 * 动画精灵 .
 */
public class Sprite {

	public Animation[] ani;

	public int aniNum;

	/**
	 * Index of the current animation; every delegating method reads it, so it must stay below
	 * ani.length.
	 */
	public short aniIdxC = 0;

	/**
	 * Sprite-level flag passed to nextAni, separate from each animation's own loop setting.
	 */
	public boolean loop = false;

	/**
	 * 创建一个Sprite对象
	 */
	public Sprite() {
	}
	
	/**
	 * 创建一个Sprite对象
	 * @param ani 动画
	 */
	public Sprite(Animation ani) {
		this.ani = new Animation[] { ani };
		this.aniNum = this.ani.length;
	}
	/**
	 * 创建一个Sprite对象
	 * @param animationName 动画名
	 */
	public Sprite(String animationName, int moduleID, boolean isExtension) {
		// Builds one Animation per resource in the named Bin, index i from resource i; an
		// exception leaves ani null or partly filled.
		try {
			Bin aniBin = Bin.getBin(animationName, -1);
			this.aniNum = aniBin.getResCount();
			this.ani = new Animation[aniNum];
			for (int i = 0; i < aniNum; i++) {
				ani[i] = new Animation(aniBin, i, isExtension, moduleID);
			}
		} catch (Exception e) {
		}
	}
	
	public Sprite(Animation[] animation) {
		this.ani = animation;
		this.aniNum = this.ani.length;
	}
	/**
	 * 创建一个Sprite对象
	 * @param animationName 动画名
	 */
	public Sprite(String animationName, int moduleID) {
		this(animationName, moduleID, true);
	}

	/**
	 * Each Animation is copied with its own cloneB rather than shared, and the current index and
	 * loop flag carry over.
	 */
	public Sprite cloneB() {
		Sprite cBytes = new Sprite();
		cBytes.aniNum = this.aniNum;
		cBytes.aniIdxC = this.aniIdxC;
		cBytes.loop = this.loop;
		cBytes.ani = new Animation[this.aniNum];
		for (int i = 0; i < this.ani.length; i++) {
			cBytes.ani[i] = this.ani[i].cloneB();
		}
		return cBytes;
	}

	/**
	 * 设置所有子动画的对齐方式
	 * 
	 * @param anchor
	 */
	public void setAllAnchor(int anchor) {
		for (int i = 0; i < this.aniNum; i++) {
			this.ani[i].setAnchor(anchor);
		}
	}

	/**
	 * 设置某个子动画的对齐方式
	 * 
	 * @param anchor
	 *            对齐方式
	 * @param aniIdx
	 *            子动画ID
	 */
	public void setAnchor(int anchor, int aniIdx) {
		this.ani[aniIdx].setAnchor(anchor);
	}

	/**
	 * 获得当前动画
	 */
	public Animation getAniC() {
		return ani[aniIdxC];
	}

	/**
	 * 设置某个子动画的Transform
	 */
	public void setTrans(int trans, int aniIdx) {
		// Besides setting the transform, makes aniIdx the current animation and restarts it at
		// frame 0.
		this.aniIdxC = (short) aniIdx;
		this.ani[aniIdx].setTrans(trans);
		this.ani[this.aniIdxC].setFrame(0);
	}

	/**
	 * 设置当前所有子动画的Transform
	 */
	public void setAllTrans(int trans) {
		for (int i = 0; i < this.aniNum; i++) {
			this.ani[i].setTrans(trans);
		}
	}

	/**
	 * 设置当前动画是否循环
	 */
	public void setAniLoop(boolean loop) {
		// Sets looping on the current animation only, unlike setLoop, which sets the sprite's own
		// flag.
		this.ani[this.aniIdxC].setLoop(loop);
	}

	/**
	 * 设置当前动画实例
	 * @param aniIdx
	 */
	public void setAni(int aniIdx) {
		this.aniIdxC = (short) aniIdx;
		this.ani[this.aniIdxC].setFrame(0);
	}

	/**
	 * Also resets the transform to 0 and starts at the given frame instead of frame 0.
	 */
	public void setAni(int aniIdx, int frame) {
		this.aniIdxC = (short) aniIdx;
		this.ani[this.aniIdxC].setTrans(0);
		this.ani[this.aniIdxC].setFrame(frame);
		// top-left anchor
		this.ani[this.aniIdxC].setAnchor(20);
	}
	
	public void setAni(int aniIdx,byte Trans) {
		this.aniIdxC = (short) aniIdx;
		this.ani[this.aniIdxC].setTrans(Trans);
		this.ani[this.aniIdxC].setFrame(0);
		this.ani[this.aniIdxC].setAnchor(20);
	}
	
	public void setAni(int aniIdx,byte Trans,int Anchor) {
		this.aniIdxC = (short) aniIdx;
		this.ani[this.aniIdxC].setTrans(Trans);
		this.ani[this.aniIdxC].setFrame(0);
		this.ani[this.aniIdxC].setAnchor(Anchor);
	}
	public void setAni(int aniIdx,byte Trans,int Anchor,int Frame) {
		this.aniIdxC = (short) aniIdx;
		this.ani[this.aniIdxC].setTrans(Trans);
		this.ani[this.aniIdxC].setFrame(Frame);
		this.ani[this.aniIdxC].setAnchor(Anchor);
	}
	public int getTrans(){
		return this.ani[this.aniIdxC].getTrans();
	}

	/**
	 * The position is set before each paint, so the animation is drawn wherever the latest call
	 * places it.
	 */
	public void paint(Graphics g, int x, int y) {
		this.ani[aniIdxC].setPosition(x, y);
		this.ani[aniIdxC].paint(g);
	}

	public boolean isLoop() {
		return loop;
	}

	public void setLoop(boolean loop) {
		this.loop = loop;
	}

	/**
	 * Moves to the next animation index using the sprite's loop flag and ani.length as the bound,
	 * then restarts that animation.
	 */
	public void nextAni() {
		this.aniIdxC = (short) Functions.nextOption(this.aniIdxC,
				this.ani.length, this.loop);
		this.ani[this.aniIdxC].setFrame(0);
	}

	public void update() {
		this.ani[this.aniIdxC].nextFrame();
	}

	public boolean rectCollided(Sprite sp) {
		return this.ani[aniIdxC].rectCollided(sp.ani[sp.aniIdxC]);
	}

	public boolean collisionWith(int collisionRectIdx, Sprite sp,
			int anotherCollisionRectIdx) {
		return this.ani[aniIdxC].collisionWith(collisionRectIdx,
				sp.ani[sp.aniIdxC], anotherCollisionRectIdx);
	}

	public boolean collisionWith(int collisionRectIdx, Animation another,
			int anotherCollisionRectIdx) {
		return this.ani[aniIdxC].collisionWith(collisionRectIdx, another,
				anotherCollisionRectIdx);
	}

	public int collisionWith(int collisionRectIdx, Sprite sp) {
		return this.ani[aniIdxC].collisionWith(collisionRectIdx,
				sp.ani[sp.aniIdxC]);
	}

	public int collisionWith(int collisionRectIdx, Animation another) {
		return this.ani[aniIdxC].collisionWith(collisionRectIdx, another);

	}

	public boolean rectCollided(int x, int y, int w, int h) {
		return this.ani[aniIdxC].rectCollided(x, y, w, h);
	}

	/**
	 * Uses collision rectangle 0 of this sprite's current animation.
	 */
	public int collisionWith(Sprite sp) {
		return collisionWith(0, sp);
	}

	/**
	 * Returns 0 when no name matches, which cannot be told apart from a match on the first
	 * animation.
	 */
	public short getAniIdx(String name) {
		for (int i = 0; i < this.aniNum; i++) {
			if (this.ani[i].name.equals(name)) {
				return (short) i;
			}
		}
		return 0;
	}

	/**
	 * Afterwards ani is null, so calling any other method on this sprite throws
	 * NullPointerException.
	 */
	public void clear() {
		for (int i = 0; i < this.aniNum; i++) {
			this.ani[i].clear();
			this.ani[i] = null;
		}
		this.ani = null;
	}
}
