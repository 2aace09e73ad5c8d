/*
 * Horizontal projectile, moving 8 px per frame, that harms any enemy or player other than the
 * actor that fired it. It disappears on its first hit or when it leaves the screen, and the
 * shooter's x is passed as the attack source.
 */
package main.model.item;

import act.actor.Actor;

import main.Enemy;
import main.GamePlayer;
import main.enemy.monster.Monster;
import main.model.LineObject;
import main.util.Res;

public class WaterArrow extends LineObject {
    private Actor shooter;

    public WaterArrow(Actor shooter, byte dir) {
        super(dir);
        this.type = 33;
        this.shooter = shooter;
        this.sprite = Res.getWaterArrowSprite();
        this.sprite.setAllTrans(dir == 1 ? 0 : 2);
        this.sprite.setAllAnchor(3);
        this.sprite.setAni(0);
        this.setXSpeed(8);
    }

    public void processCollidedEnemy(Enemy e) {
        if (e != this.shooter) {
            // Dead enemies are passed through without using up the arrow.
            if (!e.isDead()) {
                e.beAttacked(this.shooter.x);
                // Monsters also lose 30 HP on top of the hit reaction.
                if (e.isMonster()) {
                    ((Monster) e).subHp(30);
                }

                this.destroy();
            }
        }
    }

    public void processCollidedPlayer(GamePlayer player) {
        // Only the shooter is exempt, so a player who fires the arrow cannot be hurt by it.
        if (player != this.shooter) {
            player.beAttacked(this.shooter.x);
            this.destroy();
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
}
