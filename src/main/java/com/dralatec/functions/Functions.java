/*
 * Reads numbers from a stream whose bytes are stored masked, and makes a faded copy of an image.
 * Each masked read takes raw bytes one at a time, XORs each with 0x3a and, in the rand overloads,
 * subtracts rand. Multi-byte values are then assembled big-endian. getAlphaImage scales each
 * pixel's alpha by a percentage and builds a new image from the pixel array.
 */
package com.dralatec.functions;

import com.dralatec.pub.mario.Debug;
import com.dralatec.pub.mario.Image;

import java.io.DataInputStream;

public class Functions {
    public static int readInt(DataInputStream dis, byte rand)throws Exception{
        // Worked case: raw 0x3b with rand 1 gives 0x3b^0x3a = 0x01, minus 1 = 0x00; the cast wraps
        // any out-of-range difference into a byte.
        byte b1 = (byte)((dis.readByte() ^ 0x3a) - rand);
        byte b2 = (byte)((dis.readByte() ^ 0x3a) - rand);
        byte b3 = (byte)((dis.readByte() ^ 0x3a) - rand);
        byte b4 = (byte)((dis.readByte() ^ 0x3a) - rand);
        // Masking with 0xff stops sign extension, so b1 fills the top 8 bits: bytes 00 00 01 02
        // give 258.
        return ((b1 & 0xff) << 24) | ((b2 & 0xff) << 16) | ((b3 & 0xff) << 8) | ((b4 & 0xff) << 0);
    }
    
    public static short readShort(DataInputStream dis, byte rand)throws Exception{
        byte b1 = (byte)((dis.readByte() ^ 0x3a) - rand);
        byte b2 = (byte)((dis.readByte() ^ 0x3a) - rand);
        return (short)(((b1 & 0xff) << 8) | ((b2 & 0xff) << 0));
    }
    
    public static int readUnsignedShort(DataInputStream dis, byte rand) throws Exception {
        byte b1 = (byte)((dis.readByte() ^ 0x3a) - rand);
        byte b2 = (byte)((dis.readByte() ^ 0x3a) - rand);
        // The & 0xffff keeps the result in 0..65535, where readShort returns the same bits as a
        // signed short.
        return ( (((b1 & 0xff) << 8) | ((b2 & 0xff) << 0)) & 0xffff);
    }
    
    public static byte readByte(DataInputStream dis, byte rand)throws Exception{
        return (byte)((dis.readByte() ^ 0x3a) - rand);
    }
    
    public static int readUnsignedByte(DataInputStream dis, byte rand)throws Exception{
        // Done in int arithmetic, so & 0xff wraps a negative difference: 0 - 5 = -5 becomes 251.
        return (((dis.readByte() ^ 0x3a) - rand) & 0xff);
    }
    
    /**
     * Undoes only the XOR, with no subtraction.
     */
    public static byte readByte(DataInputStream dis)throws Exception{
        return (byte)(dis.readByte() ^ 0x3a);
    }
	public static Image getAlphaImage(Image img, int alpha) {
		if (img == null)
			return null;
		// alpha is a percentage clamped to 0..100; a null image gives null.
		if (alpha < 0) {
			alpha = 0;
		}
		try {
			if (alpha > 100)
				alpha = 100;
			final int width = img.getWidth();
			final int height = img.getHeight();
			final int[] rgb = new int[width * height];
			img.getRGB(rgb, 0, width, 0, 0, width, height);
			for (int i = 0; i < rgb.length; i++) {
				// Fully transparent pixels are skipped; others keep their RGB and get alpha
				// a*alpha/100, e.g. 255 at 50 gives 127 by integer division.
				if (((rgb[i] >> 24) & 0xFF) != 0) // not
				// transparent
				{
					final int a = (rgb[i] >> 24) & 0xFF;
					rgb[i] &= 0x00FFFFFF;
					rgb[i] |= ((a * alpha / 100) << 24);
				}
			}
			return Image.createRGBImage(rgb, width, height, true);
		} catch (Exception err) {
			Debug.print("create rgb img error : " + err.getMessage());
			return null;
		}
	}
}
