/*
 * Base class for bosses: it marks them as bosses rather than monsters and exempts them from ice
 * and fire damage. It also counts lives: a boss is dead once its lost lives reach the set life
 * number.
 */
package main.enemy.boss;

import com.dralatec.pub.mario.Graphics;
import com.dralatec.pub.mario.Image;

import main.Enemy;
import main.game.BaseGame;
import main.util.Res;

public class Boss extends Enemy {
	/**
	 * The battle area is 240 pixels wide, centred on half the screen width.
	 */
	public static int battleScreenStartX = BaseGame.halfScreenWidth - 120;
	public static int battleScreenEndX = BaseGame.halfScreenWidth + 120;
	private int lifeNum;
	public int loseLifeNum = 0;
	
	@Override
	public boolean isBoss(){
		return true;
	}
	
	@Override
	public boolean isMonster() {
		return false;
	}
	
	@Override
	public boolean isIgnoreIceHurt() {
		return true;
	}
	
	@Override
	public boolean isIgnoreFireHurt() {
		return true;
	}
	
	public void setLifeNum(int lifeNum) {
		this.lifeNum = lifeNum;
	}
	
	public void loseLife() {
		loseLifeNum++;
	}
	
	@Override
	public boolean isDead() {
		return loseLifeNum >= lifeNum;
	}
	
	public void paintLifeNum( Graphics g ) {
		// 画血条
		Image light_img = Res.getPlayImage(49);
		Image dark_img = Res.getPlayImage(50);
		int imgW = light_img.getWidth();
		// Pips are spaced 3 pixels apart and centred, and lost lives are drawn dark from the left.
		// With lifeNum 5 and a 10 pixel image the row is 65 pixels wide.
		int start_x = ( BaseGame.screenWidth - lifeNum * ( imgW + 3 ) ) / 2;
		int start_y = BaseGame.screenHeight - 15; 
		for ( int i = 0; i < lifeNum; i++ ) {
			if ( i < loseLifeNum ) {
				g.drawImage(dark_img, ( imgW + 3 ) * i + start_x, start_y, 20 );
			} else {
				g.drawImage(light_img, ( imgW + 3 ) * i + start_x, start_y, 20 );
			}
		}
	}

	@Override
	public void paint(Graphics g) {
		super.paint( g );
	}
}
