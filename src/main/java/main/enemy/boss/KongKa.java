/*
 * Runs a jumping boss that fires at the top and bottom of each jump. attackLogic applies gravity
 * each frame, fires a FireBall at the apex and on landing, then waits 30 frames before the next
 * jump. At loseLifeNum 4 it enters protect mode, where it cannot be collided with or hurt, and
 * summons two waves of two Ghosts. When the second wave is dead it falls from y 270 back into
 * attack. Each frame, overlapping fireballs from different shooters explode each other, and at
 * death the boss sinks off screen and calls tongguan.
 */
package main.enemy.boss;

import com.dralatec.pub.mario.GCanvas;
import com.game.Engine;

import java.util.Vector;

import main.enemy.monster.Ghost;
import main.game.ClassicGame;
import main.model.GameObject;
import main.model.item.FireBall;
import main.util.Res;

public class KongKa extends Boss{
	private int mode;
	
	private static final byte mode_attack = (byte)1;
	private static final byte mode_protect = (byte)2;
	private static final byte mode_dead = (byte)3;
	
	private int ani_stand=0;
	private int ani_run = 1;
	private int ani_dead = 2;
	private int ani_attack = 3;
	private int ani_hurt = 4;
	private int ani_call = 5;
	
	private boolean haveFirstCall = false;
	private boolean isPause;
	private int pauseTime;
	private int pauseCounter;
	private Ghost[] ghosts = new Ghost[2];
	
	/**
	 * Ground line for the jumps; landing is clamped here.
	 */
	private int y1 = 420;
	
	private int speed;
	private int acceleration = 1;
	/**
	 * With acceleration 1, a jump rises 14+13+...+1 = 105 px before the apex.
	 */
	private int jumpSpeed = -14;

	/**
	 * setMode(attack) zeroes the speed that jump() set, so the boss stays still until the 60-frame
	 * pause ends with a jump.
	 */
	public KongKa(){
		setSprite(Res.getKongkaSprite());
		sprite.setAni(ani_stand);
		sprite.getAniC().setLoop(true);		
		setAutoDropAble(false);
		jump();
		setMode(mode_attack);
		pause(60);
		setLifeNum(8);
	}
	
	public void logic(){
		super.logic();
		checkFireCollidedFire();
		// In attack mode, a fireball hit skips mode logic for that frame.
		if(mode == mode_attack)
			if(checkCollidedObject())
				return;
		modeLogic();
	}
	/**
	 * Only fireballs count. The first one that overlaps and does not ignore the boss gets
	 * processCollidedEnemy, and the scan stops.
	 */
	public boolean checkCollidedObject(){
		Vector objects = Engine.game.objectVec;
		
		for(int i = 0; i < objects.size(); i++){
			GameObject object1 = (GameObject)objects.elementAt(i);
			if(!object1.isIgnoreCollided(this)){
				if(object1.isFireBall()){
					if(this.isCollidedObject(object1)){
						object1.processCollidedEnemy(this);
						return true;
					}
				}
			}
		}
		
		return false;
	}
	
	/**
	 * Each pair is checked once, since j starts after i; overlapping unexploded balls from
	 * different shooters both explode.
	 */
	private void checkFireCollidedFire(){
		Vector objects = Engine.game.objectVec;
		
		for(int i = 0; i < objects.size(); i++){
			GameObject object1 = (GameObject)objects.elementAt(i);
			if(object1.isFireBall()){
				FireBall fire1 = (FireBall)object1;
				if(!fire1.isHaveExplode){
					for(int j = i + 1; j < objects.size(); j++){
						GameObject object2 = (GameObject)objects.elementAt(j);
						if(object2.isFireBall()){
							FireBall fire2 = (FireBall)object2;
							if(!fire2.isHaveExplode 
									&& fire1.shooter != fire2.shooter
									&& fire1 != fire2){
								if(fire1.isCollidedObject(fire2)){
									fire1.explode();
									fire2.explode();
								}
							}
						}
					}
				}
			}
		}
	}
	
	/**
	 * There is no same-mode guard, so protectLogic can re-enter protect mode to replay the call
	 * animation for the second wave.
	 */
	private void setMode(int mode){
		this.mode = mode;
		switch(mode){
		case mode_attack:
			sprite.setAni(ani_run);
			this.isPause = false;
			this.speed = 0;
			break;
			
		case mode_dead:
			sprite.setAni(ani_dead);
			break;
			
		case mode_protect:
			y = 270;
			sprite.setAni(ani_call);
			sprite.getAniC().setLoop(false);
			break;
		}
	}
	
	private void modeLogic(){
		switch(mode){
		case mode_attack:
			attackLogic();
			break;
		case mode_protect:
			protectLogic();
			break;
		case mode_dead:
			y += 2;
			// The boss sinks 2 px per frame until a full height below the screen bottom.
			if(y > Engine.game.map.getOffsetY() + ClassicGame.screenHeight + getHeight()){
				destroy();
				Engine.game.player.tongguan();
			}
			break;
		}
	}
	
	private void protectLogic(){
		if(sprite.aniIdxC == ani_call){
			if(sprite.getAniC().aniEnd()){
				call();
				sprite.setAni(ani_stand);
				sprite.getAniC().setLoop(true);
			}
		}else{
			// The first time both Ghosts are dead, protect restarts for a second wave. After that
			// wave the boss attacks and drops the array.
			if(isGhostsAllDead()){
				if(this.haveFirstCall){
					setMode(mode_attack);
					this.clearGhosts();
				}else{
					setMode(mode_protect);
					this.haveFirstCall = true;
				}
			}else{
				ghostLogic();
			}
		}
	}
	
	private void call(){
		ghosts[0] = new Ghost();
		// The first Ghost goes at y 270 with x offset rand(170), the second at y 380 near +120
		// plus rand(30).
		int randX = Engine.game.map.getOffsetX() + battleScreenStartX + GCanvas.rand(170);
		ghosts[0].setPos(randX, 270);
		ghosts[0].setMoveAbleRange(Engine.game.map.getOffsetX() + battleScreenStartX, Engine.game.map.getOffsetX() + battleScreenEndX);
		ghosts[0].setRandDir();
		ghosts[0].startProtect();
		ghosts[0].show();
		
		ghosts[1] = new Ghost();
		randX = Engine.game.map.getOffsetX() + battleScreenStartX + 120 + GCanvas.rand(30);
		ghosts[1].setPos(randX, 380);
		ghosts[1].setRandDir();
		ghosts[1].setMoveAbleRange(Engine.game.map.getOffsetX() + battleScreenStartX, Engine.game.map.getOffsetX() + battleScreenEndX);
		ghosts[1].startProtect();
		ghosts[1].show();
	}
	
	private boolean isGhostsAllDead(){
		boolean result = true;
		
		if(ghosts != null){
			for(int i = 0; i < ghosts.length; i++){
				if(ghosts[i] != null && !ghosts[i].isDead())
					return false;
			}
		}
		
		return result;
	}
	
	private void clearGhosts(){
		for(int i = 0; i < ghosts.length; i++)
			ghosts[i] = null;
		ghosts = null;
	}
	
	private void ghostLogic(){
		for(int i = 0; i < ghosts.length; i++){
			Ghost ghost = ghosts[i];
			// Ghosts reverse within half their width plus 4 of either edge.
			if(ghost.dir == 1 && ghost.x <= Engine.game.map.getOffsetX() + battleScreenStartX + ghost.getHalfWidth() + 4){
				ghost.setDir((byte) 2);
			}else if(ghost.dir == 2 && ghost.x >= Engine.game.map.getOffsetX() + battleScreenEndX - ghost.getHalfWidth() - 4){
				ghost.setDir((byte) 1);
			}
		}
	}
	
	private void attackLogic(){
		if(isPause)
			pauseLogic();
		else{
			if(sprite.aniIdxC == ani_hurt && sprite.getAniC().aniEnd())
				sprite.setAni(ani_run);
			// y moves before speed grows, so firing happens when speed has just become 0 (the
			// apex) and on the landing frame. Example: from 420 the boss rises 105 px, drifts 0
			// for a frame, falls 1..14 back to 420 with speed 15, fires, and pauses. Coming out of
			// protect at speed 0 gives no apex shot, only the one on landing.
			y += speed;
			speed += acceleration;
			if(speed > 0 && y >= y1 || speed == 0) fire();
			if(y >= y1){
				y = y1;
				pause(30);
			}
		}
	}
	
	public void jump(){
		speed = jumpSpeed;
	}
	
	private void fire(){
		FireBall ball = new FireBall((byte)1, this);
		// The ball's shooter is this boss, so its own balls never cancel each other.
		ball.setPos(x - 70, y - 35);
		ball.setXSpeed(8);
		ball.show();
	}
	
	public void beAttacked(int attackerX){
		// Hits are ignored in protect mode; death overrides the switch to protect mode.
		if(mode != mode_protect){
			sprite.setAni(ani_hurt);
			sprite.getAniC().setLoop(false);
			loseLife();
	
			if(loseLifeNum == 4)
				setMode(mode_protect);
			if(isDead())
				setMode(mode_dead);
		}
	}
	
	/**
	 * The counter is reset by pauseLogic on finish, so pause(30) lasts 30 frames.
	 */
	private void pause(int time){
		this.pauseTime = time;
		this.isPause = true;
	}
	
	private void pauseLogic(){		
		pauseCounter ++;
		if(pauseCounter >= pauseTime){
			isPause = false;
			pauseCounter = 0;
			jump();
		}
	}
	
	public boolean isIgnoreFireHurt(){
		return false;
	}
	
	public boolean isCollidedAble(){
		return mode != mode_protect;
	}
}
