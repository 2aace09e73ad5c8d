/*
 * Loads and draws a single-frame animation built from image clips and rectangular collision areas,
 * all read from a Bin byte buffer. The constructor parses one record, makes sure each clip bin it
 * uses exists in Resource, and stores clip offsets and collision rectangles in parallel arrays.
 * paintData draws every clip through Resource.clips, placing it according to trans and optionally
 * remapping clip indices through the map tables. setTrans rewrites the collision rectangles in
 * place, undoing the old trans before applying the new one, so the getters return data for the
 * trans last set through it.
 */
package com.raltaria;

import com.dralatec.bin.Bin;
import com.dralatec.pub.mario.GCanvas;
import com.dralatec.pub.mario.Graphics;
import com.landerex.Functions;
import com.landerex.Resource;

public class StaticAni extends Ani
{
	private boolean update;//是否更新坐标 为false时片块和碰撞区域都不减去动画的x y坐标
	/**
	 * Parallel rectangles, one entry per collision area, made relative to the animation origin
	 * when update is true; setTrans overwrites them in place.
	 */
	public short[] collisionX,collisionY,collisionW,collisionH;
	/**
	 * Script text for each collision area, at the same index as its rectangle.
	 */
	public String[] property;
	
	private byte clipsNum;
	/**
	 * Clip draw offsets, one pair per clip, shifted by aniX and aniY when update is true.
	 */
	private short []x,y;
	/**
	 * Selects the clip bin under Resource.clips[index], before any map lookup.
	 */
	private byte[]idx;
	/**
	 * Image number inside the bin, kept in 0 to 255 because the stored byte is unsigned.
	 */
	private short[]idx2;
	private byte[]transform;
	
	public StaticAni()
	{
	}
	/**
	 * Reads one record in this order: bin count and bin ids, name, collision count, a script byte,
	 * clip count, a length, the bounds aniX aniY aniW aniH, the clips, then the collision areas.
	 * Shorts take two bytes and addr moves past every field, so this order must match the data
	 * exactly.
	 */
	public StaticAni(Bin b,int addr,boolean update,int index)
	{
		// With no Bin the object stays empty, like one from the no-argument constructor.
		if(b==null)
		{
			return;
		}
		addr=b.loadBinaryData(addr);
		this.update=update;
		//读图片
		binNum=b.getBinaryArray()[addr++];
		binIdx=new byte[binNum];
		for(int i=0;i<binNum;i++)
		{
			binIdx[i]=b.getBinaryArray()[addr++];
		}
		this.index=index;
		// Creates any missing clip bin for this index, because the clip loop below and paintData
		// index Resource.clips directly.
		for(int i=0;i<binNum;i++)//读bin的确保资源的正确性
		{
			if(!Resource.binExist(index,binIdx[i]))
			{
				Resource.createClipsBin(index,binIdx[i]);
			}
		}
		//读名字
		short len=GCanvas.byteArrayToShort(b.getBinaryArray(), addr);
		// The name is a two-byte length followed by that many UTF-8 bytes; if decoding fails, name
		// stays null.
		addr+=2;
		byte temp[]=new byte[len];
		System.arraycopy(b.getBinaryArray(), addr, temp, 0, len);
		addr+=len;
		try
		{
			name=new String(temp,"UTF-8");
		}
		catch(Exception e)
		{
		}
		//读碰撞区域的块数
		collisionNum=b.getBinaryArray()[addr++];
		//读是否有脚本
		byte s=b.getBinaryArray()[addr++];
		//碰撞区域数据
		collisionX=new short[collisionNum];
		collisionY=new short[collisionNum];
		collisionW=new short[collisionNum];
		collisionH=new short[collisionNum];
		property=new String[collisionNum];
		//读片块数
		clipsNum=b.getBinaryArray()[addr++];
		//片块数据
		x=new short[clipsNum];
		// Counts are single signed bytes, so a stored count above 127 reads as negative and the
		// array creation fails.
		y=new short[clipsNum];
		idx=new byte[clipsNum];
		idx2=new short[clipsNum];
		transform=new byte[clipsNum];
		//读图片文件总长度（该数据无用）
		len=GCanvas.byteArrayToShort(b.getBinaryArray(), addr);
		addr+=2;
		//读坐标 宽高
		aniX=GCanvas.byteArrayToShort(b.getBinaryArray(), addr);
		// aniX and aniY are the origin that update subtracts below; aniW and aniH are the extents
		// used to mirror clips and collision areas.
		addr+=2;
		aniY=GCanvas.byteArrayToShort(b.getBinaryArray(), addr);
		addr+=2;
		aniW=GCanvas.byteArrayToShort(b.getBinaryArray(), addr);
		addr+=2;
		aniH=GCanvas.byteArrayToShort(b.getBinaryArray(), addr);
		addr+=2;
		//读片块数据
		for(int i=0;i<clipsNum;i++)
		{
			idx[i]=b.getBinaryArray()[addr++];
			
			idx2[i]=b.getBinaryArray()[addr++];
			// A byte such as 0xC8 reads as -56 and becomes 200.
			if(idx2[i]<0)//负值需要还原
			{
				idx2[i]+=256;
			}
			
			// Example: with update true, aniX 50 and a stored x of 70, the offset is 20; with
			// update false it stays 70.
			x[i]=(short) (GCanvas.byteArrayToShort(b.getBinaryArray(), addr)-(update?aniX:0));
			addr+=2;
			y[i]=(short) (GCanvas.byteArrayToShort(b.getBinaryArray(), addr)-(update?aniY:0));
			addr+=2;
			transform[i]=b.getBinaryArray()[addr++];
			// Loads the clip image now, using the unmapped indices.
			Resource.clips[index][idx[i]].loadRawTemp(idx2[i]);
		}
		
		for(int i=0;i<collisionNum;i++)
		{
			collisionX[i]=(short) (GCanvas.byteArrayToShort(b.getBinaryArray(), addr)-(update?aniX:0));
			addr+=2;
			collisionY[i]=(short) (GCanvas.byteArrayToShort(b.getBinaryArray(), addr)-(update?aniY:0));
			addr+=2;
			// Width and height are kept as stored; only the position is shifted.
			collisionW[i]=GCanvas.byteArrayToShort(b.getBinaryArray(), addr);
			addr+=2;
			collisionH[i]=GCanvas.byteArrayToShort(b.getBinaryArray(), addr);
			addr+=2;
			//读属性脚本
			len=GCanvas.byteArrayToShort(b.getBinaryArray(), addr);
			addr+=2;
			// Each area's script uses the same length-prefixed UTF-8 layout as the name; a failed
			// decode leaves that entry null.
			temp=new byte[len];
			System.arraycopy(b.getBinaryArray(), addr, temp, 0, len);
			addr+=len;
			try
			{
				property[i]=new String(temp,"UTF-8");
			}
			catch(Exception e)
			{
			}
		}
	}
	public StaticAni(Bin b,int addr,int index)
	{
		// Sets update to true, so offsets become relative to the record's own origin.
		this(b,addr,true,index);
	}
	/**
	 * Makes an independent copy: every array is newly allocated and filled element by element, so
	 * setTrans on either object leaves the other's rectangles intact. Missing clip bins are
	 * recreated afterwards.
	 */
	public Ani cloneB()
	{
		StaticAni a=new StaticAni();
		a.binNum = binNum;
		a.binIdx = new byte[binNum];
		for (int i = 0; i < binNum; i++)
		{
			a.binIdx[i] = binIdx[i];
		}
		a.name = name;
		a.collisionNum = collisionNum;
		
		a.collisionX = new short[collisionNum];
		a.collisionY = new short[collisionNum];
		a.collisionW = new short[collisionNum];
		a.collisionH = new short[collisionNum];
		a.property = new String[collisionNum];
		a.clipsNum = clipsNum;
		a.aniX = aniX;
		a.aniY = aniY;
		a.aniW = aniW;
		a.aniH = aniH;
		a.x = new short[clipsNum];
		a.y = new short[clipsNum];
		a.idx = new byte[clipsNum];
		a.idx2 = new short[clipsNum];
		a.transform = new byte[clipsNum];
		
		for (int i = 0; i < clipsNum; i++)
		{
			a.idx[i] = idx[i];
			a.idx2[i] = idx2[i];

			a.x[i] = x[i];
			a.y[i] = y[i];

			a.transform[i] = transform[i];
			
		}
		for (int i = 0; i < collisionNum; i++)
		{
			a.collisionX[i] = collisionX[i];
			a.collisionY[i] = collisionY[i];
			a.collisionW[i] = collisionW[i];
			a.collisionH[i] = collisionH[i];
			a.property[i] = property[i];
		}
		a.index=index;
		for(int i=0;i<binNum;i++)//读bin的确保资源的正确性
		{
			if(!Resource.binExist(index,binIdx[i]))
			{
				Resource.createClipsBin(index,binIdx[i]);
			}
		}
		return a;
	}
	/**
	 * Makes a light copy that shares every array with this object, so setTrans on one rewrites the
	 * collision rectangles that both see, while clear on one drops only its own references.
	 */
	public Ani cloneA()
	{
		StaticAni a=new StaticAni();
		a.update=update;
		a.binNum=binNum;
		//只需要把索引赋值给新的Ani  拒绝浪费内存
		a.binIdx=binIdx;
		
		a.name=name;
		a.collisionNum=collisionNum;
		a.collisionX=collisionX;
		a.collisionY=collisionY;
		a.collisionW=collisionW;
		a.collisionH=collisionH;
		a.property=property;
		
		a.x=x;
		a.y=y;
		a.idx=idx;
		a.idx2=idx2;
		a.transform=transform;
		
		a.clipsNum=clipsNum;
		a.aniX=aniX;
		a.aniY=aniY;
		a.aniW=aniW;
		a.aniH=aniH;
		
		a.index=index;
		for(int i=0;i<a.binNum;i++)//读bin的确保资源的正确性
		{
			if(!Resource.binExist(a.index,a.binIdx[i]))
			{
				Resource.createClipsBin(a.index,a.binIdx[i]);
			}
		}
	
		return a;
	}
	/**
	 * 因为map没有数据或者数据不对  因些要保留原来数据当没有映射图时 可以正常显示
	 */
	private byte getIdx1(int i)
	{
		// The first j with oldIdx1[j] equal to the stored bin id gives newIdx1[j]; with no match,
		// or with map off, the stored id is used.
		if(map)
		{
			for(int j=0;j<oldIdx1.length;j++)
			{
				if(oldIdx1[j]==idx[i])
				{
					return newIdx1[j];
				}
			}
		}
		return idx[i];
		
	}
	/**
	 * 因为map没有数据或者数据不对  因些要保留原来数据当没有映射图时 可以正常显示
	 */
	private short getIdx2(int i)
	{
		// Same lookup for the image number, matched against oldIdx2 and answered from newIdx2.
		if(map)
		{
			for(int j=0;j<oldIdx1.length;j++)
			{
				if(oldIdx2[j]==idx2[i])
				{
					return newIdx2[j];
				}
			}
		}
		return idx2[i];
		
	}
	/**
	 * Draws each clip at (x+dx, y+dy) plus its offset. Case 0 draws as stored, 1 mirrors y against
	 * aniH, 2 mirrors x against aniW, 3 does both, and 4 to 7 swap the axes first. loadRawTemp
	 * runs before each drawImage so the clip holds the mapped image. Any other trans draws
	 * nothing.
	 */
	public void paintData(Graphics g,int x,int y,int dx,int dy)
	{
		switch(trans)
		{
		case 0:
			for(int i=0;i<clipsNum;i++)
			{
				Resource.clips[index][getIdx1(i)].loadRawTemp(getIdx2(i));
				Resource.clips[index][getIdx1(i)].drawImage(g, x+this.x[i]+dx,y+this.y[i]+dy, 20,transform[i]);
			}
			break;
		case 1:
			for(int i=0;i<clipsNum;i++)
			{
				Resource.clips[index][getIdx1(i)].loadRawTemp(getIdx2(i));
				Resource.clips[index][getIdx1(i)].drawImage(g, x+this.x[i]+dx,y+aniH-this.y[i]+dy, 36,Functions.AddRF(transform[i],trans));
			}
			break;
		case 2:
			for(int i=0;i<clipsNum;i++)
			{
				Resource.clips[index][getIdx1(i)].loadRawTemp(getIdx2(i));
				// Example: aniW 40 and a clip x of 10 place the clip at x+30+dx.
				Resource.clips[index][getIdx1(i)].drawImage(g, aniW+x-this.x[i]+dx,y+this.y[i]+dy, 24,Functions.AddRF(transform[i],trans));
			}
			break;
		case 3:
			for(int i=0;i<clipsNum;i++)
			{
				Resource.clips[index][getIdx1(i)].loadRawTemp(getIdx2(i));
				Resource.clips[index][getIdx1(i)].drawImage(g, aniW+x-this.x[i]+dx,y+aniH-this.y[i]+dy, 40,Functions.AddRF(transform[i],trans));
			}
			break;
		case 4:
			for(int i=0;i<clipsNum;i++)
			{
				Resource.clips[index][getIdx1(i)].loadRawTemp(getIdx2(i));
				// The offsets trade axes here; cases 5 to 7 also mirror them, using aniH
				// horizontally and aniW vertically.
				Resource.clips[index][getIdx1(i)].drawImage(g, x+this.y[i]+dx,y+this.x[i]+dy, 20,Functions.AddRF(transform[i],trans));
			}
			break;
		case 5:
			for(int i=0;i<clipsNum;i++)
			{
				Resource.clips[index][getIdx1(i)].loadRawTemp(getIdx2(i));
				Resource.clips[index][getIdx1(i)].drawImage(g, x+aniH-this.y[i]+dx,y+this.x[i]+dy, 24,Functions.AddRF(transform[i],trans));
			}
			break;
		case 6:
			for(int i=0;i<clipsNum;i++)
			{
				Resource.clips[index][getIdx1(i)].loadRawTemp(getIdx2(i));
				Resource.clips[index][getIdx1(i)].drawImage(g, x+this.y[i]+dx,y+aniW-this.x[i]+dy, 36,Functions.AddRF(transform[i],trans));
			}
			break;
		case 7:
			for(int i=0;i<clipsNum;i++)
			{
				Resource.clips[index][getIdx1(i)].loadRawTemp(getIdx2(i));
				Resource.clips[index][getIdx1(i)].drawImage(g, x+aniH-this.y[i]+dx,y+aniW-this.x[i]+dy, 40,Functions.AddRF(transform[i],trans));
			}
			break;
		default:
			break;
		}
	
	}

	/**
	 * With one frame, the stepping methods report no change and the frame and delay setters do
	 * nothing.
	 */
	public boolean nextFrame()
	{
		return false;
	}
	public boolean prevFrame()
	{
		return false;
	}
	public boolean loop()
	{
		return false;
	}
	public void setFrame(int id)
	{
	}
	@Override
	public byte getFrame()
	{
		return 0;
	}
	public int getFrameNum()
	{
		return 1;
	}
	public void setDelays(short[] delays)
	{
	}
	public void setDelay(int id,short delay)
	{
	}
	public boolean aniEnd()
	{
		return false;
	}
	public void setLoop(boolean loop)
	{
	}

	@Override
	public void clear()
	{
		clear(true);
	}
	@Override
	public void clear(boolean clearBin)
	{
		// Each existing bin is cleared, marked -1 in clipsExist and removed from Resource.clips,
		// so anything else drawing from the same index and bin id finds the slot null until a
		// constructor or clone recreates it.
		if(clearBin)
		{
			for(int i=0;i<binNum;i++)
			{
				if(Resource.binExist(index, binIdx[i]))
				{
					Resource.clips[index][binIdx[i]].clearCache();
					Resource.clipsExist[index][binIdx[i]]=-1;
					Resource.clips[index][binIdx[i]]=null;
				}
			}
		}
		// With these arrays dropped, paintData and the collision getters fail after clear.
		collisionX=collisionY=collisionW=collisionH=null;
		property=null;
		x=y=null;
		idx=null;
		idx2=null;
		transform=null;
		name=null;		
	}
	
	
	@Override
	public int getCollisionH(int id)
	{
		// Returns the value as last rewritten by setTrans; an id outside 0 to collisionNum-1
		// throws.
		return collisionH[id];
	}

	@Override
	public int getCollisionW(int id)
	{
		return collisionW[id];
	}

	@Override
	public int getCollisionX(int id)
	{
		return collisionX[id];
	}

	@Override
	public int getCollisionY(int id)
	{
		return collisionY[id];
	}
	@Override
	public int getCollisionNum()
	{
		return collisionNum;
	}
	/**
	 * Reverses updateCollisionData for the current trans. Example for case 2 with aniW 100: a
	 * stored x of 70 and width 20 gives 100-70-20 = 10. Trans 0 or any value outside 1 to 7 leaves
	 * the rectangle unchanged.
	 */
	private void undoCollisionData(int id)//还原碰撞数据 恢复原数据
	{
		short tX=collisionX[id];
		short tY=collisionY[id];
		short tW=collisionW[id];
		short tH=collisionH[id];
		switch(trans)
		{
			case 1:
				this.collisionX[id]=tX;
				this.collisionY[id]=(short) (aniH-tY-tH);
				this.collisionW[id]=tW;
				this.collisionH[id]=tH;
			break;
			case 2:
				this.collisionX[id]=(short) (aniW-tX-tW);
				this.collisionY[id]=tY;
				this.collisionW[id]=tW;
				this.collisionH[id]=tH;
			break;
			case 3:
				this.collisionX[id]=(short) (aniW-tX-tW);
				this.collisionY[id]=(short) (aniH-tY-tH);
				this.collisionW[id]=tW;
				this.collisionH[id]=tH;
			break;
			// A pure axis swap is its own inverse, so case 4 matches updateCollisionData, while
			// cases 5 and 6 use each other's formulas.
			case 4:
				this.collisionX[id]=(short) (tY);
				this.collisionY[id]=(short) (tX);
				this.collisionW[id]=tH;
				this.collisionH[id]=tW;
			break;
			case 5:
				this.collisionX[id]=(short) (tY);
				this.collisionY[id]=(short) (aniH-tX-tW);
				this.collisionW[id]=tH;
				this.collisionH[id]=tW;
			break;
			case 6:
				this.collisionX[id]=(short) (aniW-tY-tH);
				this.collisionY[id]=(short) (tX);
				this.collisionW[id]=tH;
				this.collisionH[id]=tW;
			break;
			case 7:
				this.collisionX[id]=(short) (aniW-tY-tH);
				this.collisionY[id]=(short) (aniH-tX-tW);
				this.collisionW[id]=tH;
				this.collisionH[id]=tW;
			break;
		}
		
	}
	/**
	 * Maps an untransformed rectangle to the current trans, so it must only run on untransformed
	 * data, as setTrans ensures. Example for case 5 with aniH 60: x 10, y 5, w 20, h 8 becomes x
	 * 47, y 10, w 8, h 20.
	 */
	public void updateCollisionData(int id)//更新碰撞数据
	{
		short tX=this.collisionX[id];
		short tY=this.collisionY[id];
		short tW=this.collisionW[id];
		short tH=this.collisionH[id];
		switch(trans)
		{
			case 1:
				this.collisionX[id]=tX;
				this.collisionY[id]=(short) (aniH-tY-tH);
				this.collisionW[id]=tW;
				this.collisionH[id]=tH;
			break;
			case 2:
				this.collisionX[id]=(short) (aniW-tX-tW);
				this.collisionY[id]=tY;
				this.collisionW[id]=tW;
				this.collisionH[id]=tH;
			break;
			case 3:
				this.collisionX[id]=(short) (aniW-tX-tW);
				this.collisionY[id]=(short) (aniH-tY-tH);
				this.collisionW[id]=tW;
				this.collisionH[id]=tH;
			break;
			case 4:
				this.collisionX[id]=(short) (tY);
				this.collisionY[id]=(short) (tX);
				this.collisionW[id]=tH;
				this.collisionH[id]=tW;
			break;
			case 5:
				this.collisionX[id]=(short) (aniH-tY-tH);
				this.collisionY[id]=(short) (tX);
				this.collisionW[id]=tH;
				this.collisionH[id]=tW;
			break;
			case 6:
				this.collisionX[id]=(short) (tY);
				this.collisionY[id]=(short) (aniW-tX-tW);
				this.collisionW[id]=tH;
				this.collisionH[id]=tW;
			break;
			case 7:
				this.collisionX[id]=(short) (aniH-tY-tH);
				this.collisionY[id]=(short) (aniW-tX-tW);
				this.collisionW[id]=tH;
				this.collisionH[id]=tW;
			break;
		}
	}

	@Override
	public String getProperty(int id)
	{
		return property[id];
	}

	@Override
	public int getProperty(String name)
	{
		for(int i=0;i<collisionNum;i++)
		{
			if(property[i].equals(name))
			{
				return i;
			}
		}
		return 0;
	}
	/**
	 * Undo must run while trans still holds the old value and update after the new value is
	 * stored; otherwise the wrong inverse is applied. setAnchor is then called again with the
	 * current anchor.
	 */
	public void setTrans(int trans)
	{
		for(int i=0;i<collisionNum;i++)
		{
			//撤消原transform的数据
			undoCollisionData(i);
		}
		this.trans=(byte) trans;
		for(int i=0;i<collisionNum;i++)
		{
			//更新数据
			updateCollisionData(i);
		}
		setAnchor(anchor);
	}
	
}
