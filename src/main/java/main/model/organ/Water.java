/*
 * Plays a water spout animation once from frame 0 each time up() is called, and isUpEnd reports
 * true once it has finished. Any contact with an unprotected player, spouting or not, starts the
 * player's protection and takes a life from the mini game chosen by the screen size flag.
 */
package main.model.organ;

import com.game.Engine;

import main.GamePlayer;
import main.game.MiniGame_2_480;
import main.game.MiniGame_2_800;
import main.game.MiniGame_2_854;
import main.model.GameObject;
import main.util.Res;

public class Water extends GameObject {
	private boolean isUping = false;
	
	public Water(){
		setType((byte) 10);
		sprite = Res.getSpoutingSprite();
		setSprite(sprite,33);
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
	
	@Override
	public void logic() {
		if(isUping){
			super.logic();
			if(sprite.getAniC().aniEnd()){
				isUping = false;
			}
		}
	}
	
	@Override
	public void processCollidedPlayer(GamePlayer player) {
		if(!player.isAtProtectState()){
			player.startProtect();
			if(Engine.isScreen_480){
				MiniGame_2_480.miniInfor.loseLife();
			}
			else if (Engine.isScreen_800) {
				MiniGame_2_800.miniInfor.loseLife();
			}
			else if (Engine.isScreen_854) {
				MiniGame_2_854.miniInfor.loseLife();
			}
		}
	}
	
}
