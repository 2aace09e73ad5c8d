/*
 * Holds two kinds of text support: an instance that loads a table of lines from a stream and hands
 * them out by index, and static helpers that share one bitmap font and one text-box state. The
 * font must be loaded through loadFont before any drawing or color call, because color,
 * stringIndex and un2gbmap start null. Drawing runs drawString to drawSubString to drawChars,
 * which maps each char to a glyph offset and paints it pixel by pixel through drawChinese or
 * drawEnglish. The setText family writes the shared position, size, colors and type bits that
 * scroll, setAlign and the paging checks then read.
 */
package com.landerex;

import com.dralatec.pub.mario.Graphics;
import com.dralatec.pub.mario.Image;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

public class Text {
	public static final int LEFT = 0;
	public static final int CENTER = 1;
	public static final int RIGHT = 2;
	public static int fontSize;

	public void dispose() {
		// With lines at zero, getString returns "" for every index afterwards.
		this.lines = 0;
		for (int i = 0; i < this.lines; i++)
			this.strs[i] = null;
		this.strs = null;

	}

	/**
	 * Stream layout: an unsigned short line count, one unsigned byte length per line, an int byte
	 * count, then the UTF-8 text of all lines joined together.
	 */
	private void load(DataInputStream dis) throws Exception {
		int i;
		this.lines = dis.readUnsignedShort();
		short[] offset = new short[this.lines + 1];
		for (i = 1; i <= this.lines; i++) {
			// Running sum of lengths gives each line's end, so lengths 3 and 5 yield offsets 0, 3,
			// 8.
			offset[i] = (short) (dis.readUnsignedByte() + offset[(i - 1)]);
		}

		int bytes = dis.readInt();
		byte[] strbytes = new byte[bytes];
		dis.readFully(strbytes, 0, bytes);
		String strbuf = new String(strbytes, 0, bytes, "UTF-8");
		this.strs = new String[this.lines];
		for (i = 0; i < this.lines; i++) {
			this.strs[i] = strbuf.substring(offset[i], offset[(i + 1)]);
		}
		offset = null;
		strbytes = null;
		System.gc();
	}

	public void setText(DataInputStream dis) {
		// Any exception from load is swallowed, so callers get no signal that the read stopped
		// early.
		try {
			load(dis);
		} catch (Exception localException) {
		}
	}

	public int getLines() {
		return this.lines;
	}

	public String getString(int s) {
		// Indices outside 0 to lines-1 give an empty string instead of throwing.
		return (s >= 0) && (s < this.lines) ? this.strs[s] : "";
	}

	public int lines;
	private String[] strs;

	public static String[] splitString(String str, String separ) {
		Vector v = new Vector();
		// A null separator means splitting on newlines.
		if (separ == null) {
			separ = "\n";
		}

		int totalLength = str.length();
		int separLength = separ.length();

		int subStrStart = 0;

		int i = 0;
		// An empty input yields a one-element array holding the empty string, since the loop below
		// never runs.
		if (totalLength == 0) {
			v.addElement(str);
		}

		// Each pass takes text up to the next separator or the end; splitting "a," on "," gives
		// "a" and then a trailing "".
		while (i < totalLength) {
			i = str.indexOf(separ, subStrStart);
			if (i == -1) {
				i = totalLength;
			}
			v.addElement(str.substring(subStrStart, i));
			subStrStart = i + separLength;
		}

		String[] result = new String[v.size()];
		for (int i1 = 0; i1 < result.length; i1++) {
			result[i1] = ((String) v.elementAt(i1));
		}
		return result;
	}

	/**
	 * idx is 1-based into Resource.head, and each row of head holds the end offset of every entry,
	 * so entry id runs from the previous end (or 0) to its own end.
	 */
	public static String getText(int idx, int id) {
		if (idx >= Resource.head.length + 1)
			return "";
		if (id >= Resource.head[(idx - 1)].length)
			return "";
		String result = "";
		try {
			int offset = Resource.binText.loadBinaryData(idx);
			int start;
			if (id == 0)
				start = 0;
			else
				start = Resource.head[(idx - 1)][(id - 1)];
			short end = Resource.head[(idx - 1)][id];
			byte[] buffer = new byte[end - start];
			// The copy starts head[idx-1].length * 2 + 2 bytes past the offset from
			// loadBinaryData, plus start; with a row {4, 9} and id 1 it copies 5 bytes from start
			// 4.
			System.arraycopy(Resource.binText.getBinaryArray(),
					Resource.head[(idx - 1)].length * 2 + 2 + start + offset,
					buffer, 0, end - start);
			// Any failure while loading or copying leaves the result as "".
			result = new String(buffer, "UTF-8");
		} catch (Exception localException) {
		}
		return result;
	}

	static public final int DRAW_TYPE_PIXELS = 0;
	static public final int DRAW_TYPE_RGB = 1;
	static public final int DRAW_TYPE_FILLRECT = 2;
	static public final int DRAW_DOT_FONT_TYPE = DRAW_TYPE_FILLRECT;

	public static final byte SPECIAL_COLOR = 1 << 3; // 是否使用特殊颜色字符的标志
	public static char specialChar = '|';
	public static final byte TOW_COLOR = 1 << 2; // 是否使用2色字体框
	public static final byte SINGLE_COLOR = 1 << 1;// 是否使用1色字体框
	// 图像文字的文字内容
	public static String text;
	/**
	 * Type bits are only ever ORed in by setTextType, so this starting value stays set.
	 */
	public static byte textType = SINGLE_COLOR | DRAW_TYPE_FILLRECT;// 图像文字的当前状态

	public static int textColor = 0x000000; // 图像文字的前景色
	public static int textColorFrame = 0x000000; // 图像文字边框的前景色
	public static int textColorSpecial = 0x000000; // 特殊颜色字符的颜色

	public static int textX, textY, textW, textH;
	public static int totalHeight = 0;
	public static int scrollPos = 0;

	/**
	 * Each row is read by setAlign with index 2 as a line width and index 3 as that line's
	 * horizontal offset; boundsLen says how many rows are in use.
	 */
	protected static short[][] bounds = new short[5][4];
	protected static int boundsLen = 0;
	protected static int align = 0;

	protected static boolean needUpdate = true; // 图像文字状态是否改变

	public static boolean dotFont = false;

	public static String[] tipStr = null;
	public static String tipStr1;
	public static String tipStr2;
	public static int tipHeight = 0, tipLine = 0;
	public static boolean showTips = false;
	public static boolean showString = false;
	public static int tipCounter = 0;
	public static int tipX = 0;
	public static int tipY = 0;
	public static final byte TIP_CONFIRM = 1;// 确认框
	public static byte tipType = 0;
	public static final byte TIP_CHOOCE = 2;// 选择框
	public static final byte TIP_INFO = 0;// 信息框
	public static final byte TIP_LIST = 3;// 列表
	private static final int TIP_FRAMES = 4;
	public static com.dralatec.pub.mario.Image tipImg = null;

	public static void setFrameImage(Image img) {
		tipImg = img;
	}

	/**
	 * Fills the box, draws a white outer border and a darker inner one, then puts the corner image
	 * at the top-left as is and at the other three corners through Functions.drawRotateImage with
	 * differing rotation and anchor arguments.
	 */
	public static void paintTipFrame(Graphics g, int x, int y, int w, int h,
			Image img) {
		int i = 0x90d0f8;

		// infoframe
		g.setColor(i);
		g.fillRect(x, y, w, h);

		g.setColor(0xffffff);
		g.drawRect(x, y, w, h);

		g.setColor(0x0850b0);
		g.drawRect(x + 1, y + 1, w - 2, h - 2);

		if (img != null) {
			// 四个角: 左上原图, 其余三角为旋转后的图
			g.drawImage(img, x, y, 20);
			Functions.drawRotateImage(g, img, x + w, y, 2,
					24);
			Functions.drawRotateImage(g, img, x, y + h, 1,
					36);
			Functions.drawRotateImage(g, img, x + w, y + h,
					3, 40);
		}
	}

	public static void drawString(int color, int colorF, Graphics g,
			String string, int x, int y, int alignment) {
		setColor(colorF);
		setColor(color);
		drawString(g, string, x, y, alignment);
	}

	public static void drawString(Graphics g, String string, int x, int y,
			int alignment) {
		drawSubString(g, string, 0, string.length(), x, y, alignment);
	}

	public static void drawString(int color, Graphics g, String string, int x,
			int y, int alignment) {
		setColor(color);
		drawString(g, string, x, y, alignment);
	}

	public static void drawSubString(Graphics g, String string, int offset,
			int len, int x, int y, int alignment) {

		// Copies len chars from offset so drawChars can work on a plain array; offset + len must
		// not pass the string's end.
		char[] c = new char[len];
		for (int i = 0; i < len; i++) {
			c[i] = string.charAt(offset + i);
		}
		drawChars(g, c, 0, len, x, y, alignment);
	}

	public static void drawChars(Graphics g, char[] chars, int offset, int len,
			int x, int y, int alignment) {
		// Bit 0x40 raises y by half the font size, bit 0x20 by the whole height; otherwise y is
		// the top.
		if ((alignment & 0x40) != 0) {// 基线对齐
			y -= getBaselinePosition();
		} else if ((alignment & 0x20) != 0) {// 底部对齐
			y -= getHeight();
		}

		// 水平居中时减去一半宽度, 右对齐时减去全部宽度
		if ((alignment & 9) != 0) {
			// Bit 1 shifts the width right by one, so centering subtracts half: a 36-pixel run
			// moves x back 18, while bit 8 alone moves it back the full 36.
			x -= charsWidth(chars, offset, len) >> (alignment & 1);
		}

		for (int i = offset; i < offset + len; i++) {
			final int index = getStringIndex(chars[i]);
			// Full-width glyphs sit after all half-width ones in un2gbmap, so any offset at or
			// past SINGLE_END_INDEX * fontSize is a two-byte-per-row glyph.
			if (index >= SINGLE_END_INDEX * fontSize) {
				drawChinese(g, index, x, y);
			} else {
				drawEnglish(g, index, x, y);
			}
			// Advance comes from the char code through charWidth, not from which glyph table was
			// used.
			x += charWidth(chars[i]);
		}
	}

	/**
	 * <p>
	 * 计算基准线的位置
	 * </p>
	 * 
	 * @return 基准线的位置
	 */
	public static int getBaselinePosition() {
		return fontSize >> 1;
	}

	/** Color Table */
	public static int[] color = null;
	/** 半角字符的数量, 索引小于它的都是半角字. */
	public static short SINGLE_END_INDEX;
	public static String stringIndex;
	public static byte[] un2gbmap = null;

	/**
	 * Reads one byte per row and lights pixel j when bit 7-j is set; each row takes its own color
	 * from color[i], so fontSize / 2 must not exceed the 8 entries of verify.
	 */
	private static void checkEn(int index, int[] a, int appendIndex) {
		for (int i = 0; i < fontSize; i++) {
			byte mark = un2gbmap[(index++)];
			for (int j = 0; j < fontSize / 2; j++)
				if ((verify[j] & mark) == verify[j]) {
					// Forcing full alpha keeps a black pixel nonzero, so drawEnglish does not
					// mistake it for an empty one.
					a[(appendIndex + j)] = (0xFF000000 | color[i]);
				} else
					a[(appendIndex + j)] = 0;
			appendIndex += fontSize / 2;
		}
	}

	private static void checkCn(int index, int[] a, int appendIndex) {
		for (int i = 0; i < fontSize; i++)// 高
		{
			// 每行占两个字节: 前8个像素, 其余像素
			byte mark = un2gbmap[(index++)];
			for (int k = 0; k < 8; k++)
				if ((verify[k] & mark) == verify[k]) {
					a[(appendIndex + k)] = (0xFF000000 | color[i]);
				} else
					a[(appendIndex + k)] = 0;
			mark = un2gbmap[(index++)];
			// The second byte covers the pixels after the first 8, so fontSize must be at most 16.
			for (int k = 0; k < fontSize - 8; k++) {
				if ((verify[k] & mark) == verify[k]) {
					a[(appendIndex + 8 + k)] = (0xFF000000 | color[i]);
				} else
					a[(appendIndex + 8 + k)] = 0;
			}
			appendIndex += fontSize;
		}
	}

	public static final int[] verify = { 128, 64, 32, 16, 8, 4, 2, 1 };

	public static void loadFont(DataInputStream ds) {
		// Loads only once; later calls leave the font in place. Order: index string, font size,
		// half-width count, glyph byte count, glyph bytes.
		if (un2gbmap == null)
			try {
				stringIndex = ds.readUTF();
				fontSize = ds.readInt();
				// One color per glyph row, which lets setColor(int[]) paint a vertical gradient.
				color = new int[fontSize];
				SINGLE_END_INDEX = ds.readShort();
				un2gbmap = new byte[ds.readInt()];
				ds.readFully(un2gbmap);
				ds.close();
				System.gc();
			} catch (IOException localIOException) {
			}
		System.gc();
	}

	private static int getStringIndex(char c) {
		final int pos = stringIndex.indexOf(c);
		// A char missing from the index string is drawn as the glyph at offset 0.
		if (pos == -1) {
			return 0;
		} else if (pos < SINGLE_END_INDEX) {
			return fontSize * pos;
		} else {
			// Half-width glyphs take fontSize bytes and full-width ones twice that; with fontSize
			// 12 and SINGLE_END_INDEX 100, position 5 maps to 60 and position 102 to 2 * 24 + 1200
			// = 1248.
			return (pos - SINGLE_END_INDEX) * fontSize * 2 + SINGLE_END_INDEX
					* fontSize;
		}
	}

	public static void setColor(int c) {
		for (int i = 0; i < color.length; i++) {
			color[i] = c;
		}
	}

	public static void setColor(int[] c) {
		for (int i = 0; i < color.length; i++) {
			// c must hold at least fontSize entries.
			color[i] = c[i];
		}
	}

	/**
	 * <p>
	 * 获取一个字符的高度
	 * </p>
	 * 
	 * @return 字符高度
	 */
	public static int getHeight() {
		return fontSize;
	}

	/**
	 * <p>
	 * 获取一个字符的宽度
	 * </p>
	 * 
	 * @return 字符宽度
	 */
	public static int charWidth(char ch) {

		// Chars below 256 count as half width; a 12-pixel font gives 6 and 12.
		return ch < 256 ? fontSize / 2 : fontSize;
	}

	public static int charsWidth(char[] chars, int offset, int len) {
		int width = 0;
		for (int i = offset; i < offset + len; i++) {
			width += charWidth(chars[i]);
		}
		return width;
	}

	public static int stringWidth(String s) {
		int width = 0;
		int length = s.length();
		for (int i = 0; i < length; i++) {
			final char c = s.charAt(i);
			width += charWidth(c);
		}

		return width;
	}

	public static int subStringWidth(String s, int offset, int len) {
		int width = 0;
		for (int i = offset; i < offset + len; i++) {
			final char c = s.charAt(i);
			width += charWidth(c);
		}

		return width;
	}

	public static void setText(String t, int w, int h, int x, int y, int typeC) {
		text = t;
		textX = x;
		textY = y;
		setWidth(w);
		setHeight(h);
		setTextColor(typeC);
		setTextType((byte) SINGLE_COLOR);
	}

	public static void setText(String t, int w, int h, int x, int y, int typeC,
			boolean dot) {
		setDotFont(dot);
		setText(t, w, h, x, y, typeC);

	}

	public static void setFrameText(String t, int w, int h, int x, int y,
			int typeC, int typeF) {
		setText(t, w, h, x, y, typeC);
		setTextType((byte) TOW_COLOR);
		setTextFrameColor(typeF);
	}

	public static void setFrameText(String t, int w, int h, int x, int y,
			int typeC, int typeF, boolean dot) {
		setDotFont(dot);
		setFrameText(t, w, h, x, y, typeC, typeF);

	}

	public static void setSpecialColorText(String t, int w, int h, int x,
			int y, int typeC, int typeS, char c) {
		text = t;
		textX = x;
		textY = y;
		setWidth(w);
		setHeight(h);
		setTextColor(typeC);
		textColorSpecial = typeS;
		setTextType((byte) SPECIAL_COLOR);
		specialChar = c;
	}

	public static void setSpecialColorText(String t, int w, int h, int x,
			int y, int typeC, int typeS, char c, boolean dot) {
		setDotFont(dot);
		setSpecialColorText(t, w, h, x, y, typeC, typeS, c);
	}

	public static void setSpecialColorFrameText(String t, int w, int h, int x,
			int y, int typeC, int typeF, int typeS, char c) {
		setSpecialColorText(t, w, h, x, y, typeC, typeS, c);
		setTextType((byte) TOW_COLOR);
		setTextFrameColor(typeF);
	}

	public static void setSpecialColorFrameText(String t, int w, int h, int x,
			int y, int typeC, int typeF, int typeS, char c, boolean dot) {
		setDotFont(dot);
		setSpecialColorFrameText(t, w, h, x, y, typeC, typeF, typeS, c);
	}

	public static void setDotFont(boolean dot) {
		Text.dotFont = dot;
	}

	public static void setTextType(byte type) {
		textType |= type;// 类型按位叠加
	}

	public static void setWidth(int width) {
		textW = width;
		needUpdate = true;
	}

	public static void setHeight(int height) {
		// A height of zero or less takes the full content height; any resize restarts scrolling at
		// the top.
		textH = (height <= 0 ? totalHeight : height);
		scrollPos = 0;
	}

	public static void setString(String t) {
		text = t;
		needUpdate = true;
	}

	public static void setTextColor(int color) {
		textColor = color;
	}

	public static void setTextFrameColor(int color) {
		textColorFrame = color;
	}

	public static void scroll(int distance) {
		// Scrolls only when the content is at least as tall as the box, clamping to 0 through
		// totalHeight - textH; with 100 and 40, scrolling 80 from 0 stops at 60.
		if (textH <= totalHeight) {
			scrollPos += distance;
			if (scrollPos >= totalHeight - textH)
				scrollPos = (totalHeight - textH);
			if (scrollPos < 0)
				scrollPos = 0;
		}
	}

	public static void setAlign(int al) {
		align = al;
		int i = boundsLen;
		while (--i >= 0) {
			// Centering offsets a line by half the spare width and right alignment by all of it;
			// with textW 100 and a 60-wide line that is 20 or 40.
			bounds[i][3] = (align == 1 ? (short) ((textW - bounds[i][2]) / 2)
					: align == 2 ? (short) (textW - bounds[i][2]) : 0);
		}
	}
	private static char[] getCarArray( String s ) {

	if( ( textType & SPECIAL_COLOR ) != 0 )
	s.replace( Text.specialChar, ' ' );

	s.trim( );

	return s.toCharArray( );
	}

	public static boolean pageDown() {
		// True while content remains below the visible window.
		return (textH <= totalHeight) && (scrollPos < totalHeight - textH);
	}

	public static boolean pageUP() {
		// True while content lies above the visible window.
		return (textH <= totalHeight) && (scrollPos > 0);
	}

	public static String[] lineText(String strIn, int width) {
		int len = strIn.length();
		int returnLen = 1;
		int startX = 0;
		char c;
		// First pass only counts lines so the array can be sized; it must break lines exactly as
		// the second pass does.
		for (int i = 0; i < len; i++) {
			c = strIn.charAt(i);
			if (c == '\n') {
				returnLen++;
				startX = 0;
			} else if (charWidth(c) + startX > width) {
				returnLen++;
				startX = charWidth(c);
			} else {
				startX += charWidth(c);
			}
		}
		StringBuffer sb = new StringBuffer();
		String[] text = new String[returnLen];
		int pos = 0;
		startX = 0;
		for (int i = 0; i < len; i++) {
			c = strIn.charAt(i);
			if (c == '\n') {
				// A newline closes the current line and is not itself kept.
				text[pos] = sb.toString();
				sb = new StringBuffer();
				pos++;
				startX = 0;
			} else if (charWidth(c) + startX > width) {
				text[pos] = sb.toString();
				sb = new StringBuffer();
				sb.append(c);
				pos++;
				startX = charWidth(c);
			} else {
				startX += charWidth(c);
				sb.append(c);
			}
		}
		if (sb != null) {
			// The last line is always written here, even when empty after a trailing newline.
			text[(returnLen - 1)] = sb.toString();
		}
		return text;
	}

	private static void drawChinese(Graphics g, int index, int x, int y) {
		// Expands the glyph to a fontSize by fontSize pixel grid, then draws each lit pixel as a
		// 1x1 rectangle; zero entries stay transparent.
		int[] a = new int[fontSize * fontSize];
		checkCn(index, a, 0);
		for (int i = 0; i < fontSize; i++)
			for (int j = 0; j < fontSize; j++)
				if (a[(i * fontSize + j)] != 0) {
					g.setColor(a[(i * fontSize + j)]);
					g.fillRect(x + j, y + i, 1, 1);
				}
	}

	private static void drawEnglish(Graphics g, int index, int x, int y) {
		// Half-width glyphs are fontSize / 2 pixels wide, so the grid holds half as many entries.
		int[] a = new int[fontSize * fontSize / 2];
		checkEn(index, a, 0);
		for (int i = 0; i < fontSize; i++)
			for (int j = 0; j < fontSize / 2; j++)
				if (a[(i * fontSize / 2 + j)] != 0) {
					g.setColor(a[(i * fontSize / 2 + j)]);
					g.fillRect(x + j, y + i, 1, 1);
				}
	}
}
