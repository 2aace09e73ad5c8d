package com.dralatec.pub.mario;

import static org.robolectric.Shadows.shadowOf;

import act.actor.Actor;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;

import cn.cmgame.billing.api.GameInterface;

import com.game.C;
import com.game.Engine;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import main.Enemy;
import main.GameInfor;
import main.GamePlayer;
import main.model.GameObject;
import main.ui.LoadingPanel;
import main.ui.MainMenu_480;
import main.ui.MainMenu_800;
import main.ui.MainMenu_854;
import main.ui.library.UIFrame;

import st.channel.Fee;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Starts the game the way the phone does: builds STA at a screen size, sends the surface-created call so that
 * GCanvas's own loop runs, and plays a script of input. Tests use the same steps.
 *
 * <pre>
 * mvn -q test-compile exec:exec@play -Dplay.size=800x480 -Dplay.script=README.play -Dplay.shots=target/shots
 * </pre>
 *
 * Script lines (X, Y: pixels, from the right or bottom edge when negative, or N%): tap X Y | down X Y | up X Y | key up|down|left|right|center|menu|back | keydown K | keyup K |
 * wait N (frames of 50 ms) | pause | resume | restart | confirm | cancel | shot NAME | # comment
 */
public class Play {
	public static ActivityController<STA> controller;
	public static int width, height;
	static Display display;
	/** whether GCanvas's own loop runs the frames (start), or the caller does (open, tick) */
	static boolean looping;

	public static void main(String[] args) throws Exception {
		// The properties carry the arguments into Run, which JUnit builds itself under
		// Robolectric's runner.
		System.setProperty("play.size", args[0]);
		System.setProperty("play.script", args[1]);
		System.setProperty("play.shots", args[2]);
		Result r = JUnitCore.runClasses(Run.class);
		r.getFailures().forEach(f -> System.err.println(f.getTrace()));
		// The exit status is 0 only when the script ran without a failure.
		System.exit(r.wasSuccessful() ? 0 : 1);
	}

	@RunWith(RobolectricTestRunner.class)
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public static class Run {
		@Test
		public void play() throws Exception {
			String[] size = System.getProperty("play.size").split("x");
			start(Integer.parseInt(size[0]), Integer.parseInt(size[1]));
			File shots = new File(System.getProperty("play.shots"));
			shots.mkdirs();
			List<String> lines = Files.readAllLines(new File(System.getProperty("play.script")).toPath());
			for (String line : lines) {
				String[] w = line.trim().split("\\s+");
				// A blank line splits into one empty word. Blank lines and # lines are skipped.
				if (w[0].isEmpty() || w[0].startsWith("#"))
					continue;
				System.out.println("play: " + line.trim());
				switch (w[0]) {
				case "tap":
					tap(w[1], w[2]);
					break;
				case "down":
				case "up":
					touch(w[0].equals("down") ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_UP, at(w[1], width),
							at(w[2], height));
					break;
				case "key":
					key(w[1]);
					break;
				case "keydown":
				case "keyup":
					key(w[0].equals("keydown") ? KeyEvent.ACTION_DOWN : KeyEvent.ACTION_UP, w[1]);
					break;
				case "wait":
					frames(Integer.parseInt(w[1]));
					break;
				case "pause":
					controller.pause();
					break;
				case "resume":
					controller.resume();
					break;
				case "restart":
					restart();
					break;
				case "confirm":
				case "cancel":
					dialog(w[0].equals("confirm"));
					break;
				case "shot":
					shot(new File(shots, w[1] + ".png"));
					break;
				default:
					throw new IllegalArgumentException("unknown script line: " + line);
				}
			}
			stop();
		}
	}

	/** a coordinate: pixels, pixels from the right or bottom edge when negative, or a percentage of the screen */
	static int at(String v, int size) {
		if (v.endsWith("%"))
			return size * Integer.parseInt(v.substring(0, v.length() - 1)) / 100;
		int p = Integer.parseInt(v);
		return p < 0 ? size + p : p;
	}

	/** launch STA at w×h (landscape) and run GCanvas's own loop */
	public static void start(int w, int h) {
		open(w, h);
		canvas().surfaceCreated(display);
		// looping is set before any frame passes, so frames only sleeps and never ticks alongside
		// GCanvas's thread.
		looping = true;
		frames(2);
	}

	/** launch STA at w×h (landscape) with its display, but no loop: a test then runs the frames with tick */
	public static void open(int w, int h) {
		width = w;
		height = h;
		// Statics go back to their first values before STA is built, as in a fresh process.
		newProcess();
		looping = false;
		// The qualifiers are set before setup, so the activity is laid out at w×h.
		RuntimeEnvironment.setQualifiers("w" + w + "dp-h" + h + "dp-land-mdpi");
		// tell the media player shadow what the raw music holds; an hour long, since its looping of a short clip
		// piles up playback events on the main looper
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3600 * 1000, 0));
		controller = Robolectric.buildActivity(STA.class).setup();
		// the window's one focusable view takes the keys, as on the phone
		canvas().requestFocus();
		display = new Display(w, h);
		try {
			// The display replaces GCanvas's holder, so each frame is drawn into the display's
			// bitmaps.
			Field holder = GCanvas.class.getDeclaredField("holder");
			holder.setAccessible(true);
			holder.set(canvas(), display);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	/** n frames as GCanvas.run makes them, run by the caller: keys, then (unless paused) logic and drawing */
	public static void tick(int n) {
		try {
			Method keys = GCanvas.class.getDeclaredMethod("updateKeyEvent");
			Method draw = GCanvas.class.getDeclaredMethod("myDraw");
			keys.setAccessible(true);
			draw.setAccessible(true);
			for (int i = 0; i < n; i++) {
				long start = System.currentTimeMillis();
				keys.invoke(canvas());
				// Keys are read on every frame, even on frames where the game stands still.
				if (!STA.isPause && !Fee.isFee && !STA.isExit) {
					canvas().tickGameLogic();
					draw.invoke(canvas());
				}
				// Sleeps out the rest of 50 ms. A 12 ms frame sleeps 38 ms; a frame over 50 ms
				// does not sleep.
				Thread.sleep(Math.max(0, 50 - (System.currentTimeMillis() - start)));
				// The main looper's clock then moves on 50 ms, so the work it has posted runs on
				// time.
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			}
		} catch (ReflectiveOperationException | InterruptedException e) {
			throw new RuntimeException(e);
		}
	}

	/** the level world's way into a level (LevelWorld_*.enter): the loading panel, then frames until the game runs */
	public static void enterLevel(int focusIndex) {
		Engine.focusIndex = focusIndex;
		// Focus 6, 13 and 20 load with types 1, 2 and 3; every other level uses 0.
		LoadingPanel.load_type = (byte) (focusIndex == 6 ? 1 : focusIndex == 13 ? 2 : focusIndex == 20 ? 3 : 0);
		GCanvas.chageState(C.STATE_LOAD_GAME_RES);
		// At most 400 frames, 20 s. If the game never starts, the caller sees another state.
		for (int i = 0; i < 400 && GCanvas.state != C.STATE_GAME; i++)
			tick(1);
	}

	/** the activation purchase (Fee index 0), answered paid by the caller's own call to the billing stand-in */
	public static void activate() {
		// Paid only for this one call, and cleared right after so later purchases are not answered
		// paid.
		GameInterface.setPaidForTest(true);
		Engine.fee.startCheckFee(0);
		GameInterface.setPaidForTest(false);
	}

	/**
	 * in a level, go right as a player does until the condition holds or a panel other than a guide's tip opens (the
	 * flag's result): the D-pad held right, a jump at a monster or an organ ahead when jumps are wanted, each tip closed
	 * with a tap; where the guide stops the player a second time at one place, it waits for an ability: the box to the
	 * left is hit from below and its seed taken
	 */
	public static void walkRight(boolean jumps, BooleanSupplier until) {
		int tipX = -1, lastX = -1;
		key(KeyEvent.ACTION_DOWN, "right");
		// At most 2000 frames, 100 s.
		for (int i = 0; i < 2000 && !until.getAsBoolean(); i++) {
			GamePlayer player = Engine.game.player;
			if (!Engine.game.containerVec.isEmpty()) {
				// Any panel that is not a UIFrame ends the walk.
				if (!(Engine.game.containerVec.lastElement() instanceof UIFrame))
					break;
				tap(width / 2, height / 2);
				if (Engine.game.containerVec.isEmpty()) {
					// The player was stopped at the same x as at the last tip, so the ability has
					// to be taken first.
					if (player.x == tipX)
						takeTheSeed();
					tipX = player.x;
					// the panel cleared the keys: right is pressed again
					key(KeyEvent.ACTION_DOWN, "right");
				}
				continue;
			}
			int x = player.x;
			// walking starts on a press: standing, the player presses again
			if (player.state == Actor.STATE_STAND || player.state == Actor.STATE_WAIT)
				key(KeyEvent.ACTION_DOWN, "right");
			// A walking player whose x has not changed since the last frame is blocked, and jumps
			// too.
			if (jumps && player.state == Actor.STATE_WALK && (somethingAhead(player) || x == lastX))
				key(KeyEvent.ACTION_DOWN, "up");
			tick(1);
			// up is released every frame, so each jump is a new press.
			key(KeyEvent.ACTION_UP, "up");
			lastX = x;
		}
		key(KeyEvent.ACTION_UP, "right");
	}

	/** in a level, go right to the flag's result as a player does */
	public static void walkToTheFlag() {
		walkRight(true, () -> false);
	}

	/**
	 * a living monster that a jump now comes down on (a jump lands some 170 pixels on, 28 frames later), or an organ
	 * or the vines just ahead
	 */
	static boolean somethingAhead(GamePlayer player) {
		for (Object o : Engine.game.enemyVec) {
			Enemy e = (Enemy) o;
			// The monster's x 28 frames on, less the player's. A monster 200 ahead moving -1 per
			// frame gives 172, inside 160 to 180.
			int d = e.x + e.curXSpeed * 28 - player.x;
			if (!e.isDead() && d > 160 && d < 180)
				return true;
		}
		for (Object o : Engine.game.objectVec) {
			GameObject g = (GameObject) o;
			// Organs and vines count only within 80 px ahead, measured on x alone.
			if ((g.isOrgan() || g.isVines()) && g.x - player.x > 0 && g.x - player.x < 80)
				return true;
		}
		return false;
	}

	/** go back under the nearest box to the left, hit it from below, and take the seed that comes out */
	static void takeTheSeed() {
		GamePlayer player = Engine.game.player;
		GameObject box = null;
		for (Object o : Engine.game.objectVec) {
			GameObject g = (GameObject) o;
			// The nearest box to the left is the one with the largest x below player.x.
			if (g.type == GameObject.type_box && g.x < player.x && (box == null || g.x > box.x))
				box = g;
		}
		key(KeyEvent.ACTION_UP, "right");
		key(KeyEvent.ACTION_DOWN, "left");
		// Walks left until within 2 px of the box's x, for at most 100 frames.
		for (int i = 0; i < 100 && player.x > box.x + 2; i++)
			tick(1);
		key(KeyEvent.ACTION_UP, "left");
		// Five frames to stop before the jump, then 40 frames for the hit and the seed.
		tick(5);
		key("up");
		tick(40);
	}

	/** the phone's display: GCanvas locks it for each frame and posts the frame back */
	static class Display implements SurfaceHolder {
		/**
		 * The game draws into frame; shown holds the last frame that was posted.
		 */
		final Bitmap frame, shown;

		Display(int w, int h) {
			frame = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
			shown = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		}

		public Canvas lockCanvas() {
			// Each lock wraps the same bitmap in a new Canvas, so no clip or matrix carries over
			// between frames.
			return new Canvas(frame);
		}

		public Canvas lockCanvas(Rect dirty) {
			return lockCanvas();
		}

		public synchronized void unlockCanvasAndPost(Canvas canvas) {
			// Post and copy share this lock, so a screenshot never reads shown partway through a
			// copy.
			new Canvas(shown).drawBitmap(frame, 0, 0, null);
		}

		synchronized Bitmap copy() {
			return shown.copy(Bitmap.Config.ARGB_8888, false);
		}

		public void addCallback(Callback callback) {
		}

		public void removeCallback(Callback callback) {
		}

		public boolean isCreating() {
			return false;
		}

		public void setType(int type) {
		}

		public void setFixedSize(int width, int height) {
		}

		public void setSizeFromLayout() {
		}

		public void setFormat(int format) {
		}

		public void setKeepScreenOn(boolean screenOn) {
		}

		public Surface getSurface() {
			return null;
		}

		public Rect getSurfaceFrame() {
			return new Rect(0, 0, frame.getWidth(), frame.getHeight());
		}
	}

	public static GCanvas canvas() {
		// The view with the GCanvas id in STA's layout.
		return (GCanvas) controller.get().findViewById(R.id.GCanvas);
	}

	/** let n frames of 50 ms pass; the phone's clock (Robolectric's) goes on with them */
	public static void frames(int n) {
		// Without the loop, frames are the caller's own ticks. With it, GCanvas's thread runs the
		// frames while this thread only waits and moves the main clock.
		if (!looping) {
			tick(n);
			return;
		}
		for (int i = 0; i < n; i++) {
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		}
	}

	/** wait, up to 10 s, until the condition holds */
	public static boolean waitFor(BooleanSupplier condition) {
		// 200 frames of 50 ms make the 10 s. The condition is checked once more at the end.
		for (int i = 0; i < 200 && !condition.getAsBoolean(); i++)
			frames(1);
		return condition.getAsBoolean();
	}

	public static void touch(int action, int x, int y) {
		long t = SystemClock.uptimeMillis();
		// Down time and event time are the same. The last 0 is the meta state.
		MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
		canvas().dispatchTouchEvent(e);
		e.recycle();
	}

	/** a tap at X, Y as the script gives them */
	public static void tap(String x, String y) {
		tap(at(x, width), at(y, height));
	}

	/** a finger down for three frames, then up */
	public static void tap(int x, int y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		frames(3);
		touch(MotionEvent.ACTION_UP, x, y);
		frames(2);
	}

	static int keyCode(String name) {
		switch (name) {
		case "up":
			return KeyEvent.KEYCODE_DPAD_UP;
		case "down":
			return KeyEvent.KEYCODE_DPAD_DOWN;
		case "left":
			return KeyEvent.KEYCODE_DPAD_LEFT;
		case "right":
			return KeyEvent.KEYCODE_DPAD_RIGHT;
		case "center":
			return KeyEvent.KEYCODE_DPAD_CENTER;
		case "menu":
			return KeyEvent.KEYCODE_MENU;
		case "back":
			return KeyEvent.KEYCODE_BACK;
		}
		throw new IllegalArgumentException("unknown key: " + name);
	}

	public static void key(int action, String name) {
		controller.get().dispatchKeyEvent(new KeyEvent(action, keyCode(name)));
		// The looper is idled so any work the key posts runs before this returns.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** a key pressed for two frames, then released */
	public static void key(String name) {
		key(KeyEvent.ACTION_DOWN, name);
		frames(2);
		key(KeyEvent.ACTION_UP, name);
		frames(2);
	}

	/** answer the open dialog: its positive or its negative button */
	public static void dialog(boolean positive) {
		AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
		d.getButton(positive ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
		frames(2);
	}

	/** what the screen shows: the last frame that the game posted, and over it the open dialog */
	public static Bitmap screen() {
		// display.copy() gives an immutable bitmap; the second copy is mutable so the dialog can
		// be drawn onto it.
		Bitmap b = display.copy().copy(Bitmap.Config.ARGB_8888, true);
		Dialog d = ShadowDialog.getLatestDialog();
		if (d != null && d.isShowing()) {
			View v = d.getWindow().getDecorView();
			Canvas c = new Canvas(b);
			// The dialog is drawn centred on the screen.
			c.translate((width - v.getWidth()) / 2, (height - v.getHeight()) / 2);
			v.draw(c);
		}
		return b;
	}

	public static void shot(File file) throws Exception {
		System.out.println("shot " + file.getName() + ": state " + GCanvas.state + ", "
				+ (GCanvas.state == C.STATE_GAME ? Engine.game + ", player at " + Engine.game.player.x + "," + Engine.game.player.y
						+ ", panels " + Engine.game.containerVec : Engine.panel)
				+ (controller.get().isFinishing() ? ", finishing" : ""));
		try (FileOutputStream out = new FileOutputStream(file)) {
			screen().compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	/** the loop stops as when the surface goes */
	public static void stop() {
		canvas().surfaceDestroyed(display);
		// With the loop running, two frames pass before looping is cleared.
		if (looping)
			frames(2);
		looping = false;
	}

	/** the process ends and the activity starts anew: what only lived in memory is gone, the saved record stays */
	public static void restart() {
		// close clears looping, so it is read first.
		boolean loop = looping;
		close();
		if (loop)
			start(width, height);
		else
			open(width, height);
	}

	/** the surface goes and the activity is destroyed */
	public static void close() {
		// The surface goes before the activity is destroyed.
		stop();
		controller.pause().stop().destroy();
	}

	/** what a new process holds before STA starts: GameInfor's first values, nothing initialised, menus at start */
	static void newProcess() {
		try {
			// Only GameInfor's public int and boolean fields are reset here. Arrays are refilled
			// below, and lifeNum then gets back its declared 2.
			for (Field f : GameInfor.class.getFields()) {
				if (f.getType() == int.class)
					f.setInt(null, 0);
				else if (f.getType() == boolean.class)
					f.setBoolean(null, false);
			}
			Field init = Engine.class.getDeclaredField("isHaveInit");
			init.setAccessible(true);
			init.setBoolean(null, false);
			Engine.isScreen_480 = Engine.isScreen_800 = Engine.isScreen_854 = false;
			Engine.panel = null;
			// Each of the three main menus keeps its focus in a static field, and each goes back
			// to 0.
			for (Class<?> menu : new Class<?>[] { MainMenu_480.class, MainMenu_800.class, MainMenu_854.class }) {
				Field focus = menu.getDeclaredField("focusIndex");
				focus.setAccessible(true);
				focus.setInt(null, 0);
			}
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
		GameInfor.lifeNum = 2;
		Arrays.fill(GameInfor.havePlay, (byte) 0);
		Arrays.fill(GameInfor.openZuoQi, (byte) 0);
		for (int[] row : GameInfor.bigStar)
			Arrays.fill(row, 0);
		Engine.focusIndex = 0;
		GCanvas.state = -1;
	}

}
