/*
 * Sets up a monster with speed 2 that patrols 90 px around its spawn. generalType and battleType
 * stay at their default 0, so in battle it walks up to the player before attacking.
 */
package main.enemy.monster;

import main.util.Res;

/**
 * 犀牛
 */
public class Rhinoceros extends Monster
{
    public Rhinoceros()
    {
        this.setWalkSpeed(2);
        this.setWalkRange(90);
        this.setAttactRange(50);
        this.setInitHp(100);
        this.setSprite(Res.getRhinocerosSprite());
    }

    @Override
    public void beAttacked(int attackerX)
    {
        super.beAttacked(attackerX);
        // Equal to initHp, so one hit kills.
        this.subHp(100);
    }

    @Override
    public int getAniIndex(byte state)
    {
        // States 11 and 13 share animation 3. States 12 and 14, which listenStateChange also plays
        // once, fall back to 0.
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
            case 13:
                index = 3;
        }

        return index;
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
}
