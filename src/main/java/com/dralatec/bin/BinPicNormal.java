/*
 * Loads a pack of PNG images into one byte array and hands out decoded images by index, optionally
 * recoloured through a PNG palette edit and given alpha. load reads the header and offset table
 * through readRawImageData, which then calls initCache. After that, loadRawTemp decodes or fetches
 * an image and stores it in imgImageTemp, which the drawImage methods draw, so a load call must
 * come before each draw. With FullCache each image gets its own slot; otherwise SizeCache slots
 * are reused in least-recently-used order, and a size of 0 decodes on every call. Palette edits
 * copy the PNG bytes, rewrite the PLTE chunk, recompute its CRC, then decode.
 */
package com.dralatec.bin;

import com.dralatec.pub.mario.Graphics;
import com.dralatec.pub.mario.Image;
import com.landerex.Functions;

import java.io.DataInputStream;

/******************************************************
 * API
 *     >   BinPicNormal();
 *     >   load(DataInputStream, cachesize) &
 *           initCache()
 *     
 *     --> clearCache()
 *     --> drawImage(Graphics, int, int, int, int),
 *           drawImage(Graphics, int, int, int)
 *     --> loadRawTemp(int, byte 1), loadRawTemp(int, byte 2, int), 
 *           loadRawTemp(int)
 ******************************************************
 */
 
public class BinPicNormal extends Bin {
				
	protected byte[] rawImageData;		// raw 8-bit data
	/**
	 * Holds numResource entries: entry n is where image n starts in rawImageData and the last
	 * entry equals the data length, so there are numResource - 1 images and image i spans entries
	 * i to i + 1.
	 */
	protected int[] offsetRawImage;		// temp variable to storeing indexs
	
	/**
	 * Number of cache slots. 0 disables caching; a negative value or FullCache makes
	 * readRawImageData set it to one slot per image.
	 */
	protected short SizeCache = 0;		// cache size
	
	protected short[] idCache;			// cache ids
	/**
	 * Recency ranks. The slots always hold the distinct values 0 to SizeCache - 1, and rank 0
	 * marks the least recently used slot, the one searchCache replaces.
	 */
	protected short[] cntCache;			// cache usage counters
	/**
	 * Palette index each slot was built with; -1 marks an unpaletted or empty slot, matching
	 * pltIndex -1 from loadRawTemp(i).
	 */
	protected byte[] pltCache;			// palette indices
	protected int[] alphaCache;
	
	protected Image[] imgCache;			// buffered images
	
	protected boolean FullCache = false;
	protected boolean bSingle = false;
		
	
	public static int LoadingColorOffset = 0;
	
	/**
	 * Palette presets looked up by pltIndex in createRawTemp. Each is built from two arrays, so
	 * each has type 1 and swaps each original colour for the colour at the same position.
	 */
	public static PalettedParam[] PalettedParams = {
		new PalettedParam(new int[]{10812, 4892}, new int[]{4194424, 1900854}),
		new PalettedParam(new int[]{10812, 4892}, new int[]{7209472, 2098176}),
		new PalettedParam(new int[]{10812, 4892}, new int[]{5719296, 2233344}),
		new PalettedParam(new int[]{10812, 4892}, new int[]{10812, 4892})
	};
		
	protected BinPicNormal() {
	}
	
	// load indexs
	protected void load(DataInputStream dis, int cachesize) throws Exception
	{					
		SizeCache = (short)cachesize;		// size of cache page
		readRawImageData(dis);
		Functions.Log("Load Bin " + fileName + " OK!");
	}
	
	public void dispose(boolean clearCache)
	{
		if (fileName.equals("mini_02")) {
			System.out.println();
		}
		if (clearCache) clearCache();
		rawImageData = null;
		offsetRawImage = null;
	}
	
	/******************************************************
	 **********************BIN FUNCTIONS**********************
	 ******************************************************
	 */		
	
	/**
	 * Reads the index table and the image data, then sets up the cache
	 */
	protected void readRawImageData(DataInputStream dis) throws Exception{
		// The first header byte is a key subtracted from the count, from each offset scaled by its
		// position, and from every data byte. Example: key 5 and stored count 12 give 7 entries;
		// stored offset 110 at position 2 gives 100.
		randNum = dis.readUnsignedByte();
		numResource = dis.readUnsignedShort() - randNum; 		// image numbers
		
		if (!FullCache) {}
		// Under FullCache, or for a negative size, one slot is kept per image, that is numResource
		// - 1 slots.
		if (FullCache || SizeCache < 0) SizeCache = (short)(numResource - 1);		// caching size
		if (fileName.equals("mini_02")) {
			System.out.println();
		}
		offsetRawImage = new int[numResource];
		for (int n = 0; n < numResource; ++n)
			offsetRawImage[n] = dis.readInt() - (randNum * n);	// index calculation
		
		// The last offset marks the end of the data, so it is also the number of bytes to read.
		int picdatasize = offsetRawImage[numResource-1];	// data size
		rawImageData = new byte[picdatasize];
		dis.readFully(rawImageData);
				
		// Byte subtraction wraps modulo 256; for example, stored 3 minus key 5 becomes -2, which
		// is 254 unsigned.
		for (int i = 0; i < rawImageData.length; ++i)
			rawImageData[i] -= randNum;
		
		initCache();
	};
	
	
	/******************************************************
	 *********************CACHE FUNCTIONS******************
	 ******************************************************
	 */
	
	protected void initCache() {
		// load cache init
		if (SizeCache > 0) {
			
			imgCache = new Image[SizeCache];
			
			// FullCache indexes imgCache directly by image number, so the lookup and rank arrays
			// are only needed for the shared cache.
			if (!FullCache) {
				idCache = new short[SizeCache];
				cntCache = new short[SizeCache];
				pltCache = new byte[SizeCache];
				alphaCache = new int[SizeCache];
			}
			
			clearCache();
		}
	}
	
	/**
	 * Returns the slot holding image i with that palette and alpha, building it on a miss. idCache
	 * starts at -1, so an empty slot never matches an index of 0 or above. Ranks are not touched
	 * here; loadRawTempImage updates them.
	 */
	protected short searchCache(int i, byte pltIndex, int alpha) {
		short c, minc;
		
		// searching cache
		for (c = 0; c < SizeCache; ++ c) {
			if (idCache[c] == i && pltCache[c] == pltIndex && alphaCache[c] == alpha)
				return c;
		}
		
		// find an empty page to cover
		minc = 0;
		// On a miss, the slot with rank 0 is the least recently used and gets overwritten; the
		// distinct ranks ensure such a slot exists.
		for (c = 0; c < SizeCache; ++c) {
			if (cntCache[c] == 0) {
				minc = c;
				break;
			}
		}
		
		// load image
		imgCache[minc] = createRawTemp(i, pltIndex, alpha);
		idCache[minc] = (short)i;
		pltCache[minc] = pltIndex;
		alphaCache[minc] = alpha;
		
		return minc;		
	}
	
	public void clearCache() {
		imgImageTemp = null;
		
		if (FullCache) {
			for (short c = 0; c < SizeCache; ++c)
				imgCache[c] = null;
			return;
		}
		
		// Resets each slot to empty: ranks 0, 1, 2 and so on in slot order, id and palette -1,
		// alpha 100.
		for (short c = 0; c < SizeCache; ++c) {
			idCache[c] = -1;
			cntCache[c] = c;
			pltCache[c] = -1;
			alphaCache[c] = 100;
			imgCache[c] = null;
		}
	}
	
	
	public Image loadRawTemp(int i)
	{
		// With FullCache, slot i (slot 0 for a single-image pack) is decoded on first use without
		// palette or alpha and kept until clearCache. Otherwise the shared cache is used with
		// pltIndex -1 and alpha 100.
		return FullCache ? 
			(imgImageTemp = imgCache[(bSingle ? 0 : i)] == null ? 
				(imgCache[(bSingle ? 0 : i)] = createRawTemp(i, (byte)-1, 100)) : 	
			imgCache[(bSingle ? 0 : i)]) : loadRawTempImage(i, (byte)-1, 100);						
	}
	
	
	public Image loadRawTemp(int i, byte pltIndex)
	{
		return loadRawTemp(i, pltIndex, 100);
	}
	
	
	public Image loadRawTemp(int i, byte pltIndex, int alpha)
	{
		// With FullCache the palette and alpha arguments are ignored and the plain image for i is
		// returned.
		return FullCache ? loadRawTemp(i) : loadRawTempImage(i, pltIndex, alpha);
	}
	
	
	// load tmp image
	protected Image loadRawTempImage(int i, byte pltIndex, int alpha) {
		imgImageTemp = null;
		
		if (SizeCache > 0) {
			short cnt, c, icache;
			
			// search cache
			icache = searchCache(i, pltIndex, alpha);
			
			// adjust count
			cnt = cntCache[icache];
			// Moves the slot to the top rank and shifts every rank above its old value down by
			// one. Example with three slots ranked [0,1,2]: using slot 0 gives old rank 0, sets it
			// to 3, then the decrements give [2,0,1].
			cntCache[icache] = SizeCache;
			
			for (c = 0; c < SizeCache; ++c) {
				if (cntCache[c] > cnt) cntCache[c]--;
			}				
						
			// copy image
			imgImageTemp = imgCache[icache];
		}
		else {
			// direct load to temp image
			imgImageTemp = createRawTemp(i, pltIndex, alpha);
		}		
		
		return imgImageTemp;
	}		
	
		
	
	// create bitmap
	protected Image createRawTemp(int i, byte pltIndex, int alpha) {
		
		Image img = null;
		
		try
		{						
			int offset = 0, datalen;
			
			// In a single-image pack the whole array is one PNG at offset 0; otherwise image i
			// spans offsetRawImage[i] to offsetRawImage[i + 1].
			if (!bSingle) 
				offset = offsetRawImage[i];
			
			datalen = (bSingle ? rawImageData.length : (offsetRawImage[i + 1] - offsetRawImage[i]));
			
			// A zero-length entry yields a null image without any decode.
			if (datalen == 0) 
			{
				img = null;
			
			} else 
			{		

				// A negative pltIndex decodes the stored bytes as they are. Any other value works
				// on a copy, because the palette helpers write into the array they are given.
				if (pltIndex < 0)
					img = Image.createImage(rawImageData, offset, datalen);
				else 
				{
					try 
					{
						byte[] tmp = new byte[datalen];
						System.arraycopy(rawImageData, offset, tmp, 0, datalen);
						
						// Index 100 selects grayscale. Other values index PalettedParams; one
						// outside its range throws, and the catch below turns that into a plain
						// image. A type other than 0, 1 or 2 leaves img null.
						if (pltIndex == 100)
						{
							img = BinPicNormal.getGrayImage(tmp);
						}
						else 
						{
							switch (PalettedParams[pltIndex].type) 
							{
								case 0:
									img = BinPicNormal.getPalettedImage(tmp, PalettedParams[pltIndex].originalColor, PalettedParams[pltIndex].newColor);
									break;
								case 1:
									img = BinPicNormal.getPalettedImage(tmp, PalettedParams[pltIndex].originalColors, PalettedParams[pltIndex].newColors);
									break;
								case 2:
									img = BinPicNormal.getSingleColorImage(tmp, PalettedParams[pltIndex].newColor);
									break;
							}
						}
					} 
					catch (Exception e) 
					{
						// Falls back to the unpaletted image, which also goes through the cache,
						// replaces imgImageTemp and skips the alpha step below.
						return loadRawTemp(i);
					}
					
				}
				// An alpha of 100 leaves the image as decoded.
				if (alpha != 100) 
				{
					img = Functions.getAlphaImage(img, alpha);
				}				
			}
		}
		catch(Exception ex) 
		{
			// Any other failure, such as an index outside the offset table, is logged and null is
			// returned.
			Functions.Log("ERR " + this.fileName, "createRawTemp @ " + i);
		}			
		
		return img;
	}	
	
	public void drawImage(Graphics g, int x, int y, int anchor)
	{		
		// Draws whatever the last loadRawTemp call left in imgImageTemp.
		g.drawImage(imgImageTemp, x, y, anchor);
	}	
	
	public void drawImage(Graphics g, int x, int y, int anchor, int rf)
	{
		Functions.drawRotateImage(g, imgImageTemp, x, y, rf, anchor);
	}
			
	// width and height are read from the PNG IHDR chunk
	public int getWidth(int i)
	{
		// Indices at or past numResource - 1 have no image and report 0.
		if (i >= numResource - 1) return 0;
		
		int offset = offsetRawImage[i];
		// IHDR data begins at byte 16, after the 8-byte signature, the 4-byte length and the
		// 4-byte type. Width is its first four bytes, most significant first.
		int width = 
			(rawImageData[offset+19] & 0xFF)
			| ((rawImageData[offset+18] & 0xFF) << 8) 
			| ((rawImageData[offset+17] & 0xFF) << 16)
			| ((rawImageData[offset+16] & 0xFF) << 24);
			
		return width;		
	}
	
	public int getHeight(int i)
	{
		if (i >= numResource - 1) return 0;
		
		int offset = offsetRawImage[i];
		// Height follows width, at bytes 20 to 23.
		int height = 
			(rawImageData[offset+23] & 0xFF)
			| ((rawImageData[offset+22] & 0xFF) << 8) 
			| ((rawImageData[offset+21] & 0xFF) << 16)
			| ((rawImageData[offset+20] & 0xFF) << 24);
		
		return height;
	}
	
	public int loadBinaryData(int binId) {
		return 0;
	}

    public byte[] getBinaryArray() {
    	return null;
    }

    public DataInputStream open(int id) throws Exception
    {
    	return null;
    }

    /**
     * Turns every palette entry gray by averaging its three channels; tempData is modified in
     * place.
     */
    public static Image getGrayImage(byte[] tempData) {
        Image img = null;

        int parameter[] = new int[3];//0-PLTE起始地址 1-PLTE结束地址 2-PLTE数量

        // 寻找调色板数据
        analyze(tempData, parameter);
        // 替换调色板数据
        replaceColor(tempData, parameter);

        // 更新CRC校验
        fillData(tempData, parameter);
        // A decode failure returns null.
        try {
            img = Image.createImage(tempData, 0, tempData.length);
        } catch (Exception e) {
        }
        return img;
    }

    /**
     * 把图片中的所有颜色都换为单一颜色
     *
     * @param tempData
     * @param color
     * @return
     */
    public static Image getSingleColorImage(byte[] tempData, int color) {
        // color is packed as 0xRRGGBB and written into every palette entry.
        Image img = null;

        int parameter[] = new int[3];//0-PLTE起始地址 1-PLTE结束地址 2-PLTE数量

        // 寻找调色板数据
        analyze(tempData, parameter);
        // 替换调色板数据
        replaceColor(tempData, parameter, color);

        // 更新CRC校验
        fillData(tempData, parameter);
        try {
            img = Image.createImage(tempData, 0, tempData.length);
        } catch (Exception e) {
        }
        return img;
    }

    /**
     * Applies the pairs in order, replacing originalColors[i] with palettedColors[i].
     * palettedColors needs at least as many entries, and a later pair can rewrite a colour an
     * earlier pair produced.
     */
    public static Image getPalettedImage(byte[] tempData, int[] originalColors, int[] palettedColors) {
        Image img = null;

        int parameter[] = new int[3];//0-PLTE起始地址 1-PLTE结束地址 2-PLTE数量

        // 寻找调色板数据
        analyze(tempData, parameter);

        for (int i = 0; i < originalColors.length; i++) {
            // 替换调色板数据
            replaceColor(tempData, parameter, originalColors[i], palettedColors[i]);
        }

        // 更新CRC校验
        fillData(tempData, parameter);
        try {
            img = Image.createImage(tempData, 0, tempData.length);
        } catch (Exception e) {
        }
        return img;
    }

    /**
     * Only the first palette entry equal to originalColors is replaced.
     */
    public static Image getPalettedImage(byte[] tempData, int originalColors, int palettedColors) {
        Image img = null;

        int parameter[] = new int[3];//0-PLTE起始地址 1-PLTE结束地址 2-PLTE数量

        // 寻找调色板数据
        analyze(tempData, parameter);

        // 替换调色板数据
        replaceColor(tempData, parameter, originalColors, palettedColors);

        // 更新CRC校验
        fillData(tempData, parameter);
        try {
            img = Image.createImage(tempData, 0, tempData.length);
        } catch (Exception e) {
        }
        return img;
    }

    /**
     * 寻找调色板数据
     *
     * @param data
     * @param para
     */
    private static void analyze(byte[] data, int[] para) {
        // Walks the chunks after the signature; each chunk is 4 length bytes, 4 type bytes, its
        // data and a 4-byte CRC. A PNG with no PLTE chunk runs past the end and throws
        // ArrayIndexOutOfBoundsException.
        int offset = 8;//offset之前是PNG文件只读数据
        while (!(data[offset + 4] == 'P' && data[offset + 5] == 'L' && data[offset + 6] == 'T' && data[offset + 7] == 'E')) {//如果条件为真，说明当前块是调色板块
            offset = offset + 4 + 4 + readInt(data, offset) + 4;//跳过当前块的内容,跳过4字节长度-4字节CRC
        }
        //offset现在指向调色板块的起始位置
        int chunkLen = readInt(data, offset);
        // Example: a PLTE length of 48 gives 16 entries. With the chunk at offset 33, the data
        // runs from 41 to 89, where its CRC starts.
        para[2] = chunkLen / 3;
        para[0] = offset + 8;
        para[1] = offset + 8 + chunkLen;
    }

    /**
     * Reads four bytes as a big-endian int, the byte order PNG uses for chunk lengths.
     */
    private static int readInt(byte[] data, int offset) {
        return ((data[offset] & 0xff) << 24)
                | ((data[offset + 1] & 0xff) << 16)
                | ((data[offset + 2] & 0xff) << 8)
                | (data[offset + 3] & 0xff);
    }

    /**
     * 替换调色板数据
     *
     * @param data
     * @param para 0-PLTE起始地址 1-PLTE结束地址 2-PLTE数量
     */
    private static void replaceColor(byte[] data, int[] para) {
        int i = 0;
        int offset = para[0];
        while (i < para[2]) {
            // Integer mean of the channels; for example, 30, 60 and 90 give 60. It never exceeds
            // 255, so it fits the byte.
            byte av_color = (byte) (((data[offset] & 0xff) + (data[offset + 1] & 0xff) + (data[offset + 2] & 0xff)) / 3);
            data[offset] = av_color;
            data[offset + 1] = av_color;
            data[offset + 2] = av_color;
            i++;
            offset = offset + 3;
        }
    }

    private static void replaceColor(byte[] data, int[] para, int color) {
        int i = 0;
        int offset = para[0];
        while (i < para[2]) {
            // Splits packed 0xRRGGBB into its red, green and blue bytes.
            data[offset] = (byte) ((color >> 16) & 0xff);
            data[offset + 1] = (byte) ((color >> 8) & 0xff);
            data[offset + 2] = (byte) ((color >> 0) & 0xff);
            i++;
            offset = offset + 3;
        }
    }

    private static void replaceColor(byte[] data, int[] para, int oldColor, int newColor) {
        byte rr = (byte) ((oldColor >> 16) & 0xff);
        byte gg = (byte) ((oldColor >> 8) & 0xff);
        byte bb = (byte) ((oldColor >> 0) & 0xff);

        int i = 0;
        int offset = para[0];
        while (i < para[2]) {
            // Both sides are signed bytes, so channels above 127 still compare equal. The break
            // limits the change to the first match.
            if (rr == data[offset] && gg == data[offset + 1] && bb == data[offset + 2]) {
                data[offset] = (byte) ((newColor >> 16) & 0xff);
                data[offset + 1] = (byte) ((newColor >> 8) & 0xff);
                data[offset + 2] = (byte) ((newColor >> 0) & 0xff);
                break;
            }
            i++;
            offset = offset + 3;
        }
    }

    /**
     * 更新CRC校验
     *
     * @param data
     * @param para 0-PLTE起始地址 1-PLTE结束地址 2-PLTE数量
     */
    private static void fillData(byte[] data, int[] para) {
        // The PNG CRC covers the 4 type bytes plus the data, so it starts 4 bytes before the
        // palette data. The result goes big-endian into the CRC field at para[1].
        int checksum = update_crc(data, para[0] - 4, para[2] * 3 + 4);

// Fill in the CRC bytes.
        data[para[1]] = (byte) ((checksum >> 24) & 0xff);
        data[para[1] + 1] = (byte) ((checksum >> 16) & 0xff);
        data[para[1] + 2] = (byte) ((checksum >> 8) & 0xff);
        data[para[1] + 3] = (byte) (checksum & 0xff);
    }

    private static int update_crc(byte[] buf, int off, int len) {
        // CRC-32 as used by PNG: start from all ones, fold in each byte through a table built from
        // the reflected polynomial 0xEDB88320, then invert. The table is rebuilt on every call.
        int c = 0xffffffff;
        int n;

        int[] crc_table = new int[256];


        for (n = 0; n < 256; n++) {
            int xx = n;
            for (int k = 0; k < 8; k++) {
                if ((xx & 1) == 1)
                    xx = 0xedb88320 ^ (xx >>> 1);
                else
                    xx = xx >>> 1;
            }
            crc_table[n] = xx;
        }
        for (n = off; n < len + off; n++) {
            // buf[n] is sign-extended, but the mask to 8 bits discards the extra high bits.
            c = crc_table[(c ^ buf[n]) & 0xff] ^ (c >>> 8);
        }

        return ~c;
    }
}
