/*
 * Runs a shark boss that swims across the battle screen in one of two lanes. It pauses once per
 * crossing, accelerates off the far side, then respawns off a random edge. States are plain
 * numbers handed to the inherited state machine: 2 is swimming, 10 is the flashing state after a
 * hit, and 9 is sinking after the last life. getAniIndex maps all three to the attack animation,
 * and the shark keeps swimming while flashing.
 */
package main.enemy.boss;

import act.pub.SpriteObject;

import com.dralatec.pub.mario.GCanvas;
import com.game.Engine;

import main.game.BaseGame;
import main.util.Res;

public class Shark extends Boss {

    // 动画索引
    private static final byte ani_stand = 0;
    private static final byte ani_walk = 1;
    private static final byte ani_dead = 2;
    private static final byte ani_attack = 3;
    private static final byte ani_hurt = 4;
    private static final byte ani_call = 5;
    // 动画索引

    private int speed;
    private int pauseCounter;
    private int pauseTime;   //停顿时长
    private boolean havePause;  //是否已经顿挫过
    private boolean isPausing;  //在顿挫中
    /**
     * The two lane heights that resetBornPoint chooses between.
     */
    private int y1 = 285;
    private int y2 = 400;




    public Shark() {
        speed = 1;
        havePause = false;
        isPausing = false;
        sprite = Res.getSharkSprite();
        setDir((byte) 1);
        setAutoDropAble(false);
        hurtAbleByPlayerJump = false;
        setState((byte) 2);
        // 改boss的血数量
        setLifeNum(6);
    }

    @Override
    public void logic() {
        // Hurt frames keep moving and call super.logic. State 9 skips super.logic and only sinks 2
        // px a frame until below the screen. Otherwise, an inherited fireball hit ends the frame
        // early.
        if (isHurtState()) {
            if (isHurtedEnd()) {
                hurtStateEnd();
            } else {
                hurtStateLogic();
            }
            super.logic();
        } else if (state == 9) {
            y += 2;
            if (y > Engine.game.map.getOffsetY() + BaseGame.screenHeight + getHeight()) {
                destroy();
                Engine.game.player.bossBatterSuccess();
            }
        } else {
            if (checkCollidedObject()) {
                return;
            }
            super.logic();
            if (isPausing) {
                pauseLogic();
            } else {
                moveLogic();
            }
        }
    }

    @Override
    public void hurtStateLogic() {
        // 不转身，一直逃
        moveLogic();
    }

    private void moveLogic() {
        switch (dir) {
            case 1:
                // 向左移动
                if (!havePause && x < Engine.game.map.getOffsetX() + battleScreenEndX) {
                    pause(20);
                    havePause = true;
                } else if (x < Engine.game.map.getOffsetX() + battleScreenStartX - getWidth()) {
                    resetBornPoint();
                    havePause = false;
                    speed = 1;
                } else {
                    // After the pause, speed climbs 1, 2, ..., 7, covering 28 px in the first 7
                    // frames, then holds at 7.
                    if (havePause && speed < 7) {
                        speed++;
                    }
                    x -= speed;
                }
                break;
            case 2:
                // Heading right, the pause point lies half a width plus 120 px left of the battle
                // screen's left edge.
                if (!havePause && x > Engine.game.map.getOffsetX() + battleScreenStartX - getHalfWidth() - 120) {
                    pause(20);
                    havePause = true;
                } else if (x > Engine.game.map.getOffsetX() + battleScreenEndX + getWidth()) {
                    resetBornPoint();
                    havePause = false;
                    speed = 1;
                } else {
                    if (havePause && speed < 7) {
                        speed++;
                    }
                    x += speed;
                }
                break;
        }
    }

    /**
     * 顿挫一段时间后接着移动
     *
     * @param time-时间
     */
    private void pause(int time) {
        isPausing = true;
        pauseTime = time;
        pauseCounter = 0;
    }

    /**
     * pause(20) counts pauseCounter up to 21 before the frame that releases it. The release zeroes
     * speed, so the acceleration starts from rest.
     */
    private void pauseLogic() {
        if (pauseCounter > pauseTime) {
            isPausing = false;
            speed = 0;
        } else {
            pauseCounter++;
        }
    }

    /**
     * 重新设置出生点，方向和位置信息
     */
    private void resetBornPoint() {
        // Picks an edge and a lane independently. From the left, the shark starts a width plus 80
        // px outside the battle screen heading right; from the right, it starts 80 px outside
        // heading left.
        int bornDir = GCanvas.rand(2);
        int weizhi = GCanvas.rand(2);
        if (bornDir == 0) {
            setDir((byte) 2);
            x = Engine.game.map.getOffsetX() + battleScreenStartX - getWidth() - 80;
        } else {
            setDir((byte) 1);
            x = Engine.game.map.getOffsetX() + battleScreenEndX + 80;
        }
        y = weizhi == 0 ? y1 : y2;
    }

    /**
     * Horizontal blockers are ignored so the shark can cross the whole screen.
     */
    @Override
    public boolean checkCannotPassObject_x(SpriteObject object) {
        // 不考虑左右的阻碍
        return false;
    }

    @Override
    public int getLeftTrans() {
        return 0;
    }

    @Override
    public int getRightTrans() {
        return 2;
    }

    @Override
    public int getAniIndex(byte state) {
        int index = 0;
        switch (state) {
            case 0:
                index = ani_stand;
                break;
            case 9:
                index = ani_attack;
                break;
            case 10:
                index = ani_attack;
                break;
            case 2:
                index = ani_attack;
                break;
        }
        return index;
    }

    /**
     * Hits count only outside the hurt state and while the sprite's horizontal extent overlaps the
     * range 0 to battleScreenEndX.
     */
    @Override
    public void beAttacked(int attackerX) {
        if (!isHurtState() && sprite.getAniC().getRightX() >= 0 && sprite.getAniC().getLeftX() <= battleScreenEndX) {
            setState((byte) 10);
            isFlash = true;
            loseLife();
            if (isDead()) {
                setState((byte) 9);
                isFlash = false;
            }
        }
    }

    @Override
    public boolean isHurtedEnd() {
        return stateCounter >= 10;
    }

    @Override
    public boolean isCollidedAble() {
        return !isHurtState();
    }

    /**
     * Sets state straight back to 2 and restarts the looping attack animation. Clearing isPausing
     * means a hit during a pause ends that pause, while havePause stays set.
     */
    @Override
    public void hurtStateEnd() {
        state = 2;
        sprite.setAni(ani_attack);
        sprite.getAniC().setLoop(true);
        refreshSpriteDir();
        isFlash = false;
        isPausing = false;
    }

    @Override
    public boolean isIgnoreFireHurt() {
        return false;
    }
}
