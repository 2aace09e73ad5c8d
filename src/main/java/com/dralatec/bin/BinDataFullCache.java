/*
 * Data pack that marks itself fully cached and serves entry offsets and its raw buffer.
 */
package com.dralatec.bin;

public class BinDataFullCache
	extends BinDataNormal
{

	public BinDataFullCache()
	{
		FullCache = true;
	}

	public int loadBinaryData(int loadBinaryData)
	{
		// Indices outside 0 to numResource - 1 give -1; with three entries, index 3 returns -1.
		if(loadBinaryData >= 0 && loadBinaryData < numResource)
			return offsetRawImage[loadBinaryData];
		else
			return -1;
	}

	public byte[] getBinaryArray()
	{
		// Returns the field itself rather than a copy.
		return rawImageData;
	}
}
