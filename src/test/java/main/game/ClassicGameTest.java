package main.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.MotionEvent;

import cn.cmgame.billing.api.GameInterface;

import com.dralatec.pub.mario.GCanvas;
import com.dralatec.pub.mario.Play;
import com.game.C;
import com.game.Engine;

import main.DataRecord;
import main.Enemy;
import main.GameInfor;
import main.GamePlayer;
import main.enemy.boss.BaoLong;
import main.enemy.boss.Boss;
import main.enemy.boss.HuWang;
import main.model.GameObject;
import main.ui.BackMainMenuAskPanel;
import main.ui.BuyTipWindow;
import main.ui.GameingMenu_800;
import main.ui.ResultPanel_800;
import main.ui.ShopPanel_800;
import main.ui.SoundSettingPanel_800;
import main.ui.component.Alert;
import main.ui.component.ChoiceWindow_800;
import main.ui.component.Container;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Jobs 9-13: the classic game, entered as the level world enters it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ClassicGameTest {

	@After
	public void close() {
		GameInterface.setPaidForTest(false);
		Play.close();
	}

	private static GamePlayer player() {
		return Engine.game.player;
	}

	/** the object of that type furthest to the left (in the trial level, away from the flag) */
	private static GameObject object(int type) {
		GameObject found = null;
		for (Object o : Engine.game.objectVec)
			if (((GameObject) o).type == type && (found == null || ((GameObject) o).x < found.x))
				found = (GameObject) o;
		return found;
	}

	private static Container top() {
		return Engine.game.containerVec.isEmpty() ? null : (Container) Engine.game.containerVec.lastElement();
	}

	private static void waitProtectOver() {
		for (int i = 0; i < 200 && player().isAtProtectState(); i++)
			Play.tick(1);
	}

	private static void tapNext(ResultPanel_800 result) {
		Play.tap(result.x + result.board.getWidth() * 2 / 3 + 5,
				result.y + result.board.getHeight() - result.next.getHeight() - 12 + 5);
	}

	@Test
	public void trialLevelIsWalkedJumpedAndEndedByTheFlagAtEachSize() {
		int[][] sizes = { { 480, 320 }, { 800, 480 }, { 854, 480 } };
		// a touch on the keypad's left button
		int[][] left = { { 32, 293 }, { 50, 440 }, { 50, 440 } };
		for (int s = 0; s < sizes.length; s++) {
			if (s > 0)
				Play.close();
			Play.open(sizes[s][0], sizes[s][1]);
			Play.enterLevel(0);
			Play.tick(20);
			int x = player().x;
			Play.touch(MotionEvent.ACTION_DOWN, left[s][0], left[s][1]);
			Play.tick(5);
			Play.touch(MotionEvent.ACTION_UP, left[s][0], left[s][1]);
			assertTrue("the keypad walks left", player().x < x);
			int y = player().y;
			Play.key("up");
			assertTrue("the D-pad jumps", Play.waitFor(() -> player().y < y));
			Play.tick(20);
			assertEquals("landed", y, player().y);
			Play.walkToTheFlag();
			assertTrue(top().getClass().getSimpleName().startsWith("ResultPanel_"));
			if (top() instanceof ResultPanel_800) {
				// the big stars shown, left to right, are the player's
				ResultPanel_800 result = (ResultPanel_800) top();
				Play.tick(1);
				Bitmap screen = Play.screen();
				int starX = result.x + result.board.getWidth() / 2 - result.title.getWidth() / 2 + 7 + 12;
				int starY = result.y + result.title.getHeight() + result.sStar.getHeight() * 2 + 30 + 12;
				int board = screen.getPixel(result.x + 10, starY);
				for (int i = 0; i < 3; i++)
					assertEquals(i < player().getBigstarCount(), screen.getPixel(starX + i * 31, starY) != board);
			}
			GameInfor.havePlay[0] = 0;
			DataRecord.loadData();
			assertEquals("the flag saved the level as played", 1, GameInfor.havePlay[0]);
			assertEquals("and its big stars", player().getBigstarCount(), GameInfor.bigStar[0][0]);
		}
	}

	@Test
	public void starsBoxesAndTheFireSeed() {
		Play.open(800, 480);
		Play.enterLevel(0);
		Play.tick(20);
		GameObject star = object(GameObject.type_star);
		player().x = star.x;
		Play.key("up");
		assertTrue("a star collected", Play.waitFor(() -> player().starCount > 0));
		assertFalse(Engine.game.objectVec.contains(star));
		// the guide stops the player at its fire gate: the fire box before it, hit from below, lets out the seed
		Play.walkRight(false, () -> player().ability == 1);
		assertEquals("the seed gives fire", 1, player().ability);
		Play.tick(20);
		Play.key("center");
		Play.tick(10);
		assertNotNull("a fire ball shot", object(GameObject.type_fireBall));
	}

	@Test
	public void touchingAMonsterHurtsAndStompingBeatsIt() {
		Play.open(800, 480);
		Play.enterLevel(0);
		Play.tick(20);
		// the trial's first monster, walked into
		Play.walkRight(false, () -> player().isDead());
		assertTrue("with no star, the touch kills", player().isDead());
		Enemy monster = (Enemy) Engine.game.enemyVec.firstElement();
		for (int i = 0; i < 100 && player().isDead(); i++)
			Play.tick(1);
		waitProtectOver();
		player().x = monster.x;
		player().y = monster.y - 70;
		player().drop();
		Play.tick(40);
		assertTrue("stomped", monster.isDead() || !Engine.game.enemyVec.contains(monster));
		assertFalse(player().isDead());
	}

	@Test
	public void fallingOffTheMapCostsALifeAndTheRevivalIsAskedFor() {
		Play.open(800, 480);
		Play.activate();
		Play.enterLevel(4);
		GameInfor.lifeNum = 2;
		// the pit past the flag
		player().x = 1648;
		player().y = 400;
		Play.tick(60);
		assertFalse("the revival purchase was refused", GameInfor.normal_reborn);
		assertEquals("a life lost", -1, player().liveCount);
		assertEquals(C.STATE_GAME, GCanvas.state);
		assertFalse(player().isDead());
		assertEquals("back at the start", 40, player().x, 40);
	}

	@Test
	public void theTimeLimitEndsTheTryAndCostsALife() {
		Play.open(800, 480);
		Play.activate();
		Play.enterLevel(4);
		ClassicGame game = (ClassicGame) Engine.game;
		game.startPlayTime -= 200 * 1000;
		Play.tick(2);
		assertTrue(top() instanceof ChoiceWindow_800);
		GameInfor.lifeNum = 2;
		Play.key("center");
		Play.tick(2);
		assertEquals(1, GameInfor.lifeNum);
		assertEquals("the level loads again", C.STATE_LOAD_GAME_RES, GCanvas.state);
	}

	/**
	 * a boss stage from near its flag: the flag's "next" opens the battle; once its window and alert are closed, the
	 * fire box over the player is hit from below for its fire
	 */
	private static Boss enterTheBossBattle(int level) {
		Play.open(800, 480);
		Play.activate();
		Play.enterLevel(level);
		player().x = 1300;
		Play.tick(5);
		Play.walkToTheFlag();
		tapNext((ResultPanel_800) top());
		assertTrue("the boss is announced", top() instanceof Alert);
		assertTrue(player().isInBossBattle);
		Play.tick(40);
		Play.tap(400, 100);
		Play.tick(80);
		assertTrue(Engine.game.containerVec.isEmpty());
		Play.key("up");
		assertTrue("the arena's box gives fire", Play.waitFor(() -> player().ability == GamePlayer.ability_fire));
		for (Object o : Engine.game.enemyVec)
			if (o instanceof Boss)
				return (Boss) o;
		return null;
	}

	/**
	 * the battle as a player fights it: face the nearest enemy at the player's height and shoot, jump when it comes
	 * close; with none there, stand at the middle of the battle band and shoot both ways
	 */
	private static void fight(Boss boss) {
		GamePlayer p = player();
		Enemy last = null;
		int lastD = 0;
		for (int i = 0; i < 1500 && Engine.game.enemyVec.contains(boss) && Engine.game.containerVec.isEmpty(); i++) {
			Enemy target = null;
			for (Object o : Engine.game.enemyVec) {
				Enemy e = (Enemy) o;
				if (!e.isDead() && Math.abs(e.y - p.y) < 60
						&& (target == null || Math.abs(e.x - p.x) < Math.abs(target.x - p.x)))
					target = e;
			}
			if (!p.isInAir()) {
				int d = target == null ? 0 : target.x - p.x;
				int middle = Engine.game.map.getWidth() - 120;
				if (target == null && Math.abs(p.x - middle) > 8) {
					Play.key(p.x > middle ? "left" : "right");
				} else if (target == null) {
					Play.key(i / 8 % 2 == 0 ? "left" : "right");
					Play.key("center");
				} else if (Math.abs(d) < 60 && target == last && Math.abs(d) < Math.abs(lastD)) {
					// over it: a jump and, at its top, the fire ability's second jump
					Play.key(KeyEvent.ACTION_DOWN, "up");
					Play.tick(14);
					Play.key(KeyEvent.ACTION_UP, "up");
					Play.tick(1);
					Play.key("up");
				} else if ((d < 0) != (p.dir == 1)) {
					Play.key(d < 0 ? "left" : "right");
				} else {
					Play.key("center");
				}
				last = target;
				lastD = d;
			}
			Play.tick(1);
		}
	}

	@Test
	public void theBossStageEndsInTheBossBattleWonByThePlayersFire() {
		Boss boss = enterTheBossBattle(2);
		assertTrue(boss instanceof HuWang);
		// HuWang: fire balls hurt it while in the battle band; at half its life it calls its tigers from its ledge
		fight(boss);
		assertTrue("beaten", boss.isDead());
		assertFalse("and gone", Engine.game.enemyVec.contains(boss));
		assertTrue(top() instanceof ChoiceWindow_800);
		// its right-hand button: on to the next level
		Play.tap(590, 325);
		assertEquals(C.STATE_LEVEL_WORLD, GCanvas.state);
		assertEquals(3, Engine.focusIndex);
	}

	@Test
	public void baoLongLosesALifeToEachFireBallOnAStrikingHand() {
		Boss boss = enterTheBossBattle(5);
		assertTrue(boss instanceof BaoLong);
		Play.tick(40);
		assertEquals("its body stands over the player and strikes no one", 3, player().lifeNumInBossBattle);
		assertEquals(0, boss.loseLifeNum);
		fight(boss);
		assertTrue("its hands took the fire balls", boss.isDead());
		assertTrue(top() instanceof ChoiceWindow_800);
	}

	@Test
	public void inGameMenuOpensSoundSettingsAndGoesBackToTheMainMenu() {
		Play.open(800, 480);
		Play.enterLevel(0);
		Play.key("menu");
		Play.tick(20);
		assertTrue(top() instanceof GameingMenu_800);
		Play.key("down");
		Play.key("center");
		assertTrue(top() instanceof SoundSettingPanel_800);
		Play.tap("-40", "-20");
		Play.tick(5);
		// "back to the main menu", the lowest item (y 346-400): a tap focuses it, a second enters it
		Play.tap(400, 373);
		Play.tap(400, 373);
		assertTrue(top() instanceof BackMainMenuAskPanel);
		Play.tap("5%", "-20");
		assertEquals(C.STATE_MAIN_MENU, GCanvas.state);
	}

	@Test
	public void shopAsksForThePurchaseAndGrantsOnlyWhatIsPaid() {
		Play.open(800, 480);
		Play.activate();
		Play.enterLevel(4);
		int lives = GameInfor.lifeNum;
		Play.tap(Play.width - 10, main.util.Res.getPlayImage(4).getHeight() + 20);
		Play.tick(10);
		assertTrue(top() instanceof ShopPanel_800);
		Play.tap("5%", "-20");
		assertFalse("refused: no rider", GameInfor.normal_riderAblitiy);
		assertEquals(lives, GameInfor.lifeNum);
		GameInterface.setPaidForTest(true);
		Play.tap("5%", "-20");
		assertTrue("paid: the rider", GameInfor.normal_riderAblitiy);
		assertEquals(lives + 5, GameInfor.lifeNum);
		assertTrue(top() instanceof BuyTipWindow);
	}
}
