/*
 * Plays a sprite animation a set number of times and then removes itself. Both setSprite overloads
 * turn looping off, so the end of the animation can be detected; loopNum defaults to 1.
 */
package main.model.item;

import com.landerex.Sprite;

import main.model.GameObject;

public class EffectObject extends GameObject {
	private int loopNum = 1;
	private int loopCounter = 0;

	public EffectObject() {
		setLoopNum(1);
	}

	public void setSprite(Sprite sprite) {
		super.setSprite(sprite);
		sprite.getAniC().setLoop(false);
	}

	public void setSprite(Sprite sprite, int anchor) {
		super.setSprite(sprite, anchor);
		sprite.getAniC().setLoop(false);
	}

	public void setLoopNum(int loopNum) {
		this.loopNum = loopNum;
	}

	public void logic() {
		super.logic();
		// The counter rises on each tick aniEnd reports true.
		if (sprite.getAniC().aniEnd()) {
			loopCounter++;
		}
		// With loopNum 1 the effect goes on the first tick the animation has ended; a loopNum of 0
		// or less removes it on the first logic call.
		if (loopCounter >= loopNum) {
			destroy();
		}
	}
}
