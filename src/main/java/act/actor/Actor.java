/*
 * Models a platform-game character as a byte-coded state machine with a position and a per-tick
 * velocity. Each logic() call first moves x and y by the current speeds. It then runs the handler
 * for the current state, which applies gravity, checks for ground or ceiling and picks the next
 * state. Input-style methods such as walkLeft, jump or attack set speeds and call setState, which
 * fires the listenStateChange and listenLeaveState hooks. Collision queries and attack timing
 * return fixed defaults here. The jump count, the state before a jump and the state before an
 * attack are kept so that landing or finishing an attack can restore the earlier movement.
 */
package act.actor;

import act.pub.SpriteObject;

import com.dralatec.pub.mario.GCanvas;
import com.dralatec.pub.mario.Graphics;

public class Actor {
    /**
     * Object the actor stands on; while it is non-null, checkDrop does nothing.
     */
    public SpriteObject standObject;
    public int x;
    public int y;
    /**
     * Current state, one of the STATE_ constants; change it through setState so the hooks and the
     * counter reset run.
     */
    public byte state = 0;
    private int walkSpeed = 4;
    private int runSpeed = 6;
    /**
     * Gravity, added to curYSpeed once per tick while rising or falling; a positive y speed moves
     * the actor down.
     */
    private int y_jiasudu = 2;
    /**
     * Pixels added to x and y by updatePos on each tick.
     */
    public int curXSpeed;
    public int curYSpeed;

    /**
     * Position before the latest move, -1 until the first tick.
     */
    public int last_x = -1;
    public int last_y = -1;
    /**
     * Jumps used since the last landing; drop() counts walking off an edge as one.
     */
    private int haveJumpedNum = 0;
    /**
     * Maximum jumps before landing; -1 means no limit, see isJumpAble.
     */
    private int jumpAbleNum = 1;
    /**
     * State the actor was in when the jump or fall began; it chooses the jump speeds and the state
     * restored on landing.
     */
    private byte stateBeforeJump = 0;

    /**
     * Upward launch speeds for the first jump versus later ones, from running (state 3) or from
     * any other state.
     */
    public int runJumpSpeed_first = 20;
    public int runJumpSpeed_second = 16;
    public int walkJumpSpeed_first = 18;
    public int walkJumpSpeed_second = 14;

    /**
     * Ticks spent in the current state, reset on each state change and wrapped below 1000.
     */
    public int stateCounter;

    private boolean isHaveWaitAbility = false;
    public boolean isHaveRunAbility = false;

    /**
     * Facing, DIR_LEFT (1) or DIR_RIGHT (2).
     */
    public byte dir = 2;

    /**
     * Movement state restored when an attack ends; for a jump attack it also picks which gravity
     * branch runs.
     */
    private byte stateBeforeAtt = 0;
    /**
     * JUMP_TYPE_ value saved by jumpReady and read by jumpReadyEnd.
     */
    private byte jumpType;
    private boolean isAutoDropAble = true;

    private void updateStateCounter() {
        // Wraps to keep the counter in 0..999; after 999 it returns to 0, so threshold checks such
        // as >= 60 become false again.
        this.stateCounter = (this.stateCounter + 1) % 1000;
    }

    private void resetStateCounter() {
        this.stateCounter = 0;
    }

    public void setPos(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public void setWalkSpeed(int speed) {
        this.walkSpeed = speed;
    }

    /**
     * Moving before the state logic means the collision checks see the position after this tick's
     * move.
     */
    public void logic() {
        updatePos();
        stateLogic();
    }

    private void stateLogic() {
        switch (this.state) {
            case 0:
                // After 60 ticks standing, switches to the wait state, but only if that ability is
                // enabled.
                if (this.isHaveWaitAbility && isReachWaitCondition()) {
                    standWait();
                }
                checkDrop();
                break;
            case 1:
                checkDrop();
                break;
            case 2:
                checkDrop();
                break;
            case 3:
                checkDrop();
                break;
            case 4:
                // Rising: a ceiling hit is passed to processHeadCollidedMapBlock, and returning
                // skips the counter update for this tick.
                if(isHeadCollidedMapBlock()){
                    processHeadCollidedMapBlock();
                    return;
                }else{
                    // Example: a first jump from running starts at -20; adding 2 per tick reaches
                    // 0 on the tenth tick, and drop() begins the fall.
                    this.curYSpeed += this.y_jiasudu;
                    if (this.curYSpeed >= 0) {
                        drop();
                    }
                    break;
                }
            case 5:
                // Falling: landing on a block ends the jump; otherwise the downward speed grows by
                // 2 each tick.
                if(isFootCollidedMapBlock()){
                    processFootCollidedMapBlock();
                    return;
                }else{
                    this.curYSpeed += this.y_jiasudu;
                }
                break;
            case 6:
                // The base isJumpReadyEnd is always true, so the jump launches on the tick after
                // jumpReady.
                if (isJumpReadyEnd()) {
                    jumpReadyEnd();
                }
                break;
            case 7:
                // Braking: speed shrinks by 2 per tick until it is 0, then the actor stands; for
                // example 5 → 3 → 1 → 0, and it stands on the next tick.
                if (isStopEnd()) {
                    stand();
                }else{
                    decelerate();
                }
                checkDrop();
                break;
            case 8:
                // isStopReadyEnd needs 2 ticks in STOP_READY before braking starts.
                if (isStopReadyEnd()) {
                    stop();
                }
                checkDrop();
                break;
            case 11:
            case 13:
            case 14:
                if (isAttackEnd()) {
                    attackEnd();
                }
                checkDrop();
                break;
            case 12:
                // When the jump attack ends, the earlier UP or DOWN state is restored, but a
                // non-negative vertical speed forces DOWN because the actor is no longer rising.
                if (isAttackEnd()) {
                    attackEnd();
                    if(this.curYSpeed >= 0){
                        setState(Actor.STATE_DOWN);
                    }
                }
                // Gravity keeps running during the attack, using the ceiling or floor check that
                // matches the phase the attack began in.
                if(this.stateBeforeAtt == Actor.STATE_UP){
                    if(isHeadCollidedMapBlock()){
                        processHeadCollidedMapBlock();
                        return;
                    }else{
                        this.curYSpeed += this.y_jiasudu;
                    }
                }else if(this.stateBeforeAtt == Actor.STATE_DOWN){
                    if(isFootCollidedMapBlock()){
                        processFootCollidedMapBlock();
                        return;
                    }else{
                        this.curYSpeed += this.y_jiasudu;
                    }
                }
                break;
        }
        updateStateCounter();
    }

    public void checkDrop() {
        // Ground check, skipped when auto-drop is off or the actor already has a stand object.
        if (isAutoDropAble && this.standObject == null) {
            SpriteObject object = getFootCollidedObject();
            if (object != null) {
                // Snaps the feet onto the object's top and lets the object react.
                this.y = object.getTopY();
                object.processActorFootCollided(this);
            } else if (!isFootCollidedMapBlock()) {
                // Records the state being left, so landing restores it and the next jump speed
                // depends on it.
                setStateBeforeJump(this.state);
                drop();
            }
        }
    }

    public void paint(Graphics g) {
    }

    /**
     * Saves the position before applying speed, so last_x and last_y hold the position one move
     * back.
     */
    private void updatePos() {
        this.last_x = this.x;
        this.last_y = this.y;
        move(this.curXSpeed, this.curYSpeed);
    }

    public void move(int dx, int dy) {
        this.x += dx;
        this.y += dy;
    }

    public void stand() {
        this.curXSpeed = 0;
        this.curYSpeed = 0;
        setState(STATE_STAND);
    }

    public void standWait() {
        this.curXSpeed = 0;
        setState(STATE_WAIT);
    }

    public void walkLeft() {
        this.curXSpeed = (-this.walkSpeed);
        setState(STATE_WALK);
        setDir((byte) 1);
    }

    public void walkRight() {
        this.curXSpeed = this.walkSpeed;
        setState(STATE_WALK);
        setDir((byte) 2);
    }

    public void walk() {
        // Uses the stored facing: DIR_RIGHT gives +walkSpeed, and any other value gives
        // -walkSpeed.
        this.curXSpeed = (this.dir == 2 ? this.walkSpeed : -this.walkSpeed);
        setState(STATE_WALK);
    }

    public void runLeft() {
        this.curXSpeed = (-this.runSpeed);
        setState(STATE_RUN);
        setDir((byte) 1);
    }

    public void runRight() {
        this.curXSpeed = this.runSpeed;
        setState(STATE_RUN);
        setDir((byte) 2);
    }

    public void run() {
        this.curXSpeed = (this.dir == 2 ? this.runSpeed : -this.runSpeed);
        setState(STATE_RUN);
    }

    public void jump() {
        // The count is raised before the speed is chosen, so getYSpeedAtJump sees 1 on the first
        // jump.
        increaseJumpedNum();
        this.curYSpeed = (-getYSpeedAtJump());
        setState(STATE_UP);
    }

    public void jumpLeft() {
        jump();
        moveLeftInAir();
    }

    public void jumpRight() {
        jump();
        moveRightInAir();
    }

    public void moveLeftInAir() {
        this.curXSpeed = (-getXSpeedAtJump());
        setDir((byte) 1);
    }

    public void moveRightInAir() {
        this.curXSpeed = getXSpeedAtJump();
        setDir((byte) 2);
    }

    public void drop() {
        this.curYSpeed = 0;
        // A fall that did not start with a jump counts as one jump used, so with jumpAbleNum 2
        // only one air jump remains.
        if (this.haveJumpedNum == 0) {
            this.haveJumpedNum = 1;
        }
        setState(STATE_DOWN);
    }

    public void stop() {
        setState(STATE_STOP);
    }

    public void stopReady(){
        setState(STATE_STOP_READY);
    }

    public int getHaveJumpedNum() {
        return this.haveJumpedNum;
    }

    public void setJumpAbleNum(int num) {
        this.jumpAbleNum = num;
    }

    public boolean isJumpAble() {
        // Refused while a jump is being prepared; for example, jumpAbleNum 2 allows a jump while
        // haveJumpedNum is 0 or 1.
        return (this.state != STATE_JUMP_READY) && ((this.haveJumpedNum < this.jumpAbleNum) || (this.jumpAbleNum == -1));
    }

    private void increaseJumpedNum() {
        this.haveJumpedNum += 1;
    }

    public void resetJumpedNum() {
        this.haveJumpedNum = 0;
    }

    public void setStateBeforeJump(byte state) {
        this.stateBeforeJump = state;
    }

    private int getYSpeedAtJump() {
        // With the default values: from running, 20 on the first jump and 16 after; otherwise 18
        // and then 14.
        return getHaveJumpedNum() == 1 ? this.stateBeforeJump == 3 ? this.runJumpSpeed_first : this.walkJumpSpeed_first : this.stateBeforeJump == 3 ? this.runJumpSpeed_second : this.walkJumpSpeed_second;
    }

    private int getXSpeedAtJump() {
        // Air speed is the ground speed plus 2: 8 from running and 6 otherwise, with the defaults.
        return this.stateBeforeJump == 3 ? this.runSpeed + 2 : this.walkSpeed + 2;
    }

    public void jumpEnd() {
        // Landing clears the jump count and the vertical speed, then restores the pre-jump
        // movement.
        resetJumpedNum();
        this.curYSpeed = 0;
        callBackJumpAgoState();
    }

    private void callBackJumpAgoState() {
        // Stand stays stand, walk resumes walking, and run or STOP_READY resumes running in the
        // current direction; every other state stands.
        switch (this.stateBeforeJump) {
            case 0:
                stand();
                break;
            case 2:
                walk();
                break;
            case 3:
            case 8:
                run();
                break;
            case 1:
            case 4:
            case 5:
            case 6:
            case 7:
            default:
                stand();
        }
    }

    public void jumpReady(byte jumpType) {
        this.jumpType = jumpType;
        // The state before the ready phase is the one a later landing will restore.
        setStateBeforeJump(this.state);
        setState(STATE_JUMP_READY);
    }

    public void jumpReadyEnd() {
        // 0 jumps left, 1 jumps right and 2 jumps straight up; other values launch nothing.
        switch (this.jumpType) {
            case 1:
                jumpRight();
                break;
            case 0:
                jumpLeft();
                break;
            case 2:
                jump();
                break;
        }
    }

    public void setState(byte state) {
        byte oldState = this.state;
        this.state = state;
        // Re-entering STATE_UP still notifies, so each extra air jump resets the counter; the
        // leave hook fires only on a real change.
        if ((oldState != this.state) || (this.state == STATE_UP)) {
            listenStateChange(oldState, state);
        }
        if (oldState != this.state) {
            listenLeaveState(oldState);
        }
    }

    public void listenStateChange(byte oldState, byte nowState) {
        // Resetting here makes every tick threshold count from the last state change.
        resetStateCounter();
    }

    public void listenLeaveState(int oldState) {
    }

    public void setHaveWaitAbility(boolean isHaveWaitAbility) {
        this.isHaveWaitAbility = isHaveWaitAbility;
    }

    public void setHaveRunAbility(boolean isHaveRunAbility) {
        this.isHaveRunAbility = isHaveRunAbility;
    }

    public boolean isJumpReadyEnd() {
        return true;
    }

    public boolean isStopReadyEnd(){
        return this.stateCounter >= 2;
    }

    public boolean isStopEnd(){
        return this.curXSpeed == 0;
    }

    private void decelerate(){
        // Reduces the magnitude by 2 without crossing zero: 1 becomes 0, and -3 becomes -1.
        if(this.curXSpeed > 0){
            this.curXSpeed -= Math.min(this.curXSpeed, 2);
        }else if(this.curXSpeed < 0){
            this.curXSpeed += Math.min(-this.curXSpeed, 2);
        }
    }

    public boolean isReachWaitCondition(){
        return this.stateCounter >= 60;
    }

    public boolean isReachRunCondition(){
        return this.stateCounter >= 20;
    }

    public void setDir(byte dir) {
        byte oldDir = this.dir;
        this.dir = dir;
        // The direction hook fires only when the direction actually changes.
        if (oldDir != dir) {
            listenDirChange(oldDir, dir);
        }
    }

    public byte getReverseDir(){
        // Returns left for right and for any other value, and right only for left.
        return this.dir == 1 ? (byte)2 : (byte)1;
    }

    public void listenDirChange(byte oldDir, byte nowDir) {
    }

    public void setRandDir() {
        // A result of 1 picks right; any other result picks left.
        setDir(GCanvas.rand(2) == 1 ? (byte)2 : (byte)1);
    }

    public void reverseDir(){
        setDir(getReverseDir());
    }


    /**
     * Size and collision queries return neutral defaults here: zero size, no block hit and no
     * object found.
     */
    public int getWidth() {
        return 0;
    }

    public int getHeight() {
        return 0;
    }

    public boolean isHeadCollidedMapBlock(){
        return false;
    }

    public boolean isFootCollidedMapBlock(){
        return false;
    }

    public void processHeadCollidedMapBlock(){
        // A ceiling hit ends the rise at once by zeroing the speed and entering DOWN.
        drop();
    }

    public void processFootCollidedMapBlock(){
        jumpEnd();
    }

    public SpriteObject getHeadCollidedObject(){
        return null;
    }

    public SpriteObject getFootCollidedObject(){
        return null;
    }

    public void processHeadCollidedObject(SpriteObject object){
        drop();
        // y marks the feet (the foot case sets it to the object's top), so adding the object's
        // height and the actor's height puts the head at the object's lower edge, with y growing
        // downward.
        this.y = object.getTopY() + object.getHeight() + getHeight();
        object.processActorHeadCollided(this);
    }

    public void processFootCollidedObject(SpriteObject object){
        jumpEnd();
        this.y = object.getTopY();
        object.processActorFootCollided(this);
    }

    public void attack(){
        // States not listed, including dead, hurt and every attack state, ignore the call, so an
        // attack cannot restart itself.
        switch (this.state) {
            case 0:
            case 1:
            // Wait, jump-ready and stop are treated as standing; stop-ready below is treated as
            // running.
            case 6:
            case 7:
                setStateBeforeAtt(Actor.STATE_STAND);
                setState(Actor.STATE_STAND_ATTACK);
                break;
            case 2:
                setStateBeforeAtt(Actor.STATE_WALK);
                setState(Actor.STATE_WALK_ATTACK);
                break;
            case 3:
            case 8:
                setStateBeforeAtt(Actor.STATE_RUN);
                setState(Actor.STATE_RUN_ATTACK);
                break;
            case 4:
                setStateBeforeAtt(Actor.STATE_UP);
                setState(Actor.STATE_JUMP_ATTACK);
                break;
            case 5:
                setStateBeforeAtt(Actor.STATE_DOWN);
                setState(Actor.STATE_JUMP_ATTACK);
                break;
        }
    }

    public void setStateBeforeAtt(byte state){
        this.stateBeforeAtt = state;
    }

    public boolean isAttackEnd(){
        return false;
    }

    public void attackEnd(){
        callBackAttackAgoState();
    }

    private void callBackAttackAgoState(){
        // Air phases are restored with setState alone, which keeps the velocity; ground phases go
        // through stand, walk or run, which reset the horizontal speed.
        switch(this.stateBeforeAtt){
            case Actor.STATE_UP:
                setState(Actor.STATE_UP);
                break;
            case Actor.STATE_DOWN:
                setState(Actor.STATE_DOWN);
                break;
            case Actor.STATE_STAND:
                stand();
                break;
            case Actor.STATE_WALK:
                walk();
                break;
            case Actor.STATE_RUN:
                run();
                break;
            default:
                stand();
                break;
        }
    }

    public boolean isAttacking(){
        return isAttackState(this.state);
    }

    public boolean isAttackState(int state){
        return state == Actor.STATE_JUMP_ATTACK || state == Actor.STATE_RUN_ATTACK || state == Actor.STATE_STAND_ATTACK || state == Actor.STATE_WALK_ATTACK;
    }

    public boolean isInAir(){
        // Jump-ready counts as airborne.
        return this.state == Actor.STATE_JUMP_READY || this.state == Actor.STATE_JUMP_ATTACK  || this.state == Actor.STATE_UP || this.state == Actor.STATE_DOWN;
    }

    public boolean isOnFlat(){
        return !isInAir();
    }

    public boolean isHorizonMoving(){
        return this.curXSpeed != 0;
    }

    public boolean isVerticalMoving(){
        return this.curYSpeed != 0;
    }

    public boolean isDroping(){
        return state == Actor.STATE_DOWN;
    }

    public String getStateName(){
        // Returns a display label for each listed state, or an empty string for any other value.
        String name = "";
        switch(this.state){
            case Actor.STATE_STAND:
                name = "站立";
                break;
            case Actor.STATE_WAIT:
                name = "等待";
                break;
            case Actor.STATE_WALK:
                name = "步行";
                break;
            case Actor.STATE_UP:
                name = "上升";
                break;
            case Actor.STATE_RUN:
                name = "跑动";
                break;
            case Actor.STATE_DOWN:
                name = "下降";
                break;
            case Actor.STATE_HURT:
                name = "被攻击";
                break;
            case Actor.STATE_JUMP_READY:
                name = "跳跃准备";
                break;
            case Actor.STATE_JUMP_ATTACK:
                name = "跳跃攻击";
                break;
            case Actor.STATE_STOP:
                name = "刹车";
                break;
            case Actor.STATE_STOP_READY:
                name = "刹车准备";
                break;
            case Actor.STATE_STAND_ATTACK:
                name = "站立攻击";
                break;
            case Actor.STATE_WALK_ATTACK:
                name = "步行攻击";
                break;
            case Actor.STATE_RUN_ATTACK:
                name = "跑动攻击";
                break;
            case Actor.STATE_DEAD:
                name = "死亡";
                break;
        }
        return name;
    }

    public boolean isDead() {
        return this.state == Actor.STATE_DEAD;
    }

    public void setAutoDropAble(boolean isAutoDropAble){
        this.isAutoDropAble = isAutoDropAble;
    }

    /**
     * Values passed to jumpReady.
     */
    public static final byte JUMP_TYPE_LEFT = 0;
    public static final byte JUMP_TYPE_RIGHT = 1;
    public static final byte JUMP_TYPE_MIDDLE = 2;

    public static final byte DIR_LEFT = 1;
    public static final byte DIR_RIGHT = 2;
    public static final byte DIR_UP = 3;
    public static final byte DIR_DOWN = 4;

    /**
     * Byte codes stored in state; stateLogic and several switches use the raw numbers, so any
     * renumbering must update them too.
     */
    public static final byte STATE_STAND = 0;
    public static final byte STATE_WAIT = 1;
    public static final byte STATE_WALK = 2;
    public static final byte STATE_RUN = 3;
    public static final byte STATE_UP = 4;
    public static final byte STATE_DOWN = 5;
    public static final byte STATE_JUMP_READY = 6;
    public static final byte STATE_STOP = 7;
    public static final byte STATE_STOP_READY = 8;
    public static final byte STATE_DEAD = 9;
    public static final byte STATE_HURT = 10;
    public static final byte STATE_STAND_ATTACK = 11;
    public static final byte STATE_JUMP_ATTACK = 12;
    public static final byte STATE_WALK_ATTACK = 13;
    public static final byte STATE_RUN_ATTACK = 14;
}
