/*
 * Walking monster with 100 starting hp that a single hit empties, since beAttacked takes 100. It
 * maps states 0, 2, 9 and 10 to animations 0 to 3.
 */
package main.enemy.monster;

import main.util.Res;

/**
 * 鱼
 */
public class Fish extends Monster {

    public Fish() {
        super();

        setWalkSpeed(2);
        setWalkRange(60);
        setAttactRange(50);
        setInitHp(100);

        setSprite(Res.getFishSprite());
    }

    public void beAttacked(int attackerX) {
        super.beAttacked(attackerX);
        subHp(100);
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
    }

    /**
     * Left empty so the Monster drop check does nothing for this monster.
     */
    public void checkDrop() {
    }
}
