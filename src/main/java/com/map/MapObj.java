/*
 * One object placed on a SingleMap: either a static image from one of the map's pic resource bins,
 * or an Ani animation. mapX and mapY are map-pixel coordinates of the object's bottom-centre
 * anchor, and paint positions subtract the owning map's viewX and viewY. The SingleMap constructor
 * sets X, Y and trans, then calls init, which needs both position and size to fill the five
 * footprint cells. An object is not drawn when the map's property byte under its anchor is
 * negative.
 */
package com.map;

import com.raltaria.Ani;
import com.dralatec.pub.mario.Graphics;
import com.game.Engine;
import com.landerex.Functions;

public class MapObj {

	/**
	 * type : 类型 (地图对象)<br/>
	 * 图片
	 */
	public static final byte TYPE_IMAGE = 0;

	/**
	 * type : 类型 (地图对象)<br/>
	 * 动画
	 */
	public static final byte TYPE_ANIMATION = 1;

	/** 图片定位点 */
	public static final int LEFT_TOP = 0;
	public static final int RIGHT_TOP = 1;
	public static final int RIGHT_BOTTOM = 2;
	public static final int LEFT_BOTTOM = 3;
	public static final int HCENTER_BOTTOM = 4;

	/** 地图位置 */
	public int mapX = 0;
	public int mapY = 0;

	/** 绘制位置 */
	public int paintX = 0;
	public int paintY = 0;

	/**
	 * imgId is the index inside pic[binId], not the global image index.
	 */
	public int imgId;
	public int binId;

	private int trans;

	/**
	 * 地图对象属性: type
	 */
	public byte type = -1;

	/**
	 * 地图对象属性: 属性值
	 */
	public byte property;

	/**
	 * 地图对象属性: 参数
	 */
	public byte param;

	/**
	 * 对象在某个LAYER的实体类属性：范围
	 */
	public int[] row = new int[5];
	/**
	 * Five footprint cells: top-left, top-right, bottom-right, bottom-left, then bottom-centre.
	 * row holds x-derived indices and col holds y-derived ones.
	 */
	public int[] col = new int[5];

	/**
	 * 对象在某个LAYER的实体类属性：被加载入何一单图
	 */
	public SingleMap map = null;

	/**
	 * 对象在某个LAYER的实体类属性：动画
	 */
	public Ani ani;

	public MapObj(Ani a, SingleMap m) {
		ani = a;
		ani.setAnchor(33); // HCENTER | BOTTOM
		// a must be non-null, since setAnchor is called on it.
		type = TYPE_ANIMATION;

		inMap(m);
	}

	public MapObj(int aid, int fid, SingleMap m) {
		type = TYPE_IMAGE;
		// map must be set before the loop below, which reads map.pic.
		inMap(m);
		// 全局图片序号换算为所在资源包内的序号
		int imgId = aid;
		for(int i = 0; i < fid; i++){
			// Worked example: if pic[0] holds 10 resources and aid = 13, fid = 1, then imgId = 3
			// within pic[1].
			imgId -= map.pic[i].getResCount();
		}
		this.imgId = imgId;
		this.binId = fid;
	}

	public void init() {
		// With width 40, mapX 100 and tileW 32: row[0] = getRow(80) = 2 and row[1] = getRow(120) =
		// 3.
		row[0] = map.getRow(mapX - getWidth()/2);
		row[1] = map.getRow(mapX + getWidth()/2);
		row[2] = map.getRow(mapX + getWidth()/2);
		row[3] = map.getRow(mapX - getWidth()/2);
		row[4] = map.getRow(mapX);

		// The top corners use mapY - height because the anchor sits on the bottom edge.
		col[0] = map.getCol(mapY - getHeight());
		col[1] = map.getCol(mapY - getHeight());
		col[2] = map.getCol(mapY);
		col[3] = map.getCol(mapY);
		col[4] = map.getCol(mapY);
	}

	public void setMapPositionX(short sx) {
		mapX = sx;
	}

	public void setMapPositionY(short sy) {
		mapY = sy;
	}

	public void setMapPosition(short sx, short sy) {
		mapX = sx;
		mapY = sy;
	}

	/* 绘制 */
	public void paint(Graphics g) {

		if (!needPaint())
			return;

		if (type == TYPE_IMAGE) {
			Functions.drawRotateImage(g, this.map.pic[binId].loadRawTemp(imgId),
					getPaintX(), getPaintY(), trans,
					33); // HCENTER | BOTTOM
		}

		if (type == TYPE_ANIMATION) {
			// Animations are drawn only when Engine.focusIndex is non-zero.
			if (Engine.focusIndex != 0) {
				ani.paint(g, getPaintX(), getPaintY(),
						33, trans); // HCENTER | BOTTOM
				
				// The frame advances only with no open container and no pause object, so the
				// animation freezes but is still drawn.
				if(Engine.game.containerVec.isEmpty() && Engine.game.pauseObject == null)
					ani.nextFrame();
			}
		}
	}

	public int getWidth() {

		if (type == TYPE_IMAGE) {
			return map.pic[binId].getWidth(imgId);
		}
		if (type == TYPE_ANIMATION) {
			return ani.getWidth();
		}

		return 0;
	}

	public int getHeight() {

		if (type == TYPE_IMAGE) {
			return map.pic[binId].getHeight(imgId);
		}
		if (type == TYPE_ANIMATION) {
			return ani.getHeight();
		}

		return 0;
	}

	public int getOffsetX() {

		if (type == TYPE_IMAGE) {
			// Shifting by half the width and the full height matches the HCENTER|BOTTOM anchor
			// used for drawing.
			return -(getWidth()>>1);
		}
		if (type == TYPE_ANIMATION) {
			return ani.getOffsetX();
		}

		return 0;
	}

	public int getOffsetY() {

		if (type == TYPE_IMAGE) {
			return -getHeight();
		}
		if (type == TYPE_ANIMATION) {
			return ani.getOffsetY();
		}

		return 0;
	}

	public void setTrans(int trans) {
		this.trans = trans;
	}

	public void setProperty(byte pro) {
		property = pro;
	}

	public void setParam(byte par) {
		param = par;
	}

	public int getPaintX() {
		return mapX - map.viewX;
	}

	public int getPaintY() {
		return mapY - map.viewY;
	}

	public byte getProperty() {
		// Reads the single cell under the anchor; getRow and getCol clamp, so off-map anchors read
		// an edge cell.
		return map.getProperty(map.getRow(mapX), map.getCol(mapY));
	}

	public void inMap(SingleMap m) {
		map = m;
	}

	public boolean needPaint() {
		// A negative property byte on the anchor cell hides the object.
		return getProperty() >= 0;
	}

	public void clear() {

		// Image objects hold no Ani, so only animations release one.
		if (type == TYPE_ANIMATION) {
			ani.clear();
			ani = null;
		}
		row = null;
		col = null;
	}
}
