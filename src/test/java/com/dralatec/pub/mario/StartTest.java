/*
 * Starts the game at four screen sizes and checks that each start reaches the main menu state,
 * builds the menu panel class expected for that size, and draws a screen of the requested width
 * with a non-zero centre pixel. The 960×540 screen expects MainMenu_854. Each pass after the first
 * closes the previous game, and the @After method closes the last one.
 */
package com.dralatec.pub.mario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.game.C;
import com.game.Engine;

import main.ui.MainMenu_480;
import main.ui.MainMenu_800;
import main.ui.MainMenu_854;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

	@After
	public void close() {
		Play.close();
	}

	@Test
	public void startReachesTheMainMenuAtEachSize() {
		// and a screen between them takes the layout of the nearest
		int[][] sizes = { { 480, 320 }, { 800, 480 }, { 854, 480 }, { 960, 540 } };
		// Kept index for index with sizes, so the fourth entry repeats MainMenu_854 for 960×540.
		Class<?>[] menus = { MainMenu_480.class, MainMenu_800.class, MainMenu_854.class, MainMenu_854.class };
		for (int i = 0; i < sizes.length; i++) {
			// Only the first pass has no game open yet to close.
			if (i > 0)
				Play.close();
			Play.start(sizes[i][0], sizes[i][1]);
			assertTrue(Play.waitFor(() -> GCanvas.state == C.STATE_MAIN_MENU));
			assertEquals(menus[i], Engine.panel.getClass());
			Bitmap screen = Play.screen();
			assertEquals(sizes[i][0], screen.getWidth());
			// Bitmap.getPixel returns ARGB, so 0 is a fully transparent black pixel; for 480×320
			// the point read is (240, 160).
			assertNotEquals("the menu's background is drawn", 0, screen.getPixel(sizes[i][0] / 2, sizes[i][1] / 2));
		}
	}
}
