/*
 * Plays the trial level at 480×320 and checks that the game uses KeyPad2_480. Touching each of its
 * seven buttons must make GCanvas report that button's key. Taps near the right edge must open the
 * in-game menu and then the shop.
 */
package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.dralatec.pub.mario.GCanvas;
import com.dralatec.pub.mario.Play;
import com.game.Engine;

import main.game.ClassicGame;
import main.ui.GameingMenu_480;
import main.ui.ShopPanel_480;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class KeyPadTest {

	@Before
	public void enterTheTrialLevel() {
		Play.open(480, 320);
		Play.enterLevel(0);
	}

	@After
	public void close() {
		Play.close();
	}

	@Test
	public void eachButtonOfThe480KeypadGivesItsKey() {
		// The cast is needed because keypad is read from ClassicGame, while Engine.game is read
		// without that type.
		assertEquals(KeyPad2_480.class, ((ClassicGame) Engine.game).keypad.getClass());
		// x, y of a touch, and the key that GamePlayer reads: jump, down, left, right, attack, turn left, turn right
		int[][] buttons = { { 83, 213, 0x400 }, { 83, 293, 0x800 }, { 32, 293, 0x1000 }, { 136, 293, 0x2000 },
				{ 430, 270, 0x4000 }, { 32, 236, 2 }, { 136, 236, 8 } };
		// Each button gets a touch down, a tick, the check, then a touch up at the same point and
		// another tick, before the next button is touched.
		for (int[] b : buttons) {
			Play.touch(MotionEvent.ACTION_DOWN, b[0], b[1]);
			Play.tick(1);
			assertTrue("key " + b[2], GCanvas.hasPressed(b[2]));
			Play.touch(MotionEvent.ACTION_UP, b[0], b[1]);
			Play.tick(1);
		}
	}

	@Test
	public void theMenuAndShopButtonsOpenTheirPanels() {
		Play.tap(Play.width - 10, 10);
		Play.tick(2);
		assertTrue(Engine.game.containerVec.lastElement() instanceof GameingMenu_480);
		// Empties the panel stack so that lastElement, checked after the next tap, can only be a
		// panel opened by that tap.
		Engine.game.containerVec.removeAllElements();
		// The shop button is tapped 20 pixels below the height of play image 4, 10 pixels from the
		// right edge; at 480 wide that is x 470.
		int menuHeight = main.util.Res.getPlayImage(4).getHeight();
		Play.tap(Play.width - 10, menuHeight + 20);
		Play.tick(2);
		assertTrue(Engine.game.containerVec.lastElement() instanceof ShopPanel_480);
	}
}
