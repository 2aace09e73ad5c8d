/*
 * Plays a one-shot ability-switch animation 50 pixels above the player while holding the game
 * through Engine.game.pauseObject. On each tick the animation shows frame 2 it hands the stored
 * ability to the player, and when the animation ends it removes itself and clears pauseObject.
 */
package main.model.item;

import com.game.Engine;

import main.model.GameObject;
import main.util.Res;

public class AbilityEffect extends GameObject {
    /**
     * Passed on unchanged to GamePlayer.setAbility.
     */
    private byte ability;

    public AbilityEffect(byte ability) {
        setSprite(Res.getAbilitySwitchSprite());
        sprite.getAniC().setLoop(false);
        setPos(Engine.game.player.x, Engine.game.player.y - 50);
        this.ability = ability;
    }

    public void show() {
        super.show();
        // Marks this effect as the object that pauses play until logic clears it.
        Engine.game.pauseObject = this;
    }

    @Override
    public void logic() {
        super.logic();
        if(sprite.getAniC().getFrame() == 2) {
            action();
        }
        if(sprite.getAniC().aniEnd()) {
            destroy();
            Engine.game.pauseObject = null;
        }
    }

    private void action() {
        Engine.game.player.setAbility(ability);
    }
}
