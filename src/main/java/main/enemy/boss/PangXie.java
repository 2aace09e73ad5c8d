/*
 * Runs a boss whose body stays in place while two Hand objects sweep sideways and take turns
 * slamming down. It loses a life when a fireball touches either hand. Each frame, logic advances
 * the body's animation mode, checks fireballs against both hands, then lets each hand run its own
 * state machine and its player-collision test. A hand that starts its slam switches the body to
 * the attack animation, and the body's death switches both hands to a falling state. setPos must
 * run after construction, because it supplies the three heights and the sideways ranges the hands
 * use.
 */
package main.enemy.boss;

import com.dralatec.pub.mario.GCanvas;
import com.dralatec.pub.mario.Graphics;
import com.game.Engine;
import com.landerex.Animation;
import com.landerex.Sprite;

import java.util.Vector;

import main.GameInfor;
import main.GamePlayer;
import main.game.ClassicGame;
import main.model.GameObject;
import main.model.item.FireBall;
import main.util.Res;

public class PangXie extends Boss {
    // 模式
    private static final byte mode_stand = 0;
    private static final byte mode_attack = 1;
    private static final byte mode_hurt = 2;
    private static final byte mode_dead = 3;

    private byte mode;
    /**
     * World heights derived in setPos from the body's y. y1 is where a hand rests and sweeps, y2
     * is the floor a slam stops at, and y3 is the raised height a hand waits at before slamming.
     */
    private int y1;
    private int y2;
    private int y3;

    private PangXie.Hand youshou;

    private Hand zuoshou;

    /**
     * Holds zuoshou then youshou; only checkFireBall walks it.
     */
    private Vector hands = new Vector();

    public PangXie() {
        setSprite(Res.getCrabSprite());
        sprite.setAni(mode_stand);
        setAutoDropAble(false);
        initHands();
        GameInfor.openZuoQi[4] = 1;
        // 改boss的血数量
        setLifeNum(6);
    }

    /**
     * Places both hands relative to the body. With x = 1000, zuoshou sweeps between 870 and 910
     * and youshou between 1050 and 1110. zuoshou starts at 940, right of its range, so its first
     * direction reset turns it left toward that range.
     */
    @Override
    public void setPos(int x, int y) {
        super.setPos(x, y);
        int hscreenW = 120;
        y1 = this.y + 50;
        y2 = this.y + 100;
        y3 = this.y + 10;
        zuoshou.setMoveRange(x - hscreenW - 10, x - 90);
        youshou.setMoveRange(x + 50, x + hscreenW - 10);
        zuoshou.x = x - 60;
        youshou.x = x + 50;
        zuoshou.y = y1;
        youshou.y = y1;
    }

    private void initHands() {
        zuoshou = new PangXie.Hand(0);
        youshou = new PangXie.Hand(1);
        hands.addElement(zuoshou);
        hands.addElement(youshou);
    }

    @Override
    public void logic() {
        super.logic();

        modeLogic();
        // Death is noticed on the frame after the last life is lost, and that frame skips
        // fireballs and hands. From then on the else branch runs again, so the dead hands keep
        // falling.
        if (isDead() && mode != mode_dead) {
            setMode(mode_dead);
        } else {
            checkFireBall();
            zuoshou.logic();
            youshou.logic();
        }
    }

    private void modeLogic() {
        switch (mode) {
            case mode_stand:
                break;
            case mode_attack:
                if (sprite.getAniC().aniEnd()) {
                    setMode(mode_stand);
                }
                break;
            case mode_hurt:
                if (sprite.getAniC().aniEnd()) {
                    setMode(mode_stand);
                }
                break;
            // Sinks 3 px a frame until it is a full screen plus its own height below the camera
            // top, then removes itself and reports the win to the player.
            case mode_dead:
                y += 3;
                if (y > Engine.game.map.getOffsetY() + getHeight() + ClassicGame.screenHeight) {
                    destroy();
                    Engine.game.player.bossBatterSuccess();
                }
                break;
        }
    }

    /**
     * 被火球打中
     */
    private void checkFireBall() {
        GameObject o;
        FireBall fire;
        Hand hand;
        // Only the hands are tested, never the body. Each fireball that has not yet exploded is
        // matched against the hands in list order. The first overlap explodes it and costs one
        // life, and the inner break stops one fireball from scoring on both hands. Several
        // fireballs can still each cost a life in the same frame.
        for (int i = 0; i < Engine.game.objectVec.size(); i++) {
            o = (GameObject) Engine.game.objectVec.elementAt(i);
            if (o.isFireBall()) {
                fire = (FireBall) o;
                if (!fire.isHaveExplode) {
                    for (int j = 0; j < hands.size(); j++) {
                        hand = (Hand) hands.elementAt(j);
                        if (fire.sprite.getAniC().collisionWith(hand.sprite.getAniC()) != 0) {
                            fire.explode();
                            setMode(mode_hurt);
                            loseLife();
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * The animation index equals the mode number for stand, attack and hurt. The equality guard
     * keeps a repeated request from restarting a non-looping animation.
     */
    private void setMode(byte mode) {
        if (this.mode != mode) {
            this.mode = mode;
            switch (mode) {
                case mode_stand:
                    sprite.setAni(0);
                    sprite.getAniC().setLoop(true);
                    break;
                case mode_attack:
                    sprite.setAni(1);
                    sprite.getAniC().setLoop(false);
                    break;
                case mode_hurt:
                    sprite.setAni(2);
                    sprite.getAniC().setLoop(false);
                    break;
                // Death reuses the looping stand animation and passes the death on to both hands,
                // which from then on only fall.
                case mode_dead:
                    sprite.setAni(0);
                    sprite.getAniC().setLoop(true);
                    zuoshou.setState(Hand.state_dead);
                    youshou.setState(Hand.state_dead);
                    break;
            }
        }
    }

    @Override
    public void paint(Graphics g) {
        super.paint(g);
        zuoshou.paint(g);
        youshou.paint(g);
    }

    /**
     * 螃蟹的手
     */
    class Hand {

        // 状态机常量
        private static final int state_move = 0;
        private static final int state_att_ready = 1;
        private static final int state_down = 2;
        private static final int state_stop = 3;
        private static final int state_dead = 4;
        // 状态机常量

        public int x;
        public int y;
        private int type;
        public Sprite sprite;

        private int counter;
        /**
         * 左右移动的最大距离和最小距离
         */
        private int minx;
        private int maxx;
        private int dir;
        /**
         * counter rises once to this value. On reaching it, the hand gets one extra direction
         * reset, and after that the counter block does nothing.
         */
        private int attackPauseTime = 90;  //开始攻击间隔时间

        private int stepNum;
        private int moveCounter;
        private int state;
        /**
         * Per-frame drop during a slam. It grows by one each frame and is put back to 2 on
         * landing.
         */
        private byte fallSpeed = 2;
        private byte stopCounter;
        private byte readyCounter = 0;

        /**
         * type 0 builds zuoshou from crab animation 3 and type 1 builds youshou from animation 4.
         * The starting dir is the opposite of the first sweep direction, because resetMoveIntend
         * flips it before choosing steps.
         */
        public Hand(int type) {
            this.type = type;
            Animation ani = null;
            switch (type) {
                case 0:
                    ani = Res.crabAnis[3].cloneB();
                    dir = 2;
                    break;
                case 1:
                    ani = Res.crabAnis[4].cloneB();
                    dir = 1;
                    break;
            }
            sprite = new Sprite(ani);
            // Frames 0..0 show one still frame while the hand sweeps; state_stop later widens this
            // to the whole animation.
            sprite.getAniC().setAniFrames(0, 0);
            sprite.getAniC().setLoop(true);
            sprite.setAllAnchor(33);

            // state already holds state_move (0), so the guard in setState skips its setup here. y
            // comes from PangXie.setPos, and since stepNum starts at 0, the first moveLogic call
            // picks the first run.
            setState(state_move);
        }

        /**
         * Both the hand's and the player's animations are moved to screen coordinates before the
         * overlap test, so it compares current positions. A hit passes the hand's world x to
         * beAttacked. Dead hands and a protected player skip the test.
         */
        public void logic() {
            if (counter < attackPauseTime) {
                counter++;
                if (counter >= attackPauseTime) {
                    resetMoveIntend();
                }
            }
            GamePlayer player = Engine.game.player;
            if (!player.isAtProtectState() && state != state_dead) {
                sprite.getAniC().setPosition(getScreenX(), getScreenY());
                player.sprite.getAniC().setPosition(player.getScreenX(), player.getScreenY());
                if (player.isCollidedAnimation(sprite.getAniC())) {
                    player.beAttacked(x);
                }
            }
            stateLogic();
            sprite.update();
        }

        private void stateLogic() {
            switch (state) {
                case state_move:
                    moveLogic();
                    break;
                // Rises 2 px a frame from y1 to y3, which is 40 px in 20 frames with the heights
                // from setPos. It then holds there for 40 frames before slamming.
                case state_att_ready:
                    if (y > y3) {
                        y -= 2;
                    } else {
                        readyCounter++;
                        if (readyCounter >= 40) {
                            readyCounter = 0;
                            setState(state_down);
                        }
                    }
                    break;
                // Speed starts at 2 and grows by one each frame. From y3 to y2 is 90 px, covered
                // by 2+3+...+13 = 90 in 12 frames, so the hand lands exactly on y2; the clamp
                // handles other distances.
                case state_down:
                    y += fallSpeed;
                    fallSpeed++;
                    if (y >= y2) {
                        y = y2;
                        fallSpeed = 2;
                        // 转为停住状态
                        setState(state_stop);
                    }
                    break;
                // Holds for 30 frames while the full animation plays once, then returns to
                // sweeping, which snaps y back to y1.
                case state_stop:
                    // 停下一会儿
                    stopCounter++;
                    if (stopCounter >= 30) {
                        stopCounter = 0;
                        setState(state_move);
                    }
                    break;
                case state_dead:
                    y += 3;
                    break;
            }
        }

        /**
         * Only state_move, state_down and state_stop carry setup. state_att_ready and state_dead
         * just change the value that stateLogic switches on.
         */
        private void setState(int state) {
            if (this.state != state) {
                this.state = state;
                switch (state) {
                    case state_move:
                        y = y1;
                        sprite.setAni(0);
                        sprite.getAniC().setAniFrames(0, 0);
                        sprite.getAniC().setLoop(true);
                        resetMoveIntend();
                        break;
                    case state_down:
                        // Starting the slam plays the body's attack animation.
                        PangXie.this.setMode(mode_attack);
                        break;
                    case state_stop:
                        sprite.getAniC().setAniFrames(0, sprite.getAniC().frameNum - 1);
                        sprite.getAniC().setLoop(false);
                        break;
                }
            }
        }

        private void setMoveRange(int minx, int maxx) {
            this.minx = minx;
            this.maxx = maxx;
        }

        /**
         * Flips dir (1 moves left, 2 moves right) and picks a random step count bounded by the
         * room left in the new direction. The bound is clamped at 0, so a hand past its limit gets
         * no steps. Example: at x 900 with range 870..910, turning left uses GCanvas.rand(30) and
         * turning right uses GCanvas.rand(10).
         */
        private void resetMoveIntend() {
            if (dir == 1) {
                dir = 2;
            } else {
                dir = 1;
            }
            stepNum = GCanvas.rand(dir == 1 ? Math.max(x - minx, 0) : Math.max(maxx - x, 0));
            moveCounter = 0;
        }

        /**
         * 两只手都处于移动状态时才可以发起攻击
         */
        private boolean isShallAttack() {
            // zuoshou runs logic before youshou each frame. Once one hand leaves state_move, the
            // other sees it and cannot start an attack until the first hand is back to sweeping.
            return PangXie.this.zuoshou.state == state_move && PangXie.this.youshou.state == state_move;
        }

        private void moveLogic() {
            if (moveCounter >= stepNum) {
                // When a run of steps ends, zuoshou attacks when rand(10) is above 6 and youshou
                // when it is above 7, so youshou has the higher bar. Otherwise a new run starts.
                if (type == 0 && GCanvas.rand(10) > 6 && isShallAttack()
                        || type == 1 && GCanvas.rand(10) > 7 && isShallAttack()) {
                    setState(state_att_ready);
                } else {
                    resetMoveIntend();
                }
            } else {
                switch (dir) {
                    case 1:
                        x--;
                        break;
                    case 2:
                        x++;
                        break;
                }
                moveCounter++;
            }
        }

        public void paint(Graphics g) {
            int x = getScreenX();
            int y = getScreenY();
            sprite.paint(g, x, y);
        }

        /**
         * Converts world to screen by subtracting the map offset; getScreenY does the same for y.
         */
        public int getScreenX() {
            return x - Engine.game.map.getOffsetX();
        }

        public int getScreenY() {
            return y - Engine.game.map.getOffsetY();
        }

    }

}
