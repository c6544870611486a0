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

/**
 * Box2D calls these during World.step. The handlers only set or clear actor flags there. Fixture
 * tags are compared with ==, which matches only the same string instance, as with interned
 * literals. A tag built at runtime with equal text would not match.
 */
public class GameContactListener implements ContactListener {
	GameScreen game;

	public GameContactListener(GameScreen gg) {
		game = gg;
	}

	@Override
	public void beginContact(Contact contact) {
		// Box2D does not fix which fixture is A and which is B, so most checks appear once for
		// each order.
		Fixture fixturea = contact.getFixtureA();
		Fixture fixtureb = contact.getFixtureB();

		// The cast assumes a "head" fixture belongs to a KingActor body. Any other body throws
		// ClassCastException.
		if (fixturea.getUserData() == "head" && fixtureb.getBody().getUserData() instanceof GroundTile)
			((KingActor) (fixturea.getBody().getUserData())).isRunning = true;

		if (fixturea.getUserData() == "headPig" && fixtureb.getBody().getUserData() instanceof GroundTile)
			((PigActor) (fixturea.getBody().getUserData())).isDead = true;

		// King picks up coin
		if (fixturea.getBody().getUserData() instanceof KingActor && fixtureb.getBody().getUserData() instanceof CoinActor)
			((CoinActor) (fixtureb.getBody().getUserData())).active = false;

		if (fixtureb.getBody().getUserData() instanceof KingActor && fixturea.getBody().getUserData() instanceof CoinActor)
			((CoinActor) (fixturea.getBody().getUserData())).active = false;

		if (fixtureb.getUserData() == "head" && fixturea.getBody().getUserData() instanceof GroundTile)
			((KingActor) (fixtureb.getBody().getUserData())).isRunning = true;

		if (fixtureb.getUserData() == "headPig" && fixturea.getBody().getUserData() instanceof GroundTile)
			((PigActor) (fixtureb.getBody().getUserData())).isDead = true;

		// A king's "left" fixture on ground queues an attack. On a pig, it stops that pig.
		if (fixturea.getUserData() == "left") {
			if (fixtureb.getBody().getUserData() instanceof GroundTile)
				((KingActor) (fixturea.getBody().getUserData())).isAttackQueued = true;
			if (fixtureb.getBody().getUserData() instanceof PigActor)
				((PigActor) (fixtureb.getBody().getUserData())).isStopped = true;
		}

		if (fixturea.getUserData() == "leftPig" && fixtureb.getBody().getUserData() instanceof GroundTile)
			((PigActor) (fixturea.getBody().getUserData())).isPatrolling = true;

		if (fixtureb.getUserData() == "leftPig" && fixturea.getBody().getUserData() instanceof GroundTile)
			((PigActor) (fixtureb.getBody().getUserData())).isPatrolling = true;

		if (fixturea.getUserData() == "rightPig" && fixtureb.getBody().getUserData() instanceof GroundTile)
			((PigActor) (fixturea.getBody().getUserData())).isChasing = true;

		if (fixtureb.getUserData() == "rightPig" && fixturea.getBody().getUserData() instanceof GroundTile)
			((PigActor) (fixtureb.getBody().getUserData())).isChasing = true;

		if (fixturea.getUserData() == "bottomPig" && fixtureb.getBody().getUserData() instanceof GroundTile) {
			((PigActor) (fixturea.getBody().getUserData())).isTargeted = true;
			((PigActor) (fixturea.getBody().getUserData())).isDying = true;
		}

		if (fixtureb.getUserData() == "bottomPig" && fixturea.getBody().getUserData() instanceof GroundTile) {
			((PigActor) (fixtureb.getBody().getUserData())).isTargeted = true;
			((PigActor) (fixtureb.getBody().getUserData())).isDying = true;
		}

		if (fixtureb.getUserData() == "left") {
			if (fixturea.getBody().getUserData() instanceof GroundTile)
				((KingActor) (fixtureb.getBody().getUserData())).isAttackQueued = true;
			if (fixturea.getBody().getUserData() instanceof PigActor)
				((PigActor) (fixturea.getBody().getUserData())).isStopped = true;
		}

		// A king's "right" fixture on ground sets walking. On a pig, it stops that pig.
		if (fixturea.getUserData() == "right") {
			if (fixtureb.getBody().getUserData() instanceof GroundTile)
				((KingActor) (fixturea.getBody().getUserData())).isWalking = true;
			if (fixtureb.getBody().getUserData() instanceof PigActor)
				((PigActor) (fixtureb.getBody().getUserData())).isStopped = true;
		}

		if (fixtureb.getUserData() == "right") {
			if (fixturea.getBody().getUserData() instanceof GroundTile)
				((KingActor) (fixtureb.getBody().getUserData())).isWalking = true;
			if (fixturea.getBody().getUserData() instanceof PigActor)
				((PigActor) (fixturea.getBody().getUserData())).isStopped = true;
		}

		if (fixturea.getUserData() == "bottom" && fixtureb.getBody().getUserData() instanceof GroundTile)
			((KingActor) (fixturea.getBody().getUserData())).isStunned = true;

		if (fixtureb.getUserData() == "bottom" && fixturea.getBody().getUserData() instanceof GroundTile)
			((KingActor) (fixtureb.getBody().getUserData())).isStunned = true;

		// Pig and king touch; which side counts depends on the pig's facing
		if (fixturea.getBody().getUserData() instanceof PigActor && fixtureb.getBody().getUserData() instanceof KingActor) {
			// A flipped pig counts a king with a smaller x as touching its front. An unflipped pig
			// counts a king with a larger x. Both positions are body origins.
			if (((PigActor) (fixturea.getBody().getUserData())).isFlipped) {
				if (fixtureb.getBody().getPosition().x < fixturea.getBody().getPosition().x)
					game.player.isSpawned = true;
			}

			if (!((PigActor) (fixturea.getBody().getUserData())).isFlipped) {
				if (fixtureb.getBody().getPosition().x > fixturea.getBody().getPosition().x)
					game.player.isSpawned = true;
			}
		}

		if (fixtureb.getBody().getUserData() instanceof PigActor && fixturea.getBody().getUserData() instanceof KingActor) {
			if (((PigActor) (fixtureb.getBody().getUserData())).isFlipped) {
				if (fixturea.getBody().getPosition().x < fixtureb.getBody().getPosition().x)
					game.player.isSpawned = true;
			}

			if (!((PigActor) (fixtureb.getBody().getUserData())).isFlipped) {
				if (fixturea.getBody().getPosition().x > fixtureb.getBody().getPosition().x)
					game.player.isSpawned = true;
			}
		}

		// The shared player flag is set as well as the king actor's own isRunning.
		if (fixturea.getUserData() == "head" && fixtureb.getBody().getUserData() instanceof GroundTile)
			game.player.isRunning = true;

		if (fixtureb.getUserData() == "head" && fixturea.getBody().getUserData() instanceof GroundTile)
			game.player.isRunning = true;

	}

	@Override
	public void endContact(Contact contact) {
		// Clears the flags that beginContact sets for the same fixture pairs.
		Fixture fixturea = contact.getFixtureA();
		Fixture fixtureb = contact.getFixtureB();

		if (fixturea.getUserData() == "head" && fixtureb.getBody().getUserData() instanceof GroundTile)
			((KingActor) (fixturea.getBody().getUserData())).isRunning = false;

		if (fixtureb.getUserData() == "head" && fixturea.getBody().getUserData() instanceof GroundTile)
			((KingActor) (fixtureb.getBody().getUserData())).isRunning = false;

		if (fixturea.getUserData() == "left") {
			if (fixtureb.getBody().getUserData() instanceof GroundTile)
				((KingActor) (fixturea.getBody().getUserData())).isAttackQueued = false;
			// A fleeing pig stays stopped after the king's fixture leaves it.
			if (fixtureb.getBody().getUserData() instanceof PigActor && !((PigActor) (fixtureb.getBody().getUserData())).isFleeing)
				((PigActor) (fixtureb.getBody().getUserData())).isStopped = false;
		}

		if (fixtureb.getUserData() == "left") {
			if (fixturea.getBody().getUserData() instanceof GroundTile)
				((KingActor) (fixtureb.getBody().getUserData())).isAttackQueued = false;
			if (fixturea.getBody().getUserData() instanceof PigActor && !((PigActor) (fixturea.getBody().getUserData())).isFleeing)
				((PigActor) (fixturea.getBody().getUserData())).isStopped = false;
		}

		if (fixturea.getUserData() == "right") {
			if (fixtureb.getBody().getUserData() instanceof GroundTile)
				((KingActor) (fixturea.getBody().getUserData())).isWalking = false;
			if (fixtureb.getBody().getUserData() instanceof PigActor && !((PigActor) (fixtureb.getBody().getUserData())).isFleeing)
				((PigActor) (fixtureb.getBody().getUserData())).isStopped = false;
		}

		if (fixtureb.getUserData() == "right") {
			if (fixturea.getBody().getUserData() instanceof GroundTile)
				((KingActor) (fixtureb.getBody().getUserData())).isWalking = false;
			if (fixturea.getBody().getUserData() instanceof PigActor && !((PigActor) (fixturea.getBody().getUserData())).isFleeing)
				((PigActor) (fixturea.getBody().getUserData())).isStopped = false;
		}

		if (fixturea.getUserData() == "bottom" && fixtureb.getBody().getUserData() instanceof GroundTile)
			((KingActor) (fixturea.getBody().getUserData())).isStunned = false;

		if (fixtureb.getUserData() == "bottom" && fixturea.getBody().getUserData() instanceof GroundTile)
			((KingActor) (fixtureb.getBody().getUserData())).isStunned = false;

		if (fixturea.getUserData() == "headPig" && fixtureb.getBody().getUserData() instanceof GroundTile)
			((PigActor) (fixturea.getBody().getUserData())).isDead = false;

		if (fixtureb.getUserData() == "headPig" && fixturea.getBody().getUserData() instanceof GroundTile)
			((PigActor) (fixtureb.getBody().getUserData())).isDead = false;

		if (fixturea.getUserData() == "leftPig" && fixtureb.getBody().getUserData() instanceof GroundTile)
			((PigActor) (fixturea.getBody().getUserData())).isPatrolling = false;

		if (fixtureb.getUserData() == "leftPig" && fixturea.getBody().getUserData() instanceof GroundTile)
			((PigActor) (fixtureb.getBody().getUserData())).isPatrolling = false;

		if (fixturea.getUserData() == "rightPig" && fixtureb.getBody().getUserData() instanceof GroundTile)
			((PigActor) (fixturea.getBody().getUserData())).isChasing = false;

		if (fixtureb.getUserData() == "rightPig" && fixturea.getBody().getUserData() instanceof GroundTile)
			((PigActor) (fixtureb.getBody().getUserData())).isChasing = false;

		if (fixturea.getUserData() == "bottomPig" && fixtureb.getBody().getUserData() instanceof GroundTile) {
			((PigActor) (fixturea.getBody().getUserData())).isTargeted = false;
			((PigActor) (fixturea.getBody().getUserData())).isDying = false;
		}

		if (fixtureb.getUserData() == "bottomPig" && fixturea.getBody().getUserData() instanceof GroundTile) {
			((PigActor) (fixtureb.getBody().getUserData())).isTargeted = false;
			((PigActor) (fixtureb.getBody().getUserData())).isDying = false;
		}

		// Any pig–king separation clears isSpawned, whatever the pig's facing.
		if (fixturea.getBody().getUserData() instanceof PigActor && fixtureb.getBody().getUserData() instanceof KingActor)
			game.player.isSpawned = false;

		if (fixtureb.getBody().getUserData() instanceof PigActor && fixturea.getBody().getUserData() instanceof KingActor)
			game.player.isSpawned = false;

	}

	/**
	 * Contacts are solved with Box2D's defaults; no collision is disabled or adjusted.
	 */
	@Override
	public void preSolve(Contact contact, Manifold oldManifold) {
	}

	@Override
	public void postSolve(Contact contact, ContactImpulse impulse) {
	}

}
