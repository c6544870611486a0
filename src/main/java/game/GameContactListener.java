/*
 * Receives Box2D contact callbacks and turns them into boolean flags on king, pig and coin actors
 * and on the screen's player. A fixture's user data tags a body part (head, left, right, bottom,
 * or the same with a Pig suffix), and a body's user data tells what kind of actor it belongs to.
 * beginContact sets flags and endContact clears most of them again. preSolve and postSolve are
 * empty, so the physics response itself is never altered.
 */
package game;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.Manifold;

import k2.CoinActor;
import k2.GroundTile;
import k2.KingActor;
import k2.PigActor;

import app.level.GameScreen;

public class GameContactListener implements ContactListener {
	/**
	 * The screen whose player field receives the shared isInFrontOfPig and hitsCeiling flags.
	 */
	GameScreen game;

	public GameContactListener(GameScreen screen) {
		game = screen;
	}

	@Override
	public void beginContact(Contact contact) {
		// Box2D gives the two fixtures in no fixed order, so each rule below is written twice,
		// once with A as the tagged fixture and once with B.
		Fixture fixturea = contact.getFixtureA();
		Fixture fixtureb = contact.getFixtureB();

		// The tag is compared by reference, so it matches when the fixture's user data is the same
		// interned "head" literal. The cast assumes a body holding a "head" fixture has a
		// KingActor as user data; any other type throws ClassCastException.
		if (fixturea.getUserData() == "head" && fixtureb.getBody().getUserData() instanceof GroundTile)
			((KingActor) (fixturea.getBody().getUserData())).hitsCeiling = true;

		// Same ceiling rule for a pig's head fixture, setting the PigActor's own hitsCeiling.
		if (fixturea.getUserData() == "headPig" && fixtureb.getBody().getUserData() instanceof GroundTile)
			((PigActor) (fixturea.getBody().getUserData())).hitsCeiling = true;

		// King picks up coin
		if (fixturea.getBody().getUserData() instanceof KingActor && fixtureb.getBody().getUserData() instanceof CoinActor)
			((CoinActor) (fixtureb.getBody().getUserData())).active = false;

		// Mirror of the coin rule with the roles swapped. Only the coin's active flag changes;
		// nothing is destroyed during the callback.
		if (fixtureb.getBody().getUserData() instanceof KingActor && fixturea.getBody().getUserData() instanceof CoinActor)
			((CoinActor) (fixturea.getBody().getUserData())).active = false;

		if (fixtureb.getUserData() == "head" && fixturea.getBody().getUserData() instanceof GroundTile)
			((KingActor) (fixtureb.getBody().getUserData())).hitsCeiling = true;

		if (fixtureb.getUserData() == "headPig" && fixturea.getBody().getUserData() instanceof GroundTile)
			((PigActor) (fixtureb.getBody().getUserData())).hitsCeiling = true;

		// A king's "left" fixture on ground blocks him on the left. On a pig, it puts that pig
		// in his reach.
		if (fixturea.getUserData() == "left") {
			// Both inner tests run independently, so a single contact can only ever match one of
			// them, since a body is either ground or a pig.
			if (fixtureb.getBody().getUserData() instanceof GroundTile)
				((KingActor) (fixturea.getBody().getUserData())).isBlockedLeft = true;
			if (fixtureb.getBody().getUserData() instanceof PigActor)
				((PigActor) (fixtureb.getBody().getUserData())).isInKingReach = true;
		}

		// A pig's side fixtures touching ground set its blocked flags, one rule per side and per
		// fixture order.
		if (fixturea.getUserData() == "leftPig" && fixtureb.getBody().getUserData() instanceof GroundTile)
			((PigActor) (fixturea.getBody().getUserData())).isBlockedLeft = true;

		if (fixtureb.getUserData() == "leftPig" && fixturea.getBody().getUserData() instanceof GroundTile)
			((PigActor) (fixtureb.getBody().getUserData())).isBlockedLeft = true;

		if (fixturea.getUserData() == "rightPig" && fixtureb.getBody().getUserData() instanceof GroundTile)
			((PigActor) (fixturea.getBody().getUserData())).isBlockedRight = true;

		if (fixtureb.getUserData() == "rightPig" && fixturea.getBody().getUserData() instanceof GroundTile)
			((PigActor) (fixtureb.getBody().getUserData())).isBlockedRight = true;

		// A pig's bottom fixture on ground sets isTargeted and isOnGround together; endContact
		// clears the same pair together.
		if (fixturea.getUserData() == "bottomPig" && fixtureb.getBody().getUserData() instanceof GroundTile) {
			((PigActor) (fixturea.getBody().getUserData())).isTargeted = true;
			((PigActor) (fixturea.getBody().getUserData())).isOnGround = true;
		}

		if (fixtureb.getUserData() == "bottomPig" && fixturea.getBody().getUserData() instanceof GroundTile) {
			((PigActor) (fixtureb.getBody().getUserData())).isTargeted = true;
			((PigActor) (fixtureb.getBody().getUserData())).isOnGround = true;
		}

		// Mirror of the king's left-fixture rule with fixture B as the tagged one.
		if (fixtureb.getUserData() == "left") {
			if (fixturea.getBody().getUserData() instanceof GroundTile)
				((KingActor) (fixtureb.getBody().getUserData())).isBlockedLeft = true;
			if (fixturea.getBody().getUserData() instanceof PigActor)
				((PigActor) (fixturea.getBody().getUserData())).isInKingReach = true;
		}

		// A king's "right" fixture on ground blocks him on the right. On a pig, it puts that pig
		// in his reach.
		if (fixturea.getUserData() == "right") {
			// Same reach rule as on the left: any pig touched by the king's right fixture becomes
			// reachable, whatever side it is on.
			if (fixtureb.getBody().getUserData() instanceof GroundTile)
				((KingActor) (fixturea.getBody().getUserData())).isBlockedRight = true;
			if (fixtureb.getBody().getUserData() instanceof PigActor)
				((PigActor) (fixtureb.getBody().getUserData())).isInKingReach = true;
		}

		if (fixtureb.getUserData() == "right") {
			if (fixturea.getBody().getUserData() instanceof GroundTile)
				((KingActor) (fixtureb.getBody().getUserData())).isBlockedRight = true;
			if (fixturea.getBody().getUserData() instanceof PigActor)
				((PigActor) (fixturea.getBody().getUserData())).isInKingReach = true;
		}

		// King's bottom fixture on ground sets isOnGround. These flags are plain booleans, not
		// counts: with the bottom on two tiles, ending either contact sets isOnGround false.
		if (fixturea.getUserData() == "bottom" && fixtureb.getBody().getUserData() instanceof GroundTile)
			((KingActor) (fixturea.getBody().getUserData())).isOnGround = true;

		if (fixtureb.getUserData() == "bottom" && fixturea.getBody().getUserData() instanceof GroundTile)
			((KingActor) (fixtureb.getBody().getUserData())).isOnGround = true;

		// Pig and king touch; which side counts depends on the pig's facing
		if (fixturea.getBody().getUserData() instanceof PigActor && fixtureb.getBody().getUserData() instanceof KingActor) {
			// The side that counts depends on facing. With pig at x=5 flipped and king at x=3, the
			// king is in front; unflipped, the king must be at x greater than 5. Equal x sets
			// nothing.
			if (((PigActor) (fixturea.getBody().getUserData())).isFlipped) {
				if (fixtureb.getBody().getPosition().x < fixturea.getBody().getPosition().x)
					game.player.isInFrontOfPig = true;
			}

			if (!((PigActor) (fixturea.getBody().getUserData())).isFlipped) {
				if (fixtureb.getBody().getPosition().x > fixturea.getBody().getPosition().x)
					game.player.isInFrontOfPig = true;
			}
		}

		// Mirror of the facing test with the pig as fixture B.
		if (fixtureb.getBody().getUserData() instanceof PigActor && fixturea.getBody().getUserData() instanceof KingActor) {
			if (((PigActor) (fixtureb.getBody().getUserData())).isFlipped) {
				if (fixturea.getBody().getPosition().x < fixtureb.getBody().getPosition().x)
					game.player.isInFrontOfPig = true;
			}

			if (!((PigActor) (fixtureb.getBody().getUserData())).isFlipped) {
				if (fixturea.getBody().getPosition().x > fixtureb.getBody().getPosition().x)
					game.player.isInFrontOfPig = true;
			}
		}

		// The shared player flag is set as well as the king actor's own hitsCeiling.
		if (fixturea.getUserData() == "head" && fixtureb.getBody().getUserData() instanceof GroundTile)
			game.player.hitsCeiling = true;

		// Mirror of the player ceiling rule with the head fixture as B.
		if (fixtureb.getUserData() == "head" && fixturea.getBody().getUserData() instanceof GroundTile)
			game.player.hitsCeiling = true;

	}

	/**
	 * Clears the flags set on contact, with two differences: a coin's active flag is never set
	 * back, and game.player.hitsCeiling is not reset here, only the KingActor's own hitsCeiling.
	 */
	@Override
	public void endContact(Contact contact) {
		Fixture fixturea = contact.getFixtureA();
		Fixture fixtureb = contact.getFixtureB();

		// The king's head leaving a ground tile clears the actor's ceiling flag.
		if (fixturea.getUserData() == "head" && fixtureb.getBody().getUserData() instanceof GroundTile)
			((KingActor) (fixturea.getBody().getUserData())).hitsCeiling = false;

		if (fixtureb.getUserData() == "head" && fixturea.getBody().getUserData() instanceof GroundTile)
			((KingActor) (fixtureb.getBody().getUserData())).hitsCeiling = false;

		// Leaving ground on the left unblocks the king.
		if (fixturea.getUserData() == "left") {
			if (fixtureb.getBody().getUserData() instanceof GroundTile)
				((KingActor) (fixturea.getBody().getUserData())).isBlockedLeft = false;
			// A dying pig stays in reach after the king's fixture leaves it.
			if (fixtureb.getBody().getUserData() instanceof PigActor && !((PigActor) (fixtureb.getBody().getUserData())).isDying)
				((PigActor) (fixtureb.getBody().getUserData())).isInKingReach = false;
		}

		// Mirror of the left-fixture rule for fixture B.
		if (fixtureb.getUserData() == "left") {
			if (fixturea.getBody().getUserData() instanceof GroundTile)
				((KingActor) (fixtureb.getBody().getUserData())).isBlockedLeft = false;
			if (fixturea.getBody().getUserData() instanceof PigActor && !((PigActor) (fixturea.getBody().getUserData())).isDying)
				((PigActor) (fixturea.getBody().getUserData())).isInKingReach = false;
		}

		// Same rules as the left side, applied to the right fixture and the right block flag.
		if (fixturea.getUserData() == "right") {
			if (fixtureb.getBody().getUserData() instanceof GroundTile)
				((KingActor) (fixturea.getBody().getUserData())).isBlockedRight = false;
			if (fixtureb.getBody().getUserData() instanceof PigActor && !((PigActor) (fixtureb.getBody().getUserData())).isDying)
				((PigActor) (fixtureb.getBody().getUserData())).isInKingReach = false;
		}

		// Mirror of the right-fixture rule for fixture B.
		if (fixtureb.getUserData() == "right") {
			if (fixturea.getBody().getUserData() instanceof GroundTile)
				((KingActor) (fixtureb.getBody().getUserData())).isBlockedRight = false;
			if (fixturea.getBody().getUserData() instanceof PigActor && !((PigActor) (fixturea.getBody().getUserData())).isDying)
				((PigActor) (fixturea.getBody().getUserData())).isInKingReach = false;
		}

		// Leaving any ground tile clears isOnGround, even if another tile still touches the
		// bottom.
		if (fixturea.getUserData() == "bottom" && fixtureb.getBody().getUserData() instanceof GroundTile)
			((KingActor) (fixturea.getBody().getUserData())).isOnGround = false;

		if (fixtureb.getUserData() == "bottom" && fixturea.getBody().getUserData() instanceof GroundTile)
			((KingActor) (fixtureb.getBody().getUserData())).isOnGround = false;

		// Pig ceiling and side flags are cleared the same way they were set, once per fixture
		// order.
		if (fixturea.getUserData() == "headPig" && fixtureb.getBody().getUserData() instanceof GroundTile)
			((PigActor) (fixturea.getBody().getUserData())).hitsCeiling = false;

		if (fixtureb.getUserData() == "headPig" && fixturea.getBody().getUserData() instanceof GroundTile)
			((PigActor) (fixtureb.getBody().getUserData())).hitsCeiling = false;

		if (fixturea.getUserData() == "leftPig" && fixtureb.getBody().getUserData() instanceof GroundTile)
			((PigActor) (fixturea.getBody().getUserData())).isBlockedLeft = false;

		if (fixtureb.getUserData() == "leftPig" && fixturea.getBody().getUserData() instanceof GroundTile)
			((PigActor) (fixtureb.getBody().getUserData())).isBlockedLeft = false;

		if (fixturea.getUserData() == "rightPig" && fixtureb.getBody().getUserData() instanceof GroundTile)
			((PigActor) (fixturea.getBody().getUserData())).isBlockedRight = false;

		if (fixtureb.getUserData() == "rightPig" && fixturea.getBody().getUserData() instanceof GroundTile)
			((PigActor) (fixtureb.getBody().getUserData())).isBlockedRight = false;

		// Clears both flags set together in beginContact.
		if (fixturea.getUserData() == "bottomPig" && fixtureb.getBody().getUserData() instanceof GroundTile) {
			((PigActor) (fixturea.getBody().getUserData())).isTargeted = false;
			((PigActor) (fixturea.getBody().getUserData())).isOnGround = false;
		}

		if (fixtureb.getUserData() == "bottomPig" && fixturea.getBody().getUserData() instanceof GroundTile) {
			((PigActor) (fixtureb.getBody().getUserData())).isTargeted = false;
			((PigActor) (fixtureb.getBody().getUserData())).isOnGround = false;
		}

		// Any pig–king separation clears isInFrontOfPig, whatever the pig's facing.
		if (fixturea.getBody().getUserData() instanceof PigActor && fixtureb.getBody().getUserData() instanceof KingActor)
			game.player.isInFrontOfPig = false;

		// Mirror of the separation rule with the pig as fixture B.
		if (fixtureb.getBody().getUserData() instanceof PigActor && fixturea.getBody().getUserData() instanceof KingActor)
			game.player.isInFrontOfPig = false;

	}

	/**
	 * Left empty, so every contact is solved normally and none is disabled.
	 */
	@Override
	public void preSolve(Contact contact, Manifold oldManifold) {
	}

	@Override
	public void postSolve(Contact contact, ContactImpulse impulse) {
	}

}
