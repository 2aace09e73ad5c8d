/*
 * Base control for one actor: execute does nothing and isExecuteEnd always returns false.
 */
package main.control;

import act.actor.Actor;

// 控制接口.
public class Control {
    // "受控"的角色
    public Actor actor;

    public Control(Actor a) {
        this.actor = a;
    }

    public void execute() {}

    public boolean isExecuteEnd() {
        return false;
    }
}
