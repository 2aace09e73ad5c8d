/*
 * Base drawable element whose paint, logic, press and value hooks do nothing, returning 0, until
 * overridden.
 */
package main.ui.component;

import act.pub.Drawable;

import com.dralatec.pub.mario.Graphics;

public class Component implements Drawable {

	public Container container;

	public void paint(Graphics g) {
	}

	public void logic() {

	}

	/**
	 * 派发事件
	 */
	public void onPressEvent(int pressX, int pressY) {

	}

	public int getValue() {
		return 0;
	}

}
