/*
 * Entry point of the libGDX game. create loads the shared music and sound effects into public
 * fields, then shows a LogoScreen, passing it this game and the current level. dispose releases
 * all eight audio objects after the base Game's own disposal.
 */
package game;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

import app.level.LogoScreen;

public class PigGame extends Game {

	/**
	 * Set to this in create and handed to LogoScreen.
	 */
	PigGame self;

	LogoScreen screen;

	public Music kingsMusic;
	public Music bossMusic;
	public Music endCreditsMusic;
	public Sound coinSound;
	public Sound hurtSound;
	public Sound fireSound;
	public Sound deathSound;
	public Sound attackSound;
	/**
	 * Starts at 1; create only passes it to the first screen.
	 */
	public int level = 1;

	public PigGame() {

	}

	@Override
	public void create() {
		self = this;

		// All audio is loaded before the LogoScreen is built, so the public fields are non-null
		// when that screen is created.
		kingsMusic = Gdx.audio.newMusic(Gdx.files.internal("music/kings.mp3"));
		bossMusic = Gdx.audio.newMusic(Gdx.files.internal("music/boss-music.mp3"));
		coinSound= Gdx.audio.newSound(Gdx.files.internal("music/coin-get.mp3"));
		endCreditsMusic = Gdx.audio.newMusic(Gdx.files.internal("music/end-credits.mp3"));
		fireSound = Gdx.audio.newSound(Gdx.files.internal("music/fire-effect.mp3"));
		hurtSound = Gdx.audio.newSound(Gdx.files.internal("music/male-hurt.mp3"));
		attackSound = Gdx.audio.newSound(Gdx.files.internal("music/pig-attack.mp3"));
		deathSound = Gdx.audio.newSound(Gdx.files.internal("music/pig-death.mp3"));
		screen = new LogoScreen(self, level);
		setScreen(screen);

	}

	@Override
	public void dispose() {
		// The base Game's dispose runs first; each audio field is then released exactly once.
		super.dispose();
		kingsMusic.dispose();
		bossMusic.dispose();
		endCreditsMusic.dispose();
		coinSound.dispose();
		hurtSound.dispose();
		fireSound.dispose();
		deathSound.dispose();
		attackSound.dispose();
	}

}
