/*
 * Moves an object horizontally at a fixed xSpeed, leftward when dir is 1, and reports a wall when
 * a probe at its leading edge, at centre height, hits a block or road tile.
 */
package main.model;

import com.game.Engine;

public class LineObject extends GameObject{
	public int xSpeed;
	public LineObject(byte dir) {
		this.dir = dir;
	}
	public void updatePos() {
		if(dir == 1) {
			x -= xSpeed;
		}else {
			x += xSpeed;
		}
	}
	public void setXSpeed(int xSpeed) {
		this.xSpeed = xSpeed;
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
}
