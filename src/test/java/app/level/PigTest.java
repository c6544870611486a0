/*
 * Tests pigs against the king on levels 1, 5 and 6: the delayed attack and hurt sounds, knockback
 * only on level 5, the king's death animation and the game-over restart, and the per-level pig
 * health, delays and shield. It ends with the level 6 boss, its label, and the coin it drops where
 * it dies. The king is placed with faceThePig and the world is advanced with frames.
 */
package app.level;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

import org.junit.Test;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import k2.KingActor;
import k2.PigActor;

public class PigTest extends GameTestBase {

	/** Stands the king 30 left of the pig, in its reach and in front of it. */
	void faceThePig(GameScreen s, Body pig) {
		moveKing(s, pig.getPosition().x - 30, 60);
	}

	@Test
	public void aPigInReachAttacksAfterItsDelayAndHurtsTheKingItFacesKnockingHimBackOnLevelFive() {
		// The same check runs on levels 1 and 5; only on level 5 must the king be knocked back.
		for (int levelNumber : new int[] { 1, 5 }) {
			GameScreen s = play(levelNumber);
			Body pig = bodies(s, PigActor.class).first();
			PigActor p = (PigActor) pig.getUserData();
			// Counts are read first because the sound proxies stay the same within one test across
			// both levels.
			int attackPlays = plays(game.attackSound), hurtPlays = plays(game.hurtSound);
			faceThePig(s, pig);
			// After hitDelay seconds in frames (1 s is 60) the attack is not yet done; 40 frames
			// later it is.
			frames((int) (p.hitDelay * 60));
			assertFalse(p.attackDone);
			frames(40);
			assertTrue(p.attackDone);
			assertEquals(500, s.player.health, 0);
			// one attack, one sound
			assertEquals(attackPlays + 1, plays(game.attackSound));

			// the pig walked into the king; he steps back in front of it
			faceThePig(s, pig);
			float x = s.playerBody.getPosition().x;
			for (int i = 0; i < 20; i++) {
				// the hurt sound starts with the hurt state, not on each frame of it; with one pig
				// (level 1) the state changes only at that pig's turn in the frame
				int before = plays(game.hurtSound);
				boolean hurt = s.player.isHurt;
				frames(1);
				assertTrue(plays(game.hurtSound) - before <= (hurt && levelNumber == 1 ? 0 : 1));
			}
			assertTrue(s.player.health < 500);
			assertTrue(plays(game.hurtSound) > hurtPlays);
			// On level 5 the king ends more than 1 left of where he stood; on level 1 he does not.
			assertEquals(levelNumber == 5, s.playerBody.getPosition().x < x - 1);
		}
	}

	@Test
	public void atZeroHealthTheKingDiesAndTheGameOverPanelsCloseButtonRestartsLevelOne() throws Exception {
		GameScreen s = levelOne();
		Body pig = bodies(s, PigActor.class).first();
		faceThePig(s, pig);
		// 400 frames of pig attacks come first; then health is set to .5, so the next hit kills
		// him.
		frames(400);
		s.player.health = .5f;
		faceThePig(s, pig);
		// his death plays its frames, a quarter second each, before the game-over panel comes
		Set<Integer> deathFrames = new LinkedHashSet<>();
		// currentFrame is read by reflection, and the region x of each frame shown while dying is
		// recorded in the order seen.
		Field frame = KingActor.class.getDeclaredField("currentFrame");
		frame.setAccessible(true);
		for (int i = 0; i < 120 && !s.player.deathFinished; i++) {
			frames(1);
			if (s.player.isDead && !s.player.deathFinished) {
				deathFrames.add(((TextureRegion) frame.get(s.player)).getRegionX());
				assertFalse(s.endGroup.isVisible());
			}
		}
		// Three distinct death frames, 78 apart, appear in order, and the game-over group stays
		// hidden until they are done.
		assertEquals(Arrays.asList(0, 78, 156), new ArrayList<>(deathFrames));
		frames(40);
		assertTrue(s.player.deathFinished);
		assertTrue(s.endGroup.isVisible());
		// The game-over group has slid to y 0, in view, over the overlay.
		assertEquals(0, s.endGroup.getY(), 0);
		assertTrue(s.overlay.isVisible());

		// Its close button opens a new level 1 with its intro and keeps the same sound switch.
		tap(CLOSE);
		GameScreen restarted = level();
		assertNotSame(s, restarted);
		assertEquals(1, restarted.levelNumber);
		assertTrue(restarted.pauseMenu.hasParent());
		assertSame(s.soundToggle, restarted.soundToggle);
	}

	@Test
	public void levelsFiveAndSixGiveTheirPigsTheirStrengthAndTheBossDropsTheLastCoinWhereItDies() {
		// Expected values per pig in stage order. Level 5 has health 400, 400 and 5000 with delays
		// 1, 1 and 5. Level 6 has health 450, 450 and 2000, all with delay 1, and only its third
		// pig carries a shield.
		float[][] healths = { { 400, 400, 5000 }, { 450, 450, 2000 } };
		float[][] delays = { { 1, 1, 5 }, { 1, 1, 1 } };
		for (int levelNumber = 5; levelNumber <= 6; levelNumber++) {
			GameScreen s = play(levelNumber);
			for (int i = 0; i < 3; i++) {
				PigActor p = (PigActor) bodies(s, PigActor.class).get(i).getUserData();
				assertEquals(healths[levelNumber - 5][i], p.health, 0);
				assertEquals(delays[levelNumber - 5][i], p.hitDelay, 0);
				assertEquals(levelNumber == 6 && i == 2, p.hasShield);
			}
		}

		// level() now returns level 6, the last one opened.
		GameScreen s = level();
		PigActor boss = (PigActor) bodies(s, PigActor.class).peek().getUserData();
		assertEquals(120, boss.getWidth(), 0);
		frames(2);
		// Two frames in, the boss label sits 30 left of the boss and 60 above it.
		assertEquals(boss.getX() - 30, s.bossLabel.getX(), 0);
		assertEquals(boss.getY() + 60, s.bossLabel.getY(), 0);
		// Level 6 has 3 coins and none are collected yet; the boss's coin is one of them.
		assertEquals(3, s.totalCoins - s.collectedCoins);

		Vector2 at = killBoss(s);
		assertTrue(s.bossDefeated);
		assertFalse(s.bossLabel.isVisible());
		// The dropped coin's body lies within 1 of where the boss was last seen, and its actor is
		// drawn 15 left of that body's x.
		assertTrue(at.epsilonEquals(s.coinBody.getPosition(), 1));
		assertEquals(s.coinBody.getPosition().x - 15, s.spawnedCoin.getX(), 0);
		moveKing(s, at.x, at.y);
		// Touching the dropped coin leaves 2.
		assertEquals(2, s.totalCoins - s.collectedCoins);
	}
}
