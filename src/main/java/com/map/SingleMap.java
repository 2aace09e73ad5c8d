/*
 * One map layer decoded from a binary resource. It holds surface cells that index MapManager.tile,
 * a per-cell property array, placed MapObj objects, and script entries, each with a position and
 * property/param byte pairs. The constructor parses the record in a fixed order and sets a bit in
 * layer for each section it loads; any exception is swallowed, leaving the fields read so far in
 * place. The viewport (viewX, viewY, viewW, viewH) drives paintSurface, which draws only the tiles
 * in view, and paintBuilding, which skips objects that outOfView reports. Cell size comes from
 * MapManager's static tileW and tileH, which each constructor overwrites.
 */
package com.map;

import com.raltaria.Ani;
import com.dralatec.bin.Bin;
import com.dralatec.pub.mario.GCanvas;
import com.dralatec.pub.mario.Graphics;
import com.game.Engine;
import com.landerex.Functions;

public class SingleMap {

	/** 视图资源 */
	public Bin[] pic;

	/**
	 * 绘制位置
	 */
	public int viewX;
	public int viewY;
	public int viewW;
	public int viewH;

	/** 地图宽高 */
	public short mapW;
	public short mapH;
	public int W;
	public int H;

	/** 地图数据 */
	public byte[] cell;
	public byte[] property;
	public int layer = 0;

	/** 地图对象 */
	public int aniNum;
	public MapObj[] ani;

	/** 地图脚本 */
	public int scriptNum;
	public int[] scriptIdx;
	public short[] scriptX;
	public short[] scriptY;
	public byte[][] scriptProperty;
	public byte[][] scriptParams;

	public void clear() {
		for (int i = 0; i < aniNum; i++) {
			// Each object releases its own Ani before the array is dropped.
			ani[i].clear();
			ani[i] = null;
		}
		if (pic != null) {
			for (int i = 0; i < pic.length; i++) {
				// Releases each bin's cached data before the reference is dropped.
				pic[i].clearCache();
				pic[i] = null;
			}
		}
		ani = null;
		pic = null;

		scriptIdx = null;
		scriptX = null;
		scriptY = null;
		scriptProperty = null;
		scriptParams = null;

		cell = null;
		property = null;
	}

	public SingleMap(Bin aniData, int aid, Bin mData, int mid) {

		try {

			/** 装载视图资源 */
			int idx = mData.loadBinaryData(mid);
			// The record opens with a count of resource names, each stored as a two-byte length
			// followed by that many UTF-8 bytes.
			int len = GCanvas.byteArrayToShort(mData.getBinaryArray(), idx);
			idx += 2;
			if(len>0){
				pic = new Bin[len];
				for(int i =0 ;i<len;i++){
					int nl =GCanvas.byteArrayToShort(mData.getBinaryArray(), idx);
					idx += 2;
					byte []txt=new byte[nl];
					System.arraycopy(mData.getBinaryArray(), idx, txt, 0, nl);
					idx += nl;
					String tem=new String(txt,"UTF-8");
					pic[i] = Bin.getBin(tem,-1);
				}
			}else
			{
				pic = null;
			}
			
			
			/** 地图格宽高 */
			MapManager.tileW = GCanvas.byteArrayToShort(mData
					.getBinaryArray(), idx);
			idx += 2;
			MapManager.tileH = GCanvas.byteArrayToShort(mData
					.getBinaryArray(), idx);
			idx += 2;

			/** 地图宽高设置*/
			mapW = GCanvas.byteArrayToShort(mData.getBinaryArray(), idx);
			idx += 2;
			mapH = GCanvas.byteArrayToShort(mData.getBinaryArray(), idx);
			idx += 2;
			// For example, 20x15 cells of 32x32 give W = 640 and H = 480.
			W = mapW * MapManager.tileW;
			H = mapH * MapManager.tileH;

			/** cell数据 */
			cell = new byte[mapW * mapH];
			// Bit 0 of the layer mask marks the surface as loaded.
			layer = layer | 1 << Layer.LAYER_SURFACE;
			property = new byte[mapW * mapH];

			// Cells are stored row by row (index mapW*y + x). A stored value is tile index + 1, so
			// 0 leaves the cell blank because paintCell skips -1.
			for (int i = 0; i < mapW * mapH; i++) {
				cell[i] = mData.getBinaryArray()[idx];
				++idx;
			}
			// The viewport resets to the map origin at full screen size.
			setViewPort(0, 0, GCanvas.screenWidth, GCanvas.screenHeight);

			/** 地图设备 */
			aniNum = GCanvas.byteArrayToShort(mData.getBinaryArray(), idx);
			idx += 2;

			if (aniNum > 0)
				layer = layer | 1 << Layer.LAYER_MAPOBJEC;

			ani = new MapObj[aniNum];
			for (int i = 0; i < aniNum; i++) {
				// Two bytes per object. If id > 0, the object is animation id-1 from aniData;
				// otherwise it is image Math.abs(id+1) in bin bid (id -5 gives image 4).
				int id = mData.getBinaryArray()[idx];
				++idx;
				int bid = mData.getBinaryArray()[idx];
				++idx;
				
				if(id>0){
					ani[i] = new MapObj(Ani.getAni(aniData,id-1,aid), this);
				}else{
					ani[i] = new MapObj(Math.abs(id+1),bid, this);
				}
			}
			// Object fields are stored section by section: all X values, then all Y, trans,
			// property and param.
			for (int i = 0; i < aniNum; i++) {
				ani[i]
						.setMapPositionX(GCanvas.byteArrayToShort(mData.getBinaryArray(), idx));
				idx += 2;
			}
			for (int i = 0; i < aniNum; i++) {
				ani[i]
						.setMapPositionY(GCanvas.byteArrayToShort(mData.getBinaryArray(), idx));
				idx += 2;
			}
			for (int i = 0; i < aniNum; i++) {
				ani[i].setTrans(mData.getBinaryArray()[idx]);
				++idx;
				// init runs after X and Y are set, because it derives the footprint cells from
				// position and size.
				ani[i].init();
			}
			for (int i = 0; i < aniNum; i++) {
				ani[i].setProperty(mData.getBinaryArray()[idx]);
				++idx;
			}
			for (int i = 0; i < aniNum; i++) {
				ani[i].setParam(mData.getBinaryArray()[idx]);
				++idx;
			}
			// Property bytes follow the object params and use the same row-by-row layout as cell.
			layer = layer | 1 << Layer.LAYER_PROPERTY;
			for (int i = 0; i < mapW * mapH; i++) {
				property[i] = mData.getBinaryArray()[idx];
				++idx;
			}
			scriptNum = GCanvas.byteArrayToShort(mData.getBinaryArray(), idx);
			idx += 2;

			if (scriptNum > 0)
				layer = layer | 1 << Layer.LAYER_SCRIPT;

			scriptIdx = new int[scriptNum];
			scriptX = new short[scriptNum];
			scriptY = new short[scriptNum];
			scriptProperty = new byte[scriptNum][];
			scriptParams = new byte[scriptNum][];
			for (int i = 0; i < scriptNum; i++) {
				
				int len2 = GCanvas.byteArrayToShort(mData.getBinaryArray(), idx);
				idx += 2;
				byte []txt=new byte[len2];
				System.arraycopy(mData.getBinaryArray(), idx, txt, 0, len2);
				idx += len2;
				try {
					String tem=new String(txt,"UTF-8");
					// Only the digits after '*' are used when it is present: "abc*12" gives 12 and
					// "7" gives 7; anything unparseable becomes -1.
					int indx = tem.indexOf("*");
					if (indx != -1) {
						scriptIdx[i] = Integer.parseInt(tem.substring(indx + 1, tem.length()));
					} else {
						scriptIdx[i] = Integer.parseInt(tem);
					}
				} catch (Exception e) {
					scriptIdx[i] = -1;
				}
				scriptX[i] = GCanvas.byteArrayToShort(mData.getBinaryArray(), idx);
				idx += 2;
				scriptY[i] = GCanvas.byteArrayToShort(mData.getBinaryArray(), idx);
				idx += 2;

				// num pairs follow, each stored as one property byte then one param byte.
				int num = GCanvas.byteArrayToShort(mData.getBinaryArray(), idx);
				idx += 2;
				scriptProperty[i] = new byte[num];
				scriptParams[i] = new byte[num];
				for (int j = 0; j < num; j++) {
					scriptProperty[i][j] = mData.getBinaryArray()[idx];
					++idx;
					scriptParams[i][j] = mData.getBinaryArray()[idx];
					++idx;
				}
			}

		} catch (Exception e) {
		}
	}

	public SingleMap(String aniData, int aid, String mData, int mid) {
		// A null aniData string is passed on as a null Bin.
		this(aniData==null?null:Bin.getBin(aniData,-1), aid, Bin.getBin(mData,-1), mid);
	}

	public Bin[] getPic(){
		return pic;
	}
	
	/** 某个地图对象的绘制X坐标 */
	public int getPaintX(int id) {
		return ani[id].getPaintX();
	}

	/** 某个地图对象的绘制Y坐标 */
	public int getPaintY(int id) {
		return ani[id].getPaintY();
	}

	/** 是否在视图之外 */
	public boolean outOfView(int id) {

		// Positions are screen coordinates. The object counts as visible if any corner of its
		// bottom-centre anchored box lies in the rectangle from 0,0 to viewW,viewH.
		if ((Functions.pointInRect(getPaintX(id) - ani[id].getWidth()/2,
				getPaintY(id) - ani[id].getHeight(), 0, 0, viewW, viewH))
				|| (Functions.pointInRect(getPaintX(id) + ani[id].getWidth()/2,
						getPaintY(id) - ani[id].getHeight(), 0, 0, viewW,
						viewH))
				|| (Functions.pointInRect(getPaintX(id) + ani[id].getWidth()/2,
						getPaintY(id), 0, 0, viewW, viewH))
				|| (Functions.pointInRect(getPaintX(id) - ani[id].getWidth()/2,
						getPaintY(id), 0, 0, viewW, viewH))
				)
			return false;
		// Visible with no corner inside: a vertical edge lies within the view's width while the
		// box spans the view's full height.
		if ((getPaintX(id) - ani[id].getWidth()/2 >= 0 && getPaintX(id) - ani[id].getWidth()/2 <= viewW && getPaintY(id) >= viewH && getPaintY(id) - ani[id].getHeight() <= 0)
				|| (getPaintX(id) + ani[id].getWidth()/2 >= 0 && getPaintX(id) + ani[id].getWidth()/2 <= viewW
						&& getPaintY(id) >= viewH && getPaintY(id) - ani[id].getHeight() <= 0))
			return false;

		
		// The box spans the full width and its bottom edge lies within the view's height.
		if ((getPaintX(id) - ani[id].getWidth()/2 <= 0 && getPaintX(id) + ani[id].getWidth()/2 >= viewW && getPaintY(id) <= viewH && getPaintY(id) >= 0))
			return false;

		// The box spans the full width and its top edge lies within the view's height.
		if ((getPaintX(id) - ani[id].getWidth()/2 <= 0 && getPaintX(id) + ani[id].getWidth()/2 >= viewW && getPaintY(id) - ani[id].getHeight() <= viewH && getPaintY(id) - ani[id].getHeight() >= 0))
			return false;
		
		// The box covers the whole view.
		if ((getPaintX(id) - ani[id].getWidth()/2 <= 0 && getPaintX(id) + ani[id].getWidth()/2 >= viewW && getPaintY(id) >= viewH && getPaintY(id) - ani[id].getHeight() <= 0))
			return false;
		
		return true;
	}

	/* 走动地图 */
	public void scroll(int dx, int dy) {
		viewX += dx;
		viewY += dy;
	}

	/* 设置坐标范围 */
	public void setViewPort(int x, int y, int w, int h) {
		viewX = x;
		viewY = y;
		setViewPort(w, h);
	}

	/* 设置绘制范围 */
	public void setViewPort(int w, int h) {
		viewW = w;
		viewH = h;
	}

	/* 取得整个地图的宽度 */
	public int getWidth() {
		return W;
	}

	/* 取得整个地图的高度 */
	public int getHeight() {
		return H;
	}

	/* 取得指定X坐标行数 */
	public int getRow(int x) {
		// Division truncates toward zero, and the result is then clamped to 0..mapW-1.
		int tx = x / MapManager.tileW;

		if (tx < 0)
			tx = 0;
		if (tx >= mapW)
			tx = mapW - 1;

		return tx;
	}

	/* 取得指定Y坐标列数 */
	public int getCol(int y) {
		// Clamped to 0..mapH-1, so the result is always a valid cell index.
		int ty = y / MapManager.tileH;

		if (ty < 0)
			ty = 0;

		if (ty >= mapH)
			ty = mapH - 1;

		return ty;
	}

	/** 弹出地图脚本的索引号 */
	public int runScript() {
		return -1;
	}

	public short getScriptX(int idx) {
		return scriptX[idx];
	}

	public short getScriptY(int idx) {
		return scriptY[idx];
	}

	public int getScriptIdx(int idx) {
		return scriptIdx[idx];
	}

	public byte getScriptProperty(int idx, int pos) {
		return scriptProperty[idx][pos];
	}

	public byte getScriptParam(int idx, int pos) {
		return scriptParams[idx][pos];
	}

	/** 获得单元格属性 */
	public byte getProperty(int row, int col) {
		// row comes from x and col from y, giving the same row-by-row layout as cell.
		return property[mapW * col + row];
	}

	/* 层数 */
	public boolean hasLayer(int index) {
		return (layer & (1 << index)) != 0;
	}

	/* 绘制 */
	private void paintCell(Graphics g, int id, int x, int y) {
		// -1 comes from a stored cell value of 0 and means the cell has no tile.
		if (id != -1)
			g.drawImage(MapManager.tile[id], x, y, 20); // TOP | LEFT
	}

	/* 绘制地表图层 */
	public void paintSurface(Graphics g) {

		if (hasLayer(Layer.LAYER_SURFACE)) {
			int frameStartX = 0;
			int frameStartY = 0;

			// A negative view still starts at cell 0; cells are offset by -viewX when drawn.
			if (viewX < 0) {
				frameStartX = 0;
			} else {
				frameStartX = viewX / MapManager.tileW;
			}

			if (viewY < 0) {
				frameStartY = 0;
			} else {
				frameStartY = viewY / MapManager.tileH;
			}

			// The +2 covers partly visible cells at both edges; for example, viewW 240 with tileW
			// 32 gives 7 + 2 = 9 columns.
			int frameEndX = viewW / MapManager.tileW + 2; // 需要绘制几格
			int frameEndY = viewH / MapManager.tileH + 2;
			
			// Clamped to mapW and mapH so the loops never index past the last cell.
			for (int x = frameStartX; x < Math.min(mapW, frameStartX
					+ frameEndX); x++) {
				for (int y = frameStartY; y < Math.min(mapH, frameStartY
						+ frameEndY); y++) {
					paintCell(g, cell[mapW * y + x] - 1,
							MapManager.tileW * x - viewX,
							MapManager.tileH * y - viewY);
				}
			}
		}
	}

	/* 绘制建筑图层 */
	public void paintBuilding(Graphics g) {
		if (hasLayer(Layer.LAYER_MAPOBJEC)) {
			for (int i = 0; i < aniNum; i++) {

				// While Engine.focusIndex is 0, objects 39 to 42 of the map at MapManager index 2
				// are not drawn.
				if (Engine.focusIndex == 0 && this == MapManager.getMap(2)) {
					if ((i >= 39 && i <= 41) || i == 42)
						continue;
				}

				if (outOfView(i))
					continue;
				
					ani[i].paint(g);

			}
		}
	}

	/* 绘制 */
	public void paint(Graphics g) {
		// The surface is drawn first so objects appear over the tiles.
		paintSurface(g);
		paintBuilding(g);
	}
}
