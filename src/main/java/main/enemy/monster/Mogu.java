/*
 * Monster whose hp is never reduced by hits. Any attack makes it play its attack, and the end of
 * that attack makes it die. It reports itself as a mogu and refuses mode changes.
 */
package main.enemy.monster;

import main.util.Res;

/**
 * 蘑菇
 */
public class Mogu extends Monster {

    private static final byte ani_stand = 0;
    private static final byte ani_dead = 1;
    private static final byte ani_attack = 2;

    public Mogu() {
        super();

        setSprite(Res.getMoguSprite());
        sprite.setAni(0);

        setInitHp(100);

        setGeneralType(1);
    }

    public void attackEnd() {
        // The attack is its last act: it dies once the attack ends.
        die();
    }

    public void beAttacked(int attackerX) {
        // Skips the Monster hit handling and subHp; a hit only starts the attack.
        attack();
    }

    public int getAniIndex(byte state) {
        int index = 0;
        switch (state) {
            case 0:
                index = 0;
                break;
            case 9:
            case 10:
                index = 1;
                break;
            case 11:
            case 12:
            case 13:
            case 14:
                index = 2;
                break;
        }
        return index;
    }

    public boolean checkModeChange() {
        // Returning false keeps the Monster mode logic from switching this monster's mode.
        return false;
    }

    public int getLeftTrans() {
        return 0;
    }

    public int getRightTrans() {
        return 2;
    }

    public void destroy() {
        super.destroy();
    }

    public boolean isMogu() {
        return true;
    }
}
