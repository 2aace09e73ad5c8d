/*
 * Sets up a monster that patrols 90 px around its spawn and can enter a protection period through
 * startProtect. During protection, logic bypasses all Monster behaviour: it counts haveProtectTime
 * up to protectTime (30 frames by default) and advances stateCounter. While protected it can't be
 * hurt by a player jump and does not hurt the player. isFlash is set when protection starts and
 * cleared when the count runs out.
 */
package main.enemy.monster;

import main.util.Res;

public class Tiger extends Monster
{
    private int protectTime;
    private int haveProtectTime;

    public Tiger()
    {
        this.protectTime = 30;
        // Starting the count at its limit means the tiger is not protected when created.
        this.haveProtectTime = this.protectTime;
        this.setSprite(Res.getTigerSprite());
        this.sprite.setAni(0);
        // Starting with direction 1 makes the inherited patrol begin by walking left.
        this.setDir((byte) 1);
        this.setWalkSpeed(2);
        this.setInitHp(100);
        this.setAttactRange(40);
        this.setGeneralType(GTYPE_COME_AND_GO);
        this.setWalkRange(90);
    }

    @Override
    public void beAttacked(int attackerX)
    {
        super.beAttacked(attackerX);
        this.subHp(100);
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
    public boolean isTiger()
    {
        return true;
    }

    public void setProtectTime(int protectTime)
    {
        // isAtProtectState compares directly against this value, so changing it can start or end
        // protection without calling startProtect.
        this.protectTime = protectTime;
    }

    public boolean isAtProtectState()
    {
        return this.haveProtectTime < this.protectTime;
    }

    private void protectLogic()
    {
        ++this.haveProtectTime;
        // With the default 30, isFlash is cleared on the 30th frame after startProtect, the same
        // frame isAtProtectState turns false.
        if (this.haveProtectTime >= this.protectTime)
        {
            this.isFlash = false;
        }

    }

    public void startProtect()
    {
        this.haveProtectTime = 0;
        this.isFlash = true;
    }

    @Override
    public void logic()
    {
        if (this.isAtProtectState())
        {
            this.protectLogic();
            // stateCounter keeps counting, wrapped below 1000, even though super.logic is skipped.
            this.stateCounter = (this.stateCounter + 1) % 1000;
        }
        else
        {
            super.logic();
        }

    }

    @Override
    public boolean hurtAbleByPlayerJump()
    {
        return this.isAtProtectState() ? false : super.hurtAbleByPlayerJump();
    }

    @Override
    public boolean hurtPlayerAble()
    {
        return this.isAtProtectState() ? false : super.hurtPlayerAble();
    }
}
