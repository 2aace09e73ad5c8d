package com.dralatec.bin;

import com.dralatec.pub.mario.GCanvas;
import com.dralatec.pub.mario.Graphics;
import com.dralatec.pub.mario.Image;
import com.landerex.Functions;

import java.io.DataInputStream;

/******************************************************
 * API
 *     >   BinDataNormal();
 *     >   load(DataInputStream);
 *     >   dispose(boolean)
 *     
 *     --> clearCache()
 *     --> drawImage(Graphics, int, int, int, int)
 *     --> drawImage(Graphics, int, int, int)
 *     --> loadRawTemp(int, byte 1), loadRawTemp(int, byte 2, int), 
 *         loadRawTemp(int)
 ******************************************************
 */
 
public class BinDataNormal extends Bin {
	
	//--------- data ---------
	
	protected byte[] rawImageData;		// raw 8-bit data
	protected int[] offsetRawImage;		// temp variable to storeing indexs
	
	protected boolean FullCache = false;
	
	// constructor
	public BinDataNormal()
	{
		FullCache = false;
	}
	
	// load indexs
	public void load(DataInputStream dis) throws Exception
	{					
		// The first byte is a key. The stored count is the real count plus the key, and offset n
		// is stored as the real offset plus key*n. Example: key 3 and stored count 8 give 5
		// entries.
		randNum = dis.readUnsignedByte();
		numResource = dis.readUnsignedShort() - randNum; 		// image numbers
		
		// Entry n is where resource n starts in the data block, and the last entry marks the end.
		// So numResource entries describe numResource-1 resources.
		offsetRawImage = new int[numResource];
		for (int n = 0; n < numResource; ++n)
			offsetRawImage[n] = dis.readInt() - (randNum * n);	// index calculation
		
		if (FullCache) {
			// The last offset equals the total length of the data block.
			int datasize = offsetRawImage[numResource-1];	// data size
			rawImageData = new byte[datasize];
			
			dis.readFully(rawImageData);	
		}
		
		Functions.Log("Open", "Bin Files "+ fileName +" OK");
	}
		
	/**
	 * Opens a new stream on the asset each call and skips ahead to resource id. Returns null if
	 * opening or skipping throws.
	 */
	public DataInputStream open(int id) throws Exception
	{
		DataInputStream stream;
		
		try {
			stream = new DataInputStream(GCanvas.res.getAssets().open(fileName));
			// skip header and index table to reach the entry's data
			stream.skip((numResource << 2) + 1 + 3 + offsetRawImage[id]);	
		} catch (Exception ex) {
			stream = null;
		}
		
		return stream;
	}
	
	public void dispose(boolean clearCache)
	{
	}
	
	public void clearCache() {
		
	}
	
	public void drawImage(Graphics g, int x, int y, int anchor)
	{		
	}	
	
	public void drawImage(Graphics g, int x, int y, int anchor, int rf)
	{
	}
	
	public Image loadRawTemp(int i, byte pltIndex)
	{
		return null;
	}
	
	public Image loadRawTemp(int i, byte pltIndex, int alpha)
	{
		return null;
	}
	
	
	public Image loadRawTemp(int i)
	{
		return null;
	}
	
	
	public int getWidth(int i)
	{		
		return 0;		
	}
	
	public int getHeight(int i)
	{		
		return 0;
	}
	
    public byte[] getBinaryArray() {
    	return null;
    }
    
    public int loadBinaryData(int binId) {
    	return 0;
    }
}
