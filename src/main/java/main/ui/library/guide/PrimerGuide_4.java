/*
 * Tutorial steps across several x thresholds. Each passed threshold clamps the player, stops him
 * and shows a tip. Progress past the second tip and the last ice box waits for ability 2. From
 * step 2 the counter jumps straight to 4.
 */
package main.ui.library.guide;

import com.game.Engine;

import main.game.ClassicGame;
import main.ui.library.UIFrame;

public class PrimerGuide_4 extends PrimerGuide {

	private int getFirstlibao_x = 395;
	private int secondTips_x = 533;
	private int secondIceBox_x = 2100;
	private int threeIceBox_x = 2276;
	private int libaoTips_x = 1200;
	public PrimerGuide_4() {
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
				if(player.x > secondTips_x){
					player.x = secondTips_x;
					player.stand();
					int tips = 0;
					// Tip 10 if object 15 exists, else 0, re-shown on every call past the
					// threshold.
					if(!((ClassicGame)Engine.game).isExistObject(15))
						tips =0;
					else
						tips =10;
					UIFrame ui = new UIFrame(tips);
					ui.setState(tips);
					ui.show();
				}
				// This is a separate if, not an else. On a call where the player passes
				// secondTips_x while already having ability 2, both that tip and tip 6 show and
				// step advances.
				if(player.ability == 2){
					UIFrame ui = new UIFrame(6);
					ui.setState(6);
					ui.show();
					step++;
				}
				break;
			case 2:
				{
					UIFrame ui = new UIFrame(13);
					ui.setState(13);
					ui.setPaintShop(true);
					ui.show();
					// Tip 13 is shown with shop painting, and step is then set directly to 4
					// rather than incremented.
					step =4;
					break;
				}
			case 3:
				if(player.x > libaoTips_x){
					UIFrame ui =new UIFrame(8);
					ui.setState(8);
					ui.setLibao(true);
					ui.show();
					player.stand();
					step++;
				}
				break;
			case 4:
				if(player.x > secondIceBox_x){					
					player.x = secondIceBox_x;
					player.stand();
					UIFrame ui = new UIFrame(0);
					ui.setState(0);
					ui.show();
					step++;
				}
				break;
			case 5:
				// Without ability 2 the player is held at threeIceBox_x and tip 0 repeats. With
				// it, tip 7 shows and step becomes 6.
				if(player.x > threeIceBox_x){
					player.x = threeIceBox_x;
					player.stand();
					if(player.ability != 2){
						UIFrame ui = new UIFrame(0);
						ui.setState(0);
						ui.show();
						
					}else{
						UIFrame ui = new UIFrame(7);
						ui.setState(7);
						ui.show();
						step++;
					}
				}
				break;
			case 6:
				// Step 6 only advances to 7, where no case matches, so logic does nothing after
				// that.
				step++;
				break;
		}
	}
}
