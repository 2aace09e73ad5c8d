/*
 * Walking monster with 100 hp that one hit removes, with a timed protection period. While
 * protected, it skips the Monster logic, flashes, cannot hurt the player and cannot be hurt by a
 * player jump.
 */
package main.enemy.monster;

import main.util.Res;

/**
 * 幽魂
 */
public class Ghost extends Monster {

    private int protectTime = 30;
    /**
     * Starts equal to protectTime, so the Ghost is not protected until startProtect runs.
     */
    private int haveProtectTime = 30;

    public Ghost() {
        super();

        setWalkSpeed(2);
        setWalkRange(60);
        setAttactRange(50);
        setInitHp(100);

        setSprite(Res.getGhostSprite());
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
            case 10:
                index = 4;
                break;
            case 11:
            case 13:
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

    public void checkDrop() {
    }

    public void setProtectTime(int protectTime) {
        this.protectTime = protectTime;
    }

    /**
     * 是否处于保护状态
     */
    public boolean isAtProtectState() {
        // After startProtect with the default 30, the check holds for 30 frames.
        return haveProtectTime < protectTime;
    }

    /**
     * 处于保护状态的逻辑
     */
    private void protectLogic() {
        haveProtectTime++;
        if (haveProtectTime >= protectTime) {
            // Flashing stops when the count reaches protectTime.
            isFlash = false;
        }
    }

    /**
     * 开始保护
     */
    public void startProtect() {
        haveProtectTime = 0;
        isFlash = true;
    }

    public void logic() {
        if (isAtProtectState()) {
            protectLogic();
            // stateCounter keeps advancing, wrapping at 1000, while Monster logic is paused.
            stateCounter = (stateCounter + 1) % 1000;
        } else {
            super.logic();
        }
    }

    /**
     * 是否处于保护
     */
    public boolean hurtAbleByPlayerJump() {
        // Jump damage is refused during protection.
        return isAtProtectState() ? false : super.hurtAbleByPlayerJump();
    }

    /**
     * 是否处于保护
     */
    public boolean hurtPlayerAble() {
        // Contact damage to the player is also refused during protection.
        return isAtProtectState() ? false : super.hurtPlayerAble();
    }
}
