/*
 * Drives the player character each frame: it checks enemy and object collisions, advances state
 * and ability logic, runs queued scripted controls, and turns key presses into moves, attacks or
 * ability switches. The `ability` byte (plain, fire, ice, rider or big) picks the sprite, the jump
 * and run settings, how collisions are handled and which projectile an attack fires. `logic()` is
 * the per-frame entry point. It can end a frame early when a collision check returns true, and it
 * skips input-driven falling checks while a control is queued. Star, life and protection counters
 * are kept here and in `GameInfor`, and losing all stars or falling below the map leads to death,
 * rebirth or a boss-battle result window.
 */
package main;

import act.actor.Player;
import act.pub.Effect;

import android.util.Log;

import com.dralatec.pub.mario.GCanvas;
import com.game.Engine;
import com.landerex.Animation;
import com.landerex.Functions;

import java.util.Vector;

import main.control.Control;
import main.enemy.monster.Monster;
import main.game.BaseGame;
import main.game.ClassicGame;
import main.model.GameObject;
import main.model.item.AbilityEffect;
import main.model.item.FireBall;
import main.model.item.IceBall;
import main.model.item.Star2;
import main.model.item.WaterArrow;
import main.ui.component.ChoiceWindow_480;
import main.ui.component.ChoiceWindow_800;
import main.util.Res;

public class GamePlayer extends Player {
	// 技能状态：常规
	public static final byte ability_plain = 0;
	// 技能状态：火枪
	public static final byte ability_fire = 1;
	// 技能状态：冰法
	public static final byte ability_ice = 2;
	// 技能状态：坐骑
	public static final byte ability_rider = 3;
	// 技能状态：巨大化
	public static final byte ability_big = 4;

	// 坐骑类型：暴龙
	public static final byte type_rider_baolong = 0;
	// 坐骑类型：虎王
	public static final byte type_rider_huwang = 1;
	// 坐骑类型：巨蛙
	public static final byte type_rider_juwa = 2;
	// 坐骑类型：章鱼
	public static final byte type_rider_zhangyu = 3;
	// 坐骑类型：盾蟹
	public static final byte type_rider_dunxie = 4;

	// 是否能使用巨大化技能
	public static boolean isCanBuyBigItem = false;
	// 是否能通过道具切换火法
	public static boolean isCanBuyFireItem = false;
	// 是否能通过道具切换坐骑
	public static boolean isCanBuyRiderItem = false;
	// 最后一关时
	public static byte lastLevelAbility = 0;

	/*
	 * 0-普通，1-火，2-冰，3-坐骑 ，4-巨大化
	 */
	public byte ability = 0;

	// 本次流程星星数量
	public int starCount;
	// 大星星数量
	public int bigstarCount;
	// 命数
	public int liveCount;
	// 自己所拥有的控制
	public Vector controls = new Vector();
	// 专门为Boss战斗新加的变量1
	public int lifeNumInBossBattle = 3;

	/**
	 * Length of the post-hit invulnerability in frames; `beAttacked` sets it to 30 normally or 50
	 * in a boss battle before `startProtect` resets the counter below.
	 */
	private int protectTime = 30; // （单位：帧）
	// 无敌拉长 ，
	private int haveProtectTime = 0; // 帧
	/* state和frame数量 */
	private final int walkFrameNum = 4;
	/**
	 * Walk and run animations use frames 0..walkFrameNum-1 and 0..runFrameNum-1; the attack frames
	 * come after them in blocks of four, as computed by `getWalkAttFrame` and `getRunAttFrame`.
	 */
	private final int runFrameNum = 8;
	private final int walkAttFrameNum = 4;
	private final int runAttFrameNum = 4;
	// 当前流程掉的星星数
	public int lostStarNum = 0;
	/**
	 * When true, hits go through `injureInBossBattle` and its three-life counter instead of star
	 * loss, and `isCanProcessSwitchEvent` refuses every ability switch.
	 */
	public boolean isInBossBattle = false;
	public int pkBossNum = 0;

	/**
	 * Starts with two allowed jumps and jump, run and stop effects; `setAbility` later overrides
	 * the jump count and shadow setting for each ability.
	 */
	public GamePlayer() {
		super();
		setHaveShadowAtJump(true);
		setHaveEffAtFirstJump(true);
		setHaveEffAtOtherJump(true);
		setHaveEffAtRun(true);
		setHaveEffAtStop(true);
		setJumpAbleNum(2);
	}

	/**
	 * Controls form a FIFO queue: `logic` runs only the head each frame and removes it once it
	 * reports it has finished.
	 */
	public void addControl(Control control) {
		controls.addElement(control);
	}

	public void removeControl(Control control) {
		controls.removeElement(control);
	}

	/**
	 * State 9 is the death sequence, so only the death animation and base logic run. Otherwise a
	 * collision check that returns true ends the frame before `super.logic`, state, ability and
	 * control logic. In protect state, or when big, enemies cannot hurt the player and only award
	 * and flag objects are collected.
	 */
	public void logic() {
		if (state == 9) {
			deadLogic();
			super.logic();
		} else {
			if (isAtProtectState()) {
				protectLogic();
				checkCollidedObjectAtProtectOrBigState();
			} else {
				if (ability == ability_big) {
					checkEnemy_whenPlayerIsBig();
					checkCollidedObjectAtProtectOrBigState();
				} else {
					if (checkCollidedEnemy())
						return;
					if (checkCollidedObject())
						return;
				}
			}
			super.logic();
			stateLogic();
			abilityLogic();
			// While a control is queued it moves the player, and the fall-off-map check is
			// skipped. Without a control, a top edge below the map height snaps y to the map
			// height and starts the death state, except in a mini game.
			if (!controls.isEmpty()) {
				Control c = (Control) controls.elementAt(0);
				c.execute();
				if (c.isExecuteEnd())
					removeControl(c);
			} else {
				if (isUnderScreen() && !Engine.game.isMiniGame()) {
					y = Engine.game.map.getHeight();
					setState((byte) 9);
				}
			}
		}
	}

	/**
	 * Organ and fireball objects stop the scan on the first hit and return true, which makes
	 * `logic` skip the rest of the frame. Other colliding objects are processed and the scan goes
	 * on. Objects that say to ignore this player are skipped.
	 */
	private boolean checkCollidedObject() {
		Vector objects = Engine.game.objectVec;
		for (int i = 0; i < objects.size(); i++) {
			GameObject object = (GameObject) objects.elementAt(i);
			if (object.isIgnoreCollided(this))
				continue;
			if (object.isOrgan() || object.isFireBall()) {
				if (isCollidedObject(object)) {
					object.processCollidedPlayer(this);
					return true;
				}
			} else {
				if (isCollidedObject(object))
					object.processCollidedPlayer(this);
			}
		}
		return false;
	}

	/**
	 * Used while protected or big, so only award and flag objects react to touch. It always
	 * returns false.
	 */
	private boolean checkCollidedObjectAtProtectOrBigState() {
		Vector objects = Engine.game.objectVec;
		for (int i = 0; i < objects.size(); i++) {
			GameObject object = (GameObject) objects.elementAt(i);
			if(object.isAward() || object.isFlag()){
				if (isCollidedObject(object))
					object.processCollidedPlayer(this);
			}
		}
		return false;
	}

	/**
	 * While big, every live monster-type enemy whose position lies inside the visible screen
	 * rectangle is struck once. `hurtByLight` marks it so later frames skip it. Enemies for which
	 * `isMogu` or `isWeael` is true get a normal `beAttacked`, and all others are cast to
	 * `Monster` and killed outright. The screen shakes only if it is not already shaking.
	 */
	private void checkEnemy_whenPlayerIsBig() {
		Vector enemys = Engine.game.enemyVec;
		for (int i = 0; i < enemys.size(); i++) {
			Enemy enemy = (Enemy) enemys.elementAt(i);
			if (!enemy.isDead() && !enemy.hurtByLight
					&& enemy.isMonster() && contains(enemy.x, enemy.y)) {
				enemy.hurtByLight = true;
				showBigAttackEffect();
				if(!Engine.game.map.isShaking()) 	Engine.game.map.shake(1);
				if (enemy.isMogu() || enemy.isWeael()) {
					enemy.beAttacked(x);
				} else {
					Monster m = (Monster) enemy;
					m.die();
				}
				enemy.showEnemyEffect();
			}
		}
	}

	/**
	 * Returns true when the player was hurt or blocked, which ends the frame in `logic`, and false
	 * when the player stomped an enemy or no enemy touched. A falling player stomps only when the
	 * enemy allows it and a foot collision box is hit. A rider in attack state damages enemies and
	 * keeps scanning. Any other contact returns true even when the enemy cannot hurt the player.
	 */
	private boolean checkCollidedEnemy() {
		Enemy enemy;
		Vector enemys = Engine.game.enemyVec;
		for (int i = 0; i < enemys.size(); i++) {
			enemy = (Enemy) enemys.elementAt(i);
			if (!enemy.isDead() && enemy.isCollidedAble()) {
				int colliInfo = getCollisionInfo(enemy);
				if (colliInfo != 0) {
					if (isDroping()) {
						if (enemy.hurtAbleByPlayerJump() && isFootHurtedEnemy(enemy, colliInfo)) {
							jumpHurtEnemy(enemy);
							return false;
						} else {
							if (enemy.hurtPlayerAble()) {
								beAttacked(enemy.x);
							}
							return true;
						}

					} else if (ability == ability_rider && isAttacking()) {
						enemy.beAttacked(x);
					} else {
						if (enemy.hurtPlayerAble()) {
							beAttacked(enemy.x);
						}
						return true;
					}
				}
			}
		}
		return false;
	}

	private boolean contains(int x, int y) {
		int topX = Engine.game.map.getOffsetX();
		int topY = Engine.game.map.getOffsetY();
		return Functions.pointInRect(x, y, topX, topY, BaseGame.screenWidth, BaseGame.screenHeight);
	}

	private void showBigAttackEffect() {
		Effect eff = new Effect();
		eff.setSprite(Res.getHugeSprite(1), 33);
		eff.setPos(dir == 2 ? x + 70 : x - 70, y + 20);
		eff.follow = true;
		addAboveEff(eff);
	}

	/**
	 * Resetting the jump count lets the player jump again after the bounce, and curYSpeed -10 sets
	 * the upward bounce speed.
	 */
	private void jumpHurtEnemy(Enemy enemy) {
		enemy.beAttacked(x);
		resetJumpedNum();
		forceJump();
		curYSpeed = -10;
	}

	/**
	 * Walks the set bits of the collision mask over the enemy animation's collision boxes. A box
	 * whose property is "0" counts as a foot hit. Other bits are cleared, and the method gives up
	 * once none remain. Example: mask 0b101 with box 0 property "1" clears to 0b100, then box 2
	 * with property "0" returns true.
	 */
	private boolean isFootHurtedEnemy(Enemy enemy, int colliInfo) {
		Animation ani = enemy.sprite.getAniC();
		int size = ani.collisionNum;
		for (int i = 0; i < size; i++)
			if ((colliInfo & (1 << i)) != 0)
				if (ani.getProperty(i).equals("0"))
					return true;
				else if ((colliInfo -= (1 << i)) == 0)
					return false;
		return false;
	}

	/**
	 * Both current animations must be placed at their screen positions before `collisionWith`,
	 * because the mask is computed from the animations' own positions and not from the actor
	 * coordinates.
	 */
	private int getCollisionInfo(Enemy e) {
		Animation playerAni = sprite.getAniC();
		Animation enemyAni = e.sprite.getAniC();
		playerAni.setPosition(getScreenX(), getScreenY());
		enemyAni.setPosition(e.getScreenX(), e.getScreenY());
		return playerAni.collisionWith(enemyAni);
	}

	/**
	 * Guards against firing more than once per attack animation. `attack` clears it, and the first
	 * qualifying frame in `stateLogic` or `riderAttackStateLogic` sets it.
	 */
	private boolean isHaveShoot = false;

	/**
	 * Plain and big abilities have no attack, so the call is ignored for them.
	 */
	public void attack() {
		if (ability != ability_plain && ability != ability_big) {
			super.attack();
			isHaveShoot = false;
		}
	}

	private boolean isShootAble() {
		return ability == ability_fire || ability == ability_ice;
	}

	/**
	 * A rider in attack state fires on the attack animation's last frame. Other abilities fire on
	 * fixed animation frames per attack state. Walk-attack frames 7, 11, 15 and 19 are the last
	 * frame of each four-frame block that `getWalkAttFrame` can select, and run-attack frames 10,
	 * 14 and so on fall inside the blocks starting at 8, 12 and so on.
	 */
	private void stateLogic() {
		if (ability == ability_rider && isAttacking()) {
			riderAttackStateLogic();
		}
		else {
			switch (state) {
			case 10:// STATE_HURT:
				hurtLogic();
				break;
			case 11:// STATE_STAND_ATTACK:
				if (isShootAble() && !isHaveShoot && sprite.getAniC().getFrame() == 3) {
					isHaveShoot = true;
					shoot();
				}
				break;
			case 12:// STATE_JUMP_ATTACK:
				if (isShootAble() && !isHaveShoot && sprite.getAniC().getFrame() == 2) {
					isHaveShoot = true;
					shoot();
				}
				break;
			case 13:// STATE_WALK_ATTACK:
				if (isShootAble() && !isHaveShoot) {
					int curFrame = sprite.getAniC().getFrame();
					if (curFrame == 7 || curFrame == 11
							|| curFrame == 15 || curFrame == 19) {
						isHaveShoot = true;
						shoot();
					}
				}
				break;
			case 14:// STATE_RUN_ATTACK:
				if (isShootAble() && !isHaveShoot) {
					int curFrame = sprite.getAniC().getFrame();
					if (curFrame == 10 || curFrame == 14
							|| curFrame == 18 || curFrame == 22
							|| curFrame == 26 || curFrame == 30 || curFrame == 34 || curFrame == 38) {
						isHaveShoot = true;
						shoot();
					}
				}
				break;
			}
		}
	}

	private void shoot() {
		int ballX = getShootX();
		int ballY = getShootY();
		switch (ability) {
		case ability_fire:
			shootFire(ballX, ballY);
			break;
		case ability_ice:
			shootIce(ballX, ballY);
			break;
		}
	}

	/**
	 * Spawns the projectile 8 pixels inside the front edge. Example: width 40 gives hw 20, so
	 * facing dir 1 the ball starts at x-12 and otherwise at x+12.
	 */
	private int getShootX() {
		int hw = (getWidth()) >> 1;
		return dir == 1 ? (x - hw + 8) : (x + hw - 8);
	}

	private int getShootY() {
		int i;
		switch (state) {
		case 11:// STATE_STAND_ATTACK:
			i = y-18;
			break;
		case 12:// STATE_JUMP_ATTACK:
			i = y-18;
			break;
		case 13:// STATE_WALK_ATTACK:
			i = y-18;
			break;
		case 14:// STATE_RUN_ATTACK:
			i = y-18;
			break;
		default:
			i = y-18;
		}
		return i;
	}

	private void shootFire(int ballX, int ballY) {
		FireBall b = new FireBall(dir, this);
		b.setPos(ballX, ballY);
		b.show();
	}

	private void shootIce(int ballX, int ballY) {
		IceBall ice = new IceBall(dir);
		ice.setPos(ballX, ballY);
		ice.show();
	}

	private void shootWater(int x, int y) {
		WaterArrow arrow = new WaterArrow(this, dir);
		arrow.setPos(x, y);
		arrow.show();
	}

	/**
	 * Uses `frameNum - 1`, so the rider shot leaves on the final frame of the non-looping attack
	 * animation.
	 */
	private void riderAttackStateLogic() {
		if (!isHaveShoot && sprite.getAniC().getFrame() == sprite.getAniC().frameNum - 1) {
			riderShoot();
			isHaveShoot = true;
		}
	}

	/**
	 * -1 until `setRiderSprite` picks a mount. With -1, `riderShoot` matches no case and fires
	 * nothing.
	 */
	public byte type_rider = -1;

	private void riderShoot() {
		int ballX = getRiderShootX();
		int ballY = y - 15;
		switch (type_rider) {
		case type_rider_baolong:
			shootFire(ballX, ballY);
			break;
		case type_rider_huwang:
			shootFire(ballX, ballY);
			break;
		case type_rider_juwa:
			shootWater(ballX, ballY);
			break;
		case type_rider_zhangyu:
			shootWater(ballX, ballY);
			break;
		case type_rider_dunxie:
			shootWater(ballX, ballY);
			break;
		}
	}

	/**
	 * Mounts that fire water use a 40-pixel inset from the front edge and the fire mounts use 8.
	 * An unknown type uses 0.
	 */
	private int getRiderShootX() {
		int hw = getWidth() >> 1;
		int xiuzhengzhi = 0;
		switch (type_rider) {
		case type_rider_baolong:
			xiuzhengzhi = 8;
			break;
		case type_rider_huwang:
			xiuzhengzhi = 8;
			break;
		case type_rider_juwa:
			xiuzhengzhi = 40;
			break;
		case type_rider_zhangyu:
			xiuzhengzhi = 40;
			break;
		case type_rider_dunxie:
			xiuzhengzhi = 40;
			break;
		}
		return dir == 1 ? (x - hw + xiuzhengzhi) : (x + hw - xiuzhengzhi);
	}

	/**
	 * The mount and its speeds depend on the map's `b_Id`, and for `b_Id` 1 also on `s_Id` (up to
	 * 2 or from 3). For any other `b_Id` the sprite and `type_rider` are left as they were.
	 */
	private void setRiderSprite() {
		if (Engine.game.map.b_Id == 0) {
			setSprite(Res.getZuoqiSprite_a());
			setWalkSpeed(5);
			walkJumpSpeed_first = 20;
			walkJumpSpeed_second = 15;
			type_rider = type_rider_baolong;
		}
		else if (Engine.game.map.b_Id == 1 && Engine.game.map.s_Id <= 2) {
			setSprite(Res.getZuoqiSprite_b());
			setWalkSpeed(5);
			walkJumpSpeed_first = 20;
			walkJumpSpeed_second = 15;
			type_rider = type_rider_huwang;
		}
		else if (Engine.game.map.b_Id == 1 && Engine.game.map.s_Id >= 3) {
			setSprite(Res.getZuoqiSprite_c());
			setWalkSpeed(5);
			walkJumpSpeed_first = 22;
			walkJumpSpeed_second = 16;
			type_rider = type_rider_juwa;
		}
		else if (Engine.game.map.b_Id == 2) {
			setSprite(Res.getZuoqiSprite_d());
			setWalkSpeed(6);
			walkJumpSpeed_first = 20;
			walkJumpSpeed_second = 15;
			type_rider = type_rider_zhangyu;
		}
		else if (Engine.game.map.b_Id == 3) {
			setSprite(Res.getZuoqiSprite_e());
			setWalkSpeed(6);
			walkJumpSpeed_first = 20;
			walkJumpSpeed_second = 15;
			type_rider = type_rider_dunxie;
		}
	}

	/**
	 * Switching is refused in a boss battle or while big. Otherwise fire and ice share one unlock,
	 * big and rider have their own, and plain (or any other value) is always allowed.
	 */
	public boolean isCanProcessSwitchEvent(byte ab) {
		boolean b;
		if (isInBossBattle || ability == ability_big)
			b = false;
		else {
			switch (ab) {
			case ability_big:
				b = isHaveBigAblitiy();
				break;
			case ability_ice:
			case ability_fire:
				b = isHaveFireAndIceAblitiy();
				break;
			case ability_rider:
				b = isHaveRiderAblitiy();
				break;
			default:
				b = true;
				break;
			}
		}
		return b;
	}

	/**
	 * Guide levels read the guide unlock flags from `GameInfor`, and all other levels read the
	 * normal ones. The three methods below follow the same pattern.
	 */
	public boolean isHaveFireAndIceAblitiy() {
		return Engine.game.isGuideLevel() ? GameInfor.guide_fireAblitiy : GameInfor.normal_fireAblitiy;
	}

	public boolean isHaveBigAblitiy() {
		return Engine.game.isGuideLevel() ? GameInfor.guide_bigAblitiy
				: GameInfor.normal_bigAblitiy;
	}

	public boolean isHaveRiderAblitiy() {
		return Engine.game.isGuideLevel() ? GameInfor.guide_riderAblitiy : GameInfor.normal_riderAblitiy;
	}

	public boolean isHaveTimeAblitiy() {
		return Engine.game.isGuideLevel() ? GameInfor.guide_timeCancel : GameInfor.normal_timeCancel;
	}

	/**
	 * Only shows an `AbilityEffect` for the new ability when it differs from the current one. It
	 * does not assign `ability` itself.
	 */
	public void switchAbility(byte ability) {
		if (this.ability != ability) {
			AbilityEffect effect = new AbilityEffect(ability);
			effect.show();
			closeShadowAni();
		}
	}

	/*
	 * 切换为目标技能
	 */
	public void setAbility(byte ability) {
		// The null-sprite check lets the first call set the sprite even when `ability` already
		// equals the requested value.
		if (this.ability == ability && sprite != null)
			return;
		else {
			// Huge resources are released only when leaving the big ability, before the new sprite
			// is loaded.
			if (this.ability == ability_big)
				Res.destoryHugeSource();
			this.ability = ability;
			switch (ability) {
			case GamePlayer.ability_plain:
				setJumpAbleNum(1);
				setHaveShadowAtJump(true);
				setHaveRunAbility(true);
				setHaveWaitAbility(true);
				setAutoDropAble(true);

				setSprite(Res.getPlayerSprite());
				setJumpShadowAni(sprite.ani[11]);
				setWalkSpeed(5);
				walkJumpSpeed_first = 18;
				walkJumpSpeed_second = 14;
				break;
			case GamePlayer.ability_fire:
				setJumpAbleNum(2);
				setHaveShadowAtJump(true);
				setHaveRunAbility(true);
				setHaveWaitAbility(true);
				setAutoDropAble(true);

				setSprite(Res.getFirePlayerSprite());
				setJumpShadowAni(sprite.ani[11]);
				setWalkSpeed(5);
				walkJumpSpeed_first = 18;
				walkJumpSpeed_second = 14;
				break;
			case GamePlayer.ability_ice:
				setJumpAbleNum(2);
				setHaveShadowAtJump(true);
				setHaveRunAbility(true);
				setHaveWaitAbility(true);
				setAutoDropAble(true);

				setSprite(Res.getIcePlayerSprite());
				setJumpShadowAni(sprite.ani[11]);
				setWalkSpeed(5);
				walkJumpSpeed_first = 18;
				walkJumpSpeed_second = 14;
				break;
			// Riders lose run, wait and jump shadow, and `setRiderSprite` chooses sprite and
			// speeds from the current map.
			case GamePlayer.ability_rider:
				setJumpAbleNum(2);
				setHaveShadowAtJump(false);
				setHaveRunAbility(false);
				setHaveWaitAbility(false);
				setAutoDropAble(true);

				setRiderSprite();
				break;
			case GamePlayer.ability_big:
				// Big allows no jumps and turns off auto-drop; the player moves freely through
				// `move` and the `Huge*` methods instead.
				setJumpAbleNum(0);
				setHaveRunAbility(false);
				setHaveWaitAbility(false);
				setAutoDropAble(false);

				setSprite(Res.getHugeSprite());
				sprite.getAniC().setLoop(false);
				setWalkSpeed(5);
				walkJumpSpeed_first = 18;
				walkJumpSpeed_second = 14;
				break;
			}
			// Standing and refreshing the direction make the new sprite start in a valid state
			// that faces the current direction.
			stand();
			refreshSpriteDir();
		}
	}

	/**
	 * The big ability ignores hits. Otherwise the player enters hurt state 10 and is knocked up
	 * and away from the attacker. Example: an attacker to the right sets dir 2 with x speed -4 and
	 * y speed -12. The protect length is set before `startProtect` restarts the counter.
	 */
	public void beAttacked(int attacker_x) {
		if (GamePlayer.ability_big != ability) {
			setState((byte) 10);
			if (x < attacker_x) {
				setDir((byte) 2);
				curXSpeed = -4;
				curYSpeed = -12;
			} else {
				setDir((byte) 1);
				curXSpeed = 4;
				curYSpeed = -12;
			}

			if (isInBossBattle) {
				injureInBossBattle();
				setProtectTime(50);
			} else {
				injure();
				setProtectTime(30);
			}
			startProtect();
			closeShadowAni();
		}
	}

	/**
	 * Applies 4 per frame of extra downward speed until the feet touch a map block.
	 */
	private void hurtLogic() {
		if (isFootCollidedMapBlock()) {
			processFootCollidedMapBlock();
		} else {
			curYSpeed += 4;
		}
	}

	/**
	 * The failure window opens only when the counter reaches exactly 0.
	 */
	private void injureInBossBattle() {
		lifeNumInBossBattle--;
		if (lifeNumInBossBattle == 0) {
			bossBatterFail();
		}
	}

	/**
	 * Screen size picks the 480 or 800 window class. Type 0 is used here for boss success, type 1
	 * in `bossBatterFail` and type 2 in `tongguan`.
	 */
	public void bossBatterSuccess() {
		if (Engine.isScreen_480) {
			ChoiceWindow_480 win = new ChoiceWindow_480();
			win.setType(0);
			win.show();
		} else {
			ChoiceWindow_800 win = new ChoiceWindow_800();
			win.setType(0);
			win.show();
		}
	}

	public void bossBatterFail() {
		if (Engine.isScreen_480) {
			ChoiceWindow_480 win = new ChoiceWindow_480();
			win.setType(1);
			win.show();
		} else {
			ChoiceWindow_800 win = new ChoiceWindow_800();
			win.setType(1);
			win.show();
		}
	}

	public void tongguan() {
		if (Engine.isScreen_480) {
			ChoiceWindow_480 win = new ChoiceWindow_480();
			win.setType(2);
			win.show();
		} else {
			ChoiceWindow_800 win = new ChoiceWindow_800();
			win.setType(2);
			win.show();
		}
	}

	public void setProtectTime(int protectTime) {
		this.protectTime = protectTime;
	}
	private boolean isProtecting = false;
	public boolean isAtProtectState() {
		return isProtecting;
	}

	/**
	 * Counts frames since `startProtect`. Example: with protectTime 30, flashing and protection
	 * end on the 30th call.
	 */
	private void protectLogic() {
		haveProtectTime++;
		if (haveProtectTime >= protectTime) {
			isFlash = false;
			isProtecting = false;
		}
	}

	public void startProtect() {
		haveProtectTime = 0;
		isFlash = true;
		isProtecting = true;
	}
	public void stopProtect() {
		isFlash = false;
		isProtecting = false;
	}

	/**
	 * A mini game always uses animation 0. Riders map standing, walking, jump states, attack
	 * states and states 9/10 onto five animations. Big uses 0, and other abilities map each state
	 * to its own animation, with state 4 using 6 on the first jump and 7 otherwise.
	 */
	public int getAniIndex(byte state) {
		int index = 0;
		if (Engine.game.isMiniGame()) {
			index = 0;
		}
		else if (ability == ability_rider) {
			switch (state) {
			case 4:
			case 5:
				index = 2;
				break;
			case 11:
			case 12:
			case 13:
				index = 3;
				break;
			case 2:
				index = 1;
				break;
			case 0:
				index = 0;
				break;
			case 9:
			case 10:
				index = 4;
				break;
			}
		}
		else if (ability == ability_big)
			index = 0;
		else {
			switch (state) {
			case 0:
				index = 0;
				break;
			case 1:
				index = 1;
				break;
			case 2:
				index = 2;
				break;
			case 3:
				index = 3;
				break;
			case 4:
				if (getHaveJumpedNum() == 1) {
					index = 6;
				} else {
					index = 7;
				}
				break;
			case 5:
				index = 8;
				break;
			case 6:
				index = 5;
				break;
			case 7:
				index = 4;
				break;
			case 9:
				index = 10;
				break;
			case 10:
				index = 9;
				break;
			case 11:
				index = 15;
				break;
			case 12:
				index = 16;
				break;
			}
		}
		return index;
	}

	/**
	 * Walk and run loop only over their own frame ranges. Attack states switch to a non-looping
	 * animation. Walk and run attacks stay in the same animation but jump to a four-frame attack
	 * block chosen from the current frame, which is saved in `frameBeforeAtt` so `attackEnd` can
	 * resume the cycle.
	 */
	public void listenStateChange(byte oldState, byte nowState) {
		super.listenStateChange(oldState, nowState);
		if (ability == ability_rider) {
			switch (nowState) {
			case 11:
			case 12:
			case 13:
				int ani = getAniIndex(nowState);
				sprite.setAni(ani);
				sprite.getAniC().setLoop(false);
				refreshSpriteDir();
				break;
			}
		} else {
			switch (nowState) {
			case 2:
				sprite.getAniC().setAniFrames(0, walkFrameNum - 1);
				sprite.getAniC().setLoop(true);
				break;
			case 3:
				sprite.getAniC().setAniFrames(0, runFrameNum - 1);
				sprite.getAniC().setLoop(true);
				break;
			case 11:
			case 12:// STATE_JUMP_ATTACK:
				int ani = getAniIndex(nowState);
				sprite.setAni(ani);
				sprite.getAniC().setLoop(false);
				refreshSpriteDir();
				break;
			case 13:// STATE_WALK_ATTACK:
				frameBeforeAtt = sprite.getAniC().getFrame();
				int attStartFrame = getWalkAttFrame(frameBeforeAtt);
				sprite.getAniC().setAniFrames(attStartFrame, attStartFrame + walkAttFrameNum - 1);
				sprite.getAniC().setLoop(false);
				sprite.getAniC().setFrame(attStartFrame);
				break;
			case 14:
				frameBeforeAtt = sprite.getAniC().getFrame();
				attStartFrame = getRunAttFrame(frameBeforeAtt);
				sprite.getAniC().setAniFrames(attStartFrame, attStartFrame + runAttFrameNum - 1);
				sprite.getAniC().setLoop(false);
				sprite.getAniC().setFrame(attStartFrame);
				break;
			}
		}
	}

	/**
	 * After an attack ends in walk or run state, the frame is restored from `frameBeforeAtt`,
	 * because the attack replaced the frame range.
	 */
	public void attackEnd() {
		super.attackEnd();
		switch (state) {
		case 2:
			int frameIndex = getWalkFrameAfterAtt();
			sprite.getAniC().setFrame(frameIndex);
			break;
		case 3:
			frameIndex = getRunFrameAfterAtt();
			sprite.getAniC().setFrame(frameIndex);
			break;
		}
	}

	private int frameBeforeAtt;

	/**
	 * Example: walk frame 2 before the attack gives (2+4+1)%4 = 3. Run frame 6 gives (6+4+1)%8 =
	 * 3.
	 */
	private int getWalkFrameAfterAtt() {
		return (frameBeforeAtt + walkFrameNum + 1) % walkFrameNum;
	}

	private int getRunFrameAfterAtt() {
		return (frameBeforeAtt + walkFrameNum + 1) % runFrameNum;
	}

	/**
	 * Example: walk frame 2 gives block start 2*4+4 = 12, so the attack plays frames 12..15. Run
	 * frame 0 gives 8, so frames 8..11.
	 */
	private int getWalkAttFrame(int walkFrame) {
		return (walkFrame * 4) + walkFrameNum;
	}

	private int getRunAttFrame(int runFrame) {
		return (runFrame * 4) + runFrameNum;
	}

	/**
	 * A gain of exactly 10 also counts as a big star. When the stored plus session stars exceed
	 * 99, one life is added and 99 is taken off `starCount`. Example: starNum 95, starCount 3 and
	 * a gain of 5 give starCount 8, total 103, so one life is added and starCount becomes -91.
	 */
	public void gainStar(int num) {
		starCount += num;
		if (num == 10) {
			bigstarCount++;
		}
		if (GameInfor.starNum + starCount > 99) {
			liveCount++;
			starCount -= 99;
			if (Engine.game.map.lifeNum > 99) {
				liveCount = 0;
				Engine.game.map.lifeNum = 99;
			}
		}
	}

	/**
	 * With no stars left, a hit kills. Otherwise 1 to 5 stars are all dropped, and larger totals
	 * drop total/10+1 (25 drops 3). `starCount` is then set to -starNum, which brings the combined
	 * count to zero.
	 */
	private void injure() {
		int loseStarNum;
		int count = GameInfor.starNum + Engine.game.player.starCount;
		if(count == 0) {
			setState((byte) 9);
		}
		else {
			if (count >= 1 && count <= 5)
				loseStarNum = count;
			else
				loseStarNum = (GameInfor.starNum + (Engine.game.player.starCount)) / 10 + 1;
			loseStar(loseStarNum);
		}
		starCount = -GameInfor.starNum;
		GameInfor.isStarNumChange = true;
	}

	private int deadDrop_speed = 6;
	private int deadDrop_a = 1;
	/**
	 * For the first 6 frames of the state the player rises 5 per frame. It holds through frame 9
	 * and then falls at an increasing speed of 6, 7, 8 and so on. Once the top edge passes the map
	 * height, the speed resets, and the player is reborn on guide levels, with the reborn flag, or
	 * when the life total is at most 0. Otherwise `Engine.fee.startCheckFee(1)` is called.
	 */
	private void deadLogic() {

		if(stateCounter < 6)
			y -= 5;
		else if(stateCounter > 9){
			y += deadDrop_speed;
			deadDrop_speed += deadDrop_a;
		}
		curYSpeed = 0;
		curXSpeed = curXSpeed / 2;
		stopProtect();
		if (getTopY() > Engine.game.map.getHeight()) {
			deadDrop_speed = 6;
			if (Engine.game.isGuideLevel() || GameInfor.normal_reborn
					|| (GameInfor.lifeNum + Engine.game.player.getLiveCount()) <= 0) {
				reborn();
			} else {
				Engine.fee.startCheckFee(1);
			}
		}
	}

	private int falg = 0;
	/**
	 * Capped at 10 because the position and speed tables hold 10 entries. Each dropped star
	 * carries an equal share of half the total. Example: total 25 and 3 drops give 25/2/3 = 4
	 * each.
	 */
	private void loseStar(int loseStarNum) {
		if (loseStarNum > 10) {
			loseStarNum = 10;
		}
		int xspace = 6;
		int headY = y - getHeight();
		int[] xs = new int[] { x, x - xspace, x + xspace, x - 12, x + 12, x,
				x - xspace, x + xspace, x - 12, x + 12 };
		int[] ys = new int[] { headY, headY, headY, headY, headY, headY,
				headY, headY, headY, headY };
		int[] xspeeds = new int[10];
		xspeeds[1] = -3;
		xspeeds[2] = 3;
		xspeeds[3] = -5;
		xspeeds[4] = 5;
		xspeeds[6] = -2;
		xspeeds[7] = 2;
		xspeeds[8] = -3;
		xspeeds[9] = 3;
		int[] yspeeds = new int[] { -8, -7, -7, -5, -5, -5, -4, -4, -3, -3 };
		int star2Num = (GameInfor.starNum + starCount) / 2 / loseStarNum;
		for (int i = 0; i < loseStarNum; i++) {
			Star2 s = new Star2();
			s.setStarNum(star2Num);
			s.setPos(xs[i], ys[i]);
			s.setSpeed(xspeeds[i], yspeeds[i]);
			s.show();
		}
	}

	/**
	 * The big ability and unknown values return an empty string.
	 */
	public String getAbilityName() {
		String s;
		switch (ability) {
		case ability_plain:
			s = "普通";
			break;
		case ability_fire:
			s = "火";
			break;
		case ability_ice:
			s = "冰";
			break;
		case ability_rider:
			s = "坐骑";
			break;
		default :
			s = "";
		}
		return s;
	}

	/**
	 * While big, the player bobs: `falg` cycles 0..9, moving y down on 0..4 and up on 5..9, so the
	 * net movement over each ten-frame cycle is zero.
	 */
	private void abilityLogic() {
		switch (ability) {
		case ability_big:
			falg = (falg + 1) % 10;
			if (falg < 5) {
				y++;
			} else if (falg < 10) {
				y--;
			}
			break;
		}
	}

	/**
	 * Input is ignored while a control runs or the player is dead. When big, the first held
	 * direction found moves the player and consumes the frame. A pressed switch key also consumes
	 * the frame, so `super.processKey` runs only when no switch key was pressed. The rider key
	 * toggles between rider and plain.
	 */
	public void processKey() {
		if (!controls.isEmpty() || isDead()) {
			return;
		}
		if (ability == ability_big) {
			if (GCanvas.hasKeptPressed(16) || GCanvas.hasKeptPressed(4096)) {
				HugeLeft();
				return;
			} else if (GCanvas.hasKeptPressed(64) || GCanvas.hasKeptPressed(8192)) {
				HugeRight();
				return;
			} else if (GCanvas.hasKeptPressed(4) || GCanvas.hasKeptPressed(1024)) {
				HugeUp();
				return;
			} else if (GCanvas.hasKeptPressed(256) || GCanvas.hasKeptPressed(2048)) {
				HugeDown();
				return;
			}
		}

		if (GCanvas.hasPressed(1) || KeyPad2_480.hasPressBig()) {
			if (isCanProcessSwitchEvent(ability_big)&& ability != ability_big) {
				switchAbility(ability_big);
			}
		} else if (GCanvas.hasPressed(262144) || KeyPad2_480.hasPressRider()) {
			if (isCanProcessSwitchEvent(ability_rider)) {
				if (ability != ability_rider)
					switchAbility(ability_rider);
				else
					switchAbility(ability_plain);
			}
		} else if (GCanvas.hasPressed(524288) || KeyPad2_480.hasPressHuo()) {
			if (ability != ability_fire && isCanProcessSwitchEvent(ability_fire)) {
				switchAbility(ability_fire);
			}
		} else if (KeyPad2_480.hasPressBing()){
			if (isCanProcessSwitchEvent(ability_ice) && ability != ability_ice) {
				switchAbility(ability_ice);
			}
		} else {
			super.processKey();
		}
	}

	public void HugeUp() {
		y -= 10;
	}

	public void HugeDown() {
		y += 10;
	}

	/**
	 * When facing dir 1, the first press only turns the player and refreshes the view, and later
	 * presses move 10 to the right. `HugeLeft` mirrors this.
	 */
	public void HugeRight(){
		if (dir == 1) {
			setDir((byte) 2);
			Engine.game.map.updateView();
		} else {
			x += 10;
		}
	}

	public void HugeLeft() {
		if (dir == 2) {
			setDir((byte) 1);
			Engine.game.map.updateView();
		} else {
			x -= 10;
		}
	}

	/**
	 * Takes a life, moves the player to the map's reborn point as a plain, standing player with no
	 * jumps used, then recreates map objects from that x. At reborn x 40 with a negative life
	 * total, the play timer restarts and `liveCount` becomes 1-(lifeNum*2+liveCount). Example:
	 * lifeNum 0 and liveCount -1 give 2.
	 */
	public void reborn() {
		liveCount--;
		GameInfor.isLifeNumChange = true;
		short[] born = Engine.game.map.getReborn();
		setPos(born[0], born[1]);
		setAbility(ability_plain);
		stand();
		standObject = null;
		resetJumpedNum();
		if(born[0] == 40 && GameInfor.lifeNum + Engine.game.player.getLiveCount() < 0){
			ClassicGame g = ((ClassicGame)Engine.game);
			g.startPlayTime = System.currentTimeMillis();
			Engine.game.player.liveCount = 1 - (GameInfor.lifeNum * 2 + Engine.game.player.getLiveCount());
		}
		Engine.game.map.reCreateObjectInMap(born[0]);
	}

	public boolean isUnderScreen() {
		return getTopY() > Engine.game.map.getHeight();
	}

	/**
	 * When big, movement is applied directly, and y is clamped between the player's height and the
	 * map height so the sprite stays inside the map vertically. Other abilities use the base move.
	 * Both paths clamp x to the map.
	 */
	public void move(int dx, int dy) {
		if (ability == ability_big) {
			x += dx;
			y += dy;
			if (y < getHeight())
				y = getHeight();
			else if (y > Engine.game.map.getHeight())
				y = Engine.game.map.getHeight();
			checkMoveRange();
			checkMapRange();
		} else {
			super.move(dx, dy);	
			checkMapRange();
		}
	}

	/**
	 * Keeps the sprite's half-width inside the map horizontally. Example: width 40 gives x within
	 * [20, mapWidth-20].
	 */
	public void checkMapRange() {
		int selfw = getWidth();
		int hw = selfw >> 1;
		if (x < hw)
			x = hw;
		else if (x > Engine.game.map.getWidth() - hw) {
			x = Engine.game.map.getWidth() - hw;
			Log.v("巨大化越界了吗？", "this.x = " + x + " ,  map.width =  " + Engine.game.map.getWidth() + " , this.half width = " + hw);
		}
	}

	/**
	 * A rider ends the jump-ready phase in the same call, so it leaves the ground without the
	 * ready step.
	 */
	public void jumpReady(byte jumpType) {
		if (ability == ability_rider) {
			super.jumpReady(jumpType);
			jumpReadyEnd();
		} else {
			super.jumpReady(jumpType);
		}
	}

	public int getLiveCount() {
		return liveCount;
	}
	public int getStartCount(){
		return starCount;
	}
	public int getBigstarCount(){
		return bigstarCount;
	}

}
