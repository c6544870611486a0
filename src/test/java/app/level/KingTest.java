/*
 * Drives the king on level 1 through the on-screen controls and checks where physics leaves him.
 * It covers walking and being stopped by the left wall, jumping, a ceiling and steering in the
 * air, and attacks on the first pig until it dies, with fire and death sounds counted through the
 * recording proxies.
 */
package app.level;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.badlogic.gdx.physics.box2d.Body;

import k2.PigActor;

public class KingTest extends GameTestBase {

	@Test
	public void holdingAnArrowWalksTheKingThatWayUntilAWallStopsHim() {
		GameScreen s = levelOne();
		press(RIGHT);
		frames(60);
		assertFalse(s.player.isFlipped);
		assertEquals(130, s.playerBody.getPosition().x, 3);
		release(RIGHT);
		frames(2);
		// Two frames after release his x velocity is exactly 0, so releasing the arrow stops him
		// rather than letting him slide.
		assertEquals(0, s.playerBody.getLinearVelocity().x, 0);
		assertTrue(s.player.isOnGround);

		press(LEFT);
		// Walking left for 30 frames, half a second, takes him from about 130 to 80, a speed of
		// about 100 a second.
		frames(30);
		assertTrue(s.player.isFlipped);
		assertEquals(80, s.playerBody.getPosition().x, 3);
		// the left wall ends at x 16, where the king's left sensor, 30 to his left, meets it
		frames(60);
		assertEquals(46, s.playerBody.getPosition().x, 3);
		assertEquals(0, s.playerBody.getLinearVelocity().x, 0);
	}

	@Test
	public void jumpLiftsTheKingWhileHeldAndHeLandsUnlessACeilingStopsHim() {
		GameScreen s = levelOne();
		press(JUMP);
		frames(30);
		// After half a second held, he is above 100, well over his standing height of about 60.
		assertTrue(s.playerBody.getPosition().y > 100);
		release(JUMP);
		frames(90);
		assertTrue(s.player.isOnGround);
		// Ninety frames after release he has landed back at standing height.
		assertEquals(60, s.playerBody.getPosition().y, 3);

		// under the platform at y 96 to 112 his head, 30 above him, soon meets it
		moveKing(s, 480, 60);
		press(JUMP);
		float top = 0;
		for (int i = 0; i < 40; i++) {
			frames(1);
			top = Math.max(top, s.playerBody.getPosition().y);
		}
		// His head, 30 above him, meets the underside at 96 when he is at about 66, so his highest
		// point stays below 70, and he is back on the ground within the 40 frames.
		assertTrue(top < 70);
		assertTrue(s.player.isOnGround);
		release(JUMP);

		// an arrow held in the air steers him, and either one lets him rise and fall alike
		float[] tops = new float[2];
		for (int i = 0; i < 2; i++) {
			moveKing(s, 250, 60);
			press(JUMP);
			// Jump is held for the same 18 frames each time, so both jumps get the same push. The
			// arrow is pressed only after jump is released.
			frames(18);
			release(JUMP);
			press(i == 0 ? RIGHT : LEFT);
			for (int f = 0; f < 60; f++) {
				frames(1);
				tops[i] = Math.max(tops[i], s.playerBody.getPosition().y);
			}
			release(i == 0 ? RIGHT : LEFT);
			assertTrue(s.player.isOnGround);
		}
		// Both peaks agree within 1, so the direction of steering does not change the height of a
		// jump.
		assertEquals(tops[1], tops[0], 1);
	}

	@Test
	public void attacksHurtAPigInReachOnTheSideHeFacesUntilItDiesAndIsRemoved() {
		GameScreen s = levelOne();
		Body pig = bodies(s, PigActor.class).first();
		PigActor p = (PigActor) pig.getUserData();
		moveKing(s, pig.getPosition().x - 30, 60);
		// tap(LEFT) turns him away from the pig on his right, so this swing misses: health stays
		// 100 while the fire sound still plays.
		tap(LEFT);
		tap(ATTACK);
		frames(14);
		assertEquals(100, p.health, 0);
		// one swing, one sound
		assertEquals(1, plays(game.fireSound));

		tap(RIGHT);
		moveKing(s, pig.getPosition().x - 30, 60);
		tap(ATTACK);
		frames(14);
		// One blow takes 30 health, from 100 to 70.
		assertEquals(70, p.health, 0);
		assertTrue(p.isHit);
		// the pig keeps walking into him, so he steps back before each blow
		for (int i = 0; i < 3; i++) {
			moveKing(s, pig.getPosition().x - 30, 60);
			tap(ATTACK);
			frames(14);
		}
		// Four hits in all, at 30 each, exceed the 100 health the pig started with.
		assertTrue(p.isDying);
		frames(100);
		// A hundred frames later the pig is off the stage and its body is gone from the world.
		assertNull(p.getStage());
		assertEquals(0, bodies(s, PigActor.class).size);
		// Five swings, one miss and four hits, each play the fire sound once; the death sound
		// plays once.
		assertEquals(5, plays(game.fireSound));
		assertEquals(1, plays(game.deathSound));
	}
}
