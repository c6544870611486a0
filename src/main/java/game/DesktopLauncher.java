/*
 * Builds a desktop configuration for an 800x400 window titled PigGame, capped at 60 foreground
 * frames a second, and hands a new PigGame to the LWJGL3 backend to run.
 */
package game;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

/**
 * Starts the game in an 800x400 desktop window.
 */
public class DesktopLauncher {
	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("PigGame");
		config.setWindowedMode(800, 400);
		config.setForegroundFPS(60);
		new Lwjgl3Application(new PigGame(), config);
	}
}
