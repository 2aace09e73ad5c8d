/*
 * Makes a fire tower facing direction 1 that fires while the player is in range. Every 50 ticks it
 * plays the one-shot animation 1, then returns to animation 0 when that animation ends. It attacks
 * touching enemies and the player, except the player when its ability equals 3.
 */
package main.model.organ;

import act.actor.Actor;

import com.game.Engine;

import main.Enemy;
import main.GamePlayer;
import main.model.GameObject;
import main.util.Res;

public class VemoFireTower extends GameObject{
	private int counter;
	
	
	public VemoFireTower(){
		type = 32;
		sprite = Res.getFireTowerSprite();
		setDir((byte) 1);
		sprite.setAllTrans(dir == 1 ? 0 : 2);
	}
	
	@Override
	public void logic() {
		super.logic();
		if(playerInHorizontalRange(180)){
			if(sprite.aniIdxC == 1){
				if(sprite.getAniC().aniEnd())
					sprite.setAni(0);
			}else{
				counter = (counter + 1) % 50;
				if(counter == 0){
					sprite.setAni(1);
					sprite.getAniC().setLoop(false);
				}
			}
		}
	}
	public boolean playerInHorizontalRange(int range){
		// Only the signed difference is compared. For example, at x 300 a player at 150 gives 150,
		// which is in range for 180, and any player to the right gives a negative difference and
		// also counts.
		return ((dir == 1) && (x - Engine.game.player.x <= range))  
				|| ((dir == 2) && (Engine.game.player.x - x <= range));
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
