/*
 * Moves a scrolling stone at horizontal speed 8 in the direction given at construction, mirroring
 * its sprite for direction 1. Once it rests on the map with no vertical speed, it switches to a
 * looping second animation, and it attacks whatever touches it.
 */
package main.model.organ;

import act.actor.Actor;

import com.game.Engine;

import main.Enemy;
import main.GamePlayer;
import main.model.ScrollObject;
import main.util.Res;

public class Stone extends ScrollObject {
	
	public Stone(byte dir){
		super(dir);
		type = 2;
		setXSpeedValue(8);
		setSprite(Res.getStoneSprite(),33);
		sprite.setAllTrans(dir != 1 ? 0 : 2);
	}
	
	@Override
	public void logic() {
		super.logic();
		if(isBottomCollidedMap()){
			// Checking aniIdxC keeps animation 1 from being reset on every tick the stone stays at
			// rest.
			if(ySpeed == 0 && sprite.aniIdxC != 1){
				sprite.setAni(1);
				sprite.setLoop(true);
			}
		}else
			sprite.setAni(0);
		
	}
	
	@Override
	public void processCollidedPlayer(GamePlayer player) {
		player.beAttacked(x);
	}
	
	@Override
	public void processCollidedEnemy(Enemy enemy) {
		enemy.beAttacked(x);
	}
	
	@Override
	public boolean isIgnoreCollided(Actor actor) {
		if(actor == Engine.game.player && Engine.game.player.ability == 3)
			return true;
		
		return super.isIgnoreCollided(actor);
	}
	
}
