/*
 * Base panel that sits in the game's active container list. show() places it, appends it to
 * Engine.game.containerVec and clears the keypad in a classic game; close() removes it again. The
 * base paint only fills the screen black. Children added through addComponent point back to this
 * container and are painted, updated and sent presses in the order they were added.
 */
package main.ui.component;

import com.dralatec.pub.mario.GCanvas;
import com.dralatec.pub.mario.Graphics;
import com.game.Engine;

import java.util.Vector;

import main.game.BaseGame;
import main.game.ClassicGame;

public class Container extends Component {

	/**
	 * Top-left corner; show() overwrites it when isShowInCenter is set.
	 */
	public int x, y;
	private Vector components;
	public boolean isDrawBg = true;
	public boolean isShowInCenter = true;

	public void logicInGame() {

	}

	public void logic() {

	}

	public void setDrawBg(boolean isDrawBg) {
		this.isDrawBg = isDrawBg;
	}

	public void paint(Graphics g) {
		if (isDrawBg) {
			paintBg(g);
			g.setColor(0xff0000);
		}
	}

	private void paintBg(Graphics g) {
		g.setColor(0);
		g.fillRect(0, 0, GCanvas.screenWidth, GCanvas.screenHeight);
	}

	/**
	 * Every subclass that calls super.processKey closes on key code 65536.
	 */
	public void processKey() {
		if (GCanvas.hasPressed(65536)) {
			close();
		}
	}

	/**
	 * The size must be final before this call, because getWidth/getHeight are read here; e.g.
	 * halfScreenWidth 240 and width 180 give x = 150.
	 */
	public void show() {
		if (isShowInCenter) {
			x = BaseGame.halfScreenWidth - getWidth() / 2;
			y = BaseGame.halfScreenHeight - getHeight() / 2;
		}
		// Vector.addElement does not check for duplicates, so each call to show appends this panel
		// again.
		Engine.game.containerVec.addElement(this);
		if (Engine.game.isClassicGame()) {
			ClassicGame g = (ClassicGame) Engine.game;
			g.keypad.clear();
		}
	}

	public void close() {
		if (Engine.game != null) {
			Engine.game.containerVec.removeElement(this);
		}
	}

	/**
	 * The base size is zero, so a subclass that does not override it is placed with its top-left
	 * at the screen centre.
	 */
	public int getWidth() {
		return 0;
	}

	public int getHeight() {
		return 0;
	}

	public void pointerPressed(int x, int y) {
	}

	public void pointerReleased(int x, int y) {

	}

	public void keyPressed(int keyCode) {
	}

	public void keyReleased(int keyCode) {

	}

	public void listenComponentAction(Component comp) {

	}

	public void addComponent(Component comp) {
		if (components == null) {
			components = new Vector();
		}
		// Sets the back-reference before storing the child, so the child is linked to this
		// container as soon as it is in the list.
		comp.container = this;
		components.add(comp);
	}

	public void paintComponents(Graphics g) {
		for (int i = 0; i < components.size(); i++) {
			Component comp = (Component) components.elementAt(i);
			comp.paint(g);
		}
	}

	public void updateComponents() {
		for (int i = 0; i < components.size(); i++) {
			Component comp = (Component) components.elementAt(i);
			comp.logic();
		}
	}

	public void onPressEvent(int px, int py) {
		for (int i = 0; i < components.size(); i++) {
			Component comp = (Component) components.elementAt(i);
			comp.onPressEvent(px, py);
		}
	}

}
