/*
 * Covers how the game moves between screens. It checks the fading logo and its tap or timeout into
 * level 1, coin collection and its homing flight, the sound switch, and the chain of finished
 * levels through level screens to the credits and back to level 1. Frame counts are read as
 * seconds at 60 frames a second.
 */
package app.level;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;

import org.junit.Test;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import game.PigGame;
import k2.CoinActor;
import k2.SwitchActor;

public class LevelFlowTest extends GameTestBase {

	@Test
	public void theGameLoadsItsAudioAndFadesInTheLogoWhoseTapOpensLevelOneWithItsIntro() {
		LogoScreen logo = (LogoScreen) game.getScreen();
		frames(60);
		// After one second the logo is partway through its fade.
		assertTrue(logo.alpha > 0 && logo.alpha < 1);
		tap(400, 200);
		GameScreen s = level();
		assertEquals(1, s.levelNumber);
		// Opened from the logo, level 1 shows its intro: the pause menu is attached and the
		// overlay is visible. Closing it moves the menu above the 400-high screen and hides the
		// overlay.
		assertTrue(s.pauseMenu.hasParent());
		assertTrue(s.overlay.isVisible());
		tap(CLOSE);
		frames(40);
		assertTrue(s.pauseMenu.getY() > 400);
		assertFalse(s.overlay.isVisible());

		// A second game is created and checked, because the base class replaces the first game's
		// audio after create.
		PigGame fresh = new PigGame();
		fresh.create();
		for (Object audio : new Object[] { fresh.kingsMusic, fresh.bossMusic, fresh.endCreditsMusic, fresh.coinSound,
				fresh.hurtSound, fresh.fireSound, fresh.deathSound, fresh.attackSound }) {
			assertNotNull(audio);
		}
		assertTrue(fresh.getScreen() instanceof LogoScreen);
	}

	@Test
	public void theLogoOpensLevelOneByItselfAfterTenSeconds() {
		// At 590 frames, about 9.8 s, the logo is still up; 20 more frames pass 10 s, and level 1
		// has opened.
		frames(590);
		assertTrue(game.getScreen() instanceof LogoScreen);
		frames(20);
		assertEquals(1, level().levelNumber);
	}

	@Test
	public void aCoinTheKingTouchesIsCountedOnceAndFliesToTheCoinIcon() {
		GameScreen s = levelOne();
		Body coin = bodies(s, CoinActor.class).first();
		CoinActor c = (CoinActor) coin.getUserData();
		moveKing(s, coin.getPosition().x, coin.getPosition().y);
		// Level 1 starts with 3 coins, so one touch leaves 2 and plays the coin sound once.
		assertEquals("Coins Remaining: 2", s.coinsLabel.getText().toString());
		assertEquals(1, plays(game.coinSound));
		assertTrue(c.isHoming);
		frames(50);
		// Subtracting the camera position and adding half the 800x400 screen, (400, 200), turns
		// the coin's stage position into a screen position; after 50 frames it is within 5 of the
		// HUD icon.
		assertEquals(s.coinHud.getX(), c.getX() - s.worldCamera.position.x + 400, 5);
		assertEquals(s.coinHud.getY(), c.getY() - s.worldCamera.position.y + 200, 5);
		frames(20);
		// Twenty frames later the coin has left the stage, and neither the count nor the sound
		// changed again, so the touch counted only once.
		assertNull(c.getStage());
		assertEquals("Coins Remaining: 2", s.coinsLabel.getText().toString());
		assertEquals(1, plays(game.coinSound));
	}

	@Test
	public void theSoundSwitchPausesAndResumesTheMusicAndSilencesTheEffects() {
		GameScreen s = levelOne();
		assertTrue(game.kingsMusic.isPlaying());
		press(SOUND);
		// While it is held, the switch shows at full opacity; on release it turns off, drops to .5
		// opacity and pauses the music.
		assertEquals(1, s.soundToggle.opacity, 0);
		release(SOUND);
		frames(1);
		assertEquals(.5f, s.soundToggle.opacity, 0);
		assertFalse(s.soundToggle.isOn);
		assertFalse(game.kingsMusic.isPlaying());
		tap(ATTACK);
		frames(14);
		// With sound off, an attack plays no fire sound.
		assertEquals(0, plays(game.fireSound));

		tap(SOUND);
		assertTrue(s.soundToggle.isOn);
		assertTrue(game.kingsMusic.isPlaying());
		tap(ATTACK);
		frames(14);
		assertTrue(plays(game.fireSound) > 0);

		play(5);
		frames(1);
		assertTrue(game.bossMusic.isPlaying());
	}

	@Test
	public void eachFinishedLevelOpensTheNextThroughItsLevelScreenAndTheLastRollsTheCredits() {
		GameScreen s = levelOne();
		// Sound stays off for the whole run, which is why no coin sound plays and all music is
		// silent when the credits start.
		tap(SOUND);
		SwitchActor sound = s.soundToggle;
		// levels 5 and 6 load levelsix.tmx and levelfive.tmx, told apart by their coins
		int[] coins = { 3, 4, 5, 6, 7, 3 };
		String[] titles = { "LEVEL II", "LEVEL III", "LEVEL IV", "LEVEL V", "FINAL LEVEL" };
		for (int levelNumber = 1; levelNumber <= 6; levelNumber++) {
			s = level();
			assertEquals(levelNumber, s.levelNumber);
			assertEquals(coins[levelNumber - 1], s.totalCoins);
			// The same SwitchActor is handed from level to level.
			assertSame(sound, s.soundToggle);
			// Only level 1, opened from the logo, has a pause menu.
			assertEquals(levelNumber == 1, s.pauseMenu != null);
			if (levelNumber == 6) {
				// Level 6's last coin is dropped by the boss, so the boss is killed before the
				// coins are collected.
				killBoss(s);
			}
			for (Body coin : bodies(s, CoinActor.class)) {
				// Coins that are no longer active are skipped.
				if (coin.getUserData() instanceof CoinActor && ((CoinActor) coin.getUserData()).active) {
					moveKing(s, coin.getPosition().x, coin.getPosition().y);
				}
			}
			// The next screen appears between 290 and 310 frames after the last coin.
			frames(290);
			assertSame(s, game.getScreen());
			frames(20);
			if (levelNumber < 6) {
				assertEquals(titles[levelNumber - 1], ((LevelScreen) game.getScreen()).levelLabel.getText().toString());
				// Another 300 frames, five seconds, pass the level screen on to the next level.
				frames(300);
			}
		}

		// After level 6 the credits follow with no level screen in between.
		CreditsScreen credits = (CreditsScreen) game.getScreen();
		frames(1);
		boolean yearShown = false;
		for (Actor line : credits.creditsRoll.getChildren()) {
			// Passes if any credit line matches the text with the current calendar year.
			yearShown |= ((Label) line).getText().toString().equals("All Rights Reserved. " + Calendar.getInstance().get(Calendar.YEAR));
		}
		assertTrue(yearShown);
		assertFalse(game.kingsMusic.isPlaying() || game.bossMusic.isPlaying() || game.endCreditsMusic.isPlaying());
		assertEquals(0, plays(game.coinSound));
		// A tap on the credits returns to level 1 with its intro.
		tap(400, 200);
		assertEquals(1, level().levelNumber);
		assertTrue(level().pauseMenu.hasParent());
	}

	@Test
	public void theCreditsRollUpWithTheirMusicAndReturnToLevelOneAtTheEnd() {
		SwitchActor sound = levelOne().soundToggle;
		CreditsScreen credits = new CreditsScreen(game, sound);
		game.setScreen(credits);
		// One second in, the credits music is playing and the roll has started to rise.
		frames(60);
		assertTrue(game.endCreditsMusic.isPlaying());
		assertTrue(credits.creditsRoll.getY() > -100);
		// At 6000 frames, 100 s, the credits still show; two frames later level 1 has opened.
		frames(5940);
		assertSame(credits, game.getScreen());
		frames(2);
		assertEquals(1, level().levelNumber);
	}
}
