/*
 * Base type for every item, projectile and trap on the map. Each object carries a byte type code
 * that its is* predicates test, adds or removes itself through Engine.game, and probes the map and
 * nearby solid objects at points half its width or height from its x,y position. Subclasses
 * override the collision hooks isIgnoreCollided, processCollidedPlayer and processCollidedEnemy,
 * which by default ignore nothing and do nothing.
 */
package main.model;

import act.actor.Actor;
import act.pub.SpriteObject;

import com.game.Engine;

import main.Enemy;
import main.GamePlayer;
import main.game.ClassicGame;

public class GameObject extends SpriteObject{
	public static final byte type_iceBall = 1;
	public static final byte type_stone = 2;
	public static final byte type_thorn = 3;
	public static final byte type_star = 4;
	public static final byte type_box = 5;
	public static final byte type_platform = 6;
	public static final byte type_portrait = 7;
	public static final byte type_penquan = 8;
	public static final byte type_tree = 9;
	public static final byte type_spouting = 10;
	public static final byte type_tentacle = 11;
	public static final byte type_vines = 12;
	public static final byte type_river = 13;
	public static final byte type_fire_seed = 14;
	public static final byte type_ice_seed = 15;
	public static final byte type_big_seed = 16;
	public static final byte type_star2 = 17;
	public static final byte type_fireBall = 18;
	public static final byte type_portrait_arrow = 31;
	public static final byte type_shouxiang_duye = 30;
	public static final byte type_vemoFireTower = 32;
	public static final byte type_water_arrow = 33;
	public static final byte type_flag = 34;
	/**
	 * Starts at -1, which matches none of the type constants, so every is* predicate returns false
	 * until a constructor or setType assigns a code.
	 */
	public byte type = -1;
	/**
	 * Kept at 1 (left) or 2 (right) by setDir; checkCollidedMap also understands 3 and 4, which
	 * can only arrive by writing this public field directly.
	 */
	public byte dir=1;
	public void setType(byte type) {
		this.type = type;
	}
	public boolean isFireBall() {
		return type == type_fireBall;
	}
	public boolean isIceBall() {
		return type == type_iceBall;
	}
	public boolean isFireSeed() {
		return type == type_fire_seed;
	}
	public boolean isRiver() {
		return type == type_river;
	}
	public boolean isVines() {
		return type == type_vines;
	}
	
	public boolean isFlag() {
		return type == type_flag;
	}
	
	/**是否机关*/
	public boolean isOrgan() {
		// Nine type codes count here; box, platform, river, vines, seeds, stars and bullets do
		// not.
		return type == type_stone||type == type_thorn 
			|| type == type_tree || type == type_penquan 
			|| type == type_spouting || type == type_tentacle
			|| type == type_portrait_arrow || type == type_shouxiang_duye
			|| type == type_vemoFireTower;
	}
	
	/**是否掉落物*/
	public boolean isAward(){
		return type == GameObject.type_star || type == GameObject.type_star2; 
	}
	
	/**是否是子弹*/
	public boolean isBullet(){
		// Water arrows count as bullets even though only fire and ice balls have their own
		// predicate.
		return type == type_fireBall || type == type_iceBall || type == type_water_arrow;
	}
	
	public boolean isPlatform(){
		return type == type_platform;
	}
	public void show() {
		Engine.game.addObject(this);
	}
	public void destroy() {
		Engine.game.removeObject(this);
	}
	public boolean isOutScreen() {//对象是否在屏幕外
		// The horizontal window is widened by half the object's width on each side, so it counts
		// as out only once fully past an edge: with offset 100 and width 40, x below 80 or above
		// 100+screenWidth+20. Above the top of the screen never counts.
		return isUnderScreen() || (x < Engine.game.map.getOffsetX()-getWidth()/2 
				|| x > Engine.game.map.getOffsetX()+ClassicGame.screenWidth+getWidth()/2);
	}
	public boolean isUnderScreen() {
		// y grows downward, so a y beyond the map height means the object has fallen below the
		// map.
		return y > Engine.game.map.getHeight();
	}
	
	/** 是否忽略碰撞 */
	public boolean isIgnoreCollided(Actor actor) {
		// FireBall and IceBall override this to stop hitting after they explode or break.
		return false;
	}
	public void processCollidedPlayer(GamePlayer player) {
	}
	public void processCollidedEnemy(Enemy enemy) {
	}
	
	
	/******************************************* map Collided **************************************** */
	
	public void setDir(byte dir) {
		this.dir = dir;
		// Any value other than 1 or 2, such as 3, is replaced by 1.
		if(!(dir == 1 || dir == 2)) {
			this.dir =1;
		}
	}
	/**边缘碰撞检测*/
	public boolean checkCollidedMap() { 
		// Probes the middle of the leading edge: 1 left, 2 right, 3 top, 4 bottom; any other dir
		// reports no collision.
		switch (dir) {
		case 1:
			return checkMapPoint(x - (getWidth() >> 1), y);
		case 2:
			return checkMapPoint(x + (getWidth() >> 1), y);
		case 3:
			return checkMapPoint(x, y - (getHeight()>>1));
		case 4:
			return checkMapPoint(x, y + (getHeight()>>1));
		}
		return false;
	}
	/**底部与地图是否有碰撞*/
	public boolean isBottomCollidedMap() {
		return checkMapPoint(x, getBottomY());
	}
	/**顶部与地图是否有碰撞*/
	public boolean isTopCollidedMap() {
		return checkMapPoint(x, getTopY());
	}
	private boolean checkMapPoint(int px,int py) {
		// Any map cell that is not null counts as solid here, whatever tile kind it holds.
		return !Engine.game.map.isNull(px, py);
	}
	/**底部碰到的物体*/
	public SpriteObject getBottomCollidedObject() {
		int px = x, py = y + (getHeight()>>1);
		// Probes one point straight below the centre on the bottom edge and returns the object
		// found there, or null.
		return Engine.game.findObject_topCantPass(px,py);
	}
	public SpriteObject getTopCollidedObject() {
		int px = x, py = y - (getHeight()>>1);
		// Uses the same top-blocking lookup as the bottom probe, at the centre of the top edge.
		return Engine.game.findObject_topCantPass(px,py);
	}
	public boolean isCollidedObject(SpriteObject object) {
		// Both animations are moved to their current screen positions first, because the overlap
		// test works on animation coordinates; this changes both sprites' positions as a side
		// effect.
		sprite.getAniC().setPosition(getScreenX(), getScreenY());
		object.sprite.getAniC().setPosition(object.getScreenX(), object.getScreenY());
		return sprite.getAniC().isCollided(object.sprite.getAniC());
	}
	
	public boolean isXiaoChuPlatform(){
		return false;
	}
}
