/*
 * Wall fixture that shoots an arrow every 40 frames while the player is within 180 px on its
 * facing side. Firing plays no animation. The arrow spawns 8 px ahead and 20 px up and flies 15 px
 * per frame. It carries the portrait's x as the attack source for whatever it hits.
 */
package main.model.organ;

import act.actor.Actor;

import com.dralatec.pub.mario.Graphics;
import com.game.Engine;

import main.Enemy;
import main.GamePlayer;
import main.enemy.monster.Monster;
import main.model.GameObject;
import main.model.LineObject;
import main.util.Res;

public class Portrait extends GameObject {
    private int fireCounter;
    private final int fireInterval;

    public Portrait(byte d) {
        this.fireCounter = 0;
        this.fireInterval = 40;
        this.type = 7;
        this.setDir(d);
        this.sprite = Res.getPortraitSprite();
        this.sprite.setAllTrans(d == 1 ? 0 : 2);
        this.setSprite(this.sprite, 33);
        this.sprite.setAni(0);
    }

    public void paint(Graphics g) {
        super.paint(g);
    }

    public void logic() {
        // One-sided test, as in a facing check: with dir 1, any player to the right of the
        // portrait also counts, because the difference is negative.
        if (this.dir == 1 && this.x - Engine.game.player.x <= 180 || this.dir == 2 && Engine.game.player.x - this.x <= 180) {
            ++this.fireCounter;
            this.fireCounter %= 40;
            if (this.fireCounter == 0) {
                this.shootArrow();
            }
        }

    }

    private void shootArrow() {
        // Passing x here means hit reactions use the firing position rather than the arrow's
        // current position.
        Portrait.Arrow a = this.new Arrow(this.x, this.dir);
        a.setPos(this.dir == 1 ? this.x - 8 : this.x + 8, this.y - 20);
        a.show();
    }

    class Arrow extends LineObject {
        int shooterX;

        public Arrow(int shooterX, byte d) {
            super(d);
            this.type = 31;
            this.shooterX = shooterX;
            this.sprite = Res.getArrowSprite();
            this.sprite.setAllTrans(d == 1 ? 0 : 2);
            this.sprite.setAllAnchor(3);
            this.sprite.setAni(0);
            this.setXSpeed(15);
        }

        public void processCollidedEnemy(Enemy e) {
            // Only living monsters are hit; other enemies let the arrow pass.
            if (e.isMonster()) {
                if (!e.isDead()) {
                    e.beAttacked(this.shooterX);
                    // Monsters lose 30 HP besides the hit reaction.
                    if (e.isMonster()) {
                        ((Monster) e).subHp(30);
                    }

                    this.destroy();
                }
            }
        }

        public void processCollidedPlayer(GamePlayer player) {
            player.beAttacked(this.shooterX);
            this.destroy();
        }

        public void logic() {
            if (this.isOutScreen()) {
                this.destroy();
            } else {
                super.logic();
                this.updatePos();
            }
        }

        public boolean isIgnoreCollided(Actor target) {
            // A player with ability 3 is never hit by arrows.
            return target == Engine.game.player && Engine.game.player.ability == 3 ? true : super.isIgnoreCollided(target);
        }
    }
}
