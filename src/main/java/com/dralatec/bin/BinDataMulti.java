/*
 * Data pack whose entries are opened as separate resources named after the pack file plus a
 * zero-padded index.
 */
package com.dralatec.bin;

import java.io.DataInputStream;

public class BinDataMulti
	extends BinDataNormal
{
	public BinDataMulti()
	{
		FullCache = false;
	}

	public void load(DataInputStream dis)
		throws Exception
	{
		// The count is read before super.load, and numResource is assigned afterwards so this
		// value wins over anything the parent set.
		int l = dis.readUnsignedShort();
		super.load(dis);
		numResource = l + 1;
	}

	private static String getfileIndex(int id)
	{
		// Pads to three digits: 7 gives 007, 42 gives 042, 123 stays 123.
		return id >= 10 ? id < 100 ? "0" + id : id + "" : "00" + id;
	}

	public DataInputStream open(int sourceid)
		throws Exception
	{
		DataInputStream stream;
		try
		{
			stream = new DataInputStream("".getClass().getResourceAsStream("/" + fileName + "_" + getfileIndex(sourceid)));
		}
		catch(Exception err)
		{
			err.printStackTrace();
			stream = null;
		}
		return stream;
	}
}
