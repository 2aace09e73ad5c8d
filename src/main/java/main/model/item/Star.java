/*
 * Collectible star that credits stars to the player when touched. Once flagged movable, it instead
 * plays a short rise and removes itself when its animation finishes. The constructor turns the
 * goods id into a star type, which picks both the pickup sprite and the burst effect sprite shown
 * on collection.
 */
package main.model.item;

import com.dralatec.pub.mario.GCanvas;
import com.game.Engine;
import com.landerex.Animation;
import com.landerex.Sprite;

import main.GamePlayer;
import main.MiniInfor_480;
import main.MiniInfor_800;
import main.MiniInfor_854;
import main.model.GameObject;
import main.util.Res;

public class Star extends GameObject {
    private int speed;
    private int acceleration;
    private byte moveCounter;
    private int starType;
    public boolean isMoveAble;

    public Star(int goodsId) {
        this.isMoveAble = false;
        this.moveCounter = 0;
        this.speed = 12;
        this.acceleration = -3;
        this.type = 4;
        // Goods id 400 gives type -1, which uses a cloned shared animation. Id 401 gives type 0,
        // which is worth one star; every other type is worth ten.
        this.starType = goodsId - 401;
        Sprite sp = this.getSprite();
        this.setSprite(sp);
        sp.setAllAnchor(33);
        // Type -1 keeps its fixed frame range; other stars start on a random frame so neighbouring
        // stars are out of step.
        if (this.starType != -1) {
            sp.getAniC().setFrame(GCanvas.rand(sp.getAniC().frameNum));
        }

    }

    private Sprite getSprite() {
        Sprite sp;
        if (this.starType == -1) {
            Animation ani = Res.levelShareAnis[15].cloneB();
            ani.setLoop(false);
            // Plays only frames 10 to 18 and does not loop, so aniEnd can report completion.
            ani.setAniFrames(10, 18);
            sp = new Sprite(ani);
        } else {
            sp = Res.getStarSprite(this.starType);
        }

        return sp;
    }

    private Sprite getEffectSprite() {
        // The effect sprite sits two indices above the pickup type; for example, type 0 uses star
        // sprite 2.
        return Res.getStarSprite(this.starType + 2);
    }

    public void processCollidedPlayer(GamePlayer player) {
        // A movable star cannot be collected; it only rises and vanishes.
        if (!this.isMoveAble) {
            this.destroy();
            this.showEffect();
            if (this.starType == 0) {
                // In a mini-game the star goes to the tally for the current screen size instead of
                // the player. If none of the three screen flags is set, nothing is credited.
                if (Engine.game.isMiniGame()) {
                    if (Engine.isScreen_480) {
                        MiniInfor_480.gainStar(1);
                    } else if (Engine.isScreen_800) {
                        MiniInfor_800.gainStar(1);
                    } else if (Engine.isScreen_854) {
                        MiniInfor_854.gainStar(1);
                    }
                } else {
                    player.gainStar(1);
                }
            } else {
                player.gainStar(10);
            }
        }

    }

    private void showEffect() {
        EffectObject eff = new EffectObject();
        eff.setSprite(this.getEffectSprite(), 33);
        eff.setPos(this.x, this.y);
        eff.show();
    }

    public void logic() {
        if (this.isMoveAble) {
            if (this.sprite.getAniC().aniEnd()) {
                this.destroy();
            } else if (this.moveCounter < 4) {
                this.y -= this.speed;
                this.speed += this.acceleration;
                ++this.moveCounter;
            } else {
                super.logic();
            }
        } else {
            super.logic();
        }

    }
}
