/*
 * Sets up the slowest monster here, with speed 1 and a 50 px patrol around its spawn. attackRange
 * stays 0, so it enters battle only when the player's x equals its own.
 */
package main.enemy.monster;

import main.util.Res;

/**
 * Turtle 乌龟
 */
public class Turtle extends Monster
{
    public Turtle()
    {
        this.setSprite(Res.getTurtleSprite());
        this.setInitHp(100);
        this.setWalkSpeed(1);
        this.setGeneralType(GTYPE_COME_AND_GO);
        this.setWalkRange(50);
    }

    @Override
    public int getAniIndex(byte state)
    {
        // Only states 0, 2, 9 and 10 have animations. Every other state, including those
        // listenStateChange plays once, shows animation 0.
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
                index = 3;
        }

        return index;
    }

    @Override
    public void beAttacked(int attackerX)
    {
        super.beAttacked(attackerX);
        // One hit removes all 100 hp.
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
