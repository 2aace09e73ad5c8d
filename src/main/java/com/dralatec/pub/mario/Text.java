/*
 * Loads a table of strings from a binary stream and offers static helpers that break text into
 * display lines. The constructor reads a count, one length byte per string, then a UTF-8 block,
 * and slices the decoded text by cumulative character offsets; getString and setString then index
 * that table. splitLines and splitLinesBD measure widths with GCanvas.font and return per-line
 * character counts, while splitString returns the pieces themselves.
 */
package com.dralatec.pub.mario;

import java.io.DataInputStream;
import java.io.UnsupportedEncodingException;
import java.util.Vector;

public class Text
{
	private String[] strs;
	public int lines;
	public int maxLength;


	public Text(DataInputStream dis) throws Exception
	{

		lines = dis.readUnsignedShort();
		Debug.print("lines", lines);

		// offset[0] stays 0 and offset[l] is the sum of the first l lengths, so lengths 3 and 5
		// give {0, 3, 8}. Each length is at most 255, and the sums must stay below 32768 to fit in
		// a short.
		short[] offset = new short[lines + 1];
		for (int l = 1; l <= lines; l++)
		{
			offset[l] =(short) (dis.readUnsignedByte() + offset[l - 1]);
		}

		int bytes = dis.readInt();
		byte[] strbytes = new byte[bytes];
		dis.readFully(strbytes, 0, bytes);

		String strbuf = "";
		try
		{
			// The offsets count characters of the decoded string, not bytes, so a multi-byte
			// character counts once.
			strbuf = new String(strbytes, 0, bytes, "UTF-8");
		}
		catch (UnsupportedEncodingException uee)
		{
		}
		catch (Exception e)
		{
		}

		strs = new String[lines];

		for (int s = 0; s < lines; s++)
		{
			strs[s] = strbuf.substring(offset[s], offset[s + 1]);
		}

		offset = null;
		strbytes = null;
		Debug.print("Load", "Text File End, Lines = " + lines);

	}

	public void dispose()
	{
		for (int s = 0; s < lines; s++)
		{
			strs[s] = null;
		}
		strs = null;
	}

	public String getString(int s)
	{
		// An out-of-range index returns an empty string instead of throwing; setString likewise
		// ignores such indexes.
		if (s >= 0 && s < lines)
		{
			return strs[s];
		}
		else
		{
			return "";
		}
	}

	public void setString(int s, String newstr)
	{
		if (s >= 0 && s < lines)
		{
			strs[s] = newstr;
		}
	}


	/**
	 * Returns bytes where element 0 is the line count and elements 1..n are the characters in each
	 * line; minCharsPerLine must be positive. A line grows one character at a time until adding
	 * the next character would exceed LinesWidth. Example: 10 characters, minimum 3, room for 4
	 * gives lines of 4, 4 and 2, returned as {3, 4, 4, 2}.
	 */
	public static byte[] splitLines(String str, int LinesWidth,
			int minCharsPerLine)
	{
		int tl = str.length();
		int nc = minCharsPerLine;
		int sc = 0;
		int lines = 0;
		// Every line but the last holds at least minCharsPerLine characters, which bounds the
		// array size. A count above 127 wraps when cast to byte.
		byte[] charsperline = new byte[tl / minCharsPerLine + 2];
		while (tl > sc + nc)
		{
			if (GCanvas.font.substringWidth(str, sc, nc + 1) > LinesWidth)
			{
				lines++;
				charsperline[lines] = (byte) nc;
				sc += nc;
				nc = minCharsPerLine;
			}
			else
			{
				nc++;
			}
		}
		// The remainder always forms a last line, so an empty string yields {1, 0}.
		lines++;
		charsperline[lines] = (byte) (tl - sc);
		charsperline[0] = (byte) lines;
		return charsperline;
	}

	public static Vector v = null;

	/**
	 * Cuts at each separ or newline, dropping that character. It also starts a new piece before
	 * any character that would push the summed width past width. Example: "ab|cd" with '|' gives
	 * {"ab", "cd"}, and a trailing separator adds a final empty piece.
	 */
	public static String[] splitString(String str, char separ, int width)
	{
		int curIndex = 0;
		int preIndex = 0;
		int curWidth = 0;
		int strCount = str.length();
		if (v == null)
		{
			v = new Vector();
		}
		v.removeAllElements();
		while (curIndex < strCount)
		{
			char c = str.charAt(curIndex);
			curWidth += GCanvas.font.charWidth(c);
			if ((c != separ && c != '\n'))
			{
				if (curWidth > width)
				{
					v.addElement(str.substring(preIndex, curIndex));
					preIndex = curIndex;
					curWidth = GCanvas.font.charWidth(c);
					curIndex++;
				}
				else
				{
					curIndex++;
				}
			}
			else
			{
				v.addElement(str.substring(preIndex, curIndex));
				curWidth = 0;
				preIndex = curIndex + 1;
				curIndex++;
			}
		}
		v.addElement(str.substring(preIndex, curIndex));
		int size = v.size();
		String[] divStr = new String[size];
		for (int i = 0; i < size; i++)
			divStr[i] = (String) v.elementAt(i);
		v.removeAllElements();
		v = null;
		return divStr;
	}

	/**
	 * Punctuation that should not begin a line. splitLinesBD moves such a character onto the end
	 * of the line before it.
	 */
	private static String strBiaoDian = ".,;。，；？！?!、)]}>）'`”";

	public static byte[] splitLinesBD(String str, int LinesWidth,
			int minCharsPerLine)
	{
		int tl = str.length();
		int nc = minCharsPerLine;
		int sc = 0;
		int lines = 0;
		byte[] charsperline = new byte[tl / minCharsPerLine + 2];
		while (tl > sc + nc)
		{
			if (GCanvas.font.substringWidth(str, sc, nc + 1) > LinesWidth)
			{
				// The pulled-in mark can make that line one character wider than LinesWidth.
				if (sc + nc < tl
						&& strBiaoDian.indexOf(str.charAt(sc + nc)) >= 0)
				{
					nc++;
				}
				lines++;
				charsperline[lines] = (byte) nc;
				sc += nc;
				nc = minCharsPerLine;
			}
			else
			{
				nc++;
			}
		}
		// Unlike splitLines, no empty last line is added, so an empty string gives {0}.
		if ((tl - sc) != 0)
		{
			lines++;
			charsperline[lines] = (byte) (tl - sc);
		}
		charsperline[0] = (byte) lines;
		return charsperline;
	}

	/**
	 * Decodes with the platform default charset and returns an empty string on any exception.
	 */
	public static String ByteToString(byte[] src, int off, int len)
	{
		String str = "";
		try
		{
			str = new String(src, off, len);
		}
		catch (Exception e)
		{
			str = "";
		}
		return str;
	}

	public static String ByteToString(byte[] src)
	{
		String str = "";
		try
		{
			str = new String(src, 0, src.length);
		}
		catch (Exception e)
		{
			str = "";
		}
		return str;
	}

}
