/*
 * Tutorial steps for a level with a dragon. Passing firstTips_x clamps the player, shows tip 3 and
 * unlocks openZuoQi[2]. After that the player is held at tiger_x until no Dragon remains in
 * enemyVec.
 */
package main.ui.library.guide;

import com.game.Engine;

import main.Enemy;
import main.GameInfor;
import main.enemy.monster.Dragon;
import main.ui.library.UIFrame;

public class PrimerGuide_2 extends PrimerGuide {

	private int firstTips_x = 1754;
	private int tiger_x =2189;
	public PrimerGuide_2() {
		super();
	}
	public void logic() {
		switch(step){
			case 0:
				if(player.x > firstTips_x){
					player.x = firstTips_x;
					player.stand();
					UIFrame box = new UIFrame(3);
					box.setState(3);
					box.show();
					// Sets entry 2 of GameInfor.openZuoQi to 1 when the first tip shows.
					GameInfor.openZuoQi[2] = 1;
					
					step++;
				}
				break;
			case 1:
				// The kill check runs before the position check, so tip 4 with ride painting shows
				// as soon as no Dragon remains, wherever the player stands.
				if(isKillDragon()){
					UIFrame box = new UIFrame(4);
					box.setState(4);
					box.setPaintRide(true);
					box.show();
					step++;
				}else if(player.x > tiger_x){
					player.x = tiger_x;
					player.stand();
					UIFrame box = new UIFrame(3);
					box.setState(3);
					box.show();
				}
				break;
			case 2:
				// Step 2 shows tip 12 on the very next call with no condition, then leaves no
				// matching case.
				UIFrame box = new UIFrame(12);
				box.setState(12);
				box.show();
				step++;
				break;
		}
	}
	
	
	/**
	 * Returns false on the first Dragon found and true otherwise, including when enemyVec is
	 * empty.
	 */
	private boolean isKillDragon(){
		for(int i=0; i < Engine.game.enemyVec.size(); i++){
			Enemy e =(Enemy)Engine.game.enemyVec.elementAt(i);
			if(e instanceof Dragon)
				return false;
		}
		return true;
	}
}
