package main.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dralatec.pub.mario.GCanvas;
import com.dralatec.pub.mario.Play;
import com.game.C;
import com.game.Engine;

import main.DataRecord;
import main.GameInfor;
import main.MiniInfor_480;
import main.MiniInfor_800;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Job 14: the three mini games (stage 6 of worlds 0-2), past the activation that this test pays for. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MiniGameTest {

	@Before
	public void activate() {
		Play.open(800, 480);
		Play.activate();
	}

	@After
	public void close() {
		Play.close();
	}

	/** start the mini game with a tap, let it run, and tap its result's button until the level world is back */
	private static void play(int focusIndex, int stars) {
		Play.enterLevel(focusIndex);
		// The mini game starts on a tap.
		Play.tap("50%", "50%");
		// The stars go straight into the MiniInfor of that size instead of being earned in play.
		// The 480 layout has its own class.
		if (Play.width == 480)
			MiniInfor_480.gainStar(stars);
		else
			MiniInfor_800.gainStar(stars);
		backToTheLevelWorld(600);
	}

	/** let the mini game run for at most `frames` frames, tapping its result's button now and then */
	private static void backToTheLevelWorld(int frames) {
		// Stops as soon as the state leaves STATE_GAME, and after at most `frames` frames.
		for (int i = 0; i < frames && GCanvas.state == C.STATE_GAME; i++) {
			Play.tick(1);
			if (i % 20 == 19 && Play.width == 480)
				Play.tap(305, 220);
			else if (i % 20 == 19)
				Play.tap(490, 327);
		}
		assertEquals(C.STATE_LEVEL_WORLD, GCanvas.state);
	}

	@Test
	public void climbingGivesItsRewardOnceAndSaves() {
		// 10 + 5 from the first win gives 15. A second win of the same game must leave it at 15.
		GameInfor.starNum = 10;
		play(6, 5);
		assertEquals(15, GameInfor.starNum);
		assertTrue(GameInfor.Mini_1_First);
		assertEquals(1, GameInfor.havePlay[6]);
		assertEquals("on to the next level", 7, Engine.focusIndex);
		GameInfor.starNum = 0;
		DataRecord.loadData();
		assertEquals("saved", 15, GameInfor.starNum);
		play(6, 5);
		assertEquals("the reward is given once", 15, GameInfor.starNum);
	}

	@Test
	public void descendingIsWonOrLost() {
		GameInfor.starNum = 0;
		play(13, 3);
		assertEquals(3, GameInfor.starNum);
		assertTrue(GameInfor.Mini_2_First);
		Play.enterLevel(13);
		Play.tap("50%", "50%");
		// Five lost lives end the descent as a loss, and the 3 stars won before stay.
		for (int i = 0; i < 5; i++)
			MiniGame_2_800.miniInfor.loseLife();
		// lost: back to the level world
		backToTheLevelWorld(200);
		assertEquals(3, GameInfor.starNum);
	}

	@Test
	public void runningIsWon() {
		GameInfor.starNum = 0;
		play(20, 7);
		assertEquals(7, GameInfor.starNum);
		assertTrue(GameInfor.Mini_3_First);
		assertEquals(1, GameInfor.havePlay[20]);
	}

	@Test
	public void runningStartsOnATapAndIsWonAt480() {
		// The @Before opened 800×480, so it is closed, reopened at 480×320 and activated again.
		Play.close();
		Play.open(480, 320);
		Play.activate();
		runningIsWon();
	}
}
