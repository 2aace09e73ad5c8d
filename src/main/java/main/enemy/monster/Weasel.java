/*
 * Sets up a monster whose hurt state ends in a fake death instead of losing hp. hurtStateEnd calls
 * falseDie, which sets state 9, resets a counter and makes any ice block explode. After each
 * Monster logic step, a weasel in state 9 counts 80 frames, then relive plays animation 5 once,
 * and when it ends stand() brings the weasel back. deadLogic is empty, beAttacked ignores hits in
 * states 9 and 10, and subHp is never called.
 */
package main.enemy.monster;

import com.dralatec.pub.mario.Graphics;

import main.util.Res;

/**
 * 黄鼠狼
 */
public class Weasel extends Monster
{
    private static final byte ani_relive = 5;
    private int falseDieCounter;

    public Weasel()
    {
        // No setInitHp call is made, so hp and initHp stay 0.
        this.falseDieCounter = 0;
        this.setSprite(Res.getWeaselSprite());
        this.setWalkSpeed(2);
        this.setWalkRange(60);
        this.setAttactRange(40);
        this.setGeneralType(GTYPE_COME_AND_GO);
    }

    @Override
    public void logic()
    {
        super.logic();
        // 假死一段时间后复活
        if (this.state == 9 && this.sprite.aniIdxC != 5)
        {
            if (this.falseDieCounter >= 80)
            {
                this.relive();
            }
            else
            {
                ++this.falseDieCounter;
            }
        }
        else if (this.sprite.aniIdxC == 5 && this.sprite.getAniC().aniEnd())
        {
            // Reached only while animation 5 is showing and has finished playing.
            this.stand();
        }

    }

    private void relive()
    {
        // Plays once so that aniEnd can signal when the revive has finished.
        this.sprite.setAni(5);
        this.sprite.getAniC().setLoop(false);
        this.refreshSpriteDir();
    }

    @Override
    public void hurtStateEnd()
    {
        this.falseDie();
    }

    public void falseDie()
    {
        // Going to state 9 here instead of through die() leaves hp untouched and resets the revive
        // countdown.
        this.setState((byte) 9);
        this.falseDieCounter = 0;
        if (this.iceBlock != null)
        {
            this.iceBlock.freezeExplode();
        }

    }

    @Override
    public void deadLogic()
    {
    }

    @Override
    public void beAttacked(int attackerX)
    {
        // A weasel that is fake-dead or in state 10 can't be knocked back into a hurt state.
        if (this.state != 10 && this.state != 9)
        {
            super.beAttacked(attackerX);
        }

    }

    @Override
    public int getAniIndex(byte state)
    {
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
            case 12:
            case 13:
            case 14:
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

    @Override
    public void destroy()
    {
        super.destroy();
    }

    @Override
    public void paint(Graphics g)
    {
        if (this.isHurtState())
        {
            int x = this.getScreenX();
            // While hurt, the sprite is drawn 18 px lower than its usual screen position,
            // bypassing the inherited paint.
            int y = this.getScreenY() + 18;
            this.sprite.paint(g, x, y);
        }
        else
        {
            super.paint(g);
        }

    }

    @Override
    public boolean isWeael()
    {
        return true;
    }
}
