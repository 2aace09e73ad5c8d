/*
 * Drives the main menu and the screens reached from it, mostly at each of three sizes, by taps and
 * keys. The menu helper opens a fresh game and waits for the logo. The enter helper moves the
 * focus by taps and enters the focused item. The back helper taps the back spot. The tests reach
 * item 0 (level world), 1 (rider gallery), 2 (settings), 3 (help), 4 (exit) and 5 (more games).
 * Each test checks GCanvas.state, the screen, or the saved record.
 */
package main.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;

import com.dralatec.pub.mario.GCanvas;
import com.dralatec.pub.mario.Play;
import com.dralatec.pub.mario.STA;
import com.game.C;
import com.game.Engine;
import com.game.MusicPlayer;

import main.DataRecord;
import main.GameInfor;
import main.game.ClassicGame;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Jobs 2-8: the menus and screens, from the start, at each screen size, by taps and keys. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MenusTest {
	/**
	 * Width and height pairs, each test looping over them or using one.
	 */
	private static final int[][] SIZES = { { 480, 320 }, { 800, 480 }, { 854, 480 } };

	@After
	public void close() {
		Play.close();
	}

	/** the main menu at w×h once its logo has come down */
	private static void menu(int[] size) {
		// Closes only a live, undestroyed activity, so the first call, or a call after the @After
		// close, just opens.
		if (Play.controller != null && !Play.controller.get().isDestroyed())
			Play.close();
		Play.open(size[0], size[1]);
		// 40 frames for the logo to come down before any input.
		Play.tick(40);
	}

	/** move the focus n items on by tapping the item right of it, then tap the focused item */
	private static void enter(int n) {
		// enter(3), for example, makes three taps right of the focus and then one on the focused
		// item, followed by 5 ticks.
		for (int i = 0; i < n; i++)
			Play.tap("75%", "-30");
		Play.tap("50%", "-30");
		Play.tick(5);
	}

	private static void back() {
		Play.tap("-40", "-20");
		Play.tick(5);
	}

	@Test
	public void mainMenuMovesAndEntersItsItems() {
		for (int[] size : SIZES) {
			menu(size);
			// Right then left returns the focus to item 0, so enter(0) opens the level world.
			Play.key("right");
			Play.key("left");
			enter(0);
			assertEquals("start: the level world", C.STATE_LEVEL_WORLD, GCanvas.state);
			back();
			assertEquals(C.STATE_MAIN_MENU, GCanvas.state);
			// Waits again for the logo after coming back to the menu.
			Play.tick(40);
			enter(5);
			assertEquals("more games: the game hall opens over the menu", C.STATE_MAIN_MENU, GCanvas.state);
			Play.tick(5);
			assertTrue(Engine.panel.getClass().getSimpleName().startsWith("MainMenu_"));
		}
	}

	@Test
	public void exitAsksAndSavesOrGoesOn() {
		menu(SIZES[1]);
		// The back key raises the exit question, shown by STA.isExit; answering false clears it.
		Play.key("back");
		assertTrue(STA.isExit);
		Play.dialog(false);
		assertFalse("cancelled: the game goes on", STA.isExit);
		GameInfor.starNum = 42;
		// Item 4 raises the same question from the menu; answering true finishes the activity.
		enter(4);
		assertTrue(STA.isExit);
		Play.dialog(true);
		assertTrue(Play.controller.get().isFinishing());
		// The record under key "v" is read straight from shared preferences; a non-empty value
		// shows that exiting wrote it.
		String saved = Play.controller.get().getSharedPreferences("Mario_mosun", Context.MODE_PRIVATE).getString("v", "");
		// Zeroed before loading, so 42 can only come back from the record saved on exit.
		GameInfor.starNum = 0;
		DataRecord.loadData();
		assertFalse(saved.isEmpty());
		assertEquals(42, GameInfor.starNum);
	}

	@Test
	public void helpTurnsItsPageAndCloses() {
		for (int[] size : SIZES) {
			menu(size);
			enter(3);
			assertEquals(C.STATE_HELP, GCanvas.state);
			Bitmap first = Play.screen();
			Play.tap("5%", "-10");
			Play.tick(2);
			// sameAs compares pixels, so a difference means the tap changed the page.
			assertFalse("the other page", first.sameAs(Play.screen()));
			back();
			assertEquals(C.STATE_MAIN_MENU, GCanvas.state);
		}
	}

	@Test
	public void settingsTurnMusicOffAndOnAndClearProgressAfterAsking() {
		for (int[] size : SIZES) {
			menu(size);
			// Progress is set first so that clearing it shows: havePlay[3] goes from 1 to 0,
			// lifeNum from 9 to 2, focusIndex from 4 to 0.
			GameInfor.havePlay[3] = 1;
			GameInfor.lifeNum = 9;
			GameInfor.normal_bigAblitiy = true;
			Engine.focusIndex = 4;
			enter(2);
			assertEquals(C.STATE_SETTING, GCanvas.state);
			assertTrue(MusicPlayer.isOpen);
			// The same spot toggles music off, then on again.
			Play.tap("30%", "40%");
			assertFalse(MusicPlayer.isOpen);
			Play.tap("30%", "40%");
			assertTrue(MusicPlayer.isOpen);
			// This tap only asks; the tap at "5%","-10" confirms, and only then is havePlay[3]
			// cleared.
			Play.tap("30%", "62%");
			assertEquals("asked first: nothing cleared yet", 1, GameInfor.havePlay[3]);
			Play.tap("5%", "-10");
			assertEquals(0, GameInfor.havePlay[3]);
			assertEquals(2, GameInfor.lifeNum);
			assertFalse(GameInfor.normal_bigAblitiy);
			assertEquals(0, Engine.focusIndex);
			// Set to 5 and then reloaded: getting 2 back shows that the cleared values were saved,
			// not just set in memory.
			GameInfor.lifeNum = 5;
			DataRecord.loadData();
			assertEquals("the cleared progress is saved", 2, GameInfor.lifeNum);
			// Two backs are needed to get from settings back to the main menu.
			back();
			back();
			assertEquals(C.STATE_MAIN_MENU, GCanvas.state);
		}
	}

	@Test
	public void riderGalleryBrowsesAndGoesBack() {
		for (int[] size : SIZES) {
			menu(size);
			enter(1);
			assertEquals(C.STATE_TUJIAN, GCanvas.state);
			Bitmap first = Play.screen();
			Play.tap("90%", "50%");
			Play.tick(2);
			assertFalse("the next rider", first.sameAs(Play.screen()));
			back();
			assertEquals(C.STATE_MAIN_MENU, GCanvas.state);
		}
	}

	@Test
	public void levelWorldKeepsLockedLevelsAndOpensTheTrialLevel() {
		for (int[] size : SIZES) {
			menu(size);
			enter(0);
			// The first right is refused while havePlay[0] is 0; once it is 1, the same key moves
			// the focus to level 1.
			Play.key("right");
			assertEquals("level 1 is locked", 0, Engine.focusIndex);
			GameInfor.havePlay[0] = 1;
			Play.key("right");
			assertEquals("level 0 played: level 1 open", 1, Engine.focusIndex);
			Play.key("left");
			Play.key("center");
			assertEquals("the trial level: the open animation", C.STATE_OPEN_ANI, GCanvas.state);
			// This tap moves the state from the open animation on to the guide image.
			Play.tap("-30", "-15");
			assertEquals(C.STATE_GUIDE_IMAGE, GCanvas.state);
			// Two taps go through the guide before the game starts.
			Play.tap("50%", "50%");
			Play.tap("50%", "50%");
			Play.tick(5);
			assertTrue(Play.waitFor(() -> GCanvas.state == C.STATE_GAME));
			assertEquals(ClassicGame.class, Engine.game.getClass());
			// Map ids 0 and 0 identify the trial level in ClassicGame.
			assertEquals(0, Engine.game.map.b_Id);
			assertEquals(0, Engine.game.map.s_Id);
		}
	}
}
