/*
 * Walking melee monster with 100 hp, which one hit removes because beAttacked takes 100. It
 * patrols a walk range of 90. getAniIndex maps its states onto four animations.
 */
package main.enemy.monster;

import main.util.Res;

public class Dragon extends Monster {

    public Dragon() {
        super();

        setSprite(Res.getLongSprite());

        sprite.setAni(0);

        setDir((byte) 1);
        setWalkSpeed(2);

        setInitHp(100);

        setAttactRange(40);

        setGeneralType(0);

        setWalkRange(90);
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
            // States 9 and 10 share animation 2, so no separate animation is used for state 10.
            case 10:
                index = 2;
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
    }
}
