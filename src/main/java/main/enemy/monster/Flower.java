/*
 * Monster that never truly dies in place. When its hurt state ends it enters state 9, where it
 * cannot be hurt. After 100 frames it plays a revive animation and stands again. If destroyed, it
 * spawns a fresh Flower at its birth position.
 */
package main.enemy.monster;

import main.util.Res;

/**
 * 吃人花
 */
public class Flower extends Monster {

    private static final byte ani_stand = 0;
    private static final byte ani_walk = 1;
    private static final byte ani_dead = 2;
    private static final byte ani_attack = 3;
    private static final byte ani_hurt = 4;
    private static final byte ani_relive = 5;

    /**
     * Frames spent in state 9; it is reset by falseDie.
     */
    private int falseDieCounter = 0;

    public Flower() {
        super();

        setSprite(Res.getFlowerSprite());
        sprite.setAni(0);
        setDir((byte) 1);

        setAttactRange(40);

        setGeneralType(1);
    }

    public void logic() {
        super.logic();

        // The counter stops once the revive animation starts, while the state is still 9.
        if (state == 9 && sprite.aniIdxC != ani_relive) {
            if (falseDieCounter >= 100) {
                relive();
            } else {
                falseDieCounter++;
            }
        } else if (sprite.aniIdxC == ani_relive && sprite.getAniC().aniEnd()) {
            // After revival, falseDie resets the counter, and stand then leaves state 9.
            falseDie();
            stand();
        }
    }

    /**
     * 无敌状态下不受伤
     */
    public void beAttacked(int attackerX) {
        // Attacks in states 9 and 10 are ignored.
        if (state != 10 && state != 9) {
            super.beAttacked(attackerX);
        }
    }

    public void hurtStateEnd() {
        falseDie();
    }

    public void falseDie() {
        setState((byte) 9);
        falseDieCounter = 0;
        // A frozen Flower has its ice block broken on entering state 9.
        if (iceBlock != null) {
            iceBlock.freezeExplode();
        }
    }

    private void relive() {
        sprite.setAni(ani_relive);
        sprite.getAniC().setLoop(false);
        refreshSpriteDir();
    }

    /**
     * Left empty so the Monster dead handling does nothing.
     */
    public void deadLogic() {
    }


    public int getAniIndex(byte state) {
        int index = 0;
        switch (state) {
            case 0:
                index = 0;
                break;
            case 2:
                index = 1;
                break;
            case 9:
                index = 2;
                break;
            case 10:
                index = 4;
                break;
            case 11:
            case 12:
            case 13:
            case 14:
                index = 3;
                break;
        }
        return index;
    }

    public int getLeftTrans() {
        return 0;
    }

    public int getRightTrans() {
        return 2;
    }

    public void destroy() {
        super.destroy();
        // Replaces itself with a new Flower at bornX, bornY, so this monster keeps returning.
        Monster enemy = new Flower();
        enemy.setPos(bornX, bornY);
        enemy.show();
    }
}
