/*
 * Runs a six-item carousel menu. Each logic tick first slides the logo up to its resting height,
 * and touches and keys are read only after it arrives, to rotate the focus or open the focused
 * entry. paint shows the focused item, taken from imgs_2, between its two neighbours from imgs_1,
 * wrapping at both ends. The bar and items are hidden until the logo has arrived.
 */
package main.ui;

import com.dralatec.bin.Bin;
import com.dralatec.pub.mario.GCanvas;
import com.dralatec.pub.mario.Graphics;
import com.dralatec.pub.mario.Image;
import com.dralatec.pub.mario.STA;
import com.game.Engine;

import main.game.BaseGame;
import main.ui.component.Container;
import main.util.Res;

public class MainMenu_480 extends Container {
	/**
	 * Static, so the chosen item survives when a new menu instance is built. It indexes both id
	 * arrays, both image arrays and the cases in enter, so all of these must stay aligned.
	 */
	private static int focusIndex = 0;

	private int[] ids1 = { 4, 12, 6, 7, 10 ,28};
	private int[] ids2 = { 16, 24, 18, 19, 22 ,29};
	private Image bg = Res.getMenuImage( 0 );
	private Image arrow = Res.getMenuImage( 2 );
	private Image bar = Res.getMenuImage( 3 );
	/**
	 * Starting 110 pixels below the target at 5 pixels per tick, the logo reaches 50 after 22
	 * ticks.
	 */
	private int logo_y = 160;
	private int logo_taget_y = 50;
	private Image[] imgs_1 = new Image[ids1.length];
	private Image[] imgs_2 ;
	private Image logo;

	public MainMenu_480() {
		for( int i = 0; i < ids1.length; i++ ) {
			imgs_1[i] = Res.getMenuImage( ids1[i] );
		}
		imgs_2 = new Image[ids2.length];
		for( int i = 0; i < ids2.length; i++ ) {
			imgs_2[i] = Res.getMenuImage( ids2[i] );
		}
		Bin b = Bin.getBin("ui_yd", -1);
		logo = b.loadRawTemp(0);
	}

	@Override
	public void logic() {
		super.logic();
		// At most one branch runs per tick, and input is ignored while the logo is still moving.
		// Right-side hits are tested before left-side ones.
		if( isLogoOk() == false ) {
			logo_y -= 5;
			if( logo_y < logo_taget_y ) {
				logo_y = logo_taget_y;
			}
		} else if(isPointerRightItem() || isPointerRightArrow() || GCanvas.hasPressed(4112) ) {
			// right side touched or key pressed: move focus to the next item
			left();
			GCanvas.resetPointer();
		} else if( isPointerLeftItem() || isPointerLeftArrow() || GCanvas.hasPressed(8256) ) {
			// left side touched or key pressed: move focus to the previous item
			right();
			GCanvas.resetPointer();
		} else if( isPointerFocus() || GCanvas.hasPressed( 32 ) ) {
			// open the focused item
			enter();
			GCanvas.resetPointer();
		}
	}

	private boolean isLogoOk() {
		return logo_y <= logo_taget_y;
	}

	@Override
	public void paint( Graphics g ) {
		super.paint( g );
		g.drawImage( bg, BaseGame.halfScreenWidth, BaseGame.screenHeight, 33 );
		g.drawImage( logo, BaseGame.halfScreenWidth, logo_y, 3 );
		if( isLogoOk() ) {
			g.setColor( 0xe4d81a );
			g.setAlpha( 127 );
			// Only the bar image's size is used, for a half-transparent strip 8 pixels above the
			// bottom; the image itself is not drawn.
			g.fillRect( BaseGame.halfScreenWidth - bar.getWidth() / 2, BaseGame.screenHeight - 8 - bar.getHeight(),
					bar.getWidth(), bar.getHeight() );
			g.setAlpha( 255 );
			g.drawRegion( arrow, 0, 0, arrow.getWidth(), arrow.getHeight(), 3,
					BaseGame.halfScreenWidth - bar.getWidth() / 2, BaseGame.screenHeight - 14, 36 );
			g.drawImage( arrow, BaseGame.halfScreenWidth + bar.getWidth() / 2 - arrow.getWidth(),
					BaseGame.screenHeight - 14, 36 );

			// Adding the length keeps the modulo non-negative. With focusIndex 0, pre is (0+6-1)%6
			// = 5, and next likewise wraps 5 back to 0.
			int pre = ( focusIndex + ids1.length - 1 ) % ids1.length;
			g.drawImage( imgs_1[pre], BaseGame.halfScreenWidth - imgs_1[pre].getWidth() / 2, BaseGame.screenHeight - 15,
					40 );
			g.drawImage( imgs_2[focusIndex], BaseGame.halfScreenWidth, BaseGame.screenHeight - 15, 33 );
			int next = ( focusIndex + 1 ) % ids1.length;
			g.drawImage( imgs_1[next], BaseGame.halfScreenWidth + imgs_1[next].getWidth() / 2, BaseGame.screenHeight
					- 15, 36 );
		}
	}

	/**
	 * Moves focus forward, wrapping the last index to 0; right-side input calls it.
	 */
	private void left() {
		if( focusIndex == ids1.length - 1 ) {
			focusIndex = 0;
		} else {
			focusIndex++;
		}
	}

	private void right() {
		if( focusIndex == 0 ) {
			focusIndex = ids1.length - 1;
		} else {
			focusIndex--;
		}
	}

	/**
	 * Fixed box at x 0 to 60, which does not depend on where the arrow is drawn.
	 */
	private boolean isPointerLeftArrow() {
		return GCanvas.hasPointInRect( 0, BaseGame.screenHeight - 50, 60, 40 );
	}

	/**
	 * The three item boxes use the width w of imgs_1[0] and abut in the band screenHeight-50 to
	 * screenHeight-10. Left starts at halfW-3w/2, focus at halfW-w/2 and right at halfW+w/2, each
	 * w wide.
	 */
	private boolean isPointerRightItem() {
		return GCanvas.hasPointInRect( BaseGame.halfScreenWidth + imgs_1[0].getWidth() / 2, BaseGame.screenHeight - 50,
				imgs_1[0].getWidth(), 40 );
	}

	private boolean isPointerRightArrow() {
		return GCanvas.hasPointInRect( BaseGame.halfScreenWidth + bar.getWidth() / 2 - arrow.getWidth(),
				BaseGame.screenHeight - 50, 60, 40 );
	}
	private boolean isPointerLeftItem() {
		return GCanvas.hasPointInRect( BaseGame.halfScreenWidth - imgs_1[0].getWidth() * 3 / 2, BaseGame.screenHeight - 50,
				imgs_1[0].getWidth(), 40 );
	}

	private boolean isPointerFocus() {
		return GCanvas.hasPointInRect( BaseGame.halfScreenWidth - imgs_1[0].getWidth() / 2, BaseGame.screenHeight - 50,
				imgs_1[0].getWidth(), 40 );
	}

	/**
	 * An index outside 0 to 5 does nothing. Index 4 exits the game and 5 calls Engine instead of
	 * changing canvas state.
	 */
	private void enter() {
		switch( focusIndex ) {
		case 0:
			GCanvas.chageState( (byte)10, (byte)0 );
			break;
		case 1:
			GCanvas.chageState( (byte)15 );
			break;
		case 2:
			GCanvas.chageState( (byte)7 );
			break;
		case 3:
			GCanvas.chageState( (byte)5 );
			break;
		case 4:
			STA.exitGame();
			break;
		case 5:
			Engine.intoMoreGame();
			break;
		}
	}

}
