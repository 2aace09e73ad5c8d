/*
 * Base for tutorial step machines: it caches Engine.game.player and starts step at 0. logic and
 * paint do nothing unless overridden.
 */
package main.ui.library.guide;

import com.dralatec.pub.mario.Graphics;
import com.game.Engine;

import main.GamePlayer;

public class PrimerGuide {

	protected GamePlayer player;
	
	public int step;

	public PrimerGuide() {
		player = Engine.game.player;
		
		step = 0;
	}
	public void logic(){}
	public void paint(Graphics g){}
}
