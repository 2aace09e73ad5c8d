/*
 * Contract for anything that can render itself onto a Graphics.
 */
package act.pub;

import com.dralatec.pub.mario.Graphics;

public interface Drawable {
	void paint(Graphics g);
}
