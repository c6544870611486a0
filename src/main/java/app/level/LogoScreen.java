/*
 * Fades a logo in over a colored background and then starts GameScreen at nextLevel. render keeps
 * two timers. One counts whole seconds and switches screens after ten of them. The other raises
 * the logo's alpha by 0.01 every tenth of a second, so the fade and the wait both take about ten
 * seconds. A tap released anywhere on the stage sets tapped, and the next frame switches screens
 * early.
 */
package app.level;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.ExtendViewport;

import game.PigGame;
import k2.LogoActor;

public class LogoScreen implements Screen {
    LogoActor logo;
    Texture texture;
    Stage stage;
    OrthographicCamera camera;
    SpriteBatch batch;
    ExtendViewport viewport;
    float alpha = 0f;
    float stepTimer = 0f;
    /**
     * Seconds between alpha steps of 0.01.
     */
    float stepInterval = 0.1f;
    int stepCount = 0;
    float elapsed = 0;
    /**
     * Number of one-second intervals before the switch; with interval at 1 this waits about ten
     * seconds.
     */
    float maxSteps = 10;
    float interval = 1f;
    Boolean tapped = false;

    PigGame game;
    public int nextLevel;

    public LogoScreen(PigGame game, int nextLevel) {
        this.game = game;
        this.nextLevel = nextLevel;
    }

    @Override
    public void dispose() {
        stage.dispose();
        texture.dispose();
        batch.dispose();
    }

    /**
     * render goes on drawing this frame after setScreen, so the release waits until the frame ends.
     */
    @Override
    public void hide() {
        Gdx.app.postRunnable(this::dispose);
    }

    @Override
    public void pause() {

    }

    @Override
    public void render(float delta) {
        float deltaTime = Gdx.graphics.getDeltaTime();
        stepTimer += deltaTime;
        elapsed += deltaTime;

        if (elapsed >= interval) {

            // Resetting to zero rather than subtracting drops any overshoot, so each counted
            // interval lasts at least one second.
            elapsed = 0;

            stepCount += 1;

            if (stepCount >= maxSteps) {
                game.setScreen(new GameScreen(game, nextLevel));
            }
        }

        // A tap skips the remaining wait and shows the logo fully opaque, unless the wait has just
        // ended and set the game screen already.
        if (tapped && stepCount < maxSteps) {
            alpha = 1f;
            game.setScreen(new GameScreen(game, nextLevel));
        }

        if (stepTimer >= stepInterval) {
            stepTimer = 0f;

            alpha += 0.01f;


            // Clamps alpha at 1: 100 steps of 0.01 from 0 reach it after about ten seconds, and
            // later steps keep it there.
            if (alpha >= 1f) {
                alpha = 1f;
            }
            logo.setAlpha(alpha);
        }

        Gdx.gl.glClearColor(0.6509804f, 0.16470589f, 0.42352942f, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);

        // The size set here each frame replaces the 100 × 100 given in show.
        logo.setWidth(534.44183f);
        logo.setHeight(300f);
        // Centers the logo in the camera view: with 800 × 600, x = 400 − 267.2 ≈ 132.8 and y = 300
        // − 150 = 150.
        logo.setPosition((float) ((camera.viewportWidth * .5) - (logo.getWidth() * .5)), (float) ((camera.viewportHeight * .5) - (logo.getHeight() * .5)));
        stage.act(deltaTime);
        stage.draw();
    }

    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void resume() {
    }

    @Override
    public void show() {
        texture = new Texture(Gdx.files.internal("boreter-logo.png"));
        logo = new LogoActor(0, 0, 100, 100, texture);

        batch = new SpriteBatch();

        camera = new OrthographicCamera();
        viewport = new ExtendViewport(800, 600, camera);
        camera.position.set(camera.viewportWidth / 2, camera.viewportHeight / 2, 0);

        stage = new Stage(viewport, batch);
        stage.addActor(logo);

        // The stage has to be the input processor for the tap listener below to receive events.
        Gdx.input.setInputProcessor(stage);

        stage.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Returning true claims the touch, so the stage then delivers the matching touchUp
                // that sets tapped.
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                tapped = true;
            }
        });
    }
}
