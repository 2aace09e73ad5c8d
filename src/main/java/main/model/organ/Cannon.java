/*
 * A cannon game object that faces one of two directions and, while the player is within horizontal
 * range, plays a firing animation every 40 in-range ticks, spawning a bullet while that animation
 * is on frame 3. Each logic tick advances the sprite first, so the frame and end checks see the
 * current animation state. When the firing animation ends, the cannon returns to its idle
 * animation. Bullets are inner line objects moving at speed 10 that damage living monsters or the
 * player on contact and remove themselves on a hit or once off screen.
 */
package main.model.organ;

import act.actor.Actor;

import com.dralatec.pub.mario.Graphics;
import com.game.Engine;
import com.landerex.Animation;
import com.landerex.Sprite;

import main.Enemy;
import main.GamePlayer;
import main.enemy.monster.Monster;
import main.model.GameObject;
import main.model.LineObject;
import main.util.Res;

public class Cannon extends GameObject {
    private int fireCounter;
    private final int fireInterval;

    public Cannon(byte dir) {
        this.fireCounter = 0;
        this.fireInterval = 40;
        this.type = 7;
        this.dir = dir;
        this.sprite = Res.getCannonSprite();
        this.sprite.setAllTrans(dir == 1 ? 0 : 2);
        this.sprite.setAni(0);
    }

    public void paint(Graphics g) {
        super.paint(g);
    }

    public void logic() {
        this.sprite.update();
        if (this.sprite.aniIdxC == 1) {
            if (this.sprite.getAniC().aniEnd()) {
                this.sprite.setAni(0);
                return;
            }

            if (this.sprite.getAniC().getFrame() == 3) {
                this.shoot();
            }
        }

        // The check is one-sided: for dir 1 only this.x minus player x is capped at the distance,
        // so a player at a larger x always passes, and dir 2 is the mirror case.
        if (this.playerInHorizontalRange(180)) {
            ++this.fireCounter;
            // The counter wraps over 0 to 39 and keeps its value while the player is out of range,
            // so firing starts on each 40th in-range tick.
            this.fireCounter %= 40;
            if (this.fireCounter == 0) {
                this.sprite.setAni(1);
                this.sprite.getAniC().setLoop(false);
            }
        }

    }

    private boolean playerInHorizontalRange(int distance) {
        return this.dir == 1 && this.x - Engine.game.player.x <= distance || this.dir == 2 && Engine.game.player.x - this.x <= distance;
    }

    private void shoot() {
        bullet shot = this.new bullet(this.dir);
        // With dir 1 the bullet starts at x minus 20, otherwise at x plus 20.
        shot.setPos((this.dir == 1 ? -20 : 20) + this.x, this.y);
        shot.show();
    }

    class bullet extends LineObject {
        public bullet(byte dir) {
            super(dir);
            this.sprite = this.getSprite();
            this.sprite.setAllTrans(dir == 1 ? 0 : 2);
            this.sprite.setAllAnchor(3);
            this.sprite.setAni(0);
            this.setXSpeed(10);
        }

        private Sprite getSprite() {
            Animation ani = Res.cannonAnis[2].cloneB();
            return new Sprite(ani);
        }

        public boolean isIgnoreCollided(Actor target) {
            // A player with ability 3 passes through bullets without collision.
            return target == Engine.game.player && Engine.game.player.ability == 3 ? true : super.isIgnoreCollided(target);
        }

        public void processCollidedEnemy(Enemy e) {
            // Only living monsters take the knockback and 30 hp; other enemies leave the bullet
            // flying.
            if (e.isMonster() && !e.isDead()) {
                e.beAttacked(this.x);
                if (e.isMonster()) {
                    ((Monster) e).subHp(30);
                }

                this.destroy();
            }
        }

        public void processCollidedPlayer(GamePlayer player) {
            player.beAttacked(this.x);
            this.destroy();
        }

        public void logic() {
            // Off-screen bullets are destroyed before any further movement.
            if (this.isOutScreen()) {
                this.destroy();
            } else {
                super.logic();
                this.updatePos();
            }
        }
    }
}
