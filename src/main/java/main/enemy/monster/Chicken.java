/*
 * Ranged monster that shoots a FireBall each time it leaves an attack state, with a 30-frame
 * attack delay and a 260 attack range. One hit takes its 100 hp. getAniIndex maps its states to
 * four animations.
 */
package main.enemy.monster;

import main.model.item.FireBall;
import main.util.Res;

public class Chicken extends Monster {

    public Chicken() {
        super();

        setSprite(Res.getChickenSprite());

        sprite.setAni(0);

        setDir((byte) 1);

        setInitHp(100);

        setAttactRange(260);

        setGeneralType(1);

        setBattleType((byte) 1);

        setAttackDealyTime(30);
    }

    public void logic() {
        super.logic();
    }

    public void listenLeaveState(int oldState) {
        // Firing on leaving the attack state launches the ball once the attack has played, never
        // mid-animation.
        if (isAttackState(oldState)) {
            fire();
        }
    }

    private void fire() {
        FireBall fire = new FireBall(dir, this);
        fire.setPos(getShootX(), getShootY());
        fire.setXSpeed(8);
        fire.show();
    }

    private int getShootX() {
        int hw = (getWidth() >> 1);
        // Spawns just past the body edge on the facing side. For a width of 40 at x 200, dir 1
        // gives 200 - 20 - 8 = 172, and the other direction gives 228.
        return dir == 1 ? x - hw - 8 : x + hw + 8;
    }

    private int getShootY() {
        return y - 18;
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
            case 12:
            case 13:
            case 14:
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
}
