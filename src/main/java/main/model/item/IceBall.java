/*
 * Ice projectile that bounces along using JumpObject's motion until it meets a wall or a solid
 * side object, then plays a non-looping animation and vanishes. Hitting a live, unfrozen monster
 * that is not immune to ice replaces the ball with an IceBlock. The block freezes the monster,
 * stays solid for about 100 ticks, then plays its shatter frames, removes itself and calls
 * freezeEnd on the monster.
 */
package main.model.item;

import act.actor.Actor;

import main.Enemy;
import main.enemy.monster.Monster;
import main.model.GameObject;
import main.model.JumpObject;
import main.util.Res;

public class IceBall extends JumpObject{
	private static final byte state_move = 0,
			state_wall = 1;
	private byte state;
	public IceBall(byte dir) {
		super(dir);
		type = GameObject.type_iceBall;
		initSpeed();
		sprite =  Res.getIceBallSprite();
		sprite.setAllTrans(dir == 1 ?2:0);
		sprite.setAllAnchor(3);
		sprite.setAni(0);
	}

	private void initSpeed() {
		// Overrides JumpObject's default horizontal speed of 12 with 10; the vertical value stays
		// 8.
		setxSpeedValue(10);
		setySpeedValue(8);
	}

	public void logic() {
		if(isOutScreen()) {
			destroy();
		}else {
			switch (state) {
			case state_move:
				// When a wall is hit the ball does not move that tick and switches to its breaking
				// animation.
				if(!checkCollidedWall()) {
					updatePos();
					updateSpeed();
				}
				break;
			case state_wall:
				wallLogic();
				break;
			}
			sprite.update();
		}
	}
	private void wallLogic() {
		if(sprite.getAniC().aniEnd()) {
			destroy();
		}
	}
	private boolean checkCollidedWall() {
		boolean result = true;
		// The side-object check runs only if no map wall is found, and on a hit it snaps x against
		// the object.
		if(isCollidedWall() || isCollidedSideObject()) {
			setState(state_wall);
		}else {
			result = false;
		}
		return result;
	}

	private void setState(byte state) {
		this.state = state;
		switch (state) {
		case state_wall:
			sprite.setAni(1);
			sprite.getAniC().setLoop(false);
			break;
		}
	}
	public boolean isIgnoreCollided(Actor actor) {
		// Once breaking, it neither hurts nor freezes anything.
		return state != state_move;
	}
	public void processCollidedEnemy(Enemy e) {
		
		if(!e.isIgnoreIceHurt()){
			// Any enemy not immune to ice must be a Monster, or this cast throws.
			Monster m = (Monster) e;
			if(!e.isDead() && !m.isFreezeState){
				destroy();
				new IceBlock(m).show();
			}
		}
	}

	public class IceBlock extends GameObject {
		private static final byte state_freeze = 0,
				state_explode = 1;
		private byte freezeCounter = 0;
		private Monster enemy;
		private byte state;

		public IceBlock(Monster enemy) {
			sprite =  Res.getIceBallSprite();
			// dir here resolves to IceBlock's own inherited field, which starts at 1, not the ice
			// ball's direction.
			sprite.setAllTrans(dir == 1 ?2:0);
			sprite.setAni(2);
			// Frames 0-7 loop while frozen; freezeExplode plays frame 8 to the last frame once.
			sprite.getAniC().setAniFrames(0,7);
			sprite.getAniC().setLoop(true);
			sprite.setAllAnchor(33);
			this.enemy = enemy;
			x = enemy.x;
			// Centred on the monster horizontally and 8 pixels below its y.
			y = enemy.y + 8;
			enemy.freezed(this);
			state = state_freeze;
		}
		public void logic() {
			super.logic();
			switch (state) {
			case state_freeze:freezeLogic();
				break;
			case state_explode:freezeExplodeLogic();
				break;
			}
		}
		public void freezeExplode() {
			sprite.setAni(2);
			sprite.getAniC().setAniFrames(8,sprite.getAniC().frameNum-1);
			sprite.getAniC().setLoop(false);
		}
		private void freezeLogic() {
			// About 100 ticks pass before the shatter starts.
			if(freezeCounter<100){
				freezeCounter++;
			}else{
				freezeExplode();
				state = state_explode;
			}
		}
		private void freezeExplodeLogic() {
			// The monster is released only after the shatter animation has finished.
			if(sprite.getAniC().aniEnd()) {
				destroy();
				enemy.freezeEnd();
			}
		}
		public boolean isBottomPassable(){
			// Solid from every side while frozen, so the player can stand on it; passable once
			// shattering.
			return state != state_freeze;
		}

		public boolean isTopPassable(){
			return state != state_freeze;
		}

		public boolean isSidePassable(){
			return state != state_freeze;
		}
	}

}
