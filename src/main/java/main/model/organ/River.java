/*
 * Water segment that freezes when an ice ball overlaps it and spreads the freeze to every
 * overlapping segment on both sides. Freezing switches the sprite to animation 1, makes
 * isTopPassable return false and stops further ice checks for that segment. The ice ball that
 * triggered it is destroyed.
 */
package main.model.organ;

import com.game.Engine;

import java.util.Vector;

import main.model.GameObject;
import main.model.item.IceBall;
import main.util.Res;

public class River extends GameObject {
    private boolean icing = false;

    public River() {
        this.setType((byte) 13);
        this.setSprite(Res.getRiverSprite(), 33);
    }

    public void logic() {
        super.logic();
        if (!this.icing) {
            this.checkCollidedIce();
        }

    }

    private void checkCollidedIce() {
        Vector objectVec = Engine.game.objectVec;
        for (int i = 0; i < objectVec.size(); ++i) {
            GameObject obj = (GameObject) objectVec.elementAt(i);
            // Only the first overlapping ice ball counts; the scan returns right after it.
            if (obj.isIceBall() && obj.sprite.getAniC().isCollided(this.sprite.getAniC())) {
                this.ice();
                // The chain starts from this segment and walks outward. Each direction only
                // follows segments strictly left or right of the previous one.
                this.iceLeft(this);
                this.iceRight(this);
                IceBall iceball = (IceBall) obj;
                iceball.destroy();
                return;
            }
        }

    }

    private void iceLeft(River river) {
        Vector objectVec = Engine.game.objectVec;

        for (int i = 0; i < objectVec.size(); ++i) {
            GameObject obj = (GameObject) objectVec.elementAt(i);
            if (obj.isRiver()) {
                River river0 = (River) obj;
                // The icing flag is set before recursing, so each segment freezes once and the
                // walk ends where overlaps stop.
                if (!river0.icing && river0.x < river.x && river0.sprite.getAniC().isCollided(river.sprite.getAniC())) {
                    river0.ice();
                    this.iceLeft(river0);
                }
            }
        }

    }

    private void iceRight(River river) {
        Vector objectVec = Engine.game.objectVec;

        for (int i = 0; i < objectVec.size(); ++i) {
            GameObject obj = (GameObject) objectVec.elementAt(i);
            if (obj.isRiver()) {
                River river0 = (River) obj;
                if (!river0.icing && river0.x > river.x && river0.sprite.getAniC().isCollided(river.sprite.getAniC())) {
                    river0.ice();
                    this.iceRight(river0);
                }
            }
        }

    }

    private void ice() {
        this.sprite.setAni(1);
        // Repositions the new animation at once, so overlap tests later in the same chain use it.
        this.sprite.getAniC().setPosition(this.getScreenX(), this.getScreenY());
        this.icing = true;
    }

    public boolean isTopPassable() {
        return !this.icing;
    }
}
