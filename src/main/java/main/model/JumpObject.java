/*
 * Moves an object along repeated bouncing arcs. updatePos adds both speeds to the position.
 * updateSpeed adds gravity of 2, resets ySpeed to -ySpeedValue when the bottom meets ground, road
 * or an object, and zeroes it when the top meets one. The collision helpers snap y flush against
 * what was hit, and dir 1 means leftward travel.
 */
package main.model;

import act.pub.SpriteObject;

import com.game.Engine;

public class JumpObject extends GameObject{
	private int xSpeed,ySpeed,
	xSpeedValue = 12, ySpeedValue=8;
	public JumpObject(byte dir) {
		this.dir = dir;
		xSpeed = dir == 1 ? -xSpeedValue:xSpeedValue ;
		ySpeed = ySpeedValue;
	}
	public void setxSpeedValue(int xSpeedValue) {
		this.xSpeedValue = xSpeedValue;
		xSpeed = dir == 1 ? -xSpeedValue:xSpeedValue ;
	}
	/**
	 * Only the next bounce uses the new value; the current ySpeed is left as it is.
	 */
	public void setySpeedValue(int ySpeedValue) {
		this.ySpeedValue = ySpeedValue;
	}
	public void updatePos() {
		x += xSpeed;
		y += ySpeed;
	}
	public void updateSpeed() {
		ySpeed += 2;
		if(ySpeed > 0) {
			if(isBottomCollided() || isBottomCollidedObject()) {
				ySpeed = -ySpeedValue;
			}
		}else if(ySpeed < 0) {
			if(isTopCollided() || isTopCollidedObject()) {
				ySpeed = 0;
			}
		}
	}
	private boolean isTopCollided(){
		int px = x, py = y - (getHeight() >> 1);
		if (Engine.game.map.isBlock(px, py)) {
			int tileH = Engine.game.map.getTileH();
			// Aligns the top edge with the bottom of the blocking tile; with tileH 16 and py 37
			// that boundary is 37 - 5 + 16 = 48.
			y = py - (py%tileH) + tileH + (getHeight() >> 1);
			return true;
		}
		return false;
	}
	private boolean isBottomCollided(){
		int px = x,
		py = y + (getHeight() >> 1);
		if (Engine.game.map.isRoad(px, py)
				|| Engine.game.map.isBlock(px, py)) {
			y = py - py%Engine.game.map.getTileH() - (getHeight() >> 1);
			return true;
		}
		return false;
	}
	private boolean isTopCollidedObject() {
		SpriteObject object = getTopCollidedObject();
		if(object != null) {
			y = object.y + (getHeight()>>1);
			return true;
		}
		return false;
	}
	private boolean isBottomCollidedObject() {
		SpriteObject object = getBottomCollidedObject();
		if(object != null) {
			y = object.y - object.getHeight() - (getHeight()>>1);
			return true;
		}
		return false;
	}
	public boolean isCollidedWall(){
		boolean isCollided = false;
		if(dir == 1) {
			int px = x - getWidth()/2;
			if(Engine.game.map.isBlock(px, y)
					|| Engine.game.map.isRoad(px, y)) {
				isCollided = true;
			}
		}else {
			int px = x + getWidth()/2;
			if(Engine.game.map.isBlock(px, y)
					|| Engine.game.map.isRoad(px, y)) {
				isCollided = true;
			}
		}
		return isCollided;
	}
	public boolean isCollidedSideObject() {
		if (dir == 1) {
			SpriteObject object = Engine.game.findObject_sideCantPass(sprite);
			if(object != null) {
				x = object.getRightX() + (getWidth()>>1);
			}else {
				return false;
			}
		}else {
			SpriteObject object = Engine.game.findObject_sideCantPass(sprite);
			if(object != null) {
				x = object.getLeftX() - (getWidth()>>1);
			}else {
				return false;
			}
		}
		return true;
	}
}
