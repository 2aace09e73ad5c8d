/*
 * Runs a frog boss whose tongue rises from below, pauses, then shoots off the top of the screen; a
 * fireball touching the tongue costs the frog a life. While the first tongue type is in use, the
 * frog cycles between standing and calling the tongue. Once three lives are gone, it switches to
 * tongue type 1 and alternates a lunge attack with tongue calls. Each frame, logic either finishes
 * a hurt animation, skips the frame when a fireball hits during the lunge, or runs the mode
 * machine and then the tongue. Tongue reaches the frog's lives, mode and tongue field through the
 * enclosing instance.
 */
package main.enemy.boss;

import com.dralatec.pub.mario.GCanvas;
import com.dralatec.pub.mario.Graphics;
import com.game.Engine;
import com.landerex.Animation;
import com.landerex.Sprite;

import java.util.Vector;

import main.GameInfor;
import main.game.ClassicGame;
import main.model.GameObject;
import main.model.item.FireBall;
import main.util.Res;

public class QingWa extends Boss {

    // 动画索引
    private static final byte ani_stand = 0;
    private static final byte ani_self_attack = 1;
    private static final byte ani_call_tongue = 2;
    private static final byte ani_tongue_hurt = 3;
    private static final byte ani_frog_hurt = 4;
    private static final byte ani_tongue = 5;
    private static final byte ani_dead = 6;
    // 动画索引
    private static final byte mode_stand = 0;
    private static final byte mode_call_tongue = 1; // 状态
    private static final byte mode_attack = 2;
    private static final byte mode_dead = 3;
    /**
     * Starts at mode_stand, but the constructor moves it straight to mode_call_tongue.
     */
    private byte mode = mode_stand;
    private int counter;
    // 自己攻击用的
    private int oldX;
    private int step;
    /**
     * Built during field initialisation, before the constructor body runs, so Engine.game.map must
     * already exist when a frog is created.
     */
    private Tongue tongue = new Tongue();

    public QingWa() {
        sprite = Res.getFrogSprite();
        sprite.setAni(ani_stand);
        sprite.getAniC().setLoop(true);
        GameInfor.openZuoQi[3] = 1;
        setAutoDropAble(false);
        setMode(mode_call_tongue); // 青蛙状态
        // 改boss的血数量
        setLifeNum(6);
    }

    /**
     * Each call reapplies the setup, even for the current mode. mode_attack keeps the current
     * animation and sets counter to 35, so the wait in selfAttackLogic, which ends at 70, lasts 35
     * frames.
     */
    private void setMode(byte mode) {
        this.mode = mode;
        switch (mode) {
            case mode_stand:
                sprite.setAni(ani_stand);
                sprite.getAniC().setLoop(true);
                break;
            case mode_call_tongue:
                sprite.setAni(ani_call_tongue);
                sprite.getAniC().setLoop(false);
                break;
            case mode_attack:
                counter = 35;
                break;
            case mode_dead:
                sprite.setAni(ani_dead);
                sprite.getAniC().setLoop(true);
                break;
        }
    }

    private void modeLogic() {
        switch (mode) {
            case mode_stand:
                // Half of the six lives. loseLifeNum is compared by equality, so this switch
                // happens only while it is exactly 3 and the tongue is still type 0. Afterwards
                // the tongue is type 1 and the check cannot fire again.
                if (tongue.type == 0 && loseLifeNum == 3) {
                    // 如果是第一根舌头，而且掉了一半血
                    setMode(mode_attack);
                    tongue.setType(1);
                    tongue.isMoveAble = false;
                    break;
                }

                // Once the tongue has left above the screen it is frozen. The frog then calls
                // another tongue or, with type 1, lunges.
                if (tongue.isGetScreenTop()) {
                    tongue.isMoveAble = false;
                    if (tongue.type == 0) {
                        // 第一次舌头状态
                        setMode(mode_call_tongue);
                    } else {
                        // 第二次舌头状态
                        setMode(mode_attack);
                    }
                }
                break;
            // The tongue is moved back to its start point and released only when the call
            // animation ends.
            case mode_call_tongue:
                if (sprite.getAniC().aniEnd()) {
                    setMode(mode_stand);
                    tongue.resetPos();
                    tongue.isMoveAble = true;
                }
                break;
            case mode_attack:
                selfAttackLogic();
                break;
            // Sinks 1 px a frame until it is a screen plus its height below the camera top, then
            // removes itself and reports the win.
            case mode_dead:
                y++;
                if (y > Engine.game.map.getOffsetY() + ClassicGame.screenHeight + getHeight()) {
                    destroy();
                    Engine.game.player.bossBatterSuccess();
                }
                break;
        }
    }

    /**
     * 自己的攻击
     */
    private void selfAttackLogic() {
        // Step 0 waits for counter to go from 35 to 70. Step 1 lunges 1 px left per frame for 28
        // frames, since counter was reset to 0 on entry. Step 2 plays the non-looping attack
        // animation, then restores oldX and calls the tongue again.
        switch (step) {
            case 0:
                // 等待攻击
                counter++;
                if (counter >= 70) {
                    step = 1;
                    counter = 0;
                    oldX = x;
                }
                break;
            case 1:
                // 前冲
                x--;
                counter++;
                if (counter >= 28) {
                    step = 2;
                    sprite.setAni(ani_self_attack);
                    sprite.getAniC().setLoop(false);
                }
                break;
            case 2:
                // 攻击动画
                if (sprite.getAniC().aniEnd()) {
                    x = oldX;
                    step = 0;
                    setMode(mode_call_tongue);
                }
                break;
        }
    }

    @Override
    public void logic() {
        // A frog hurt animation started by beAttacked suspends modeLogic and the tongue until it
        // ends, then hands back to calling the tongue.
        if (sprite.aniIdxC == ani_frog_hurt) {
            if (sprite.getAniC().aniEnd()) {
                setMode(mode_call_tongue);
            }
            super.logic();
        } else if (mode == mode_attack && checkCollidedObject()) {
            // 攻击中被火球击中，本帧不再处理
        } else {
            super.logic();
            modeLogic();
            if (tongue != null) {
                tongue.logic();
            }
        }
    }

    /**
     * Tests only fireballs. The first one that overlaps and does not ignore the frog gets
     * processCollidedEnemy and ends the scan, and the true result makes logic skip that frame.
     */
    @Override
    public boolean checkCollidedObject() {
        Vector objects = Engine.game.objectVec;
        GameObject object;
        boolean res = false;
        for (int i = 0; i < objects.size(); i++) {
            object = (GameObject) objects.elementAt(i);
            if (!object.isIgnoreCollided(this) && object.isFireBall() && isCollidedObject(object)) {
                object.processCollidedEnemy(this);
                res = true;
                break;
            }
        }
        return res;
    }

    @Override
    public void paint(Graphics g) {
        super.paint(g);
        if (tongue != null) {
            tongue.paint(g);
        }
    }

    /**
     * Hits count only during the lunge cycle. They cancel it by restoring oldX and clearing step
     * and counter, and they cost no life here.
     */
    @Override
    public void beAttacked(int attackerX) {
        if (mode == mode_attack) {
            // 被攻击的伤害状态
            sprite.setAni(ani_frog_hurt);
            sprite.getAniC().setLoop(false);
            x = oldX;
            step = 0;
            counter = 0;
        }
    }

    @Override
    public boolean isIgnoreFireHurt() {
        return false;
    }


    /**
     * Owns a sprite with two animations, 0 normal and 1 hurt, plus its own world x and y.
     */
    class Tongue {

        public int type;
        private int y;
        private byte moveCounter;
        private byte moveState;
        public boolean isMoveAble = false;
        /**
         * Field initialisers run before the constructor body, so setType below already has a
         * sprite.
         */
        public Sprite sprite = getSprite();
        private int x;

        public void setType(int type) {
            this.type = type;
            resetPos();
        }

        public Tongue() {
            // 第一根舌头
            setType(0);
            // Replaces the x chosen by resetPos with the unshifted base column. The end of the
            // first tongue call runs resetPos again before the tongue moves.
            x = Engine.game.map.getOffsetX() + battleScreenStartX + sprite.getAniC().getWidth() / 2;
        }

        private Sprite getSprite() {
            Animation[] anis = {Res.frogAnis[ani_tongue].cloneB(), Res.frogAnis[ani_tongue_hurt].cloneB()};
            return new Sprite(anis);
        }

        /**
         * Order each frame: advance the animation, end a finished hurt animation, hit the player,
         * take fireball hits only while showing animation 0, then move.
         */
        public void logic() {
            sprite.update();
            if (sprite.aniIdxC == 1 && sprite.getAniC().aniEnd()) {
                if (isDead()) {
                    // After the final hit, the hurt animation plays out before the frog's tongue
                    // field is cleared; the frog's logic and paint then skip the tongue.
                    tongue = null;
                    return;
                } else {
                    sprite.setAni(0);
                }
            }
            checkPlayerBeAttacked();
            if (sprite.aniIdxC == 0) {
                checkBeAttacked();
            }
            if (isMoveAble) {
                moveLogic();
            }
        }

        private void checkBeAttacked() {
            GameObject o;
            FireBall fire;
            for (int i = 0; i < Engine.game.objectVec.size(); i++) {
                o = (GameObject) Engine.game.objectVec.elementAt(i);
                if (o.isFireBall()) {
                    fire = (FireBall) o;
                    if (!fire.isHaveExplode) {
                        if (fire.sprite.getAniC().collisionWith(0, sprite.getAniC()) != 0) {
                            beAttacked();
                            fire.explode();
                            break;
                        }
                    }
                }
            }
        }

        private void checkPlayerBeAttacked() {
            if (!Engine.game.player.isAtProtectState()) {
                sprite.getAniC().setPosition(getScreenX(), getScreenY());
                if (Engine.game.player.isCollidedAnimation(sprite.getAniC())) {
                    Engine.game.player.beAttacked(x);
                }
            }
        }

        /**
         * The hurt animation acts as a grace period: further hits are ignored until logic returns
         * the tongue to animation 0. The last life also starts the frog's death mode.
         */
        public void beAttacked() {
            if (sprite.aniIdxC != 1) {
                sprite.setAni(1);
                sprite.getAniC().setLoop(false);
                loseLife();
                if (isDead()) {
                    setMode(mode_dead);
                }
            }
        }

        public void paint(Graphics g) {
            Animation animation = sprite.getAniC();
            animation.setPosition(getScreenX(), getScreenY());
            animation.paint(g);
        }

        /**
         * From the start height of 520, state 0 climbs 2 px a frame and stops at 424 after 48
         * frames. State 1 waits 21 frames, then state 2 rises 16 px a frame until isGetScreenTop.
         */
        private void moveLogic() {
            switch (moveState) {
                case 0:
                    // 向上移动到一定的地方准备停住
                    y -= 2;
                    if (y <= 425) {
                        moveState = 1;
                    }
                    break;
                case 1:
                    // 停住
                    moveCounter++;
                    if (moveCounter > 20) {
                        moveState = 2;
                        moveCounter = 0;
                    }
                    break;
                case 2:
                    // 快速向上移动
                    y -= 16;
                    break;
            }
        }

        /**
         * 是否到达了屏幕的最顶层
         */
        public boolean isGetScreenTop() {
            // True once the tongue is more than 150 px above the camera's top edge.
            return y < Engine.game.map.getOffsetY() - 150;
        }

        private void resetPos() {
            int bornX;
            int bornY;
            sprite.setAni(0);
            if (type == 0) {
                // Type 0 start columns are shifted from the base column in 40 px steps by
                // GCanvas.rand(0, 3); type 1 uses the base column. The start height is a fixed
                // world y of 520.
                bornX = Engine.game.map.getOffsetX() + battleScreenStartX + sprite.getAniC().getWidth() / 2 + GCanvas.rand(0, 3) * 40;
            } else {
                bornX = Engine.game.map.getOffsetX() + battleScreenStartX + sprite.getAniC().getWidth() / 2;
            }
            bornY = 520;
            setPos(bornX, bornY);
            moveState = 0;
            moveCounter = 0;
        }

        private void setPos(int x, int y) {
            this.x = x;
            this.y = y;
        }

        private int getScreenX() {
            return x - Engine.game.map.getOffsetX();
        }

        private int getScreenY() {
            return y - Engine.game.map.getOffsetY();
        }
    }

}
