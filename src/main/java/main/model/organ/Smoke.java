/*
 * Plays a harmful smoke animation once, then pauses for interval ticks before replaying it from
 * the first frame. Enemies and the player that touch it are attacked from its x position, except
 * the player when its ability equals 3.
 */
package main.model.organ;

import act.actor.Actor;

import com.game.Engine;

import main.Enemy;
import main.GamePlayer;
import main.model.GameObject;
import main.util.Res;

public class Smoke extends GameObject {
	private int stopCounter;
	private int interval = 50;
	private boolean isStop = false;
	
	public Smoke(){
		setSprite(Res.getSmokeSprite(),33);
		sprite.getAniC().setLoop(false);
	}
	
	@Override
	public void logic() {
		// While paused, only stateCounter advances; with interval 50 the animation restarts on the
		// 50th paused tick.
		if(isStop){
			stopCounter ++;
			if(stopCounter >= interval)
				isStop = false;
		}else{
			sprite.update();
			if(sprite.getAniC().aniEnd()){
				isStop = true;
				sprite.getAniC().setFrame(0);
				stopCounter = 0;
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
		if(actor == Engine.game.player && Engine.game.player.ability == 3)
			return true;
		
		return super.isIgnoreCollided(actor);
	}
	
}
