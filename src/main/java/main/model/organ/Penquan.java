/*
 * Ground hazard that plays a one-shot spray animation every 50 counted frames while the player is
 * within 150 px horizontally. It hurts any enemy or player it touches, except a player with
 * ability 3. Leaving range snaps it back to idle.
 */
package main.model.organ;

import act.actor.Actor;

import com.game.Engine;

import main.Enemy;
import main.GamePlayer;
import main.model.GameObject;
import main.util.Res;

public class Penquan extends GameObject {
    private int counter = 0;

    public Penquan() {
        this.type = 8;
        this.setSprite(Res.getPenquanSprite(), 33);
    }

    private boolean playerInHorizontalRange(int distance) {
        return Math.abs(this.x - Engine.game.player.x) <= distance;
    }

    public void logic() {
        super.logic();
        if (!this.playerInHorizontalRange(150)) {
            // The counter is not reset here, so the cycle resumes where it stopped.
            this.sprite.setAni(0);
        } else {
            if (this.sprite.aniIdxC == 1) {
                if (this.sprite.getAniC().aniEnd()) {
                    this.sprite.setAni(0);
                }
            } else {
                // Counts only while idle, so each 50-frame wait starts after the previous spray
                // ends.
                this.counter = (this.counter + 1) % 50;
                if (this.counter == 0) {
                    this.sprite.setAni(1);
                    this.sprite.getAniC().setLoop(false);
                }
            }

        }
    }

    public void processCollidedEnemy(Enemy enemy) {
        // Contact damage is dealt whatever the animation state.
        enemy.beAttacked(this.x);
    }

    public void processCollidedPlayer(GamePlayer player) {
        player.beAttacked(this.x);
    }

    public boolean isIgnoreCollided(Actor target) {
        return target == Engine.game.player && Engine.game.player.ability == 3 ? true : super.isIgnoreCollided(target);
    }
}
