/*
 * Gives every test a fresh PigGame on the libGDX headless backend, with global Gdx graphics and
 * input replaced before each test. frames() renders whole game frames, and press, release and tap
 * send touches in stage coordinates straight to the current input processor. play, levelOne,
 * moveKing and killBoss bring a level into a known state. bodies() finds physics bodies through
 * the actors they carry as user data, and a static map counts sound plays.
 */
package app.level;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.IdentityHashMap;
import java.util.Map;

import org.junit.Before;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Box2D;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;

import game.PigGame;
import k2.PigActor;

/**
 * Runs PigGame on the headless backend: a GL20 that accepts every call, an 800x400 screen at
 * 60 frames a second driven by frames(), an input that hands touches to the screen's input
 * processor as a finger would, and music and sounds that record what they are asked to do.
 */
public abstract class GameTestBase {
	/**
	 * The headless application, the GL proxy and Box2D are set up once per JVM and shared by all
	 * tests. Graphics, input and the game are new in every test.
	 */
	static boolean started;
	PigGame game;

	@Before
	public void startGame() {
		if (!started) {
			// Every GL call goes to gl(), so textures, shaders and batches can be created without
			// a GPU.
			Gdx.gl = Gdx.gl20 = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] { GL20.class }, (p, m, a) -> gl(m, a));
			HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
			// A negative rate makes the headless loop skip rendering, so its empty listener never
			// runs and frames advance only through frames().
			config.updatesPerSecond = -1;
			new HeadlessApplication(new ApplicationAdapter() {
			}, config);
			Box2D.init();
			started = true;
		}
		// Fixing the size at 800x400 and every delta at 1/60 s makes frames(60) exactly one
		// simulated second, whatever the real time.
		Gdx.graphics = new MockGraphics() {
			@Override
			public int getWidth() {
				return 800;
			}

			@Override
			public int getHeight() {
				return 400;
			}

			@Override
			public float getDeltaTime() {
				return 1 / 60f;
			}
		};
		// Keeps the processor that a screen installs, so press and release can call it directly
		// without going through any event queue.
		Gdx.input = new MockInput() {
			InputProcessor processor;

			@Override
			public void setInputProcessor(InputProcessor processor) {
				this.processor = processor;
			}

			@Override
			public InputProcessor getInputProcessor() {
				return processor;
			}
		};
		// create runs first and can load real audio. The fields are then overwritten with
		// recording proxies so the tests can read playback state and counts.
		game = new PigGame();
		game.create();
		game.kingsMusic = music();
		game.bossMusic = music();
		game.endCreditsMusic = music();
		game.coinSound = sound();
		game.hurtSound = sound();
		game.fireSound = sound();
		game.deathSound = sound();
		game.attackSound = sound();
	}

	static Object gl(Method m, Object[] a) {
		String name = m.getName();
		if (name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) {
			// A status query writes 1 into the caller's buffer only for GL_COMPILE_STATUS and
			// GL_LINK_STATUS, so shaders count as compiled and programs as linked. Any other
			// query, such as a log length, reads 0.
			int query = (Integer) a[1];
			((IntBuffer) a[2]).put(0, query == GL20.GL_COMPILE_STATUS || query == GL20.GL_LINK_STATUS ? 1 : 0);
		}
		if (m.getReturnType() == int.class) {
			// Every glGen and glCreate call returns handle 1, so all GL objects share one handle;
			// other int calls return 0.
			return name.startsWith("glGen") || name.startsWith("glCreate") ? 1 : 0;
		}
		return m.getReturnType() == String.class ? "" : zero(m.getReturnType());
	}

	/**
	 * Gives a proxy a default return: false, 0L, 0f or 0 for those primitives, and null for
	 * anything else. A method returning another primitive, such as double, would make the proxy
	 * throw when it unboxes the null.
	 */
	static Object zero(Class<?> type) {
		if (type == boolean.class) {
			return false;
		}
		if (type == long.class) {
			return 0L;
		}
		if (type == float.class) {
			return 0f;
		}
		return type == int.class ? 0 : null;
	}

	/** A Music whose isPlaying follows play, pause and stop. */
	static Music music() {
		// A one-element array lets the handler lambda change the flag. Calls other than play,
		// pause, stop and isPlaying return zero values.
		boolean[] playing = { false };
		return (Music) Proxy.newProxyInstance(Music.class.getClassLoader(), new Class<?>[] { Music.class }, (p, m, a) -> {
			switch (m.getName()) {
			case "play":
				playing[0] = true;
				break;
			case "pause":
			case "stop":
				playing[0] = false;
				break;
			case "isPlaying":
				return playing[0];
			}
			return zero(m.getReturnType());
		});
	}

	/**
	 * Keyed by proxy identity, so each sound has its own count. The map is static and never
	 * cleared, but each test makes new sounds, so old counts never match.
	 */
	static final Map<Object, Integer> plays = new IdentityHashMap<>();

	/** A Sound whose plays plays(sound) counts. */
	static Sound sound() {
		return (Sound) Proxy.newProxyInstance(Sound.class.getClassLoader(), new Class<?>[] { Sound.class }, (p, m, a) -> {
			if (m.getName().equals("play")) {
				// p is the proxy object the game holds, so plays(sound) finds the same key.
				plays.merge(p, 1, Integer::sum);
			}
			return zero(m.getReturnType());
		});
	}

	static int plays(Sound sound) {
		return plays.getOrDefault(sound, 0);
	}

	/**
	 * Each pass is one full game frame, timed at 1/60 s by the graphics above.
	 */
	void frames(int n) {
		for (int i = 0; i < n; i++) {
			game.render();
		}
	}

	GameScreen level() {
		return (GameScreen) game.getScreen();
	}

	/** Touches the screen with a finger (pointer) at (x, y) of the 800x400 stage, y up. */
	void press(float x, float y, int pointer) {
		// Touch y counts down from the top of the screen, so stage y becomes 400 - y; for example,
		// (80, 70) becomes (80, 330).
		Gdx.input.getInputProcessor().touchDown((int) x, (int) (400 - y), pointer, 0);
	}

	void release(float x, float y, int pointer) {
		Gdx.input.getInputProcessor().touchUp((int) x, (int) (400 - y), pointer, 0);
	}

	/**
	 * The touch down and up are handled before the frame is rendered, so a tap takes effect within
	 * one frame.
	 */
	void tap(float x, float y) {
		press(x, y, 0);
		release(x, y, 0);
		frames(1);
	}

	/** Where the on-screen controls are on the 800x400 stage. */
	static final float[] RIGHT = { 180, 70 }, LEFT = { 80, 70 }, JUMP = { 730, 70 }, ATTACK = { 630, 75 },
			CLOSE = { 710, 350 }, SOUND = { 50, 220 };

	void press(float[] control) {
		press(control[0], control[1], 0);
	}

	void release(float[] control) {
		release(control[0], control[1], 0);
	}

	void tap(float[] control) {
		tap(control[0], control[1]);
	}

	/** Opens the level as its level screen does, without the intro. */
	GameScreen play(int levelNumber) {
		// setScreen makes the level current at once, so level() returns it before any frame runs.
		game.setScreen(new GameScreen(game, levelNumber, true, null));
		return level();
	}

	/** The bodies whose user data is of the given type, in the order of their actors on the stage. */
	static Array<Body> bodies(GameScreen s, Class<?> type) {
		// Walks the stage actors in order and, for each one, scans every world body. Results
		// therefore follow stage order, which first() and peek() rely on, and bodies without an
		// actor on the stage are left out.
		Array<Body> all = new Array<>();
		s.world.getBodies(all);
		Array<Body> found = new Array<>();
		for (Actor actor : s.gameStage.getActors()) {
			for (Body body : all) {
				if (body.getUserData() == actor && type.isInstance(actor)) {
					found.add(body);
				}
			}
		}
		return found;
	}

	/** Strikes level 6's boss, left with one blow, until it has dropped its coin; returns where it died. */
	Vector2 killBoss(GameScreen s) {
		// The boss is taken as the last pig in stage order, and the king is placed 30 to its left
		// at standing height.
		Body boss = bodies(s, PigActor.class).peek();
		moveKing(s, boss.getPosition().x - 30, 60);
		((PigActor) boss.getUserData()).health = s.player.attackDamage;
		tap(ATTACK);
		Vector2 at = new Vector2();
		// Runs for at most 200 frames, about 3.3 s. The position is recorded before each frame, so
		// the result is where the boss was in the frame that set bossDefeated, or its position at
		// frame 200 if it never died.
		for (int i = 0; i < 200 && !s.bossDefeated; i++) {
			at.set(boss.getPosition());
			frames(1);
		}
		return at;
	}

	/** Opens level 1 from the logo and closes its intro panel. */
	GameScreen levelOne() {
		// Taps the centre of the logo, then the intro's close button, and waits 40 frames for the
		// panel to move off screen.
		tap(400, 200);
		tap(CLOSE);
		frames(40);
		return level();
	}

	/** Puts the king at (x, y) and lets the world see it. */
	void moveKing(GameScreen screen, float x, float y) {
		screen.playerBody.setTransform(x, y, 0);
		screen.playerBody.setAwake(true);
		// Three frames let contacts and game logic react to the new position before the caller
		// checks.
		frames(3);
	}
}
