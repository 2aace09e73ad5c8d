/*
 * Bouncing star under gravity that falls, rebounds off walls, comes to rest on a surface and pays
 * starNum stars on contact. Each airborne frame, logic moves it and then checks blocking objects
 * before map tiles; either check can stop it. Once stopped, a counter removes it after 61 frames,
 * and it is also removed as soon as it is below the screen. setSpeed and setStarNum should be
 * called before it is shown, since both default to zero.
 */
package main.model.item;

import act.pub.SpriteObject;

import com.dralatec.pub.mario.GCanvas;
import com.game.Engine;

import main.GamePlayer;
import main.model.GameObject;
import main.util.Res;

public class Star2 extends GameObject {
    private int speed_x;
    private int speed_y;
    private byte stopCounter;
    private boolean isStop;
    private int gravity;
    public int starNum;

    public Star2() {
        this.stopCounter = 0;
        this.isStop = false;
        this.gravity = 1;
        this.setSprite(Res.getStarSprite(0), 33);
        this.sprite.getAniC().setFrame(GCanvas.rand(this.sprite.getAniC().frameNum));
        this.type = 17;
    }

    public void setSpeed(int spx, int spy) {
        this.speed_x = spx;
        this.speed_y = spy;
    }

    public void logic() {
        super.logic();
        // Movement and collision run only while airborne; once stopped, the star stays still and
        // counts frames.
        if (!this.isStop) {
            this.updataPos();
            this.checkCollided();
        } else {
            ++this.stopCounter;
            // The counter is checked after incrementing, so removal happens on the 61st stopped
            // frame.
            if (this.stopCounter > 60) {
                this.destroy();
            }
        }

        if (this.isUnderScreen()) {
            this.destroy();
        }

    }

    private void checkCollided() {
        this.checkObject();
        // The map check is skipped when an object already landed the star this frame, so tile
        // snapping cannot override the object's top.
        if (!this.isStop) {
            this.checkMap();
        }

    }

    private void checkObject() {
        // Syncs the animation to screen coordinates so the overlap test uses the current position.
        this.sprite.getAniC().setPosition(this.getScreenX(), this.getScreenY());
        SpriteObject sp = Engine.game.findObject_sideCantPass(this.sprite);
        if (sp != null) {
            // A side hit reverses horizontal speed and puts the star 2 px clear of the object's
            // edge, so it does not register the same hit next frame.
            if (this.speed_x < 0) {
                this.speed_x = -this.speed_x;
                this.x = sp.getRightX() + this.getWidth() / 2 + 2;
            } else {
                this.speed_x = -this.speed_x;
                this.x = sp.getLeftX() - this.getWidth() / 2 - 2;
            }
        }

        if (this.speed_y < 0) {
            sp = Engine.game.findObject_bottomCantPass(this.x, this.getTopY());
            if (sp != null) {
                this.speed_y = 0;
                // Hitting an object's underside while rising only cancels the upward speed;
                // gravity then pulls the star back down.
                this.y = sp.getBottomY() + this.getHeight();
            }
        } else if (this.speed_y > 0) {
            sp = Engine.game.findObject_topCantPass(this.x, this.getBottomY());
            if (sp != null) {
                // Landing on an object stops the star with its y set to the object's top.
                this.isStop = true;
                this.speed_y = 0;
                this.y = sp.getTopY();
            }
        }

    }

    private void checkMap() {
        int gx;
        int gy;
        if (this.speed_x < 0) {
            gx = this.x - this.getWidth() / 2;
            // Either a block or a road tile at the leading edge reverses horizontal travel.
            if (Engine.game.map.isBlock(gx, this.y) || Engine.game.map.isRoad(gx, this.y)) {
                this.speed_x = -this.speed_x;
            }
        } else {
            gx = this.x + this.getWidth() / 2;
            if (Engine.game.map.isBlock(gx, this.y) || Engine.game.map.isRoad(gx, this.y)) {
                this.speed_x = -this.speed_x;
            }
        }

        if (this.speed_y < 0) {
            gy = this.getTopY();
            if (Engine.game.map.isBlock(this.x, gy) || Engine.game.map.isRoad(this.x, gy)) {
                this.speed_y = 0;
            }
        } else if (this.speed_y > 0) {
            gy = this.getBottomY();
            if (Engine.game.map.isBlock(this.x, gy) || Engine.game.map.isRoad(this.x, gy)) {
                // Snaps y down to a tile boundary; for example, with tile height 16 a y of 70
                // becomes 64.
                this.y -= this.y % Engine.game.map.getTileH();
                this.isStop = true;
                this.speed_y = 0;
            }
        }

    }

    private void updataPos() {
        this.x += this.speed_x;
        this.y += this.speed_y;
        // Gravity is added after the move and capped at 10. For example, a start speed of -6 moves
        // 6 px up, then 5, 4 and so on, and stays at 10 once it is reached.
        this.speed_y += this.gravity;
        if (this.speed_y > 10) {
            this.speed_y = 10;
        }

    }

    public void processCollidedPlayer(GamePlayer player) {
        this.destroy();
        // Credits starNum to Engine.game.player, which is zero if setStarNum was never called.
        Engine.game.player.gainStar(this.starNum);
    }

    public void setStarNum(int star_num) {
        this.starNum = star_num;
    }
}
