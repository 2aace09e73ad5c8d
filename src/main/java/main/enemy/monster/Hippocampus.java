/*
 * Ranged monster with the same range, delay and battle settings as a shooter. Its listenLeaveState
 * is empty, so leaving an attack state fires nothing here. One hit takes its 100 hp.
 */
package main.enemy.monster;

import main.util.Res;

/**
 * 海马
 */
public class Hippocampus extends Monster {

    public Hippocampus() {
        super();

        setSprite(Res.getHippocampusSprite());

        setAttactRange(260);

        setInitHp(100);

        setGeneralType(1);

        setBattleType((byte) 1);

        setAttackDealyTime(30);
    }

    /**
     * Left empty, so no projectile is spawned at the end of an attack.
     */
    public void listenLeaveState(int oldState) {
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
            case 9:
                index = 1;
                break;
            case 10:
                index = 3;
                break;
            case 11:
            // States 11 and 13 use animation 2; states 12 and 14 fall back to 0.
            case 13:
                index = 2;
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

    public void checkDrop() {
    }
}
