/*
 * Tutorial steps for one level. Each logic call runs only the current step. Passing an x threshold
 * clamps the player to that x, stops him, shows a UIFrame tip and advances step.
 */
package main.ui.library.guide;

import com.game.Engine;

import main.game.ClassicGame;
import main.ui.library.UIFrame;

public class PrimerGuide_1 extends PrimerGuide {

	private int getFirstlibao_x = 468;
	private int fireBox_x = 590;
	private int vines_x = 1000;
	public PrimerGuide_1() {
		super();		
	}
	
	public void logic() {
		switch(step){
			case 0:
				if(player.x > getFirstlibao_x){
					player.x = getFirstlibao_x;
					player.stand();
					UIFrame box = new UIFrame(0);
					box.setState(0);
					box.show();
					step++;
				}
				break;
			case 1:
				// The player is held at fireBox_x and the tip reappears on every call until
				// ability becomes 1. The tip is 11 if object 14 exists, else 0. Ability 1 shows
				// tip 1 and advances.
				if(player.x > fireBox_x && player.ability != 1){
					player.x = fireBox_x;
					player.stand();
					int tips =0;
					if(!((ClassicGame)Engine.game).isExistObject(14))
						tips =0;
					else
						tips =11;
					UIFrame ui = new UIFrame(tips);
					ui.setState(tips);
					ui.show();
				}else if(player.ability == 1){
					UIFrame ui = new UIFrame(1);
					ui.setState(1);
					ui.show();
					step++;
				}
				break;
			case 2:
				// This step does not clamp or stop the player. Once step reaches 3, no case
				// matches and logic does nothing.
				if(player.x > vines_x){
					UIFrame ui = new UIFrame(2);
					ui.setState(2);
					ui.show();
					step++;
				}
				break;
		}
	}
}
