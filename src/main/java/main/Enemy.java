/*
 * Gives every enemy shared behaviour on top of SpriteActor. show and destroy add it to and remove
 * it from Engine.game's enemy list. beAttacked switches to state 10, the hurt state, which ends
 * when the sprite animation ends, and hurtStateEnd then stands the enemy up. Once dead, deadLogic
 * drops the body 10 pixels per call until isShallDestroy reports it below the screen. The is* type
 * queries all answer false here.
 */
package main;

import act.actor.SpriteActor;

import com.game.Engine;

import java.util.Vector;

import main.game.ClassicGame;
import main.model.GameObject;

/**
 * 敌人 (怪物和 boss 的父类): 受伤状态 10, 死亡状态 9
 */
public class Enemy extends SpriteActor {
	/** 能否被玩家踩伤 */
	public boolean hurtAbleByPlayerJump = true;
	/** 已被变大的玩家震伤 */
	public boolean hurtByLight = false;
	private boolean hurtPlayerAble = true;

	public void show() {
		Engine.game.addEnemy(this);
	}

	public void destroy() {
		Engine.game.removeEnemy(this);
	}

	public void beAttacked(int attackerX) {
		setState((byte) 10);
	}

	/** 死后尸体掉出屏幕时销毁 */
	public boolean isShallDestroy() {
		// True only when dead and y has passed the map's vertical offset plus the enemy's height
		// plus the screen height.
		return isDead() && y > Engine.game.map.getOffsetY() + getHeight() + ClassicGame.screenHeight;
	}

	/** 死亡: 尸体往下掉 */
	public void deadLogic() {
		curXSpeed = 0;
		curYSpeed = 0;
		y += 10;
	}

	public boolean isHurtState() {
		return state == 10;
	}

	public boolean isHurtedEnd() {
		return sprite.getAniC().aniEnd();
	}

	public void hurtStateEnd() {
		stand();
	}

	public void hurtStateLogic() {
	}

	/** 碰到机关或子弹时交给它处理 */
	public boolean checkCollidedObject() {
		Vector objects = Engine.game.objectVec;
		for (int i = 0; i < objects.size(); i++) {
			GameObject object = (GameObject) objects.elementAt(i);
			// Only the first organ or bullet that touches this enemy and does not ignore it is
			// handled.
			if (!object.isIgnoreCollided(this) && (object.isOrgan() || object.isBullet()) && isCollidedObject(object)) {
				object.processCollidedEnemy(this);
				return true;
			}
		}
		return false;
	}

	public void facePlayer() {
		// Direction 1 when the player is to the left, else 2, also when both share the same x.
		setDir(Engine.game.player.x < x ? (byte) 1 : (byte) 2);
	}

	public boolean hurtAbleByPlayerJump() {
		return hurtAbleByPlayerJump;
	}

	public boolean hurtPlayerAble() {
		return hurtPlayerAble;
	}

	public void setHurtPlayerAble(boolean hurtPlayerAble) {
		this.hurtPlayerAble = hurtPlayerAble;
	}

	public boolean isMonster() {
		return false;
	}

	public boolean isBoss() {
		return false;
	}

	public boolean isMogu() {
		return false;
	}

	public boolean isWeael() {
		return false;
	}

	public boolean isTiger() {
		return false;
	}

	public boolean isIgnoreIceHurt() {
		return false;
	}

	public boolean isIgnoreFireHurt() {
		return false;
	}

	public boolean isCollidedAble() {
		return true;
	}

	/** 被变大的玩家震到: 闪动 */
	public void showEnemyEffect() {
		isFlash = true;
	}
}
