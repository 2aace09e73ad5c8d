/*
 * Mask fixture that, while the player is near, plays a one-shot attack animation every 50 counted
 * frames. When that animation ends, it releases a single Duye projectile heading straight down.
 * The mask itself ignores all collisions, so damage comes only from the Duye. The Duye moves 5 px
 * per frame in its direction, hurts the first enemy or player it touches, and is removed on
 * contact or off screen.
 */
package main.model.organ;

import act.actor.Actor;

import com.game.Engine;
import com.landerex.Animation;
import com.landerex.Sprite;

import main.Enemy;
import main.GamePlayer;
import main.model.GameObject;
import main.util.Res;

public class ShouXiang extends GameObject {
    private int showCounter = 0;
    private short attackRange = 150;

    public ShouXiang() {
        this.sprite = Res.getMaskSprite();
    }

    public void logic() {
        super.logic();
        // The counter advances only while the player is in range and holds its value outside it.
        if (this.playerInAttackRange()) {
            this.showCounter = (this.showCounter + 1) % 50;
            if (this.showCounter == 0) {
                this.attack();
            }
        }

        // The projectile is released at the end of the attack animation, not at its start.
        if (this.sprite.aniIdxC == 1 && this.sprite.getAniC().aniEnd()) {
            this.showDuye();
            this.sprite.setAni(0);
        }

    }

    private void attack() {
        this.sprite.setAni(1);
        this.sprite.getAniC().setLoop(false);
    }

    private boolean playerInAttackRange() {
        // Either axis within 150 px is enough, so a player far off to the side but level with the
        // mask counts as in range.
        return Math.abs(Engine.game.player.x - this.x) <= this.attackRange || Math.abs(Engine.game.player.y - this.y) <= this.attackRange;
    }

    private void showDuye() {
        // Direction 4 sends the projectile downward.
        ShouXiang.Duye[] sp = new ShouXiang.Duye[]{this.new Duye((byte) 4)};

        for (int i = 0; i < sp.length; ++i) {
            // Spawns 6 px left of and 16 px above the mask's position.
            sp[i].setPos(this.x - 6, this.y - 16);
            // Called after the direction is set, so the sprite is turned the right way before it
            // appears.
            sp[i].refresh();
            sp[i].show();
        }

    }

    public boolean isIgnoreCollided(Actor target) {
        return true;
    }

    public Sprite getDuyeSprite() {
        // Each projectile gets its own copy of the mask's third animation, so their frames advance
        // independently.
        Animation ani = this.sprite.ani[2].cloneB();
        return new Sprite(ani);
    }

    class Duye extends GameObject {
        private int speed;

        public Duye(byte dir) {
            this.speed = 5;
            this.type = 30;
            this.dir = dir;
            this.setSprite(ShouXiang.this.getDuyeSprite());
        }

        public void refresh() {
            // Each direction gets its own transform, matching the movement in updatePos: 1 left, 2
            // right, 3 up, 4 down.
            switch (this.dir) {
                case 1:
                    this.sprite.getAniC().setTrans(0);
                    break;
                case 2:
                    this.sprite.getAniC().setTrans(2);
                    break;
                case 3:
                    this.sprite.getAniC().setTrans(4);
                    break;
                case 4:
                    this.sprite.getAniC().setTrans(7);
            }

        }

        public void logic() {
            if (this.isOutScreen()) {
                this.destroy();
            } else {
                super.logic();
                this.updatePos();
            }
        }

        private void updatePos() {
            switch (this.dir) {
                case 1:
                    this.x -= this.speed;
                    break;
                case 2:
                    this.x += this.speed;
                    break;
                case 3:
                    this.y -= this.speed;
                    break;
                case 4:
                    this.y += this.speed;
            }

        }

        public boolean isIgnoreCollided(Actor target) {
            // A player with ability 3 is never hit.
            return target == Engine.game.player && Engine.game.player.ability == 3 ? true : super.isIgnoreCollided(target);
        }

        public void processCollidedEnemy(Enemy enemy) {
            // There is no liveness check, so any enemy it touches reacts and the projectile is
            // used up.
            enemy.beAttacked(this.x);
            this.destroy();
        }

        public void processCollidedPlayer(GamePlayer player) {
            player.beAttacked(this.x);
            this.destroy();
        }
    }
}
