package main.model.item;

import act.actor.Actor;

import com.game.Engine;
import com.landerex.Animation;
import com.landerex.Sprite;

import main.GamePlayer;
import main.model.GameObject;
import main.util.Res;

public class Box extends GameObject {
    private byte showStarCounter = 0;
    private boolean haveChangeBrown = false;
    /**
     * Codes 501-503 give one star, 504-506 give a star per hit for ten hits, 507-509 release a
     * fire, ice or big seed.
     */
    private int boxType;

    public Box(int boxType) {
        type = GameObject.type_box;
        this.boxType = boxType;
        setSprite(getBoxSprite());
        sprite.setAllAnchor(33);
    }

    private Sprite getBoxSprite() {
        Sprite s;
        switch (boxType) {
            // Each reward group shares a colour: 501/504 use sprite 0, 502/505 sprite 1, 503/506
            // sprite 2, the seed boxes sprite 3, and unknown codes fall back to 0.
            case 501:
            case 504:
                s = Res.getBoxSprite(0);
                break;
            case 502:
            case 505:
                s = Res.getBoxSprite(1);
                break;
            case 503:
            case 506:
                s = Res.getBoxSprite(2);
                break;
            case 507:
            case 508:
            case 509:
                s = Res.getBoxSprite(3);
                break;
            default:
                s = Res.getBoxSprite(0);
                break;
        }
        return s;
    }

    public void processActorHeadCollided(Actor actor) {
        // Once the box has turned brown further head hits do nothing.
        if(!haveChangeBrown) {
            // The actor must be a GamePlayer; any other Actor makes the cast throw.
            GamePlayer player = (GamePlayer) actor;
            switch (boxType) {
                case 501:
                case 502:
                case 503:
                    showStar();
                    changeToBrown();
                    player.gainStar(1);
                    break;
                case 504:
                case 505:
                case 506:
                    showStar();
                    player.gainStar(1);
                    // The star is given before counting, so the tenth hit still pays out and then
                    // spends the box.
                    showStarCounter++;
                    if(showStarCounter == 10) {
                        changeToBrown();
                    }
                    break;
                // Seed boxes give no star; the reward comes only when the player touches the seed.
                case 507:
                    showSeed(0);
                    changeToBrown();
                    break;
                case 508:
                    showSeed(1);
                    changeToBrown();
                    break;
                case 509:
                    showSeed(2);
                    changeToBrown();
                    break;
            }
        }
    }

    /**
     * Sprite 4 is the spent look; the anchor is set again because a new sprite replaces the old
     * one.
     */
    private void changeToBrown() {
        setSprite(Res.getBoxSprite(4));
        sprite.setAllAnchor(33);
        haveChangeBrown = true;
    }

    private void showStar() {
        Star s = new Star(400);
        // Spawns one box-height above the box's y.
        s.setPos(x, y - getHeight());
        s.isMoveAble = true;
        s.show();
    }

    private void showSeed(int seedType) {
        AbilitySeed s = new AbilitySeed(seedType);
        s.setPos(x, y - getHeight());
        s.show();
    }

    /**
     * All three sides refuse passage, so the box is solid from every direction.
     */
    public boolean isTopPassable() {
        return false;
    }

    public boolean isBottomPassable() {
        return false;
    }

    public boolean isSidePassable() {
        return false;
    }

    /**
     * A seed that rises out of a box, falls onto the map, and when the player touches it switches
     * the player's ability and disappears.
     */
    class AbilitySeed extends GameObject {
        private int gravity = 2;
        private int ySpeed = -4;
        private boolean isHaveCollidedMap = false;
        private int seedType;

        public AbilitySeed(int seedType) {
            this.seedType = seedType;
            setSprite(getSeedShowSprite());
            switch (seedType) {
                case 0:
                    setType(GameObject.type_fire_seed);
                    break;
                case 1:
                    setType(GameObject.type_ice_seed);
                    break;
                case 2:
                    setType(GameObject.type_big_seed);
                    break;
            }
        }

        private void updatePosAndSpeed() {
            y += ySpeed;
            // From -4 the speed runs -4, -2, 0, 2 and then stays at 2, so the seed falls at a
            // constant 2 per tick.
            if(ySpeed < gravity) {
                ySpeed += gravity;
            }
        }
        public void logic() {
            if(!isHaveCollidedMap) {
                if(ySpeed < 0 && isTopCollidedMap()) {
                    // A ceiling turns the rise into a fall at 4, which is above gravity and so is
                    // never increased.
                    ySpeed = 4;
                }else if(ySpeed > 0 && isBottomCollidedMap()) {
                    // Landing ends all movement for good and plays the animation through once more
                    // without looping.
                    isHaveCollidedMap = true;
                    sprite.getAniC().setLoop(false);
                }
            }
            super.logic();
            if(!isHaveCollidedMap) {
                updatePosAndSpeed();
            }
        }

        private Sprite getSeedShowSprite() {
            // Seed types 0, 1 and 2 take shared animations 9, 11 and 13.
            Animation ani = Res.levelShareAnis[seedType*2+9].cloneB();
            return new Sprite(ani);
        }

        public void processCollidedPlayer(GamePlayer player) {
            Engine.game.player.switchAbility(getAbility());
            destroy();
        }

        public int getChangeFrame() {
            return sprite.getAniC().getFrame();
        }

        /**
         * Maps seed types 0, 1, 2 to ability codes 1, 2, 4; any other type gives 0.
         */
        private byte getAbility() {
            int i = 0;
            switch (seedType) {
                case 0: i = 1;break;
                case 1: i = 2;break;
                case 2: i = 4;break;
            }
            return (byte) i;
        }
    }
}
