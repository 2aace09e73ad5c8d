/*
 * Placeholder panel: the constructor, logic and paint are empty, and the two images are never
 * assigned.
 */
package main.ui;

import com.dralatec.pub.mario.Graphics;
import com.dralatec.pub.mario.Image;

import main.ui.component.Container;

/**
 * 计费场景
 */
public class FeePanel extends Container {

	private Image before_fee;
	private Image later_fee;

	public FeePanel() {

	}

	@Override
	public void logic() {
	}

	@Override
	public void paint(Graphics g) {
	}
}
