/*
 * Checks the billing paths, with GameInterface.setPaidForTest choosing whether each purchase is
 * paid or refused. The first test ends the trial at its flag, refuses activation, and then
 * activates through the locked level 1. The second leaves at the trial's result and restarts, and
 * activation is still asked for. The third calls Engine.fee.startCheckFee for indices 1-5, once
 * refused and once paid, and compares what GameInfor gains.
 */
package st.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cn.cmgame.billing.api.GameInterface;

import com.dralatec.pub.mario.GCanvas;
import com.dralatec.pub.mario.Play;
import com.game.C;
import com.game.Engine;

import main.DataRecord;
import main.GameInfor;
import main.ui.ResultPanel_800;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Jobs 11, 13 and 15: what each purchase index grants when paid, and what it leaves when refused. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PurchaseTest {

	@After
	public void close() {
		// The paid flag is set through a static call, so it is reset here to start the next test
		// with purchases refused.
		GameInterface.setPaidForTest(false);
		Play.close();
	}

	@Test
	public void activationAfterTheTrialIsAskedRefusedAndTheLevelsStayLocked() {
		Play.open(800, 480);
		Play.enterLevel(0);
		Play.tick(20);
		Play.walkToTheFlag();
		ResultPanel_800 result = (ResultPanel_800) Engine.game.containerVec.lastElement();
		// Taps the result board's "next" button: 5 pixels right of two thirds of its width, and 7
		// pixels above its bottom less the button's height.
		Play.tap(result.x + result.board.getWidth() * 2 / 3 + 5,
				result.y + result.board.getHeight() - result.next.getHeight() - 7);
		// A refused activation returns to the level world with the focus still on level 0, and it
		// marks the trial as done through haveshiwan.
		assertEquals("refused: back to the level world", C.STATE_LEVEL_WORLD, GCanvas.state);
		assertFalse(GameInfor.activate);
		assertTrue(GameInfor.haveshiwan);
		assertEquals(0, Engine.focusIndex);
		// Cleared and reloaded, so true here can only come from the save.
		GameInfor.haveshiwan = false;
		DataRecord.loadData();
		assertTrue("saved", GameInfor.haveshiwan);
		// the level past the trial is open on the map, but entering it asks for the activation again
		Play.key("right");
		assertEquals(1, Engine.focusIndex);
		Play.key("center");
		assertEquals(C.STATE_LEVEL_WORLD, GCanvas.state);
		assertEquals("still locked", 0, Engine.focusIndex);
		GameInterface.setPaidForTest(true);
		// Set to 7 so that the 2 asserted after activation shows lifeNum being set rather than
		// added to.
		GameInfor.lifeNum = 7;
		Play.key("center");
		assertTrue(GameInfor.activate);
		assertEquals(2, GameInfor.lifeNum);
		assertEquals(1, Engine.focusIndex);
	}

	@Test
	public void leavingAtTheTrialsResultStillAsksForTheActivation() {
		Play.open(800, 480);
		Play.enterLevel(0);
		Play.tick(20);
		Play.walkToTheFlag();
		assertTrue(Engine.game.containerVec.lastElement() instanceof ResultPanel_800);
		// no "next": the player leaves and starts the game again
		Play.restart();
		Play.tick(40);
		Play.tap("50%", "-30");
		assertEquals(C.STATE_LEVEL_WORLD, GCanvas.state);
		Play.key("right");
		assertEquals(1, Engine.focusIndex);
		Play.key("center");
		// Purchases are refused by default here, so entering level 1 leaves the level world in
		// place.
		assertEquals("refused: the level world stays", C.STATE_LEVEL_WORLD, GCanvas.state);
		assertEquals(0, Engine.focusIndex);
		assertFalse(GameInfor.activate);
	}

	@Test
	public void eachPurchaseGrantsOnlyWhenPaid() {
		Play.open(800, 480);
		GameInterface.setPaidForTest(true);
		// Index 0 is paid for before level 4 is entered.
		Engine.fee.startCheckFee(0);
		Play.enterLevel(4);
		Play.tick(5);
		// purchases 2-5 are made from the shop: its button opens it
		Play.tap(Play.width - 10, main.util.Res.getPlayImage(4).getHeight() + 20);
		// Row 0 holds the refused pass and row 1 the paid pass; each row lists indices 1-5 in
		// order.
		boolean[][] granted = new boolean[2][];
		int[] lives = new int[2];
		for (int paid = 0; paid < 2; paid++) {
			GameInterface.setPaidForTest(paid == 1);
			// Reset on each pass, so the life counts show only what that pass granted.
			GameInfor.lifeNum = 2;
			for (int index = 1; index <= 5; index++) {
				Engine.fee.startCheckFee(index);
				// Clears any panel that a purchase opened, so each index starts with an empty
				// stack.
				Engine.game.containerVec.removeAllElements();
			}
			granted[paid] = new boolean[] { GameInfor.normal_reborn, GameInfor.normal_riderAblitiy,
					GameInfor.normal_fireAblitiy, GameInfor.normal_bigAblitiy, GameInfor.normal_timeCancel };
			lives[paid] = GameInfor.lifeNum;
			// After each pass no purchase is still pending.
			assertFalse("the game goes on", Fee.isFee);
		}
		for (int i = 0; i < 5; i++) {
			assertFalse("refused: nothing " + (i + 1), granted[0][i]);
			assertTrue("paid: index " + (i + 1), granted[1][i]);
		}
		assertEquals(2, lives[0]);
		// 2 + 5 + 5 = 12 from the two paid purchases that add lives; the refused pass stays at 2.
		assertEquals("the rider and the time each add five lives", 12, lives[1]);
	}
}
