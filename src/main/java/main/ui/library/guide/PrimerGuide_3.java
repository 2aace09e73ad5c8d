/*
 * Tutorial steps that clamp the player at two x thresholds. He is held at secondTips_x until his
 * ability becomes 4, which also enables buying big items.
 */
package main.ui.library.guide;

import com.game.Engine;

import main.GamePlayer;
import main.game.ClassicGame;
import main.ui.library.UIFrame;

public class PrimerGuide_3 extends PrimerGuide {

	private int firstTips_x = 1380;
	private int secondTips_x = 1555;
	public PrimerGuide_3() {
		super();
	}
	public void logic() {
		switch(step){
			case 0:
				if(player.x > firstTips_x){
					player.x = firstTips_x;
					player.stand();
					// Unlike the other tips, this one calls show without setState.
					UIFrame ui = new UIFrame(0);
					ui.show();
					step++;
				}
				break;
			case 1:
				// The tip repeats every call while ability is not 4: tip 9 if object 16 exists,
				// else 0.
				if(player.x > secondTips_x && player.ability != 4){
					player.x = secondTips_x;
					player.stand();
					int tips =0;
					if(!((ClassicGame)Engine.game).isExistObject(16))
						tips =0;
					else
						tips =9;
					UIFrame ui = new UIFrame(tips);
					ui.setState(tips);
					ui.show();
				}else if(player.ability == 4){
					UIFrame ui = new UIFrame(5);
					ui.setState(5);
					ui.show();
					step++;
					GamePlayer.isCanBuyBigItem = true;
				}
				break;
			case 2:
				// Runs on the call after ability 4 is reached, showing tip 14 once.
				UIFrame ui = new UIFrame(14);
				ui.setState(14);
				ui.show();
				step++;
				break;
		}
	}
}
