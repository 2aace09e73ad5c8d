/*
 * Draws and animates a tentacle only after up() is called. The non-looping animation then plays
 * from frame 0, and on its last frame the tentacle stops rising and destroys itself. While it is
 * rising, touching an unprotected player starts the player's protection and takes a life from the
 * mini game that matches the screen size flag that is set.
 */
package main.model.organ;

import com.dralatec.pub.mario.Graphics;
import com.game.Engine;

import main.GamePlayer;
import main.game.MiniGame_3_480;
import main.game.MiniGame_3_800;
import main.game.MiniGame_3_854;
import main.model.GameObject;
import main.util.Res;

public class Tentacle extends GameObject{
	private boolean isUping = false;
	
	public Tentacle(){
		setType((byte) 11);
		sprite = Res.getTentacleSprite();
		setSprite(sprite,40);
		sprite.setAni(0);
		sprite.getAniC().setLoop(false);
	}
	
	public void up(){
		isUping = true;
		sprite.getAniC().setFrame(0);
		
	}
	public boolean isUpEnd(){
		return !isUping;
	}
	
	public boolean isLastAnic(){
		return sprite.getAniC().aniEnd();
	}
	
	@Override
	public void logic() {
		if(isUping){
			super.logic();
			if(isLastAnic()){
				isUping = false;
				destroy();
			}
		}
	}
	
	@Override
	public void paint(Graphics g) {
		if(isUping)
			super.paint(g);
	}
	
	@Override
	public void destroy() {
		super.destroy();
	}
	
	
	@Override
	public void processCollidedPlayer(GamePlayer player) {
		// Protection starts before the life is taken, so later overlapping frames see
		// isAtProtectState and take no further life.
		if(isUping && !player.isAtProtectState()){
			player.startProtect();
			if(Engine.isScreen_480){
				MiniGame_3_480.miniInfor.loseLife();
			}
			else if (Engine.isScreen_800) {
				MiniGame_3_800.miniInfor.loseLife();
			}
			else if (Engine.isScreen_854) {
				MiniGame_3_854.miniInfor.loseLife();
			}
		}
	}
	
	
	
	
}
