/*
 * Runs the game through Play at 800x480, stepping frames with tick. The tests check that progress
 * survives a restart, that pause leads to a pause screen the game waits on, and that music follows
 * the state and level. The activity is closed after each test so the next one starts anew.
 */
package com.dralatec.pub.mario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.media.MediaPlayer;
import android.view.KeyEvent;

import com.game.C;
import com.game.Engine;
import com.game.MusicPlayer;

import java.lang.reflect.Field;

import main.GameInfor;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Jobs 16-18: saved progress across a restart, pause and resume, music. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LifecycleTest {

	@After
	public void close() {
		Play.close();
	}

	@Test
	public void progressSurvivesARestart() {
		Play.open(800, 480);
		Play.enterLevel(0);
		Play.tick(20);
		Play.walkToTheFlag();
		assertEquals(1, GameInfor.havePlay[0]);
		// restart resets the in-memory statics, so the 1 read back must come from the saved
		// record.
		Play.restart();
		assertEquals(C.STATE_MAIN_MENU, GCanvas.state);
		assertEquals("the flag's save came back", 1, GameInfor.havePlay[0]);
	}

	@Test
	public void pauseShowsThePauseScreenUntilItsCornerIsTapped() {
		Play.open(800, 480);
		Play.enterLevel(0);
		Play.tick(20);
		Play.controller.pause();
		assertTrue(STA.isPause);
		Play.controller.resume();
		assertTrue("the pause screen", Engine.isAtPreResume);
		int x = Engine.game.player.x;
		Play.key(KeyEvent.ACTION_DOWN, "right");
		Play.tick(5);
		assertEquals("the game waits", x, Engine.game.player.x);
		// With height 480 this taps 10,470, the bottom-left corner.
		Play.tap(10, Play.height - 10);
		assertFalse(Engine.isAtPreResume);
		Play.tick(5);
		Play.key(KeyEvent.ACTION_UP, "right");
		assertTrue("the game goes on", Engine.game.player.x > x);
	}

	private static MediaPlayer music() throws Exception {
		// mediaPlayer is a private static field, read by reflection with a null receiver.
		Field f = MusicPlayer.class.getDeclaredField("mediaPlayer");
		f.setAccessible(true);
		return (MediaPlayer) f.get(null);
	}

	@Test
	public void musicFollowsTheStateAndLevelAndStopsWhenTurnedOff() throws Exception {
		Play.open(800, 480);
		assertEquals("main menu", 0, Engine.sound);
		assertTrue(music().isPlaying());
		Play.enterLevel(0);
		assertEquals("the trial level", 2, Engine.sound);
		assertTrue(music().isPlaying());
		// past the trial: the activation, paid by this test's own call
		Play.activate();
		Play.enterLevel(1);
		assertEquals(1, Engine.sound);
		// After music is turned off, entering level 3 still changes the sound number, but nothing
		// plays.
		MusicPlayer.setMuiscOption(false);
		assertFalse(music().isPlaying());
		GCanvas.chageState(C.STATE_LEVEL_WORLD);
		Play.enterLevel(3);
		assertEquals(3, Engine.sound);
		assertFalse("music off: none", music().isPlaying());
	}
}
