/*
 * Runs a boss that stays in place while two hands, one on each side, wander sideways and slam down
 * onto the player. Each frame logic advances the boss's mode (stand, attack, hurt, dead), then
 * either enters dead mode or checks fireballs against the hands and steps both hands. Fireballs
 * hurt the boss only by hitting a hand, and a hand starting its slam switches the boss to its
 * attack animation. The inner Hand class reads the outer y1, y2 and y3 heights, and setPos places
 * the hands and sets their ranges.
 */
package main.enemy.boss;

import com.dralatec.pub.mario.GCanvas;
import com.dralatec.pub.mario.Graphics;
import com.game.Engine;
import com.landerex.Animation;
import com.landerex.Sprite;

import java.util.Vector;

import main.GamePlayer;
import main.game.ClassicGame;
import main.model.GameObject;
import main.model.item.FireBall;
import main.util.Res;

public class BaoLong extends Boss {

	private static final byte mode_stand = 0;
	private static final byte mode_attack = 1;
	private static final byte mode_hurt = 2;
	private static final byte mode_dead = 3;
	private byte mode;
	/**
	 * Height of a wandering hand; y2 is where a slam stops and y3 where a hand waits before
	 * slamming. setPos sets all three.
	 */
	private int y1;
	private int y2;
	private int y3;
	private Hand youshou;
	private Hand zuoshou;
	private Vector hands = new Vector();

	public BaoLong() {
		sprite = Res.getBaolongSprite();
		sprite.setAni(mode_stand);
		sprite.setAllAnchor(33);
		initHands();

		setLifeNum(5);
	}

	@Override
	public void setPos(int x, int y) {

		super.setPos(x, y);

		int hscreenW = 120;
		// With a boss y of 200, hands wander at 130 and slam down to 220, a 90 pixel drop.
		y1 = this.y - 70;
		y2 = this.y + 20;
		y3 = this.y - 70;

		// 左
		zuoshou.x = x - hscreenW - 30;
		// The left hand starts 150 left of the boss and may wander in to 80 left of it; the right
		// hand does the same from 140 to 80 on the right.
		youshou.x = x + hscreenW + 20;
		zuoshou.setMoveRange(x - hscreenW - 30, x - 80);
		youshou.setMoveRange(x + 80, x + hscreenW + 20);
		zuoshou.y = y1;
		youshou.y = y1;
	}

	private void initHands() {
		zuoshou = new Hand(0);
		youshou = new Hand(1);
		hands.addElement(zuoshou);
		hands.addElement(youshou);
	}

	@Override
	public void logic() {
		super.logic();
		modeLogic();
		// Dead mode is entered once; after that mode equals mode_dead, so the else branch runs
		// each frame and keeps the dead hands sinking.
		if (isDead() && mode != mode_dead) {
			setMode(mode_dead);
		} else {
			checkFireBall();
			zuoshou.logic();
			youshou.logic();
		}
	}

	private void checkFireBall() {
		for (int i = 0; i < Engine.game.objectVec.size(); i++) {
			GameObject o = (GameObject) Engine.game.objectVec.elementAt(i);
			if (o.isFireBall()) {
				FireBall fire = (FireBall) o;
				// A fireball that has already exploded is skipped so it cannot take a second life.
				if (fire.isHaveExplode)
					continue;
				for (int j = 0; j < hands.size(); j++) {
					Hand hand = (Hand) hands.elementAt(j);
					if (fire.sprite.getAniC().collisionWith(hand.sprite.getAniC()) != 0) {
						fire.explode();
						setMode(mode_hurt);
						loseLife();
						// Breaking after the first hit means one fireball costs at most one life,
						// even if it overlaps both hands.
						break;
					}
				}
			}
		}
	}

	private void modeLogic() {
		switch (mode) {
		case mode_attack:
			// Attack and hurt animations do not loop; when one ends the boss returns to standing.
			if (sprite.getAniC().aniEnd()) {
				setMode(mode_stand);
			}
			break;
		case mode_hurt:
			if (sprite.getAniC().aniEnd()) {
				setMode(mode_stand);
			}
			break;
		case mode_dead:
			// The dying boss sinks 3 pixels a frame and is destroyed once it is a screen height
			// plus its own height below the map offset.
			y += 3;
			if (y > Engine.game.map.getOffsetY() + getHeight() + ClassicGame.screenHeight) {
				destroy();
				Engine.game.player.bossBatterSuccess();
			}
			break;
		}
	}

	private void setMode(byte mode) {
		// Setting the current mode again does nothing, so the animation is not restarted every
		// frame.
		if (this.mode != mode) {
			this.mode = mode;
			switch (mode) {
			case mode_stand:
				sprite.setAni(0);
				sprite.getAniC().setLoop(true);
				break;
			case mode_attack:
				sprite.setAni(2);
				sprite.getAniC().setLoop(false);
				break;
			case mode_hurt:
				sprite.setAni(3);
				sprite.getAniC().setLoop(false);
				break;
			case mode_dead:
				sprite.setAni(1);
				sprite.getAniC().setLoop(true);
				zuoshou.die();
				youshou.die();
				break;
			}
		}
	}

	@Override
	public void paint(Graphics g) {
		super.paint(g);
		zuoshou.paint(g);
		youshou.paint(g);
	}

	// ------------------------------------------class hand---------------------
	class Hand {
		/**
		 * A hand cycles move, att_ready, down, stop and back to move; state_dead ends the cycle.
		 */
		private static final int state_move = 0;
		private static final int state_att_ready = 1;
		private static final int state_down = 2;
		private static final int state_stop = 3;
		private static final int state_dead = 4;
		private int downAccel = 2;
		private byte readyCounter = 0;
		private int moveCounter, stepNum;
		private byte stopCounter;
		public int x, y;
		public Sprite sprite;
		private int minx, maxx;
		private int state;
		private int dir;

		public Hand(int type) {
			Animation[] anis = { Res.bossLongAnis[4].cloneB(), Res.bossLongAnis[5].cloneB() };
			sprite = new Sprite(anis);
			switch (type) {
			case 0:
				// The left hand (type 0) is drawn mirrored. dir 1 moves left and dir 2 moves
				// right.
				sprite.setAllTrans(2);
				dir = 2;
				break;
			case 1:
				dir = 1;
				break;
			}
			sprite.setAllAnchor(33);
			// Fields start at zero, which already equals state_move, so this call changes nothing;
			// the first moveLogic call sees zero steps and makes its random choice at once.
			setState(state_move);
		}

		public void die() {
			setState(state_dead);
		}

		public void logic() {
			GamePlayer player = Engine.game.player;
			// A hand hurts the player only while falling or resting on the ground. Both animations
			// are first placed at their screen positions so the collision test compares current
			// positions.
			if (state == state_down || state == state_stop) {

				if (!player.isAtProtectState()) {
					sprite.getAniC().setPosition(getScreenX(), getScreenY());
					player.sprite.getAniC().setPosition(player.getScreenX(), player.getScreenY());
					if (player.isCollidedAnimation(sprite.getAniC())) {
						player.beAttacked(x);
					}
				}
			}
			stateLogic();
		}

		private void stateLogic() {
			switch (state) {
			case state_move:
				moveLogic();
				break;
			case state_att_ready:
				readyCounter++;
				if (readyCounter >= 30) {
					readyCounter = 0;
					setState(state_down);
				}
				break;
			case state_down:
				// The fall accelerates in steps of 2, 3, 4 and so on. From y1 to y2 is 90 pixels,
				// and 2 + 3 + ... + 13 = 90, so the hand lands in 12 frames.
				y += downAccel;
				downAccel++;
				if (y >= y2) {
					y = y2;
					downAccel = 2;
					setState(state_stop);
					Engine.game.map.shake(1);
				}
				break;
			case state_stop:
				stopCounter++;
				// After 30 frames on the ground the hand returns to move, which lifts it back to
				// y1.
				if (stopCounter >= 30) {
					stopCounter = 0;
					setState(state_move);
				}
				break;
			case state_dead:
				y += 3;
				break;
			}
		}

		private void setState(int state) {
			if (this.state != state) {
				this.state = state;
				switch (state) {
				case state_move:
					y = y1;
					sprite.setAni(0);
					sprite.getAniC().setLoop(true);
					resetMoveIntend();
					break;
				case state_att_ready:
					sprite.setAni(1);
					sprite.getAniC().setLoop(false);
					y = y3;
					break;
				case state_down:
					// Calls the outer setMode, so every slam plays the boss's one-shot attack
					// animation.
					setMode(mode_attack);
					break;
				}
			}
		}

		private void setMoveRange(int minx, int maxx) {
			this.minx = minx;
			this.maxx = maxx;
		}

		private void resetMoveIntend() {
			// Each new plan reverses direction, then draws a step count from the room left toward
			// that side's edge. The room is clamped at zero when the hand is already past the
			// edge.
			if (dir == 1) {
				dir = 2;
			} else {
				dir = 1;
			}
			stepNum = GCanvas.rand(dir == 1 ? Math.max(x - minx, 0) : Math.max(maxx - x, 0));
			moveCounter = 0;
		}

		private void moveLogic() {
			if (moveCounter >= stepNum) {
				// When the planned steps are used up, a GCanvas.rand(10) draw above 4 starts a
				// slam. Otherwise the hand plans a move back the other way.
				if (GCanvas.rand(10) > 4) {
					setState(state_att_ready);
				} else {
					resetMoveIntend();
				}
			} else {
				switch (dir) {
				case 1:
					x--;
					break;
				case 2:
					x++;
					break;
				}
				moveCounter++;
			}
		}

		public void paint(Graphics g) {
			int x = getScreenX();
			int y = getScreenY();
			sprite.paint(g, x, y);
		}

		public int getScreenX() {
			// Hand x and y are world coordinates; subtracting the map offset gives the screen
			// position used for painting and collision.
			return x - Engine.game.map.getOffsetX();
		}

		public int getScreenY() {
			return y - Engine.game.map.getOffsetY();
		}
	}
}
