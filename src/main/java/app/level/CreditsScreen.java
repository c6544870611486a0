/*
 * Plays a scrolling end-credits sequence. show builds a group of centered labels and gives it a
 * 100-second move upward. render keeps the end-credits music in step with the sound switch, stops
 * the other two tracks, and steps and draws the stage. Control passes to a new GameScreen at level
 * 1 when the roll's y reaches the viewport height plus 800, or when the first tap is released
 * anywhere on the stage. Resources made in show are released in dispose, which hide defers to the
 * next frame.
 */
package app.level;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.ExtendViewport;

import java.util.Calendar;

import game.PigGame;
import k2.ScaledGroup;
import k2.SwitchActor;

public class CreditsScreen implements Screen {

    OrthographicCamera camera;
    ExtendViewport viewport;
    SpriteBatch batch;
    Stage stage;
    Array<Label> labels;
    ScaledGroup creditsRoll;
    Skin skin;
    BitmapFont font;
    /**
     * Set by the first released tap so that later taps, before input moves elsewhere, don't create
     * another GameScreen.
     */
    Boolean finished = false;
    PigGame game;
    SwitchActor settings;

    public CreditsScreen(PigGame game, SwitchActor settings) {
        this.game = game;
        this.settings = settings;
    }

    @Override
    public void dispose() {
        stage.dispose();
        batch.dispose();
        font.dispose();
        skin.dispose();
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
        // Checked every frame, so flipping the switch pauses or resumes the end-credits track; the
        // isPlaying test keeps play from restarting it each frame.
        if (settings.isOn == true) {
            if (!game.endCreditsMusic.isPlaying()){
                game.endCreditsMusic.play();
            }
        }else{
            game.endCreditsMusic.pause();
        }

        // The other two tracks are stopped every frame, so only the end-credits music can be heard
        // while this screen runs.
        if (game.kingsMusic.isPlaying()) {
            game.kingsMusic.stop();
        }

        if (game.bossMusic.isPlaying()) {
            game.bossMusic.stop();
        }

        // The labels were sized from the camera width read in show; resetting them each frame
        // makes their centered text follow later resizes.
        for (Label label : labels) {
            label.setWidth(camera.viewportWidth);
        }

        creditsRoll.setWidth(camera.viewportWidth);

        float deltaTime = Gdx.graphics.getDeltaTime();
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);

        // The end test is redone each frame against the current viewport height, and unlike the
        // tap path it does not set finished.
        if (creditsRoll.getY() >= camera.viewportHeight + 800) {
            game.setScreen(new GameScreen(game, 1));

            if (game.endCreditsMusic.isPlaying()) {
                game.endCreditsMusic.stop();
            }
        }

        stage.act(deltaTime);
        stage.draw();
    }

    @Override
    public void resize(int width, int height) {
        viewport.update(width, height, true);
    }

    @Override
    public void resume() {
    }

    @Override
    public void show() {
        batch = new SpriteBatch();
        font = new BitmapFont(Gdx.files.internal("fonts/Roboto-Bold.fnt"),
            Gdx.files.internal("fonts/Roboto-Bold.png"), false);

        font.setColor(Color.WHITE);
        font.getData().setScale(3f, 3f);
        Label.LabelStyle labelStyle = new Label.LabelStyle();
        labelStyle.font = font;
        labelStyle.fontColor = Color.WHITE;

        skin = new Skin(Gdx.files.internal("skins/kpskin.json"));

        camera = new OrthographicCamera();
        camera.position.set(camera.viewportWidth / 2, camera.viewportHeight / 2, 0);

        viewport = new ExtendViewport(800, 400, camera);

        labels = new Array<Label>();

        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        String[] texts = {
            "CREDITS",
            "Game Assets - Pixel Frog at Itch.io",
            "Game Development - Sam Porter",
            "Music and Sound Effects - Copyright Free Music"
        };

        stage = new Stage(viewport, batch);

        // Each label sits 100 units below the one before: CREDITS at 0, then -100, -200 and -300
        // inside the group.
        float currentY = 0;

        for (int i = 0; i < texts.length; i++) { // Initialize Labels
            Label label = new Label(texts[i], labelStyle);
            label.setPosition(0, currentY);
            label.setWrap(true);
            label.setAlignment(Align.center);
            label.setWidth(camera.viewportWidth);
            label.setFontScale(2f);
            labels.add(label);
            currentY -= 100;
        }

        // The group starts at y = -100, so its labels begin below the bottom edge and rise over
        // the action's 100 seconds toward the target set from the camera height read here.
        creditsRoll = new ScaledGroup(0, -100, camera.viewportWidth, camera.viewportHeight);
        MoveToAction creditsRollAction = new MoveToAction();
        creditsRollAction.setDuration(100);
        creditsRollAction.setPosition(0, camera.viewportHeight + 800);
        creditsRoll.addAction(creditsRollAction);

        for (Label label : labels) {
            creditsRoll.addActor(label);
        }

        // Placed at -600, 300 units below the last credit, so it scrolls in after a gap; the year
        // is read from the system calendar when show runs.
        Label allRightsReserved = new Label("All Rights Reserved. " + currentYear, labelStyle);
        allRightsReserved.setPosition(0, -600);
        allRightsReserved.setWrap(true);
        allRightsReserved.setAlignment(Align.center);
        allRightsReserved.setWidth(camera.viewportWidth);
        allRightsReserved.setFontScale(2f);
        creditsRoll.addActor(allRightsReserved);

        stage.addActor(creditsRoll);

        // The stage has to be the input processor for the tap listener below to receive events.
        Gdx.input.setInputProcessor(stage);

        stage.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Returning true claims the touch, so the stage then delivers the matching
                // touchUp.
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (finished == false) {
                    finished = true;
                    game.setScreen(new GameScreen(game,1));

                    if (game.endCreditsMusic.isPlaying() && settings.isOn == true) {
                        game.endCreditsMusic.stop();
                    }
                }
            }
        });
    }
}
