/*
 * Drives a falling object: each logic call destroys it once it is below the screen, otherwise
 * moves it and applies gravity only while it is not resting on a road tile, where landing damps
 * and reverses its fall.
 */
package main.model;

import com.game.Engine;

public class ScrollObject extends GameObject{
	public int xSpeed, ySpeed;
	/**
	 * Takes a magnitude and signs it by dir, so dir must already be set; setXSpeed stores its
	 * value unchanged.
	 */
	public void setXSpeedValue(int xSpeed){
		this.xSpeed = (dir == 1 ? -xSpeed:xSpeed ) ;
	}
	public ScrollObject(byte dir) {
		this.dir = dir;
	}
	public void logic() {
		if(isUnderScreen()) {
			destroy();
		}else {
			updatePos();
			if(!checkBottomCollided()) {
				updateSpeed();
			}
		}
	}
	public void updatePos() {
		x += xSpeed;
		y += ySpeed;
	}
	public void setXSpeed(int xSpeed) {
		this.xSpeed = xSpeed;
	}
	 
	public boolean isCollidedWall(){
		boolean isCollided = false;
		if(dir == 1) {
			int px = x - getWidth()/2;
			int py = y - getHeight()/2;
			if(Engine.game.map.isBlock(px, py)
					|| Engine.game.map.isRoad(px, py)) {
				isCollided = true;
			}
		}else {
			int px = x + getWidth()/2;
			int py = y - getHeight()/2;
			if(Engine.game.map.isBlock(px, py)
					|| Engine.game.map.isRoad(px, py)) {
				isCollided = true;
			}
		}
		return isCollided;
	}
 
	public void updateSpeed() {
		ySpeed += 2;
	}
	public boolean checkBottomCollided() {
		boolean isCollided = false;
		if (isBottomCollided()) {
			if (ySpeed > 0) {
				// Integer division truncates: a fall speed of 10 becomes -2, which is then zeroed,
				// so small bounces stop at once.
				ySpeed = - ySpeed/4;
				if(Math.abs(ySpeed) <= 2) {
					ySpeed = 0;
				}
			}
			isCollided = true;
		}
		return isCollided;
	}
	private boolean isBottomCollided(){
		int px = x,
		py = y;
		if (Engine.game.map.isRoad(px, py)) {
			y = py - py%Engine.game.map.getTileH();
			return true;
		}
		return false;
	}
}
