/*
 * Adds visual effects to a sprite-based actor: short animations drawn behind or above it, and a
 * trailing afterimage built from a jump animation. Each logic tick runs the base actor update,
 * then ages both effect lists and updates the trail. Painting draws the behind effects, then the
 * trail, then the sprite, then the above effects. The effects start from state hooks for
 * walk-to-run, stop and jump, each enabled by its own flag, and all flags are off by default. The
 * trail is recorded only after a later air jump; it shrinks away on a fall or a jump attack and is
 * cleared on landing.
 */
package act.actor;

import act.pub.Effect;

import com.dralatec.pub.mario.Graphics;
import com.game.Engine;
import com.landerex.Animation;
import com.landerex.Sprite;

import java.util.Vector;

import main.util.Res;

public class EffectActor extends SpriteActor {
    /**
     * Effects drawn after the sprite; behindEffs are drawn before it.
     */
    private Vector aboveEffs = new Vector();
    private Vector behindEffs = new Vector();

    /**
     * Trail samples, each a double[] of world x, world y and animation frame, oldest first.
     */
    private Vector shadowPos = new Vector();

    /**
     * While showing, a sample is added each tick; while hiding, up to two are removed each tick
     * until the trail is empty.
     */
    private boolean isShowingShadowAni = false;
    private boolean isHidingShadowAni = false;

    /**
     * Frame stored with the next sample, advanced after each one.
     */
    private int nextShadowFrame = 0;
    private Animation jumpShadowAni;

    private boolean isHaveShadowAtJump = false;
    private boolean isHaveEffAtRun = false;
    private boolean isHaveEffAtStop = false;
    private boolean isHaveEffAtFirstJump = false;
    private boolean isHaveEffAtOtherJump = false;

    public void logic() {
        super.logic();
        aboveEffLogic();
        behindEffLogic();
        shadowLogic();
    }

    public void paint(Graphics g) {
        behindPaint(g);
        shadowPaint(g);
        super.paint(g);
        abovePaint(g);
    }

    public void listenStateChange(byte oldState, byte nowState) {
        super.listenStateChange(oldState, nowState);
        switch (nowState) {
            case Actor.STATE_RUN:
                // A run effect appears only on switching from walking to running, not on running
                // from standing.
                if (this.isHaveEffAtRun && oldState == Actor.STATE_WALK)
                    showRunEff();
                break;
            case Actor.STATE_JUMP_ATTACK:
                // Starting a jump attack fades the trail out.
                startHideShadowAni();
        }
    }

    public void stop() {
        super.stop();
        if (this.isHaveEffAtStop)
            showStopEff();
    }

    public void jump() {
        super.jump();
        // super.jump has already counted this jump, so 1 means a jump from the ground; a jump
        // after walking off an edge counts as 2.
        if (getHaveJumpedNum() == 1) {
            if(this.isHaveEffAtFirstJump){
                showFirstJumpEff();
            }
        } else {
            if(this.isHaveEffAtOtherJump){
                showOtherJumpEff();
            }
            // The trail starts only on second and later jumps.
            if(this.isHaveShadowAtJump){
                showShadowAni();
            }
        }
    }

    public void forceJump(){
        // Launches with no jump effect and no trail.
        super.jump();
    }

    public void drop() {
        super.drop();
        // A fall fades an active trail out instead of cutting it off.
        if (this.isShowingShadowAni)
            startHideShadowAni();
    }

    public void processFootCollidedMapBlock() {
        super.processFootCollidedMapBlock();
        // Landing clears the trail at once.
        if (this.isShowingShadowAni)
            closeShadowAni();
    }

    private void showRunEff() {
        Effect e = getRunEff();
        // Placed 10 pixels behind the actor, relative to its facing.
        e.setPos(this.dir == Actor.DIR_RIGHT ? this.x - 10 : this.x + 10, this.y);
        this.behindEffs.addElement(e);
    }

    private void showFirstJumpEff() {
        Effect e = getJumpEff();
        e.setPos(this.x, this.y);
        this.aboveEffs.addElement(e);
    }

    private void showOtherJumpEff() {
        Effect e = getJumpEff();
        e.setPos(this.x, this.y);
        this.aboveEffs.addElement(e);
    }

    private void showStopEff() {
        Effect e = getStopEff();
        // Placed 2 pixels behind the actor, relative to its facing.
        e.setPos(this.dir == Actor.DIR_RIGHT ? this.x - 2 : this.x + 2, this.y);
        this.behindEffs.addElement(e);
    }

    /**
     * Each effect builder makes a new Effect with looping turned off; facing left uses a different
     * transform and, for run and stop, a different anchor.
     */
    private Effect getRunEff() {
        Animation ani = Res.getRunEffAni();
        ani.setLoop(false);
        if (this.dir == Actor.DIR_RIGHT) {
            ani.setTrans(0);
            ani.setAnchor(40);
        } else {
            ani.setTrans(2);
            ani.setAnchor(36);
        }
        Effect sa = new Effect(new Sprite(ani));
        return sa;
    }

    private Effect getJumpEff() {
        Animation ani = Res.getJumpEffAni();
        ani.setLoop(false);
        if (this.dir == Actor.DIR_RIGHT) {
            ani.setTrans(0);
            ani.setAnchor(33);
        } else {
            ani.setTrans(2);
            ani.setAnchor(33);
        }
        Effect sa = new Effect(new Sprite(ani));
        return sa;
    }

    private Effect getStopEff() {
        Animation ani = Res.getStopEffAni();
        ani.setLoop(false);
        if (this.dir == Actor.DIR_RIGHT) {
            ani.setTrans(0);
            ani.setAnchor(40);
        } else {
            ani.setTrans(2);
            ani.setAnchor(36);
        }
        Effect sa = new Effect(new Sprite(ani));
        return sa;
    }

    public void addAboveEff(Effect effect) {
        this.aboveEffs.addElement(effect);
    }

    private void aboveEffLogic() {
        // Walks from the end, so removing an element does not shift entries not yet visited.
        for (int i = this.aboveEffs.size() - 1; i >= 0; i--) {
            Effect e = (Effect) this.aboveEffs.elementAt(i);
            if (e.isEnd()) {
                this.aboveEffs.removeElement(e);
            }
            e.logic();
        }
    }

    private void abovePaint(Graphics g) {
        for (int i = 0; i < this.aboveEffs.size(); i++) {
            Effect e = (Effect) this.aboveEffs.elementAt(i);
            e.paint(g);
        }
    }

    private void behindEffLogic() {
        for (int i = this.behindEffs.size() - 1; i >= 0; i--) {
            Effect e = (Effect) this.behindEffs.elementAt(i);
            if (e.isEnd()) {
                this.behindEffs.removeElement(e);
            }
            e.logic();
        }
    }

    private void behindPaint(Graphics g) {
        for (int i = 0; i < this.behindEffs.size(); i++) {
            Effect e = (Effect) this.behindEffs.elementAt(i);
            e.paint(g);
        }
    }

    public void setJumpShadowAni(Animation jumpShadowAni) {
        this.jumpShadowAni = jumpShadowAni;
    }

    private void showShadowAni(){
        if(this.jumpShadowAni != null){
            this.jumpShadowAni.setAnchor(33);
            this.isShowingShadowAni = true;
        }
    }

    public void closeShadowAni(){
        this.isShowingShadowAni = false;
        // Drops every sample at once, unlike startHideShadowAni, which shrinks the trail over
        // several ticks.
        this.shadowPos.removeAllElements();
    }

    private void startHideShadowAni(){
        this.isHidingShadowAni = true;
    }

    private void shadowLogic(){
        if(this.jumpShadowAni != null){
            if(this.isShowingShadowAni){
                double[] pos = {this.x, this.y, this.nextShadowFrame};
                this.shadowPos.addElement(pos);
                this.nextShadowFrame = this.jumpShadowAni.getNextAniFrame(this.nextShadowFrame, true);
            }
            // While showing is still on, one sample is added and up to two are removed each tick,
            // so a 10-sample trail shrinks by about one per tick; once it is empty, both flags are
            // cleared.
            if(this.isHidingShadowAni){
                if(!this.shadowPos.isEmpty())
                    this.shadowPos.removeElementAt(0);
                if(!this.shadowPos.isEmpty())
                    this.shadowPos.removeElementAt(0);
                if(this.shadowPos.isEmpty()){
                    this.isHidingShadowAni = false;
                    this.isShowingShadowAni = false;
                }
            }
        }
    }

    private void shadowPaint(Graphics g){
        if(this.jumpShadowAni != null){
            // The loop stops one short, so the newest sample is not drawn.
            for(int i = 0; i < this.shadowPos.size() - 1; i++){
                double[] pos = (double[])this.shadowPos.elementAt(i);
                // Samples are kept in world coordinates and converted to screen coordinates by
                // subtracting the map offset at paint time.
                int x = (int)(pos[0] - Engine.game.map.getOffsetX());
                int y = (int)(pos[1] - Engine.game.map.getOffsetY());
                int frame = (int)pos[2];
                this.jumpShadowAni.setFrame(frame);
                this.jumpShadowAni.setPosition(x, y);
                this.jumpShadowAni.setAnchor(33);
                this.jumpShadowAni.paint(g);
            }
        }
    }

    public void setHaveShadowAtJump(boolean isHaveShadowAtJump){
        this.isHaveShadowAtJump = isHaveShadowAtJump;
    }

    public void setHaveEffAtRun(boolean isHaveEffAtRun){
        this.isHaveEffAtRun = isHaveEffAtRun;
    }

    public void setHaveEffAtStop(boolean isHaveEffAtStop){
        this.isHaveEffAtStop = isHaveEffAtStop;
    }

    public void setHaveEffAtFirstJump(boolean isHaveEffAtFirstJump){
        this.isHaveEffAtFirstJump = isHaveEffAtFirstJump;
    }

    public void setHaveEffAtOtherJump(boolean isHaveEffAtOtherJump){
        this.isHaveEffAtOtherJump = isHaveEffAtOtherJump;
    }
}
