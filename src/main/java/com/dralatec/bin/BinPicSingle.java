/*
 * Serves many sprites cut from one PNG. load reads a region (x, y, width, height) for each sprite,
 * then the PNG bytes, and bSingle makes createRawTemp decode the whole array. Each load call
 * records the sprite index, and the drawImage methods draw only that region of imgImageTemp, so a
 * load must come before each draw.
 */
package com.dralatec.bin;

import com.dralatec.pub.mario.Graphics;
import com.dralatec.pub.mario.Image;
import com.landerex.Functions;

import java.io.DataInputStream;

/******************************************************
 * API
 *     >   BinPicSingle()
 ******************************************************
 */
public class BinPicSingle extends BinPicNormal 
{
	// regions of each sub-image inside the single image
	private int[] xs, ys, widths, heights;
	
    private int index = 0;	
	
    public BinPicSingle()
	{
    	FullCache = false;
    	bSingle = true;
	}	
    
    @Override
	public void load(DataInputStream dis, int sizeofcache) throws Exception
    {		    	
    	// At least one cache slot is kept.
    	if (sizeofcache <= 0) sizeofcache = 1;    	

		randNum = dis.readUnsignedByte();
		numResource = dis.readUnsignedShort() - randNum; 		// image numbers
		
		int length = numResource  - 1;
		
		xs = new int[length];
		ys = new int[length];
		widths = new int[length];
		heights = new int[length];
						
		int i;
		
		for (i = 0; i < length; i++)
		{
			// Each region takes 6 bytes: unsigned shorts for x and y, then one unsigned byte each
			// for width and height, so sprites are at most 255 pixels wide or high.
			xs[i] = dis.readUnsignedShort();
			ys[i] = dis.readUnsignedShort();
			widths[i] = dis.readUnsignedByte();
			heights[i] = dis.readUnsignedByte();
		}
		
		// The PNG length is stored as an int, followed by its bytes, each with the header key
		// subtracted.
		int l = dis.readInt();
		rawImageData = new byte[l];
		dis.readFully(rawImageData);
		
		for (i = 0; i < rawImageData.length; i++)
			rawImageData[i] -= randNum;
		
		SizeCache = (short)sizeofcache;
		if (!FullCache) {}
		if (FullCache) SizeCache = 1;
		super.initCache();
		
		Functions.Log("Load Bin " + fileName + " OK!");
    }	
    
	public Image loadRawTemp(int i)
	{
		// Remembers which region the next drawImage uses.
		index = i;		
		return super.loadRawTemp(i);
	}
	
	protected Image loadRawTempImage(int i, byte pltIndex, int alpha) {
		index = i;		
		return super.loadRawTempImage(i, pltIndex, alpha);
	}
	
	public int getWidth(int i)
	{		
		return widths[i];
	}
	
	public int getHeight(int i)
	{		
		return heights[i];
	}
	
	public void drawImage(Graphics g, int x, int y, int anchor)
	{
		Functions.drawPartImage(g, imgImageTemp, x, y,
				xs[index], ys[index], widths[index], heights[index], anchor);
	}	
	
	public void drawImage(Graphics g, int x, int y, int anchor, int rf)
	{
		Functions.drawRegion(g, imgImageTemp,
				xs[index], ys[index], widths[index], rf, x, y, heights[index], anchor);
	}	
}
