/*
 * Shows a level title on a black screen for five seconds, then starts GameScreen at that level
 * with the shared sound switch. show builds the skin, the label, the stage and a map from level
 * numbers 1 to 6 to Roman numerals. render lays out the label at the viewport center, sets its
 * text, draws and counts time. hide releases everything at once through dispose.
 */
package app.level;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.viewport.ExtendViewport;

import java.util.HashMap;

import game.PigGame;
import k2.FadeOverlay;
import k2.SwitchActor;

public class LevelScreen implements Screen {
    FadeOverlay fade;
    Texture texture;
    Stage stage;
    ExtendViewport viewport;
    OrthographicCamera camera;
    SpriteBatch batch;
    Label levelLabel;
    Skin skin;
    HashMap<Integer,String> romanNumerals;
    float elapsed = 0;
    /**
     * Seconds the title stays up; elapsed adds each frame's delta time until it reaches this.
     */
    float duration = 5f;
    int level;

    PigGame game;
    SwitchActor settings;

    public LevelScreen(int levelNum, PigGame game, SwitchActor settings) {
        this.level = levelNum;
        this.game = game;
        this.settings = settings;
    }
    @Override
    public void dispose() {
        batch.dispose();
        texture.dispose();
        skin.dispose();
        stage.dispose();
    }

    @Override
    public void hide() {
        dispose();
    }

    @Override
    public void pause() {

    }

    @Override
    public void render(float delta) {
        levelLabel.setWidth(camera.viewportWidth);
        levelLabel.setHeight(100);
        levelLabel.setWidth(200);
        // The 200 × 100 label is centered by subtracting half its size from the view center: with
        // an 800 × 400 view it sits at (300, 150).
        levelLabel.setPosition(camera.viewportWidth / 2 - 100,camera.viewportHeight / 2 - 50);

        // Level 6 gets its own text; every other level is looked up in the map, which holds
        // entries only for 1 to 6.
        if (level == 6) {
            levelLabel.setText("FINAL LEVEL");
        }else {
            levelLabel.setText("LEVEL " + romanNumerals.get(level).toString());
        }

        float deltaTime = Gdx.graphics.getDeltaTime();
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);

        stage.act(deltaTime);
        stage.draw();

        // setScreen comes after draw, so the immediate dispose in hide runs only once this frame
        // no longer needs the stage or batch.
        if (elapsed >= duration) {
            game.setScreen(new GameScreen(game,this.level, true, settings));
        }else{
            elapsed += deltaTime;
        }
    }

    @Override
    public void resize(int width, int height) {
        viewport.update(width, height);
        camera.update();
    }

    @Override
    public void resume() {
    }

    @Override
    public void show() {
        romanNumerals = new HashMap<>();
        romanNumerals.put(1,"I");
        romanNumerals.put(2,"II");
        romanNumerals.put(3,"III");
        romanNumerals.put(4,"IV");
        romanNumerals.put(5,"V");
        romanNumerals.put(6,"VI");

        skin = new Skin(Gdx.files.internal("skins/kpskin.json"));

        camera = new OrthographicCamera();
        viewport = new ExtendViewport(800, 400, camera);
        levelLabel = new Label("Level " + level, skin);
        levelLabel.setPosition(0,0);
        levelLabel.setWrap(true);
        levelLabel.setPosition(0,0);
        levelLabel.setFontScale(1);

        batch = new SpriteBatch();

        camera.position.set(camera.viewportWidth / 2, camera.viewportHeight / 2, 0);

        texture = new Texture("black.png");

        stage = new Stage(viewport,batch);

        fade = new FadeOverlay(0,0,camera.viewportWidth,camera.viewportHeight,texture);
        stage.addActor(levelLabel);
    }
}
