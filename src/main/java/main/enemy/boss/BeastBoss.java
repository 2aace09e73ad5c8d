/*
 * Runs a boss built as a chain of Body segments: a head, seven body pieces and a tail. The chain
 * crosses the battle area in a straight line, pauses once, speeds up and leaves, then re-enters
 * from a random side and height. The boss object itself is never collidable. Damage comes through
 * Body.beAttacked on a body segment, which costs a life; once that segment has dropped below the
 * head, it leaves the chain and the gap closes. State 9 marks death for the boss and every
 * segment.
 */
package main.enemy.boss;

import com.dralatec.pub.mario.GCanvas;
import com.dralatec.pub.mario.Graphics;
import com.game.Engine;
import com.landerex.Animation;
import com.landerex.Sprite;

import java.util.Vector;

import main.enemy.monster.Monster;
import main.game.BaseGame;
import main.util.Res;

public class BeastBoss extends Boss {

	/**
	 * Static and shared by every segment; it keeps its value between boss instances, so the
	 * constructor clears it.
	 */
	public static boolean isIgnoreCollided = false;

	private Body head;
	/**
	 * nodeTotleWidth is the summed width of the current segments. bodyWidth is the spacing between
	 * body segments, 10 less than a body sprite's width, so neighbours overlap.
	 */
	private int nodeTotleWidth, bodyWidth;
	private Vector nodes = new Vector();
	/**
	 * 1 moves the chain left (x decreases), 2 moves it right.
	 */
	private int dir = 1;
	private byte speed = 2;
	/**
	 * The two heights at which setRandPos brings the chain back in.
	 */
	private int y1 = 235;
	private int y2 = 343;

	private boolean havePause = false, isPausing = false;

	public BeastBoss() {
		initAni();
		addNode();
		isIgnoreCollided = false;
		setLifeNum(5);
	}

	private void initAni() {
		Sprite s = Res.getBeastSprite();
		setSprite(s);
		sprite.setAni(0);
		sprite.getAniC().setLoop(true);
	}

	private void addNode() {
		head = new Body(Body.node_head);// 头
		nodes.addElement(head);
		Body body = new Body(Body.node_body);
		nodes.addElement(body);
		nodes.addElement(new Body(Body.node_body));
		nodes.addElement(new Body(Body.node_body));
		nodes.addElement(new Body(Body.node_body));
		nodes.addElement(new Body(Body.node_body));
		nodes.addElement(new Body(Body.node_body));
		nodes.addElement(new Body(Body.node_body));
		Body tail = new Body(Body.node_tail);// 尾巴
		nodes.addElement(tail);
		bodyWidth = body.getWidth() - 10;
		refreshBeastWidth();
		// show is called on the head and body segments only, not on the tail.
		for (int i = 0; i < nodes.size(); i++) {
			Body b = (Body) nodes.elementAt(i);
			if (b.type == Body.node_body || b.type == Body.node_head)
				b.show();
		}
	}

	private void refreshBeastWidth() {
		nodeTotleWidth = 0;
		for (int i = 0; i < nodes.size(); i++) {
			Body b = (Body) nodes.elementAt(i);
			nodeTotleWidth += b.getWidth();
		}
	}

	@Override
	public void setPos(int x, int y) {
		resetPos(x, y);
	}

	private void resetPos(int x, int y) {
		switch (dir) {
		case 1:
			resetPos_left(x, y);
			break;
		case 2:
			resetPos_right(x, y);
			break;
		}
	}

	/**
	 * Lays out the nodes behind the head while moving left
	 * 
	 * @param x
	 *            head pos x
	 * @param y
	 * */
	private void resetPos_left(int x, int y) {
		int nodex = 0, nodey = 0;
		for (int i = 0; i < nodes.size(); i++) {
			Body body = (Body) nodes.elementAt(i);
			switch (body.type) {
			case Body.node_head:
				nodex = x;
				nodey = y;
				break;
			case Body.node_body:
				// Segments trail to the right of the head. If bodyWidth were 30, body i = 1 would
				// sit at x + 80 and i = 2 at x + 110. The tail keeps that spacing 16 pixels
				// higher.
				nodex = x + 65 + bodyWidth / 2 + bodyWidth * (i - 1);
				nodey = y + 21;
				break;
			case Body.node_tail:
				nodex = x + 65 + bodyWidth / 2 + bodyWidth * (i - 1);
				nodey = y + 5;
				break;
			}
			body.setPos(nodex, nodey);
		}
	}

	/**
	 * Lays out the nodes behind the head while moving right
	 * 
	 * @param x
	 *            head pos x
	 * @param y
	 * */
	private void resetPos_right(int x, int y) {
		int nodex = 0, nodey = 0;
		for (int i = 0; i < nodes.size(); i++) {
			Body body = (Body) nodes.elementAt(i);
			switch (body.type) {
			case Body.node_head:
				nodex = x;
				nodey = y;
				break;
			case Body.node_body:
				// Mirror layout to the left of the head. The tail uses a 50 pixel offset and a
				// full bodyWidth instead of half.
				nodex = x - 15 - bodyWidth * (i - 1) - bodyWidth / 2;
				nodey = y + 21;
				break;
			case Body.node_tail:
				nodex = x - 50 - bodyWidth * (i - 1) - bodyWidth;
				nodey = y + 5;
				break;
			}
			body.setPos(nodex, nodey);
		}
	}

	@Override
	public void paint(Graphics g) {
		// Index 0 is the head, painted last so it covers the segment behind it.
		for (int i = 1; i < nodes.size(); i++) {
			Body body = (Body) nodes.elementAt(i);
			body.paint(g);
		}
		head.paint(g);
	}

	@Override
	public void logic() {
		super.logic();
		for (int i = 0; i < nodes.size(); i++) {
			Body bodys = (Body) nodes.elementAt(i);
			bodys.logic();
		}
		// After death, the game waits until the head has fallen a screen height plus its own
		// height below the map offset. Then it clears the enemy list and reports the win.
		if (state == 9) {
			if (head.y > Engine.game.map.getOffsetY() + BaseGame.screenHeight + head.getHeight()) {
				Engine.game.enemyVec.removeAllElements();
				Engine.game.player.bossBatterSuccess();
			}
		} else {
			if (isPausing) {
				pauseLogic();
			} else
				moveLogic();
		}
	}

	private void die() {
		state = 9;
		for (int i = 0; i < nodes.size(); i++) {
			Body body = (Body) nodes.elementAt(i);
			body.state = 9;
		}
	}

	@Override
	public boolean isCollidedAble() {
		return false;
	}

	private int pauseTime, pauseCounter;

	private void moveLogic() {
		switch (dir) {
		case 1:
			// The first time the head passes 40 pixels inside the right end of the 240 pixel
			// battle area, the chain stops for one pause.
			if (!havePause && head.x < Engine.game.map.getOffsetX() + battleScreenStartX + 240 - 40) {
				pause(25);
				havePause = true;
			} else {
				// pauseLogic leaves speed at 0, so after the pause it climbs 2, 4, 6, 8 over four
				// frames. Before the pause it stays at 2.
				if (havePause && speed < 8)
					speed += 2;
				for (int i = 0; i < nodes.size(); i++) {
					Body body = (Body) nodes.elementAt(i);
					body.x -= speed;
				}
				// Once the whole chain plus 100 pixels is past the left of the view, it re-enters
				// at a random point and the pause is armed again.
				if (head.x < Engine.game.map.getOffsetX() - nodeTotleWidth - 100) {
					setRandPos();
					havePause = false;
					pauseCounter = 0;
				}
			}
			break;
		case 2:
			// Moving right, the pause triggers 10 pixels before the battle area's left edge, 40
			// pixels after the entry point used by setRandPos.
			if (!havePause && head.x > Engine.game.map.getOffsetX() + battleScreenStartX - 10) {
				pause(25);
				havePause = true;
			} else {
				if (havePause && speed < 8)
					speed += 2;
				for (int i = 0; i < nodes.size(); i++) {
					Body body = (Body) nodes.elementAt(i);
					body.x += speed;
				}
				if (head.x > Engine.game.map.getOffsetX() + battleScreenStartX + 240 + nodeTotleWidth + 20) {
					setRandPos();
					havePause = false;
					pauseCounter = 0;
				}
			}
			break;
		}
	}

	private void changeDir() {
		for (int i = 0; i < nodes.size(); i++) {
			Body body = (Body) nodes.elementAt(i);
			body.changeDir(dir);
		}
	}

	private void setRandPos() {
		int oldDir = dir;
		// Cases 0 and 2 enter 50 pixels left of the battle area moving right, at y1 and y2. Cases
		// 1 and 3 enter 50 pixels right of it moving left.
		int randBornPoint = GCanvas.rand(4);
		switch (randBornPoint) {
		case 0:
			dir = 2;
			resetPos(Engine.game.map.getOffsetX() + battleScreenStartX - 50, y1);
			break;
		case 1:
			dir = 1;
			resetPos(Engine.game.map.getOffsetX() + battleScreenStartX + 240 + 50, y1);
			break;
		case 2:
			dir = 2;
			resetPos(Engine.game.map.getOffsetX() + battleScreenStartX - 50, y2);
			break;
		case 3:
			dir = 1;
			resetPos(Engine.game.map.getOffsetX() + battleScreenStartX + 240 + 50, y2);
			break;
		}
		// Sprites are flipped only when the direction actually changes.
		if (dir != oldDir) {
			changeDir();
		}
		speed = 2;
	}

	public void remove(Body body) {
		// Positions depend on each node's index, so laying the chain out again from the head
		// closes the gap left by the removed segment.
		nodes.removeElement(body);
		refreshBeastWidth();
		resetPos(head.x, head.y);

	}

	private void pause(int time) {
		isPausing = true;
		pauseTime = time;
	}

	private void pauseLogic() {
		// pauseCounter counts up from 0, so a pause of 25 ends on the 27th call.
		if (pauseCounter > pauseTime) {
			isPausing = false;
			speed = 0;
		} else
			pauseCounter++;
	}

	// --------------class node--------------------------------------------
	class Body extends Monster {
		public static final byte node_head = 0;
		public static final byte node_body = 1;
		public static final byte node_tail = 2;
		private int type = 0;
		/**
		 * Segments fall at a random speed once the boss dies; the head's speed is fixed at 2.
		 */
		private int dead_drop_speed = GCanvas.rand(2, 5);
		private int fallAccel = 1;

		public Body(int type) {
			this.type = type;
			switch (type) {
			case node_head:
				Animation ani = Res.beastAnis[0].cloneB();
				sprite = new Sprite(ani);
				dead_drop_speed = 2;
				break;
			case node_body:
				// Body animations: 0 is normal, 1 the one-shot hit, 2 the looping fall that logic
				// switches to when the hit ends.
				Animation[] anis = { Res.beastAnis[2].cloneB(), Res.beastAnis[3].cloneB(),
						Res.beastAnis[4].cloneB() };
				sprite = new Sprite(anis);
				setHurtPlayerAble(false);
				break;
			case node_tail:
				ani = Res.beastAnis[1].cloneB();
				sprite = new Sprite(ani);
				break;
			}
			sprite.setAni(0);
		}

		@Override
		public void logic() {
			sprite.update();
			if (state == 9) {
				y += dead_drop_speed;
			} else {
				if (sprite.aniIdxC == 1 && sprite.getAniC().aniEnd()) {
					sprite.setAni(2);
					sprite.getAniC().setLoop(true);
				}
				if (sprite.aniIdxC == 2) {
					// A falling segment gains one pixel of speed per frame. It leaves the chain
					// once below head.y plus its height and is destroyed once off the bottom of
					// the screen.
					y += fallAccel;
					fallAccel++;
					if (y > BeastBoss.this.head.y + getHeight()) {
						BeastBoss.this.remove(this);
						isIgnoreCollided = false;
					}
					if (y > Engine.game.map.getOffsetY() + BaseGame.screenHeight + getHeight()) {
						destroy();
					}
				}
			}
		}

		@Override
		public void beAttacked(int attackerX) {

			if (type == node_body && BeastBoss.this.state != 9) {
				// Blocking collisions on every segment means no second hit can land until this
				// segment has dropped out of the chain.
				isIgnoreCollided = true;
				sprite.setAni(1);
				sprite.getAniC().setLoop(false);
				BeastBoss.this.loseLife();
				// The hit segment is still counted here. The chain starts with 9 nodes, so hits at
				// sizes 9, 8, 7 and 6 each drop a segment. The fifth hit, at size 5, kills the
				// boss, matching its life count of 5.
				if (BeastBoss.this.nodes.size() <= 5) {
					BeastBoss.this.die();
				}
			}
		}

		public boolean isNodeBody() {
			return type == node_body;
		}

		@Override
		public boolean isCollidedAble() {
			// The tail is never collidable. The head and body segments are not collidable while a
			// hit segment is still falling.
			return type != node_tail && !isIgnoreCollided;
		}

		public void changeDir(int dir) {
			this.dir = (byte) dir;
			// Facing right mirrors every animation with transform 2; facing left uses 0.
			switch (dir) {
			case 1:
				sprite.setAllTrans(0);
				break;
			case 2:
				sprite.setAllTrans(2);
				break;
			}
		}
	}
}
