/*
 * Static registry of SingleMap instances, stacked and drawn as layers, plus the tile image slices
 * they all share. Each initMapData overload first calls clear. It then builds one SingleMap per
 * id, read from a resource or passed in directly, appends each with addMap, and finally slices the
 * tile sheet. Slicing must come after the maps are built, because the SingleMap constructor writes
 * tileW and tileH, which clear resets to -1. maps and mapNum are kept in step by every add and
 * remove, and each of these reallocates the array. Painting is split at playerLayer, so sprites
 * can be drawn between paint_1 and paint_2.
 */
package com.map;

import com.dralatec.bin.Bin;
import com.dralatec.pub.mario.GCanvas;
import com.dralatec.pub.mario.Graphics;
import com.dralatec.pub.mario.Image;

public class MapManager {

	/**
	 * 图块数据
	 */
	public static Image[] tile;

	/**
	 * 地图设备集合
	 */
	public static SingleMap[] maps;

	/**
	 * 地图设备数量
	 */
	public static int mapNum;

	/**
	 * 图块宽 (地图上单个cell宽度)
	 */
	public static short tileW;

	/**
	 * 图块高 (地图上单个cell高度)
	 */
	public static short tileH;

	/**
	 * 角色,NPC,怪物 在地图中的层号
	 */
	public static int playerLayer = 0;

	/**
	 * 数据装载
	 * 
	 * @param data
	 *            地图资源
	 * @param resId
	 *            地图id
	 * @param tileImg
	 *            地图图片
	 * @param actionData
	 *            地图对象动画数据
	 * @param aid
	 *            地图对象动画id
	 * @param actionPic
	 *            地图数据
	 */
	public static void initMapData(String data, int resId, Image tileImg,
			String actionData, int aid, String actionPic) {
		clear();

		Bin binData = Bin.getBin(data, -1);
		// loadBinaryData returns the start offset of the resource. The record is a two-byte map
		// count followed by one byte per map id.
		int idx = binData.loadBinaryData(resId);

		short mapnum = (short) GCanvas.byteArrayToShort(binData.getBinaryArray(),
				idx);
		idx += 2;

		for (int i = 0; i < mapnum; i++) {
			// Each id is a single signed byte, so stored values above 127 come out negative.
			int mid = binData.getBinaryArray()[idx];
			idx++;
			SingleMap map = new SingleMap(actionData, aid, actionPic, mid);
			addMap(map);
		}

		// Tile size here is whatever the last constructed SingleMap wrote; if no map was built it
		// is still -1 from clear.
		initTileImage(tileImg);
	}

	public static void initMapData(Bin mapRes, int resId, Image tileImg,
			Bin actionData, int aid, Bin actionPic) {

		clear();
		int idx = mapRes.loadBinaryData(resId);
		short mapnum = (short) GCanvas.byteArrayToShort(
				mapRes.getBinaryArray(), idx);
		idx += 2;

		for (int i = 0; i < mapnum; i++) {
			int mid = mapRes.getBinaryArray()[idx];
			idx++;
			SingleMap map = new SingleMap(actionData, aid, actionPic, mid);
			addMap(map);
		}

		initTileImage(tileImg);
	}

	public static void initMapData(Image tileImg, String actionData, int aid,
			String actionPic, int mid) {
		clear();

		SingleMap map = new SingleMap(actionData, aid, actionPic, mid);
		addMap(map);

		initTileImage(tileImg);
	}

	public static void initTileImage(Image tileImg) {
		if (tileImg != null) {
			// For example, a 96x64 sheet with 32x32 tiles gives tw = 3 and num = 64*3/32 = 6;
			// slice i is cut at column i%3, row i/3, so tile ids run row by row across the sheet.
			int tw = tileImg.getWidth() / tileW;
			int num = tileImg.getHeight() * tw / tileH;

			tile = new Image[num];
			for (int i = 0; i < tile.length; i++)
				tile[i] = Image.createImage(tileImg, i % tw * tileW, i / tw
						* tileH, tileW, tileH, 0);
		}
	}

	public static void setMapObjIdx(int idx) {
		playerLayer = idx;
	}

	/**
	 * The array grows by exactly one per call, so each add copies every existing entry.
	 */
	public static void addMap(SingleMap map) {

		if (maps == null) {
			maps = new SingleMap[1];
			maps[0] = map;
			++mapNum;
		} else {
			SingleMap[] nmap = new SingleMap[mapNum + 1];

			System.arraycopy(maps, 0, nmap, 0, mapNum);
			nmap[mapNum] = map;

			++mapNum;
			maps = nmap;
		}
	}

	/**
	 * Every existing map moves up one index; playerLayer is not adjusted, so the paint_1/paint_2
	 * split shifts by one map.
	 */
	public static void addMapInStart(SingleMap map) {

		if (maps == null) {
			maps = new SingleMap[1];
			maps[0] = map;
			++mapNum;
		} else {
			SingleMap[] nmap = new SingleMap[mapNum + 1];

			System.arraycopy(maps, 0, nmap, 1, mapNum);
			nmap[0] = map;

			++mapNum;
			maps = nmap;
		}
	}

	public static void removeMap(SingleMap map) {

		if (maps != null) {
			SingleMap[] nmap = new SingleMap[mapNum - 1];

			int id = 0;
			for (int i = 0; i < mapNum; i++) {
				// Matches by reference, not equals; later entries shift down by one index after
				// removal.
				if (maps[i] == map) {
					id = i;
				}
			}
			System.arraycopy(maps, 0, nmap, 0, id);
			System.arraycopy(maps, id + 1, nmap, id, mapNum - 1 - id);

			--mapNum;
			maps = nmap;
		}
	}

	/**
	 * id must be within 0..mapNum-1 for both arraycopy calls to stay in bounds.
	 */
	public static void removeMap(int id) {

		if (maps != null) {
			SingleMap[] nmap = new SingleMap[mapNum - 1];

			System.arraycopy(maps, 0, nmap, 0, id);
			System.arraycopy(maps, id + 1, nmap, id, mapNum - 1 - id);

			--mapNum;
			maps = nmap;
		}
	}

	public static SingleMap getMap(int idx) {
		return maps[idx];
	}

	public static SingleMap getLastMap() {
		return maps[mapNum - 1];
	}

	public static void clear() {
		// 清除图块
		if (tile != null) {
			for (int i = 0; i < tile.length; i++) {
				tile[i] = null;
			}
			tile = null;
		}
		// 清除地图设备数据
		for (int i = 0; i < mapNum; i++) {
			// Each map releases its own objects and resource caches before its reference is
			// dropped.
			maps[i].clear();
			maps[i] = null;
		}
		maps = null;
		mapNum = 0;

		// -1 marks the tile size as unset until the next SingleMap constructor reads it from its
		// data.
		tileW = -1;
		tileH = -1;

		tile = null;
	}

	/** 获得单个cell宽度 */
	public static short getTileW() {
		return tileW;
	}

	/** 获得单个cell高度 */
	public static short getTileH() {
		return tileH;
	}

	/** 获得指定X、Y坐标cell的属性，使用最后一张地图 */
	public static byte getProperty(int x, int y) {
		// getRow turns the x pixel and getCol the y pixel into cell indices clamped to the map, so
		// points outside the map read an edge cell.
		return getLastMap().getProperty(getLastMap().getRow(x),
				getLastMap().getCol(y));
	}

	/** 获得指定X、Y坐标cell的属性 */
	public static byte getProperty(int layer, int x, int y) {
		return getMap(layer).getProperty(getMap(layer).getRow(x),
				getMap(layer).getCol(y));
	}

	/* 设置绘制区域 */
	public static void setViewPort(int layer, int x, int y, int w, int h) {
		getMap(layer).setViewPort(x, y, w, h);
	}

	/* 设置绘制区域 */
	public static void setViewPort(int layer, int w, int h) {
		getMap(layer).setViewPort(w, h);
	}

	/* 走动地图 */
	public static void scroll(int layer, int dx, int dy) {
		// Same effect as SingleMap.scroll; the view offset is in map pixels.
		getMap(layer).viewX += dx;
		getMap(layer).viewY += dy;
	}

	public static void scrollAll(int dx, int dy) {
		// Moves every layer by the same amount, which keeps stacked layers aligned.
		for (int i = 0; i < mapNum; i++) {
			scroll(i, dx, dy);
		}
	}

	/* 绘制 */
	public static void paint_1(Graphics g) {
		// Inclusive bound; paint_2 starts at playerLayer + 1, so across both calls each map is
		// painted exactly once.
		for (int i = 0; i <= playerLayer; i++) {
			getMap(i).paint(g);
		}
	}

	public static void paint_2(Graphics g) {
		for (int i = playerLayer + 1; i < mapNum; i++) {
			getMap(i).paint(g);
		}

	}
}
