/*
 * Cycles a thorn through hiding, rising, standing and sinking. The rise and sink animations each
 * play once, standing lasts standTime ticks and hiding lasts hideTime ticks. While hidden it is
 * ignored by collision and harms nothing. Otherwise it attacks touching enemies and the player
 * from its x position, unless the player's ability equals 3.
 */
package main.model.organ;

import act.actor.Actor;

import com.dralatec.pub.mario.GCanvas;
import com.game.Engine;

import main.Enemy;
import main.GamePlayer;
import main.model.GameObject;
import main.util.Res;

public class Thorn extends GameObject{
	private byte state;
	private int stateCounter;
	
	private static final  byte state_up = 0;
	private static final  byte state_stand = 1;
	private static final  byte state_down = 2;
	private static final  byte state_hide = 3;
	
	private static final byte hideTime = 50;
	private static final byte standTime = 1;
	
	public Thorn(){
		type = 3;
		sprite = Res.getThornSprite();
		sprite.setAllAnchor(33);
		sprite.setAni(0);
		sprite.getAniC().setLoop(false);
		
		setState(state_hide);
		// A random starting count offsets when each thorn first rises, so thorns placed together
		// do not move in step.
		stateCounter = GCanvas.rand(hideTime);
		
	}
	
	private void setState(byte state){
		// Only a real change resets the counter and picks animation 0 or 1; stand and hide leave
		// the current animation as it is.
		if(this.state != state){
			stateCounter = 0;
			this.state = state;
			switch(state){
			case state_up:
				sprite.setAni(0);
				sprite.getAniC().setLoop(false);
				break;
				
			case state_down:
				sprite.setAni(1);
				sprite.getAniC().setLoop(false);
				break;
			}
		}
	}
	
	private void stateLogic(){
		// The count wraps at 80, which is above both thresholds (50 and 1), so it never grows
		// without bound.
		stateCounter = (stateCounter + 1) % 80;
		
		switch(state){
		case state_up:
			if(sprite.getAniC().aniEnd())
				setState(state_stand);
			break;
		case state_stand:
			if(stateCounter >= standTime)
				setState(state_down);
			break;
		case state_down:
			if(sprite.getAniC().aniEnd())
				setState(state_hide);
			break;
		case state_hide:
			if(stateCounter >= hideTime)
				setState(state_up);
			break;
		}
	}
	
	@Override
	public void logic() {
		super.logic();
		
		stateLogic();
	}
	
	@Override
	public boolean isIgnoreCollided(Actor actor) {
		return (actor == Engine.game.player && Engine.game.player.ability == 3) || state == state_hide;
	}
	
	@Override
	public void processCollidedPlayer(GamePlayer player) {
		if(state != state_hide)
			player.beAttacked(x);
	}
	
	@Override
	public void processCollidedEnemy(Enemy enemy) {
		if(state != state_hide)
			enemy.beAttacked(x);
	}

}
