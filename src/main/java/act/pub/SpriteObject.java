/*
 * Holds a sprite with a world position, advances it in logic and paints it at that position
 * shifted by the map offset. Edge and hit-test queries combine the map offset with the current
 * animation frame's bounds. The passability checks all return true and the three collision
 * callbacks do nothing, leaving both to subclasses.
 */
package act.pub;

import act.actor.Actor;

import com.dralatec.pub.mario.Graphics;
import com.game.Engine;
import com.landerex.Functions;
import com.landerex.Sprite;

/**
 * Map中的对象，人物、建筑等
 */
public class SpriteObject implements Drawable {
    public Sprite sprite;
    public int x, y;

    public void logic() {
        // The sprite may be null here; paint has no such check and needs setSprite called first.
        if (sprite != null)
            sprite.update();
    }

    public void paint(Graphics g) {
        int x = getScreenX();
        int y = getScreenY();
        sprite.paint(g, x, y);
    }

    /**
     * Uses anchor 3 unless the overload below gives one.
     */
    public void setSprite(Sprite sprite) {
        this.sprite = sprite;
        sprite.setAllAnchor(3);
    }

    public void setSprite(Sprite sprite, int anchor) {
        this.sprite = sprite;
        sprite.setAllAnchor(anchor);
    }

    public void setPos(int x, int y) {
        this.x = x;
        this.y = y;
    }

    /**
     * World to screen: a point at x 500 with map offset 320 paints at 180.
     */
    public int getScreenX() {
        return x - Engine.game.map.getOffsetX();
    }

    public int getScreenY() {
        return y - Engine.game.map.getOffsetY();
    }

    public int getWidth() {
        return sprite.getAniC().getWidth();
    }

    public int getHeight() {
        return sprite.getAniC().getHeight();
    }

    /**
     * Adds the map offset to the frame's left X, the opposite direction to getScreenX.
     */
    public int getLeftX() {
        return Engine.game.map.getOffsetX() + sprite.getAniC().getLeftX();
    }

    public int getRightX() {
        return Engine.game.map.getOffsetX() + sprite.getAniC().getRightX();
    }

    public int getTopY() {
        return Engine.game.map.getOffsetY() + sprite.getAniC().getTopY();
    }

    public int getBottomY() {
        return Engine.game.map.getOffsetY() + sprite.getAniC().getBottomY();
    }

    public boolean isContain(int pointx, int pointy) {
        return Functions.pointInRect(pointx, pointy, getLeftX(), getTopY(), getWidth(), getHeight());
    }

    public boolean isTopPassable() {
        return true;
    }

    public boolean isBottomPassable() {
        return true;
    }

    public boolean isSidePassable() {
        return true;
    }

    public void processCollidedActor(Actor actor) {
    }

    public void processActorFootCollided(Actor actor) {
    }

    public void processActorHeadCollided(Actor actor) {

    }
}
