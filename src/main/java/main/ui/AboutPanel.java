/*
 * Shows a scrolling block of text with inline color markers, drawn from 20 pixels below the top of
 * the screen, with a scroll bar when the lines do not fit. paint calls _paintText, which wraps the
 * text into vText only when the text's hash code differs from the last one laid out, then draws
 * every line shifted up by _lineIndex lines and draws the scroll bar. logic moves _lineIndex
 * within 0..outOfLine on key presses, or switches to the main menu state. outScreen and outOfLine
 * are only set by a paint, so scrolling does nothing before the first paint.
 */
package main.ui;

import com.dralatec.pub.mario.GCanvas;
import com.dralatec.pub.mario.Graphics;
import com.game.C;

import java.util.Vector;

import main.game.BaseGame;
import main.ui.component.Container;

public class AboutPanel extends Container {


	/**
	 * Scroll slider length in pixels, recomputed on each paint and never below 10.
	 */
	private short _lineHeight;

	/**
	 * Number of lines scrolled off the top, kept within 0..outOfLine by _up and _down.
	 */
	private int _lineIndex;
	/**
	 * Lines that must be scrolled to bring the last line into view; only updated while the text
	 * overflows.
	 */
	private int outOfLine;
	private int paintLine;
	private int rect_h;
	private int rect_w;
	private byte totleLine;

	/**
	 * Starting value makes the first paint lay the text out, unless the text's hash code happens
	 * to equal -1.
	 */
	private int oldHashcode = -1;
	private boolean outScreen = false;
	public int LineHeight = 24; // 每行距离

	private Vector<String> vText = new Vector<String>();
	private StringBuffer buff = new StringBuffer();
	/**
	 * Pixels the slider moves per scrolled line; _paintIndexLine lowers it until the whole scroll
	 * range fits the track, and nothing raises it again.
	 */
	private byte sliderCell = 7;

	/**
	 * '|' breaks a line, 'Я' plus a digit picks a color from Color.TEXT_CHANGE_Color, and 'Ψ'
	 * returns to the default color.
	 */
	private String text = "Я5Ψ游戏名称：|Я2超级玛利亚2012Ψ|游戏厂商：|Я7某某游戏工作室Ψ|游戏名称：|Я8超级玛利亚2012Ψ|游戏厂商：|Я1某某游戏工作室Ψ|游戏名称：|Я5超级玛利亚2012Ψ|游戏厂商：|Я5某某游戏工作室Ψ|游戏名称：|Я5超级玛利亚2012Ψ|游戏厂商：|Я5某某游戏工作室Ψ|游戏名称：|Я5超级玛利亚2012Ψ|游戏厂商：|Я5某某游戏工作室Ψ|游戏名称：|Я5超级玛利亚2012Ψ|游戏厂商：|Я5某某游戏工作室Ψ|游戏名称：|Я5超级玛利亚2012Ψ|游戏厂商：|Я5某某游戏工作室Ψ|游戏名称：|Я5超级玛利亚2012Ψ|游戏厂商：|Я5某某游戏工作室Ψ|游戏名称：|Я5超级玛利亚2012Ψ|游戏厂商：|Я5某某游戏工作室Ψ|游戏名称：|Я5超级玛利亚2012Ψ|游戏厂商：|Я5某某游戏工作室Ψ|游戏名称：|Я5超级玛利亚2012Ψ|游戏厂商：|Я5某某游戏工作室Ψ|游戏名称：|Я5超级玛利亚2012Ψ|游戏厂商：|Я5某某游戏工作室Ψ";

	@Override
	public void paint(Graphics g) { 
		super.paint(g);
		_paintText(g, 0, 20, BaseGame.screenWidth,  BaseGame.screenHeight - 20);
	}

	@Override
	public void logic() {
		// Only one action runs per frame: up wins over down, and down wins over leaving.
		if (GCanvas.hasPressed(1028)) {
			_up();
		} else if (GCanvas.hasPressed(2304)) {
			_down();
		} else  if (GCanvas.hasPressed(65536)) {
			GCanvas.chageState(C.STATE_MAIN_MENU, (byte) 0);
		}
	}
	

	/**
	 * 重置与 刷新有关的变量
	 */
	private void restText() {
		this.paintLine = 0;
		this.outOfLine = 0;
		this._lineIndex = 0;

		this.outScreen = false;
		this.vText.removeAllElements();
		this.buff.delete(0, this.buff.length());

	}

	/**
	 * 检测是否有文本移出可视区
	 * 
	 * @return true有文本移除可视区
	 */
	private boolean isOufOf() {
		// Overflow rounds up to whole lines, e.g. rect_h 300 and 20 lines: 480 > 300, outOfLine =
		// (480 + 23 - 300) / 24 = 8, leaving 12 lines (288 px) visible at full scroll.
		this.outScreen = (this.paintLine * this.LineHeight) > this.rect_h;
		if (this.outScreen) {
			outOfLine = (this.paintLine * this.LineHeight + this.LineHeight - 1 - this.rect_h)
					/ this.LineHeight;
		}
		return this.outScreen;
	}

	/**
	 * 绘制文本
	 * 
	 * @param g
	 * @param x
	 * @param y
	 * @param width
	 * @param height
	 */
	private void _paintText(Graphics g, int x, int y, int width, int height) {
		g.setColor(Color.TEXT_INIT_Color[0]);
		char token = '|';
		boolean isCursorAtEnd = false;

		// -------------------------------- 设置文本内容 ----------------------------
		if (text != null && !text.equals("")) {
			// Layout is cached by hash code, so rect_w and rect_h only change when the text
			// changes.
			if (text.hashCode() != this.oldHashcode) {
				this.restText();
				// Six pixels on the right are held back for the scroll bar.
				this.rect_w = width - 6;
				this.rect_h = height;
				for (int i = 0; i < text.length(); i++) {
					boolean isHave = false;
					// 以token作为换行标示
					if (text.charAt(i) == token) {
						isHave = true;
					} else {
						buff.append(text.charAt(i));
					}
					// 判断缓冲区里边的字符串 宽度， 文本最右边留出15像素
						if(GCanvas.font.stringWidth(buff.toString()) > this.rect_w - 15 || text.length() - 1 == i || isHave){  
							vText.addElement(buff.toString());
							buff.delete(0, buff.length());
					}
				}
				vText.size();
				// 设置显示的行数
				paintLine = vText.size();
				this.isOufOf();
				this.oldHashcode = text.hashCode();
				if (isCursorAtEnd) {
					this._lineIndex = this.outOfLine;
				}
			}

		}

			// ------------------------------ 文本的画线 -----------------------------------
			g.setClip(x - 1, y - 1, this.rect_w + 9, this.rect_h + 2);
			for (int i = 0; i < vText.size(); i++) {
				paintColorString(vText.elementAt(i).toString(), x + 5, i * LineHeight + y -_lineIndex * LineHeight,
						Color.TEXT_INIT_Color[1], g);
			}
			// ---------------------------------------------------------------------------

		this.totleLine = (byte) vText.size();
			this._paintIndexLine(g, x, y);
		
	}

	/** 输出彩色字符 */
	private static void paintColorString(String str, int sx, int sy,
			int defaultColor, Graphics g) {
		// A marker's color stays set on the Graphics for the following lines, because nothing
		// resets it when a new line starts.
		if ((str.indexOf('Я') < 0) && (str.indexOf('Ψ') < 0)
				&& (str.indexOf(' ') < 0)) {
			g.drawString(str, sx, sy, 20);
		} else {
			int n = 0;
			int co;
			while (n < str.length()) {
				char ch = str.charAt(n);
				// For 'Я5', co = 4 selects TEXT_CHANGE_Color[4]; an 'Я' in the last position is
				// drawn as a normal character.
				if ((ch == 'Я') && (n < str.length() - 1)) {
					n++;
					co = str.charAt(n) - '1';
					if (co < 0 || co >= Color.TEXT_CHANGE_Color.length) {
						// Falls back to full-width digits such as '１'.
						co = str.charAt(n) - '１';
					}
					if (co >= 0 && co < Color.TEXT_CHANGE_Color.length) {
						g.setColor(Color.TEXT_CHANGE_Color[co]);
					} else {
						// Any other character after 'Я' is consumed without being drawn and sets
						// the default color.
						g.setColor(defaultColor);
					}
				} else if (ch == 'Ψ') {
					g.setColor(defaultColor);
				} else {
					g.drawString(ch + "", sx, sy, 20);
					if (ch == ' ') {
						// Spaces advance a fixed 15 pixels instead of the font width.
						sx += 15;
					} else {
						sx += GCanvas.font.charWidth(ch);
					}
				}
				n++;
			}
		}
	}

	/**
	 * 绘制文本浏览滚动条，以及滑块
	 * 
	 * @param g
	 * @param x
	 * @param y
	 */
	private void _paintIndexLine(Graphics g, int x, int y) {
		// 超出区域则画滚动条和滑块
		if (this.outScreen) {
			// 滚动条
			g.setColor(0xa7991);
			g.fillRect(this.rect_w + x + 2, y + 7, 2, this.rect_h - 12);

			// 每行对应的滑块步长
			while (this.sliderCell * this.outOfLine > this.rect_h - 24) {
				this.sliderCell--;
			}
			// 滑块的长度
			this._lineHeight = (short) (this.rect_h - 14 - this.outOfLine
					* this.sliderCell);
			if (this._lineHeight < 10) {
				this._lineHeight = 10;
			}
			// 画出滑块
			g.setColor(0x53f4c);
			g.fillRect(this.rect_w + x + 2, y + 7 + this._lineIndex
					* this.sliderCell, 2, this._lineHeight);
		}
	}


	/**
	 * 获取文本的总行数
	 * 
	 * @return totleLine
	 */
	public byte getTotleLine() {
		// Reflects the most recent paint, and is 0 before any paint.
		return totleLine;
	}

	/** 向上移动光标 */
	private void _up() {
		if (outScreen) {
			this._lineIndex = --this._lineIndex < 0 ? 0 : this._lineIndex;
		}
	}

	/** 向下移动光标 */
	private void _down() {
		if (this.outScreen) {
			this._lineIndex = ++this._lineIndex > this.outOfLine ? this.outOfLine
					: this._lineIndex;
		}
	}
}
