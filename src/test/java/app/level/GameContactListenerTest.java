/*
 * Tests the contact flags that the contact listener keeps on the king and the first pig of level
 * 1. Each case teleports one body, steps only the physics three times, and reads a flag. It then
 * moves the body back to a parking spot in the air and checks that the flag clears, so both the
 * start and the end of each contact are covered.
 */
package app.level;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;

import com.badlogic.gdx.physics.box2d.Body;

import k2.CoinActor;
import k2.KingActor;
import k2.PigActor;

/**
 * game.GameContactListener on level 1's world, stepped on its own: a floor at y 0 to 32, a
 * platform at x 400 to 560 and y 96 to 112, walls at x 0 to 16 and 1584 to 1600 from y 48 up.
 */
public class GameContactListenerTest extends GameTestBase {
	GameScreen s;
	Body king, pig;
	KingActor k;
	PigActor p;

	@Before
	public void openLevelOne() {
		s = play(1);
		king = s.playerBody;
		pig = bodies(s, PigActor.class).first();
		k = s.player;
		p = (PigActor) pig.getUserData();
		// The pig is parked in the air at (1200, 500), clear of the floor, platform and walls, so
		// it touches nothing while the king is tested.
		put(pig, 1200, 500);
	}

	void put(Body body, float x, float y) {
		body.setTransform(x, y, 0);
		body.setAwake(true);
		// Three steps of 1/60 s, without rendering a frame, let the listener report new and ended
		// contacts. setAwake makes sure the moved body takes part in those steps.
		for (int i = 0; i < 3; i++) {
			s.stepPhysics(1 / 60f);
		}
	}

	void check(Body body, float x, float y, BooleanSupplier flag) {
		put(body, x, y);
		assertTrue(flag.getAsBoolean());
		// The king is parked at (800, 500) and the pig at (1200, 500), apart from each other and
		// from every ground shape.
		put(body, body == king ? 800 : 1200, 500);
		assertFalse(flag.getAsBoolean());
	}

	@Test
	public void eachSensorSetsItsFlagOnGroundAndClearsItWhenTheyPart() {
		// At (480, 70) the king's head, 30 above him, reaches 100, inside the platform's underside
		// at 96 to 112. At x 40 his left sensor, 30 to his left, sits at 10, inside the wall at 0
		// to 16. At 1560 his right sensor sits at 1590, inside the wall at 1584 to 1600.
		check(king, 300, 60, () -> k.isOnGround);
		check(king, 480, 70, () -> k.hitsCeiling);
		check(king, 40, 300, () -> k.isBlockedLeft);
		check(king, 1560, 300, () -> k.isBlockedRight);
		check(pig, 300, 45, () -> p.isOnGround);
		check(pig, 480, 80, () -> p.hitsCeiling);
		check(pig, 30, 300, () -> p.isBlockedLeft);
		check(pig, 1570, 300, () -> p.isBlockedRight);
	}

	@Test
	public void theKingMarksACoinHeTouchesAndHasAPigAtHisSideInReachWhichStaysSoWhileDying() {
		Body coin = bodies(s, CoinActor.class).first();
		put(king, coin.getPosition().x, coin.getPosition().y);
		assertFalse(((CoinActor) coin.getUserData()).active);

		// At x 1170 the king stands 30 left of the pig parked at 1200.
		check(king, 1170, 500, () -> p.isInKingReach);
		// Once the pig is dying, contacts ending do not clear isInKingReach: the king moves to its
		// other side and then away, and the flag stays true.
		p.isDying = true;
		put(king, 1230, 500);
		put(king, 800, 500);
		assertTrue(p.isInKingReach);
	}

	@Test
	public void aKingTouchingAPigCountsOnlyInFrontOfItsFacing() {
		// A flipped pig counts a king on its left (x 1160) as in front, and an unflipped pig
		// counts a king on its right (x 1240). The other side and the parking spot never count.
		for (boolean flipped : new boolean[] { true, false }) {
			p.isFlipped = flipped;
			put(king, 1160, 500);
			assertEquals(flipped, k.isInFrontOfPig);
			put(king, 800, 500);
			assertFalse(k.isInFrontOfPig);
			put(king, 1240, 500);
			assertEquals(!flipped, k.isInFrontOfPig);
			put(king, 800, 500);
			assertFalse(k.isInFrontOfPig);
		}
	}
}
