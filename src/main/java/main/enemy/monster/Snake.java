/*
 * Sets up a monster with no walk speed or range that stays in place. In general mode it only faces
 * the player, and once the player is within 50 px it faces them and attacks from where it stands.
 */
package main.enemy.monster;

import main.util.Res;

/**
 * snake
 */
public class Snake extends Monster
{
    public Snake()
    {
        this.setSprite(Res.getSnakeSprite());
        this.setInitHp(100);
        this.setGeneralType(GTYPE_STATIC);
        this.setAttactRange(50);
        this.setBattleType(BTYPE_STAND_ATTACK);
    }

    @Override
    public void modeLogic()
    {
        super.modeLogic();
    }

    @Override
    public int getAniIndex(byte state)
    {
        // State 2 has no case here, so it uses animation 0 like every unlisted state.
        int index = 0;

        switch (state)
        {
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
                index = 2;
        }

        return index;
    }

    @Override
    public void beAttacked(int attackerX)
    {
        super.beAttacked(attackerX);
        // One hit removes the full 100 hp and leads to die().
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
