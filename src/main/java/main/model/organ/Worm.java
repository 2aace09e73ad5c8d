/*
 * Makes a worm that plays its one-shot animation 1 every 50 ticks and then returns to animation 0,
 * while the player is within 150 horizontally on either side. Outside that range it is forced back
 * to animation 0. It attacks touching enemies and the player, except the player when its ability
 * equals 3.
 */
package main.model.organ;

import act.actor.Actor;

import com.game.Engine;

import main.Enemy;
import main.GamePlayer;
import main.model.GameObject;
import main.util.Res;

public class Worm extends GameObject {
	private int counter;

	public Worm() {
		setSprite(Res.getWormSprite(), 33);
	}

	private boolean playerInHorizontalRange(int range) {
		return Math.abs(x - Engine.game.player.x) <= range;
	}

	@Override
	public void logic() {
		super.logic();
		if (!playerInHorizontalRange(150)) {
			sprite.setAni(0);
		} else {
			if (sprite.aniIdxC == 1) {
				if (sprite.getAniC().aniEnd())
					sprite.setAni(0);
			} else {
				counter = (counter + 1) % 50;
				if (counter == 0) {
					sprite.setAni(1);
					sprite.getAniC().setLoop(false);
				}
			}
		}

	}

	@Override
	public void processCollidedEnemy(Enemy enemy) {
		enemy.beAttacked(x);
	}

	@Override
	public void processCollidedPlayer(GamePlayer player) {
		player.beAttacked(x);
	}

	@Override
	public boolean isIgnoreCollided(Actor actor) {
		if (actor == Engine.game.player
				&& Engine.game.player.ability == 3)
			return true;

		return super.isIgnoreCollided(actor);
	}
}
