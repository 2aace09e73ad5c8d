/*
 * Fire projectile that flies straight at 15 per tick. Hitting a wall, an enemy not immune to fire,
 * or a player switches it to a non-looping explosion animation and stops it; it is destroyed when
 * that animation ends or when it leaves the screen. Its shooter is never hit.
 */
package main.model.item;

import act.actor.Actor;

import main.Enemy;
import main.GamePlayer;
import main.enemy.monster.Monster;
import main.model.GameObject;
import main.model.LineObject;
import main.util.Res;

public class FireBall extends LineObject{
    public boolean isHaveExplode = false;
    public Actor shooter;

    public FireBall(byte dir,Actor shooter) {
        super(dir);
        type = GameObject.type_fireBall;
        this.shooter = shooter;
        setXSpeed(15);
        sprite = Res.getFireBallSprite();
        // Transform 2 when moving left (dir 1), none otherwise.
        sprite.setAllTrans(dir == 1 ?2:0);
        sprite.setAllAnchor(3);
        sprite.setAni(0);
    }

    public void logic() {
        if(isExplodeEnd() || isOutScreen()) {
            destroy();
        }else {
            sprite.update();
            if(!isHaveExplode) {
                // The wall check runs before moving, so the explosion happens where the ball
                // touched the wall.
                checkCollidedWall();
                if(!isHaveExplode) {
                    updatePos();
                }
            }
        }
    }
    /**撞到墙壁*/
    private void checkCollidedWall() {
        if(isCollidedWall()) {
            explode();
        }
    }
    private void hurt(Enemy enemy) {
        enemy.beAttacked(x);
        // Monsters for which isWeael is false die at once; other enemies only take the hit from
        // beAttacked.
        if(enemy.isMonster() && !enemy.isWeael()) {
            ((Monster)enemy).die();
        }
    }
    public void explode() {
        xSpeed = 0;
        isHaveExplode = true;
        sprite.setAni(1);
        sprite.getAniC().setLoop(false);
    }
    private boolean isExplodeEnd() {
        // Animation 1 is the explosion set up in explode.
        return sprite.aniIdxC == 1 && sprite.getAniC().aniEnd();
    }
    public boolean isIgnoreCollided(Actor actor) {
        // After exploding nothing else is hit, so each fireball damages at most one target.
        return isHaveExplode || actor == shooter;
    }
    public void processCollidedEnemy(Enemy e) {
        // Enemies immune to fire, or already dead, let the ball fly on.
        if(!e.isIgnoreFireHurt() && !e.isDead()){
            explode();
            hurt(e);
        }
    }

    @Override
    public void processCollidedPlayer(GamePlayer player) {
        // No immunity check for players; only the shooter is excluded, through isIgnoreCollided.
        explode();
        player.beAttacked(x);
    }
}
