/*
 * Holds one level's state: the map, the player, Vectors of enemies, objects and containers, and
 * static screen size and offset values shared by every instance. The collision helpers scan
 * objectVec in insertion order, cast each element to SpriteObject and return the first
 * non-passable one hit at the given point or sprite, or null if none is. Here logic, paint,
 * setPause and listenPlayerBeAttacked do nothing, and the is* queries return false.
 */
package main.game;

import act.actor.Actor;
import act.actor.SpriteActor;
import act.pub.SpriteObject;

import com.dralatec.pub.mario.Graphics;
import com.landerex.Sprite;

import java.util.Vector;

import main.Enemy;
import main.GamePlayer;
import main.map.Map;
import main.model.GameObject;

public class BaseGame {
	public static int screenWidth;
	public static int screenHeight;
	public static int x =0;
	public static int y =0;
	/**
	 * Computed once at class initialization from screenWidth's value at that moment, which is 0
	 * unless it was set earlier; later writes to screenWidth do not change it.
	 */
	public static int halfScreenWidth = screenWidth>>1;
	public static int halfScreenHeight = screenHeight>>1;

	public Vector enemyVec = new Vector();
	
	public Vector objectVec = new Vector();
	
	public Vector containerVec = new Vector();

	public Map map;
	public GamePlayer player;
	
	public GameObject pauseObject;
	
	public BaseGame(){
	}
	
	public BaseGame(Map map1,GamePlayer p){
		map = map1;
		player = p;
	}
	

	public void logic(){
		
	}
	
	public void paint(Graphics g){
		
	}
	

	
	/**
	 * Null is ignored, so later scans never meet a null element; duplicates are kept.
	 */
	public void addEnemy(Enemy e){
		if(e!=null)
		enemyVec.addElement(e);
	}
	
	/**
	 * removeElement drops only the first equal entry.
	 */
	public void removeEnemy(Enemy e){
		enemyVec.removeElement(e);
	}
	
	public void addObject(GameObject o){
		if(o!=null)
		objectVec.addElement(o);
	}
	
	public void removeObject(GameObject o){
		objectVec.removeElement(o);
	}

	public SpriteObject findObject_bottomCantPass(int px,int py){
		Object obj;
		SpriteObject obj_re = null;
		for(int i=0;i<objectVec.size();i++){
			obj = objectVec.elementAt(i);
			if(!((SpriteObject)obj).isBottomPassable() && ((SpriteObject)obj).isContain(px, py)){
				obj_re = (SpriteObject)obj;
				break;
			}
		}
		return obj_re;
	}
	
	public SpriteObject findObject_topCantPass(int px,int py){
		Object obj;
		SpriteObject obj_re = null;
		for(int i=0;i<objectVec.size();i++){
			obj = objectVec.elementAt(i);
			if(!((SpriteObject)obj).isTopPassable() && ((SpriteObject)obj).isContain(px, py)){
				obj_re = (SpriteObject)obj;
				break;
			}
		}
		return obj_re;
	}
	
	public SpriteObject findObject_topCantPass_player(Actor a,int px,int py){
		Object obj;
		SpriteObject obj_re = null;
		for(int i=0;i<objectVec.size();i++){
			obj = objectVec.elementAt(i);
			// The object the actor already stands on is skipped, so it is not reported as blocking
			// the actor.
			if(obj!=a.standObject && !((SpriteObject)obj).isTopPassable() && ((SpriteObject)obj).isContain(px, py)){
				obj_re = (SpriteObject)obj;
				break;
			}
		}
		return obj_re;
	}
	
	
	public SpriteObject findObject_sideCantPass(Sprite sp){
		Object obj;
		SpriteObject obj_re = null;
		for(int i=0;i<objectVec.size();i++){
			obj = objectVec.elementAt(i);
			// Tests overlap of the two sprites' getAniC() results rather than a single point.
			if(!((SpriteObject)obj).isSidePassable() && ((SpriteObject)obj).sprite.getAniC().isCollided(sp.getAniC())){				
				obj_re = (SpriteObject)obj;
				break;
			}
		}
		return obj_re;
	}
	
	/**
	 * d==1 probes the left edge (x minus half the width, by integer division), and any other d
	 * probes the right edge. With y=100, height 40 and half height 20, the three probes are at
	 * 100, 80 and 65.
	 */
	public SpriteObject findObject_sideCantPass(SpriteActor actor,int d){
		int px, py;
		//find perhaps collide block
		if(d==1){
			px = actor.x - actor.getWidth()/2;
		}else{
			px = actor.x + actor.getWidth()/2;
		}
		//check at the feet, half height and just below the top
		py = actor.y;
		Object obj;
		for(int i=0;i<objectVec.size();i++){
			obj = objectVec.elementAt(i);
			if(!((SpriteObject)obj).isSidePassable() && ((SpriteObject)obj).isContain(px, py)){				
				return (SpriteObject)obj;
			}
		}
		int hh = actor.getHalfHeight();
		for(int i=0;i<objectVec.size();i++){
			obj = objectVec.elementAt(i);
			if(!((SpriteObject)obj).isSidePassable() && ((SpriteObject)obj).isContain(px, py-hh)){				
				return (SpriteObject)obj;
			}
		}
		int h = actor.getHeight();
		for(int i=0;i<objectVec.size();i++){
			obj = objectVec.elementAt(i);
			if(!((SpriteObject)obj).isSidePassable() && ((SpriteObject)obj).isContain(px, py-h+5)){				
				return (SpriteObject)obj;
			}
		}
		return null;
	}
	
	private String tips;
	public void showTips(String s){
		tips = s;
	}
	public void paintTip(Graphics g){
		// A null or empty tip draws nothing.
		if(tips==null || tips.equals(""))
			return;
		g.setColor(0x00ff00);
		g.drawString(tips, halfScreenWidth, 100, 17);
	}
	
	public boolean isMiniGame() {
		return false;
	}
	
	public boolean isClassicGame(){
		return false;
	}

	public void listenPlayerBeAttacked(GameObject a) {
		
	}

	public void setPause(boolean b) {
		
	}

	public boolean isGuideLevel(){
		return false;
	}

}
