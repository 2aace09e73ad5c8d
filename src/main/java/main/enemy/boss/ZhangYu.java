/*
 * Runs a boss fight in which the boss body never collides and is beaten only through three Chujiao
 * objects that rise from randomly chosen holes along a fixed span of floor. Each frame, modeLogic
 * drives a cycle: 50 frames with the Chujiao down, the attack animation, then 120 frames with them
 * out before they are sent back down. A fireball that touches a swinging Chujiao costs it one hp
 * and plays the boss hurt animation. A Chujiao at zero hp is removed and takes one boss life with
 * it. With none left, the boss falls off screen and reports the win to the player.
 */
package main.enemy.boss;

import com.dralatec.pub.mario.GCanvas;
import com.dralatec.pub.mario.Graphics;
import com.game.Engine;
import com.landerex.Animation;

import java.util.Vector;

import main.GameInfor;
import main.game.ClassicGame;
import main.model.GameObject;
import main.model.item.FireBall;
import main.util.Res;

public class ZhangYu extends Boss {

    private static final byte mode_stand = 0;
    private static final byte mode_attack = 1;
    private static final byte mode_hurt = 2;
    private static final byte mode_dead = 3;

    private byte mode;

    /**
     * Frames counted while the Chujiao are down; at 50 the boss attacks.
     */
    private int chujiaoHideCounter;
    /**
     * Frames counted while the Chujiao are out; at 120 they are closed.
     */
    private int chujiaoShowCounter;

    private Vector chujiaos;

    /**
     * Number of equal slices the span is cut into; it must be at least the Chujiao count so
     * getRandPosIndex always has an unused hole to draw.
     */
    private int holeNum = 8;

    /**
     * Read once at construction from the current map offset, so the hole span stays fixed in world
     * coordinates even if the view scrolls later.
     */
    private int chujiaoPosStartX = (Engine.game.map.getOffsetX()) + battleScreenStartX;

    private int chujiaoPosEndX = (Engine.game.map.getOffsetX()) + battleScreenEndX;

    private int chujiaoPosY = 450;

    private boolean isShowingChujiao = false;

    private int fallSpeed = 4;

    public ZhangYu() {
        super();
        sprite = Res.getZhangyuSprite();
        sprite.setAllAnchor(33);
        // Set directly because mode already starts at 0 (mode_stand), and setMode ignores a mode
        // it already holds.
        sprite.setAni(0);

        setAutoDropAble(false);

        GameInfor.openZuoQi[1] = 1;
        // Must run after sprite is assigned, because each Chujiao builds its animations from
        // sprite.ani[4] and sprite.ani[5].
        initChujiaos();

        // Three lives, one per Chujiao created above, since each removed Chujiao calls loseLife
        // once.
        setLifeNum(3);
    }

    private void initChujiaos() {
        chujiaos = new Vector();
        chujiaos.addElement(new Chujiao());
        chujiaos.addElement(new Chujiao());
        chujiaos.addElement(new Chujiao());
    }

    public void logic() {
        super.logic();

        modeLogic();

        for (int i = 0; i < Engine.game.objectVec.size(); i++) {
            GameObject o = (GameObject) Engine.game.objectVec.elementAt(i);
            if (o.isFireBall()) {
                FireBall fire = (FireBall) o;
                // An exploded fireball is skipped, so one fireball cannot score twice.
                if (!fire.isHaveExplode) {
                    for (int j = 0; j < chujiaos.size(); j++) {
                        Chujiao chujiao = (Chujiao) chujiaos.elementAt(j);
                        // Only a living Chujiao in state_swing can be hit; in any other state
                        // fireballs pass through it.
                        if (!chujiao.isDead() && chujiao.state == Chujiao.state_swing) {
                            if (fire.sprite.getAniC().collisionWith(0, chujiao.animation) != 0) {
                                chujiao.subHp();
                                fire.explode();
                                setMode(mode_hurt);
                                // Stops at the first hit, so one fireball damages at most one
                                // Chujiao.
                                break;
                            }
                        }
                    }
                }
            }
        }

        // Walks backward so that removing an element does not shift the next one past the loop
        // index. A Chujiao killed by a fireball above is removed in this same call.
        for (int i = chujiaos.size() - 1; i >= 0; i--) {
            Chujiao chujiao = (Chujiao) chujiaos.elementAt(i);
            if (chujiao.isShallDestory()) {
                chujiaos.removeElement(chujiao);

                loseLife();
            } else {
                chujiao.logic();
            }
        }
    }

    public void paint(Graphics g) {
        super.paint(g);

        for (int i = 0; i < chujiaos.size(); i++) {
            Chujiao c = (Chujiao) chujiaos.elementAt(i);
            c.paint(g);
        }
    }

    /**
     * 从洞1-洞8中随机获取n个出角洞
     */
    private int[] getRandPosIndex() {
        // Draws distinct hole indices without replacement: the pool holds 0 to holeNum-1, and each
        // pick is taken out of it. With three Chujiao, a result might be {5, 0, 2}, never
        // repeating a hole.
        Vector v = new Vector();
        int i;
        for (i = 0; i < holeNum; i++) {
            v.addElement(new Integer(i));
        }

        int[] r = new int[chujiaos.size()];

        for (i = 0; i < r.length; i++) {
            int rand = GCanvas.rand(v.size());
            Integer n = (Integer) v.elementAt(rand);
            r[i] = n.intValue();
            v.removeElement(n);
        }
        return r;
    }

    private void showChujiao() {
        // Each hole gets an equal slice of the span, and a Chujiao stands at its slice's centre.
        // For a 640-pixel span, holeW is 80, so hole 2 sits at start + 2*80 + 40 = start + 200.
        int holeW = (chujiaoPosEndX - chujiaoPosStartX) / holeNum;

        int[] posIndex = getRandPosIndex();

        for (int i = 0; i < posIndex.length; i++) {
            // Chujiao i takes the i-th drawn hole; posIndex has one entry for each Chujiao still
            // in the list.
            Chujiao c = (Chujiao) chujiaos.elementAt(i);
            c.setPos(chujiaoPosStartX + posIndex[i] * holeW + holeW / 2, chujiaoPosY);

            c.show();
        }
    }

    private void closeChujiao() {
        for (int i = 0; i < chujiaos.size(); i++) {
            Chujiao c = (Chujiao) chujiaos.elementAt(i);
            c.close();
        }
    }

    public void attack() {
        setMode(mode_attack);
    }

    private void setMode(byte mode) {
        // A repeated request is ignored, so a second fireball hit during the hurt animation does
        // not restart it.
        if (this.mode != mode) {
            this.mode = mode;
            switch (mode) {
                case mode_stand:
                    sprite.setAni(0);
                    sprite.getAniC().setLoop(true);
                    break;
                case mode_attack:
                    sprite.setAni(1);
                    // Non-looping so that aniEnd can tell modeLogic when to raise the Chujiao.
                    sprite.getAniC().setLoop(false);
                    break;
                case mode_hurt:
                    sprite.setAni(2);
                    sprite.getAniC().setLoop(false);
                    break;
                case mode_dead:
                    sprite.setAni(3);
                    sprite.getAniC().setLoop(true);
                    break;
            }
        }
    }

    private void modeLogic() {
        sprite.update();

        // Checked before the switch, so losing the last Chujiao ends any cycle in progress.
        if (mode != mode_dead && chujiaos.size() == 0) {
            setMode(mode_dead);
            return;
        }

        switch (mode) {
            case mode_stand:
                // The counters advance only in mode_stand, so time spent in the hurt animation
                // delays both the closing and the next attack.
                if (isShowingChujiao) {
                    if (chujiaoShowCounter == 120) {
                        closeChujiao();
                        isShowingChujiao = false;
                        chujiaoShowCounter = 0;
                    } else {
                        chujiaoShowCounter++;
                    }
                } else {
                    if (chujiaoHideCounter == 50) {
                        attack();
                        chujiaoHideCounter = 0;
                    } else {
                        chujiaoHideCounter++;
                    }
                }
                break;
            case mode_attack:
                if (sprite.getAniC().aniEnd()) {
                    showChujiao();
                    isShowingChujiao = true;
                    setMode(mode_stand);
                }
                break;
            case mode_hurt:
                if (sprite.getAniC().aniEnd()) {
                    setMode(mode_stand);
                }
                break;
            case mode_dead:
                y += fallSpeed;

                // The boss is destroyed only once y is past the bottom of the view by its own
                // height, so it has fully left the screen.
                if (y > Engine.game.map.getOffsetY() + ClassicGame.screenHeight + getHeight()) {
                    destroy();
                    Engine.game.player.bossBatterSuccess();
                }
                break;
        }
    }

    /**
     * boss是否可以碰撞
     */
    public boolean isCollidedAble() {
        // The boss body neither hurts nor is hurt by contact; all interaction goes through the
        // Chujiao.
        return false;
    }

    /**
     * Each Chujiao moves from hide through alert (a held frame), up, swing and down back to hide.
     * While swinging it hurts the player on contact and takes fireball hits. A hit sends it to
     * hurt, and from there it goes down.
     */
    class Chujiao {

        private static final byte state_hide = -1;
        private static final byte state_up = 0;
        private static final byte state_swing = 1;//摇摆
        private static final byte state_down = 2;
        private static final byte state_hurt = 3;
        private static final byte state_alert = 4;

        private int x, y;
        /**
         * Three fireball hits bring it to zero and get it removed.
         */
        public int hp = 3;
        private Animation animation;
        private Animation hurtAni;

        private byte state = state_hide;

        private byte tipCounter = 0;

        /**
         * Random wait before the alert count begins, so the Chujiao do not all rise on the same
         * frame.
         */
        private int delayShowTime = 0;
        private static final byte tipTime = 40;

        public Chujiao() {
            animation = sprite.ani[4].cloneB();
            hurtAni = sprite.ani[5].cloneB();

            animation.setAnchor(33);
            hurtAni.setAnchor(33);
            hurtAni.setLoop(false);
        }

        /**
         * Called by the boss on a fireball hit; it always switches to state_hurt, which plays
         * hurtAni and then sinks.
         */
        public void subHp() {
            hp--;
            setState(state_hurt);
        }

        public boolean isDead() {
            return hp <= 0;
        }

        public void setPos(int x, int y) {
            this.x = x;
            this.y = y;
        }

        public void logic() {
            // During the countdown, nothing animates and no collision is checked. At zero,
            // setState(state_alert) does nothing when show() already set alert, so the tipCounter
            // reset from show stands.
            if (delayShowTime > 0) {
                delayShowTime--;
                if (delayShowTime == 0) {
                    setState(state_alert);
                }
            } else {
                stateLogic();
                // Alert holds a single frame, so no frame is advanced.
                if (state != state_alert) {
                    if (state == state_hurt) {
                        hurtAni.nextFrame();
                    } else {
                        animation.nextFrame();
                    }
                }
            }

        }

        public void paint(Graphics g) {
            // x and y are world coordinates; getScreenX and getScreenY subtract the map offset for
            // drawing.
            if (state != state_hide) {
                if (state == state_hurt) {
                    hurtAni.setPosition(getScreenX(), getScreenY());
                    hurtAni.paint(g);
                } else {
                    animation.setPosition(getScreenX(), getScreenY());
                    animation.paint(g);
                }
            }
        }

        /**
         * Same as isDead, so the boss removes a Chujiao as soon as its hp reaches zero.
         */
        public boolean isShallDestory() {
            return isDead();
        }

        /**
         * 状态机
         */
        private void stateLogic() {
            switch (state) {
                case state_up:
                    if (animation.aniEnd()) {
                        setState(state_swing);
                    }
                    break;
                case state_alert:
                    tipCounter++;
                    // After 40 frames of alert, the Chujiao starts rising.
                    if (tipCounter >= tipTime) {
                        setState(state_up);
                    }
                    break;
                case state_swing:
                    //check player and attack
                    if (!Engine.game.player.isAtProtectState()) {
                        // Positioned before the test, because paint has not yet run this frame.
                        animation.setPosition(getScreenX(), getScreenY());
                        if (Engine.game.player.isCollidedAnimation(animation)) {
                            Engine.game.player.beAttacked(x);
                        }
                    }
                    break;
                case state_down:
                    if (animation.aniEnd()) {
                        setState(state_hide);
                    }
                    break;
                case state_hurt:
                    if (hurtAni.aniEnd()) {
                        setState(state_down);
                    }
                    break;
            }
        }

        /*
         * 显示,从地底上升
         */
        public void show() {
            // The added one keeps the delay positive, so the countdown in logic always runs.
            delayShowTime = GCanvas.rand(50) + 1;
            setState(state_alert);
        }

        /**
         * 隐藏,入地
         */
        public void close() {
            setState(state_down);
        }

        private void setState(byte state) {
            if (this.state != state) {
                this.state = state;
                switch (state) {
                    case state_up:
                        animation.setAniFrames(1, 4);
                        // Starts at a random frame past the first, so the Chujiao rise out of step
                        // with one another.
                        animation.setFrame(GCanvas.rand(3) + 1);
                        animation.setLoop(false);
                        break;

                    case state_swing:
                        animation.setAniFrames(5, 12);
                        animation.setLoop(true);
                        break;
                    case state_down:
                        animation.setAniFrames(13, 16);
                        animation.setLoop(false);
                        break;
                    case state_alert:
                        tipCounter = 0;
                        // A single held frame, 0, for the warning.
                        animation.setAniFrames(0, 0);
                        animation.setLoop(false);
                        break;
                }
            }
        }

        private int getScreenX() {
            return x - Engine.game.map.getOffsetX();
        }

        private int getScreenY() {
            return y - Engine.game.map.getOffsetY();
        }
    }
}
