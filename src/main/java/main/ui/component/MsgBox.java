/*
 * Modal text box with a row of buttons under it. setText wraps the text into fixed-length lines
 * and sets the frame height. paint draws the frame, the lines, then the buttons, with the focused
 * one highlighted. Each logic() call reads keys that move the focus and close the box.
 */
package main.ui.component;

import com.dralatec.pub.mario.GCanvas;
import com.dralatec.pub.mario.Graphics;

import java.util.Vector;

public class MsgBox extends Container {
	public MsgBox() {
		super();
	}

	public int textFrameHeight;

	private Vector texts = new Vector();

	public int textFrameWidth = 180;

	private int fontSize = 12;

	private byte space_x = 8;

	private byte space_y = 2;

	private String[] buttons = new String[] { "按5继续" };

	/**
	 * Computed from textFrameWidth at construction, so it starts at 180 for the single default
	 * button.
	 */
	private int buttonW = textFrameWidth;

	private int buttonH = 16;

	/**
	 * @param buttons
	 *            the buttons to set
	 */
	public void setButtons(String[] buttons) {
		// A null or empty array is ignored and the previous buttons stay; otherwise the width is
		// split evenly, e.g. 180 / 3 = 60 per button, with integer division.
		if (buttons == null || buttons.length == 0) {
			return;
		}
		this.buttons = buttons;
		this.buttonW = textFrameWidth / buttons.length;
	}

	public void setText(String text) {
		texts.removeAllElements();
		// Wraps by character count, not by words: (180 - 16) / 12 = 13 characters per line.
		int charNum = (textFrameWidth - space_x * 2) / fontSize;
		for (int i = 0; i < text.length(); i += charNum) {
			if (i + charNum < text.length()) {
				texts.addElement(text.substring(i, i + charNum));
			} else {
				texts.addElement(text.substring(i));
			}
		}
		int lineNum = texts.size();
		// Three lines give 36 + 8 + 3 = 47. Empty text gives no lines and a height of 5.
		textFrameHeight = fontSize * lineNum + (lineNum + 1) * space_y + 3;
	}

	private int focusBtnIndex = 0;

	public void paint(Graphics g) {

		g.setColor(0x00223344);
		g.fillRect(x, y, textFrameWidth, textFrameHeight);
		g.setColor(0x00ffff00);
		g.drawRect(x, y, textFrameWidth, textFrameHeight);
		g.setColor(0x00ffffff);
		int textX = x + space_x;
		int textY = y + space_y;
		int textH = fontSize + space_y;
		for (int i = 0; i < texts.size(); i++) {
			String s = (String) texts.elementAt(i);
			g.drawString(s, textX, i * textH + textY, 20);
		}
		if (buttons == null) {
			return;
		}
		// Buttons start right below the frame. That is why getHeight adds buttonH, and show() then
		// centres text and buttons together.
		int buttonY = y + textFrameHeight;
		for (int i = 0; i < buttons.length; i++) {
			int buttonX = x + buttonW * i;

			g.setColor(focusBtnIndex == i ? 0x00af00 : 0x00223344);
			g.fillRect(buttonX, buttonY, buttonW, buttonH);
			g.setColor(0x00ffff00);
			g.drawRect(buttonX, buttonY, buttonW, buttonH);
			g.setColor(0x00ffffff);
			g.drawString(buttons[i], buttonW / 2 + buttonX, buttonY, 17);
		}
	}

	public int getHeight() {
		return buttons == null ? textFrameHeight : textFrameHeight + buttonH;
	}

	public int getWidth() {
		return textFrameWidth;
	}

	public void logic() {
		processKey();
	}

	public void processKey() {
		// The inherited check runs first and may already have closed the box before this method
		// handles focus.
		super.processKey();

		if (GCanvas.hasPressed(16) || GCanvas.hasPressed(4096)) {
			// Focus moves one step per key press and stays within 0 and buttons.length - 1.
			if (buttons != null && focusBtnIndex > 0) {
				focusBtnIndex--;
			}
		} else if (GCanvas.hasPressed(64) || GCanvas.hasPressed(8192)) {
			if (buttons != null && focusBtnIndex < buttons.length - 1) {
				focusBtnIndex++;
			}
		}

		if (GCanvas.hasPressed(32) || GCanvas.hasPressed(16384)) {
			String cmd = buttons[focusBtnIndex];
			// Both branches close, so any confirm key dismisses the box whichever button has
			// focus.
			if (cmd.equals("确定") || cmd.equals("按5继续")) {
				close();

			} else {// 关闭对话框

				close();
			}
		}
	}

}
