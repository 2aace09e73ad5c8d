/*
 * Runs the shared monster behaviour on top of Enemy through a per-frame logic() that chooses one
 * of four paths: destroy, death handling, hurt handling, or a normal step followed by a mode step.
 * The mode step lets checkModeChange switch between general and battle mode based on the player's
 * distance, and only acts on frames where no switch happened. General mode patrols around the
 * spawn point or faces the player; battle mode closes in on the player or attacks once a delay
 * counter fills. Hit points, freeze state with its ice block, and the spawn point recorded by
 * setPos are shared by these steps, while subclasses set sprites, ranges and animation indices in
 * their constructors.
 */
package main.enemy.monster;

import com.dralatec.pub.mario.Graphics;
import com.game.Engine;

import main.Enemy;
import main.model.item.IceBall;

/**
 * 怪物
 */
public class Monster extends Enemy
{
    // 一般模式下的移动类型
    public static final int GTYPE_COME_AND_GO = 0;
    /**
     * GTYPE_COME_AND_GO makes generalModeLogic run the patrol in generalLogic1; GTYPE_STATIC runs
     * generalLogic2, which only turns toward the player.
     */
    public static final int GTYPE_STATIC = 1;

    // 战斗类型
    public static final byte BTYPE_FOLLOW_ATTACK = 0;
    /**
     * BTYPE_FOLLOW_ATTACK selects followAttack (walk up, then attack); BTYPE_STAND_ATTACK selects
     * standStack (face and attack in place). The field defaults to 0, which is follow.
     */
    public static final byte BTYPE_STAND_ATTACK = 1;

    // 怪物的生命条长高
    public static byte hpBarW = 50;
    /**
     * These sizes are static, so changing them resizes every monster's bar in paintHp.
     */
    public static byte hpBarH = 5;

    // 行为模式
    public static final int MODE_GENERAL = 0;
    /**
     * checkModeChange and modeLogic compare mode against the literals 0 and 1, so these two values
     * must stay 0 and 1.
     */
    public static final int MODE_BATTLE = 1;

    /**
     * subHp clamps hp at 0. paintHp divides by initHp, so setInitHp must give a nonzero value
     * before the bar is painted.
     */
    public int hp;
    public int initHp;
    /**
     * A spawn point of (0,0) counts as unset, so setPos keeps recording positions until a
     * non-origin one arrives.
     */
    public int bornX;
    public int bornY;
    // 一般模式下的行为类型
    private int generalType;
    // 初始模式，行为模式
    public int mode = MODE_GENERAL;
    /**
     * Half-width of the patrol around bornX used by generalLogic1. If it is never set it stays 0,
     * and the monster only turns back and forth.
     */
    private int walkRange;
    // 攻击范围
    private int attackRange;
    // 是否处于冰冻状态
    public boolean isFreezeState = false;
    /**
     * Kept while frozen so that die() can make the block explode.
     */
    public IceBall.IceBlock iceBlock;
    // 怪物的战斗类型（分为两种）
    private byte battleType;
    // 攻击延时计数器
    private int attackDealyCounter = 0;
    // 攻击延时，当 怪物停下来的时候检测敌人，敌人进入怪物攻击范围，该时间达到一定数据开始攻击
    private int attackDelayTime = 10;

    /**
     * 设置位置，第一次设置时记录出生点
     */
    @Override
    public void setPos(int x, int y)
    {
        this.x = x;
        this.y = y;
        // Because both coordinates are checked, later setPos calls move the monster without moving
        // its patrol center.
        if (bornX == 0 && bornY == 0)
        {
            bornX = x;
            bornY = y;
        }
    }

    /**
     * 重写了父类的 Enemy (怪物) logic
     */
    @Override
    public void logic()
    {
        // 怪物需要销毁
        if (isShallDestroy())
        {
            // 销毁怪物（清理内存）
            destroy();
        }
        // 检测怪物死亡
        else if (isDead())
        {
            // 怪物进行到死亡逻辑
            deadLogic();
            // 怪物进行到Enemy逻辑
            super.logic();
        }
        // 怪物不是冰冻的行为
        else if (!isFreezeState)
        {
            // 如果怪物处于受伤状态
            if (isHurtState())
            {
                // 是否受伤结束
                if (isHurtedEnd())
                    // 怪物结束受伤
                    hurtStateEnd();
                else
                    // 怪物受伤逻辑
                    hurtStateLogic();

                // 怪物进行到Enemy逻辑
                super.logic();
            }
            else
            {
                // 检测怪物周围的物体，没有碰撞时才继续
                if (!checkCollidedObject())
                {
                    // 进行到父类的逻辑
                    super.logic();
                    // Mode logic runs only after the Enemy step, and only if the monster is then
                    // grounded and still alive. A frozen monster skips this whole branch, so it
                    // neither moves, patrols nor attacks.
                    if (!isInAir() && !isDead())
                    {
                        modeLogic();
                    }
                }
            }
        }
    }

    @Override
    public void listenStateChange(byte oldState, byte nowState)
    {
        super.listenStateChange(oldState, nowState);

        // For states 11 to 14, the subclass's getAniIndex chooses the animation. It plays once
        // instead of looping, and the facing is reapplied after the switch.
        switch (nowState)
        {
            case 11:
            case 12:
            case 13:
            case 14:
                int ani = this.getAniIndex(nowState);
                this.sprite.setAni(ani);
                this.sprite.getAniC().setLoop(false);
                this.refreshSpriteDir();
        }

    }

    public void die()
    {
        // Setting state 9 triggers listenStateChange. isFreezeState is not cleared here, only the
        // ice block is told to explode.
        this.hp = 0;
        this.setState((byte) 9);
        if (this.iceBlock != null)
        {
            this.iceBlock.freezeExplode();
        }

    }

    public void freezed(IceBall.IceBlock iceBlock)
    {
        // While isFreezeState is true, logic skips hurt and mode handling and isCollidedAble
        // returns false.
        this.iceBlock = iceBlock;
        this.isFreezeState = true;
    }

    public void freezeEnd()
    {
        this.iceBlock = null;
        this.isFreezeState = false;
    }

    public void setInitHp(int initHp)
    {
        this.initHp = initHp;
        this.hp = initHp;
    }

    public void subHp(int value)
    {
        // Damage is ignored once hp is 0, so repeated hits on a dead monster do not call die()
        // again. For example, hp 100 minus 100 clamps to 0 and calls die() once.
        if (this.hp != 0)
        {
            this.hp -= value;
            if (this.hp <= 0)
            {
                this.hp = 0;
                this.die();
            }

        }
    }

    public void addHp(int hp)
    {
        this.hp += hp;
    }

    public void paintHp(Graphics g, int hpX, int hpY)
    {
        g.setColor(65280);
        g.fillRect(hpX, hpY, hpBarW, hpBarH);
        g.setColor(16711680);
        // The whole bar is filled first, then the lost part is painted over from where the
        // remaining hp ends. With hp 30 of 100 and width 50, the overlay starts 15 px in and is 35
        // px wide; the integer division truncates.
        g.fillRect(this.hp * hpBarW / this.initHp + hpX, hpY, hpBarW - this.hp * hpBarW / this.initHp, hpBarH);
    }

    public void setWalkRange(int walkRange)
    {
        this.walkRange = walkRange;
    }

    public void setAttactRange(int attackRange)
    {
        this.attackRange = attackRange;
    }

    private boolean playerInAttackRange()
    {
        // Entering battle needs the player within attackRange horizontally and within 50
        // vertically. Leaving it checks only the horizontal distance, so a player far above or
        // below keeps an engaged monster in battle.
        return Math.abs(Engine.game.player.x - this.x) <= this.attackRange && Math.abs(Engine.game.player.y - this.y) <= 50;
    }

    private boolean playerOutAttackRange()
    {
        return Math.abs(Engine.game.player.x - this.x) > this.attackRange;
    }

    public boolean checkModeChange()
    {
        // Returns true on the frame the mode flips, so modeLogic spends that frame on the switch
        // and acts from the next one.
        switch (this.mode)
        {
            case 0:
                if (this.playerInAttackRange())
                {
                    this.mode = 1;
                    return true;
                }
                break;
            case 1:
                if (this.playerOutAttackRange())
                {
                    this.mode = 0;
                    return true;
                }
        }

        return false;
    }

    public void modeLogic()
    {
        if (!this.checkModeChange())
        {
            switch (this.mode)
            {
                case 0:
                    this.generalModeLogic();
                    break;
                case 1:
                    this.battleModeLogic();
            }

        }

    }

    public void generalModeLogic()
    {
        switch (this.generalType) {
            case 0: {
                this.generalLogic1();
                break;
            }
            case 1: {
                this.generalLogic2();
                break;
            }
        }
    }

    public void battleModeLogic()
    {
        switch (this.battleType) {
            case 0: {
                this.followAttack();
                break;
            }
            case 1: {
                this.standStack();
                break;
            }
        }
    }

    public void setAttackDealyTime(int attackDelayTime)
    {
        this.attackDelayTime = attackDelayTime;
    }

    // 跟着攻击player
    public void followAttack()
    {
        // Measures the gap between the two bodies' edges as center distance minus both
        // half-widths. With centers 100 apart and widths 40 and 20, the gap is 70, which is over
        // 20, so the monster turns and walks; at 20 or less it attacks.
        if (Math.abs(Engine.game.player.x - this.x) - this.getWidth() / 2 - Engine.game.player.getWidth() / 2 > 20)
        {
            this.facePlayer();
            this.walk();
        }
        else
        {
            this.attackLogic();
        }

    }

    public void standStack()
    {
        this.facePlayer();
        this.attackLogic();
    }

    /**
     * 代表怪物的攻击逻辑
     */
    private void attackLogic()
    {
        // The counter advances only while no attack is running. With attackDelayTime 10, frames 1
        // to 10 raise it to 10, frame 11 attacks and the counter restarts at 0.
        if (!isAttacking())
        {
            if (attackDealyCounter >= attackDelayTime)
            {
                attackDealyCounter = 0;
                attack();
            }
            else
                attackDealyCounter++;
        }
    }

    public void setBattleType(byte battleType)
    {
        this.battleType = battleType;
    }

    public void setGeneralType(int generalType)
    {
        this.generalType = generalType;
    }

    /**
     * 第一个类型：在出生点附近来回走动
     */
    private void generalLogic1()
    {
        // Dir 1 walks left and dir 2 walks right. On reaching a limit, the monster only turns that
        // frame and moves again on the next. With bornX 200 and walkRange 60, it paces between 140
        // and 260.
        if (dir == 1 && x <= bornX - walkRange)
        {
            setDir((byte) 2);
        }
        else if (dir == 2 && x >= bornX + walkRange)
        {
            setDir((byte) 1);
        }
        else
        {
            switch (dir)
            {
                case 1:
                    walkLeft();
                    break;
                case 2:
                    walkRight();
            }
        }
    }

    private void generalLogic2()
    {
        this.facePlayer();
    }

    @Override
    public boolean isBoss()
    {
        return false;
    }

    @Override
    public boolean isMonster()
    {
        return true;
    }

    @Override
    public boolean isCollidedAble()
    {
        // Frozen or hurt monsters take no part in collisions.
        return !this.isFreezeState && !this.isHurtState();
    }
}
