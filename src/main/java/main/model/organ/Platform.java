/*
 * Moving platform that carries the actors standing on it along one of five paths chosen from its
 * id. Each frame, checkActors first drops riders that have stepped off or risen above it.
 * updatePos then moves the platform and shifts every remaining rider by the same delta. Riders
 * join through processActorFootCollided, which also points their standObject here. setPos records
 * the spawn point that the back-and-forth paths measure from, so it must be called before logic
 * runs.
 */
package main.model.organ;

import act.actor.Actor;
import act.actor.SpriteActor;

import com.landerex.Functions;
import com.landerex.Sprite;

import java.util.Vector;

import main.model.GameObject;
import main.util.Res;

public class Platform extends GameObject {
    /**
     * Frames a dropping platform has waited; Path reaches it through the outer instance.
     */
    byte wait;
    byte waitMax;
    /**
     * Actors currently riding; each one's standObject points back here until it is removed.
     */
    private Vector actors;
    private Platform.Path path;
    public int bornX;
    public int bornY;
    public boolean isShallDrop;
    private int halfW;

    public Platform(int platForm_id) {
        this.wait = 0;
        this.waitMax = 10;
        this.actors = new Vector();
        this.type = 6;
        this.initSprite(platForm_id);
        this.initPath(platForm_id);
    }

    private void initSprite(int platForm_id) {
        // Ids 311 to 335 form five groups of five. The remainder picks the sprite, and ids below
        // 331 use the second set of five. For example, id 323 gives index 12, remainder 2 and
        // sprite 7.
        int index = platForm_id - 311;
        int rest = index % 5;
        if (platForm_id < 331) {
            rest += 5;
        }

        Sprite temp = Res.getPlatformSprite(rest);
        this.setSprite(temp, 33);
        this.halfW = this.getWidth() / 2;
    }

    private void initPath(int platForm_id) {
        int index = platForm_id - 311;
        // The group picks the path: 0 up, 1 down, 2 left, 3 right, 4 drop. For example, id 323 is
        // in group 2 and moves left.
        int time = index / 5;
        if (time == 0) {
            this.path = new Platform.Path(2);
            // Types 0 to 3 set the starting leg here; group 1 starts downward and group 3 starts
            // rightward.
            this.path.dirIsLeftOrUp = true;
        } else if (time == 1) {
            this.path = new Platform.Path(3);
            this.path.dirIsLeftOrUp = false;
        } else if (time == 2) {
            this.path = new Platform.Path(0);
            this.path.dirIsLeftOrUp = true;
        } else if (time == 3) {
            this.path = new Platform.Path(1);
            this.path.dirIsLeftOrUp = false;
        } else if (time == 4) {
            this.path = new Platform.Path(4);
        }

    }

    public void logic() {
        this.checkActors();
        this.updatePos();
    }

    private void updatePos() {
        // The delta is computed once and applied to both the platform and its riders, so riders
        // keep their offset.
        int[] m = this.path.getMoveDistance(this);
        this.x += m[0];
        this.y += m[1];

        for (int i = 0; i < this.actors.size(); ++i) {
            SpriteActor a = (SpriteActor) this.actors.elementAt(i);
            a.move(m[0], m[1]);
        }

    }

    private void checkActors() {
        for (int i = 0; i < this.actors.size(); ++i) {
            SpriteActor a = (SpriteActor) this.actors.elementAt(i);
            // A rider leaves when it is above the top or past either edge, with an 8 px inset. For
            // a platform at x 100 with half width 20 and a rider of half width 8, the rider stays
            // only while 80 < a.x <= 120.
            if (a.y < this.getTopY() || a.x <= this.x - this.halfW - a.getHalfWidth() + 8 || a.x > this.x + this.halfW + a.getHalfWidth() - 8) {
                this.actors.removeElement(a);
                // Clearing standObject releases the rider from the platform.
                a.standObject = null;
            }
        }

    }

    public void processActorFootCollided(Actor a) {
        this.addActor(a);
    }

    private void addActor(Actor a) {
        // Repeat landings are ignored, so a rider is never listed twice and moves once per frame.
        if (!this.actors.contains(a)) {
            this.actors.addElement(a);
            a.standObject = this;
            if (this.path.type == 4) {
                // A drop platform is armed by its first rider and stays armed.
                this.isShallDrop = true;
            }
        }

    }

    public boolean isIgnoreCollided(Actor actor) {
        // Always true, so generic collision handling skips platforms; riders attach through foot
        // collision instead.
        return true;
    }

    public void setPos(int x, int y) {
        super.setPos(x, y);
        this.bornX = x;
        this.bornY = y;
    }

    public boolean isXiaoChuPlatform() {
        return this.path.type == 4;
    }

    public boolean isTopPassable() {
        return false;
    }

    public boolean isContain(int pointx, int pointy) {
        return Functions.pointInRect(pointx, pointy, this.getLeftX(), this.getTopY(), this.getWidth(), this.getHeight());
    }

    class Path {
        public static final byte type_zuo = 0;
        public static final byte type_you = 1;
        public static final byte type_shang = 2;
        public static final byte type_xia = 3;
        public static final byte type_xiaochu = 4;
        /**
         * Maximum travel from the spawn point, 60 px.
         */
        public int radii;
        private int speed;
        public boolean dirIsLeftOrUp;
        public int type;

        public Path(int type) {
            this.radii = 60;
            this.speed = 2;
            this.dirIsLeftOrUp = true;
            this.type = type;
        }

        public int[] getMoveDistance(Platform flat) {
            int[] m = new int[2];
            switch (this.type) {
                case 0:
                    if (this.dirIsLeftOrUp) {
                        // Type 0 trace: born at 100 and moving 2 px left, it reaches 40 and turns
                        // with no movement on that frame. It then moves right until x is back at
                        // exactly 100.
                        if (flat.bornX - flat.x >= this.radii) {
                            this.dirIsLeftOrUp = false;
                        } else {
                            m[0] = -this.speed;
                        }
                    } else if (flat.x - flat.bornX >= 0) {
                        this.dirIsLeftOrUp = true;
                    } else {
                        m[0] = this.speed;
                    }

                    m[1] = 0;
                    break;
                case 1:
                    if (this.dirIsLeftOrUp) {
                        if (flat.bornX - flat.x >= 0) {
                            this.dirIsLeftOrUp = false;
                        } else {
                            m[0] = -this.speed;
                        }
                    } else if (flat.x - flat.bornX >= this.radii) {
                        this.dirIsLeftOrUp = true;
                    } else {
                        m[0] = this.speed;
                    }

                    m[1] = 0;
                    break;
                case 2:
                    if (this.dirIsLeftOrUp) {
                        if (flat.bornY - flat.y >= this.radii) {
                            this.dirIsLeftOrUp = false;
                        } else {
                            m[1] = -this.speed;
                        }
                    } else if (flat.y - flat.bornY > 0) {
                        this.dirIsLeftOrUp = true;
                    } else {
                        m[1] = this.speed;
                    }

                    m[0] = 0;
                    break;
                case 3:
                    if (this.dirIsLeftOrUp) {
                        if (flat.bornY - flat.y > 0) {
                            this.dirIsLeftOrUp = false;
                        } else {
                            m[1] = -this.speed;
                        }
                    } else if (flat.y - flat.bornY >= this.radii) {
                        this.dirIsLeftOrUp = true;
                    } else {
                        m[1] = this.speed;
                    }

                    m[0] = 0;
                    break;
                case 4:
                    if (flat.isShallDrop) {
                        // Once a rider has landed, waits waitMax (10) frames and then sinks 2 px
                        // per frame, with no stopping point in this code.
                        if (Platform.this.wait >= Platform.this.waitMax) {
                            m[1] = this.speed;
                        } else {
                            ++Platform.this.wait;
                        }
                    }
            }

            return m;
        }
    }
}
