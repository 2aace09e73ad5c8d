/*
 * Builds a vines obstacle from a clone of one animation in Res.vinesAnis, held on frame 0 and
 * solid from the side and top. Before it burns, each tick scans the game's object list for a fire
 * ball whose sprite overlaps its own. The first one found is destroyed and starts the burn, which
 * plays the full animation once and then destroys the vines.
 */
package main.model.organ;

import com.game.Engine;
import com.landerex.Animation;
import com.landerex.Functions;
import com.landerex.Sprite;

import java.util.Vector;

import main.model.GameObject;
import main.model.item.FireBall;
import main.util.Res;

public class Vines extends GameObject{
	private boolean isHaveBurn = false;
	
	public Vines(int vinesType){
		setType((byte) 12);
		// vinesType is offset by the id of the first vines type
		setSprite(getVinesSprite(vinesType - 337),33) ;
		sprite.getAniC().setLoop(false);
		sprite.getAniC().setAniFrames(0, 0);
	}
	
	private Sprite getVinesSprite(int vinesType){
		Animation ani = Res.vinesAnis[vinesType].cloneB();
		return new Sprite(ani);
	}
	
	
	
	public void burn(){
		sprite.getAniC().setAniFrames(0, sprite.getAniC().frameNum - 1);
		isHaveBurn = true;
	}
	
	@Override
	public void logic() {
		super.logic();
		if(isHaveBurn && sprite.getAniC().aniEnd()){
			destroy();
		}else if(!isHaveBurn){
			checkCollidedFire();
		}
	}
	
	private void checkCollidedFire(){
		Vector objects = Engine.game.objectVec;
		
		for (int i = 0; i < objects.size(); i++) {
			GameObject object = (GameObject)objects.elementAt(i);
			if((object.isFireBall()) &&  object.sprite.rectCollided(this.sprite)){
				burn();
				FireBall ball = (FireBall)object;
				ball.destroy();
				// Stopping at the first hit means a single fire ball is consumed, and any others
				// overlapping on the same tick are left alone.
				break;
			}
		}
	}
	
	@Override
	public boolean isSidePassable() {
		return false;
	}
	
	@Override
	public boolean isTopPassable() {
		return false;
	}
	
	@Override
	public boolean isContain(int pointx, int pointy) {
		return Functions.pointInRect(pointx, pointy, getLeftX(), getTopY(), getWidth(),  getHeight());
	}
}
