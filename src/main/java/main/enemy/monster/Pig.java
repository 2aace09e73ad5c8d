/*
 * Sets up a monster that patrols 60 px either side of its spawn at speed 2, and once the player is
 * within 50 px it turns and attacks in place.
 */
package main.enemy.monster;

import main.util.Res;

/**
 * Pig 怪物
 */
public class Pig extends Monster
{
    public Pig()
    {
        setSprite(Res.getPigSprite());
        setInitHp(100);
        setGeneralType(GTYPE_COME_AND_GO);
        setWalkSpeed(2);
        setWalkRange(60);
        setAttactRange(50);
        // 怪物的战斗类型：站在原地攻击 (BTYPE_STAND_ATTACK)
        setBattleType(BTYPE_STAND_ATTACK);
    }

    @Override
    public void modeLogic()
    {
        super.modeLogic();
    }

    @Override
    public int getAniIndex(byte state)
    {
        // States without a case, such as 12 to 14, fall back to animation 0.
        int index = 0;

        switch (state)
        {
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
                index = 3;
        }

        return index;
    }

    @Override
    public void beAttacked(int attackerX)
    {
        super.beAttacked(attackerX);
        // The 100 subtracted here equals initHp, so a single hit reaches 0 and subHp calls die().
        this.subHp(100);
    }

    @Override
    public int getLeftTrans()
    {
        return 0;
    }

    @Override
    public int getRightTrans()
    {
        return 2;
    }

    @Override
    public void destroy()
    {
        super.destroy();
    }
}
