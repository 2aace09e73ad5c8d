/*
 * Checks DataRecord's save and load of GameInfor fields and Engine.focusIndex. With nothing saved,
 * loadData leaves the values in memory as they were. After saveData, values changed in memory are
 * replaced on load by the saved ones. Each test first calls attach, so an activity is handed over
 * through a GCanvas before DataRecord is used.
 */
package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dralatec.pub.mario.GCanvas;
import com.game.Engine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataRecordTest {

	/**
	 * Builds a Robolectric activity and passes it to a new GCanvas, with null as its second
	 * argument, before any load or save.
	 */
	private static void attach() {
		Activity activity = Robolectric.buildActivity(Activity.class).get();
		new GCanvas(activity, null).setActivity(activity);
	}

	@Test
	public void firstRunKeepsTheDefaults() {
		attach();
		// Set to a non-default value just before loading, so the assertion shows that loadData did
		// not overwrite it.
		GameInfor.lifeNum = 2;
		DataRecord.loadData();
		assertEquals(2, GameInfor.lifeNum);
		assertEquals(0, GameInfor.havePlay[0]);
	}

	@Test
	public void savedProgressIsLoadedBack() {
		attach();
		// Loads before changing anything, so the values set next are the only changes made before
		// the save.
		DataRecord.loadData();
		GameInfor.lifeNum = 7;
		GameInfor.starNum = 42;
		GameInfor.havePlay[26] = 1;
		GameInfor.openZuoQi[4] = 1;
		GameInfor.bigStar[3][6] = 3;
		GameInfor.activate = true;
		GameInfor.normal_reborn = true;
		Engine.focusIndex = 13;
		DataRecord.saveData();

		// Every saved field is reset before loading, so each assertion below can pass only through
		// the stored record, for example lifeNum 0 back to 7.
		GameInfor.lifeNum = 0;
		GameInfor.starNum = 0;
		GameInfor.havePlay[26] = 0;
		GameInfor.openZuoQi[4] = 0;
		GameInfor.bigStar[3][6] = 0;
		GameInfor.activate = false;
		GameInfor.normal_reborn = false;
		Engine.focusIndex = 0;
		DataRecord.loadData();

		assertEquals(7, GameInfor.lifeNum);
		assertEquals(42, GameInfor.starNum);
		assertEquals(1, GameInfor.havePlay[26]);
		assertEquals(1, GameInfor.openZuoQi[4]);
		assertEquals(3, GameInfor.bigStar[3][6]);
		assertTrue(GameInfor.activate);
		assertTrue(GameInfor.normal_reborn);
		assertEquals(13, Engine.focusIndex);
	}
}
