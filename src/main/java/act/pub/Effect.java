/*
 * A sprite object that can stay beside the player and reports when its animation ends.
 */
package act.pub;

import com.game.Engine;
import com.landerex.Sprite;

import main.GamePlayer;

public class Effect extends SpriteObject {
    public boolean follow = false;

    public Effect() {
    }

    public Effect(Sprite sprite) {
        setSprite(sprite);
    }

    @Override
    public void logic() {
        // Set before the sprite update: 70 right of the player when dir is 2, else 70 left, and 20
        // lower.
        if (follow) {
            setPos(((GamePlayer) Engine.game.player).dir == 2 ? (Engine.game.player.x + 70) : (Engine.game.player.x - 70), Engine.game.player.y + 20);
        }
        super.logic();
    }


    public boolean isEnd() {
        return sprite.getAniC().aniEnd();
    }
}
