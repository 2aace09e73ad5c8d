/*
 * Drives a bare Monster in the trial level at 800×480 to check the rules that Enemy gives it.
 * Being attacked puts it in a hurt state that lasts through its animation, and facePlayer turns it
 * towards the player. Once dead, its body falls and is later removed from enemyVec. The setup
 * places the monster before each test, and the @After method closes the game.
 */
package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dralatec.pub.mario.Play;
import com.game.Engine;

import main.enemy.monster.Monster;
import main.util.Res;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EnemyTest {
	private Monster monster;

	@Before
	public void enterTheTrialLevel() {
		Play.open(800, 480);
		Play.enterLevel(0);
		// a monster with nothing of its own: Enemy's rules alone
		monster = new Monster();
		monster.setSprite(Res.getTurtleSprite());
		// 300 to the right of the player, so the player is on its left, which the facing assertion
		// checks as dir 1.
		monster.setPos(Engine.game.player.x + 300, 448);
		monster.show();
	}

	@After
	public void close() {
		Play.close();
	}

	@Test
	public void beingAttackedHurtsUntilTheHurtAnimationEnds() {
		monster.beAttacked(Engine.game.player.x);
		assertTrue(monster.isHurtState());
		Play.tick(2);
		assertTrue("still hurt while its animation plays", monster.isHurtState());
		// With the 2 earlier ticks this makes 22 frames in all, enough for the hurt state to end,
		// as the next assertion expects.
		Play.tick(20);
		assertFalse(monster.isHurtState());
		assertFalse(monster.isDead());
		monster.facePlayer();
		assertEquals("the player is to its left", 1, monster.dir);
	}

	@Test
	public void theDeadBodyDropsOffTheScreenAndLeavesTheGame() {
		// Taken before die so the fall can be measured against it.
		int y = monster.y;
		monster.die();
		Play.tick(2);
		assertTrue(monster.y > y);
		// Two frames after dying it has moved down but is still listed; after 60 more frames it is
		// gone from enemyVec.
		assertTrue(Engine.game.enemyVec.contains(monster));
		Play.tick(60);
		assertFalse(Engine.game.enemyVec.contains(monster));
	}
}
