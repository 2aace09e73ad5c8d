/*
 * Lets a tree play its full animation while the player is within 20 horizontally and 50 vertically
 * of it, and holds it on frame 0 otherwise. Touching the player reports the tree to the game's
 * player-attacked listener.
 */
package main.model.organ;

import com.game.Engine;

import main.GamePlayer;
import main.model.GameObject;
import main.util.Res;

public class Tree extends GameObject {
	private boolean isDroping = false;
	
	public Tree(){
		setType((byte) 9);
		setSprite(Res.getTreeSprite(),33);
		sprite.getAniC().setAniFrames(0, 0);
	}
	
	@Override
	public void logic() {
		super.logic();
		
		// The isDroping flag makes the frame range change only when the player crosses the range
		// edge, not on every tick.
		if(!isDroping){
			if(playerInAttackRange()){
				sprite.getAniC().setAniFrames(0, sprite.getAniC().frameNum - 1);
				isDroping = true;
			}
		}else{
			if(!playerInAttackRange()){
				sprite.getAniC().setAniFrames(0, 0);
				isDroping = false;
			}
		}
		
	}
	
	private boolean playerInAttackRange(){
		return Math.abs(Engine.game.player.x - x) < 20 && Math.abs(Engine.game.player.y - y) < 50;
	}
	
	
	@Override
	public void processCollidedPlayer(GamePlayer player) {
		Engine.game.listenPlayerBeAttacked(this);
	}
	
	
}
