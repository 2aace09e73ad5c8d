/*
 * Runs a boss fight as a state machine over three modes. In battle mode the boss paces across the
 * battle area, pauses once per pass, and turns at each edge. Hits from beAttacked put it in the
 * hurt state, and hurtStateEnd picks what follows. When loseLifeNum reaches 3 it enters protect
 * mode: a call animation at the position given by setProtectPos, then two Tigers it keeps inside
 * the area. Once both Tigers are dead it falls in from just above that point (init2) and resumes
 * battle.
 */
package main.enemy.boss;

import act.pub.SpriteObject;

import com.game.Engine;

import main.GameInfor;
import main.enemy.monster.Tiger;
import main.game.BaseGame;
import main.game.ClassicGame;
import main.util.Res;

public class HuWang extends Boss{
	/**
	 * Per-frame fall step in init2; it grows by one each frame up to 6 and is never reset, so a
	 * later drop starts at 6.
	 */
	private byte dropSpeed = 1;
	private int speed = 2;
	private Tiger[] tigers = new Tiger[2];
	/**
	 * Set once the single pause of the current pass is taken (and after a hurt ends); cleared at
	 * each turnaround so the next pass pauses again.
	 */
	private boolean havePause = false;
	private boolean isPausing = false;
	private int pauseTime;
	private int pauseCounter;
	/**
	 * Filled only by setProtectPos; protect mode moves the boss here and init2 starts 10 above it.
	 */
	private int protectx;
	private int protecty;	
	
	private byte mode;
	
	private static final byte mode_battle = 1;
	private static final byte mode_protect = 2;
	private static final byte mode_init2 = 3;//下落
	
	private static final byte ani_stand = 0;
	private static final byte ani_walk = 1;
	private static final byte ani_dead = 2;
	private static final byte ani_attack = 3;
	private static final byte ani_hurt = 4;
	private static final byte ani_call = 5;
	
	/**
	 * Starts in battle mode with six lives and zero walk speed, because battleLogic moves x
	 * itself; player jumps do not hurt it.
	 */
	public HuWang(){
		super();
		setSprite(Res.getHuwangSprite());
		stand();
		GameInfor.openZuoQi[0] = 1;
		setMode(mode_battle);
		hurtAbleByPlayerJump = false;
		setLifeNum(6);
		setWalkSpeed(0);
	}
	
	/**
	 * A dead boss sinks until a full height below the screen bottom, then removes itself and
	 * reports the win; mode logic runs only on frames where checkCollidedObject finds nothing.
	 */
	public void logic(){
		if(isDead()){
			deadLogic();
			super.logic();
			if(y > Engine.game.map.getOffsetY() + getHeight() + ClassicGame.screenHeight){
				destroy();
				Engine.game.player.bossBatterSuccess();
			}
		}else if(isHurtState()){
			if(isHurtedEnd())
				hurtStateEnd();
			else
				hurtStateLogic();
			super.logic();
		}else{
			if(!checkCollidedObject()){
				super.logic();
				modeLogic();
			}
		}
	}
	
	public void processFootCollidedMapBlock(){
		super.processFootCollidedMapBlock();
		// A landing ends the drop only once the boss is more than 40 below the protect point;
		// otherwise the clamp at y 415 in modeLogic ends it.
		if(mode == mode_init2 && y > protecty + 40){
			setMode(mode_battle);
			this.curXSpeed = 0;
		}
	}
	
	public void beAttacked(int attackerX){
		// Hits count only in battle mode, outside the hurt state, and while the sprite overlaps
		// the battle area; state 10 maps to the hurt animation, and speed 3 holds until the next
		// turnaround.
		if(mode == mode_battle && !isHurtState()){
			if(sprite.getAniC().getRightX() >= battleScreenStartX &&
					sprite.getAniC().getLeftX() <= battleScreenEndX){
				this.setState((byte) 10);	
				speed = 3;
				loseLife();
			}
		}
		
	}
	
	/**
	 * At loseLifeNum 3 the boss goes to protect mode, and a dead boss takes state 9 (dead
	 * animation). Otherwise it resumes the attack animation unpaused, with havePause set so it
	 * will not stop again before turning.
	 */
	public void hurtStateEnd(){
		if(this.loseLifeNum == 3){
			setMode(mode_protect);
		}else if(isDead())
			this.setState((byte) 9);
		else{
			state = 2;
			sprite.setAni(ani_attack);
			sprite.getAniC().setLoop(true);
			this.refreshSpriteDir();		
			isPausing = false;
			havePause = true;
		}
	}
	
	public void checkDrop(){
		// init2 moves y itself in modeLogic, so the inherited drop is skipped there.
		if(mode != mode_init2) super.checkDrop();
	}
	
	private void modeLogic(){
		switch(mode){
		case mode_battle:
			battleLogic();
			break;
		case mode_protect:
			// Tigers appear only when the one-shot call animation ends; the player is first put at
			// the screen centre, which fixes the band getTigersX sees.
			if(sprite.aniIdxC == ani_call){
				if(sprite.getAniC().aniEnd()){
					sprite.setAni(ani_stand);
					Engine.game.player.x = Engine.game.map.getOffsetX() + BaseGame.halfScreenWidth;
					call();
				}
			}else{
				if(isTigersAllDead()){
					setMode(mode_init2);
					setPos(protectx, protecty - 10);
					clearTigers();
				}else
					tigerLogic();
			}
			break;
		case mode_init2:
			// From dropSpeed 1 the steps are 1, 2, 3, 4, 5, 6, 6..., clamped at y 415, where
			// battle resumes.
			y += dropSpeed;
			if(dropSpeed < 6)
				dropSpeed ++;
			if(y >= 415){
				y = 415;
				setMode(mode_battle);
			}
			break;
		}
	}
	
	private void battleLogic(){
		if(isPausing)
			pauseLogic();
		else{
			// Direction 1 walks left and 2 walks right. Going left, the pause fires once x is
			// below battleScreenEndX+30; going right, once x is above battleScreenStartX-30. Past
			// the far edge by half a width, x is snapped a full width out, the boss turns, and
			// speed drops back to 2.
			switch(this.dir){
			case 1:
				if(!havePause && x < Engine.game.map.getOffsetX() + battleScreenEndX + 30){
					this.pause(25);
					havePause = true;
					break;
				}
				if(x <= Engine.game.map.getOffsetX() + battleScreenStartX - this.getHalfWidth()){
					x = Engine.game.map.getOffsetX() + battleScreenStartX - this.getWidth();
					setDir((byte) 2);
					sprite.setAni(ani_walk);
					sprite.getAniC().setLoop(true);
					this.refreshSpriteDir();					
					havePause = false;
					speed = 2;
				}else{
					x -= speed;
				}
				break;
			case 2:
				if(!havePause && x > Engine.game.map.getOffsetX() + battleScreenStartX - 30){
					this.pause(25);
					havePause = true;
					break;
				}
				if(x >= Engine.game.map.getOffsetX() + battleScreenEndX + this.getHalfWidth()){
					x = Engine.game.map.getOffsetX() + battleScreenEndX + getWidth();
					setDir((byte) 1);
					sprite.setAni(ani_walk);
					sprite.getAniC().setLoop(true);
					this.refreshSpriteDir();					
					havePause = false;
					speed = 2;
				}else{
					x += speed;
				}
				break;
			}
		}
		
	}
	
	private void setMode(byte mode){
		// Setting the current mode again does nothing, so entry animations are not restarted every
		// frame.
		if(this.mode != mode){
			this.mode = mode;
			switch(mode){
			case mode_battle:
				state = 2;
				sprite.setAni(ani_attack);
				sprite.getAniC().setLoop(true);
				this.refreshSpriteDir();
				break;
			case mode_protect:
				setDir((byte) 1);
				stand();
				sprite.setAni(ani_call);
				sprite.getAniC().setLoop(false);
				this.setPos(protectx, protecty);
				break;
			case mode_init2:
				this.setDir((byte) 1);
				this.setWalkSpeed(0);
				walk();
				break;
			}
		}
	}
	
	private void tigerLogic(){
		for(int i = 0; i < tigers.length; i++){
			Tiger tiger = tigers[i];
			// Each Tiger reverses within its own width of either edge; both slots must already be
			// filled by call().
			if(tiger.dir == 1 && tiger.x <= Engine.game.map.getOffsetX() + battleScreenStartX + tiger.getWidth()){
				tiger.setDir((byte) 2);
			}else if(tiger.dir == 2 && tiger.x >= Engine.game.map.getOffsetX() + battleScreenEndX - tiger.getWidth()){
				tiger.setDir((byte) 1);
			}
		}
	}
	
	/**
	 * Both Tigers spawn at y 450, confined to the battle area, with a random direction, protect
	 * time 20 and walk speed 1.
	 */
	private void call(){
		int[] posx = getTigersX();
		
		tigers[0] = new Tiger();
		tigers[0].setPos(posx[0], 450);
		tigers[0].setMoveAbleRange(Engine.game.map.getOffsetX() + battleScreenStartX, Engine.game.map.getOffsetX() + battleScreenEndX);
		tigers[0].setRandDir();
		tigers[0].setProtectTime(20);
		tigers[0].startProtect();
		tigers[0].setWalkSpeed(1);
		tigers[0].show();
		
		tigers[1] = new Tiger();
		tigers[1].setPos(posx[1], 450);
		tigers[1].setRandDir();
		tigers[1].setProtectTime(20);
		tigers[1].startProtect();
		tigers[1].setWalkSpeed(1);
		tigers[1].setMoveAbleRange(Engine.game.map.getOffsetX() + battleScreenStartX, Engine.game.map.getOffsetX() + battleScreenEndX);
		tigers[1].show();
	}
	
	private int[] getTigersX(){
		int[] xs = new int[2];
		
		// The battle area is split into 80-px bands and the Tigers go in the two bands the player
		// is not in. Example: a player 100 px in gives index 1, so the Tigers land at +24 and
		// +216. Division truncates, so -79..79 gives 0, and any index above 2 leaves both x at 0.
		int index = (Engine.game.player.x - Engine.game.map.getOffsetX() - battleScreenStartX) / 80;
		if(index == 0){
			xs[0] = Engine.game.map.getOffsetX() + battleScreenStartX + 120;
			xs[1] = Engine.game.map.getOffsetX() + battleScreenStartX + 216;
		}else if(index == 1){
			xs[0] = Engine.game.map.getOffsetX() + battleScreenStartX + 24;
			xs[1] = Engine.game.map.getOffsetX() + battleScreenStartX + 216;
		}else if(index == 2){
			xs[0] = Engine.game.map.getOffsetX() + battleScreenStartX + 24;
			xs[1] = Engine.game.map.getOffsetX() + battleScreenStartX + 120;
		}
		
		return xs;
	}
	
	private boolean isTigersAllDead(){
		// True when the array is null or every slot is empty or dead.
		boolean result = true;
		
		if(tigers != null){
			for(int i = 0; i < tigers.length; i++){
				if(tigers[i] != null && !tigers[i].isDead())
					return false;
			}
		}
		
		return result;
	}
	
	private void clearTigers(){
		for(int i = 0; i < tigers.length; i++)
			tigers[i] = null;
		tigers = null;
	}
	
	
	private void pause(int time){
		isPausing = true;
		pauseTime = time;
		pauseCounter = 0;
	}
	
	private void pauseLogic(){
		// pause(25) counts 0 to 26 over 26 calls and ends on the 27th, which restores the attack
		// animation.
		if(pauseCounter > pauseTime){
			isPausing = false;
			sprite.setAni(ani_attack);
			sprite.getAniC().setLoop(true);
			this.refreshSpriteDir();
		}else{
			pauseCounter ++;
		}
	}
	
	public void setProtectPos(int protectx, int protecty){
		this.protectx = protectx;
		this.protecty = protecty;
	}
	
	public int getWidth(){
		// Collision width is a third of the sprite width, and battleLogic's edge tests use it and
		// its half.
		return super.getWidth() / 3;
	}
	
	public int getLeftTrans(){
		return 0;
	}
	
	public int getRightTrans(){
		return 2;
	}
	
	/**
	 * States 0, 2, 9 and 10 map to stand, walk, dead and hurt; any other state gets 0.
	 */
	public int getAniIndex(byte state){
		int index = 0;
		switch(state){
		case 0:
			index = 0;
			break;
		case 2:
			index = ani_walk;
			break;
		case 9:
			index = ani_dead;
			break;
		case 10:
			index = ani_hurt;
			break;
		}
		return index;
	}
	
	public boolean isIgnoreFireHurt(){
		return false;
	}
	
	/**
	 * No object counts as ground under the boss, and none blocks it sideways.
	 */
	public SpriteObject getFootCollidedObject(){
		return null;
	}
	
	public boolean checkCannotPassObject_x(SpriteObject obj){
		return false;
	}
}
