/*
 * A TextureActor that starts at alpha 0.6, so any parent fade scales it down from 60% opacity.
 */
package k2;

import com.badlogic.gdx.graphics.Texture;

/**
 * A black layer at partial alpha that dims the level behind the intro and game-over panels.
 */
public class FadeOverlay extends TextureActor {

    public FadeOverlay(float x, float y, float w, float h, Texture texture) {
        super(x, y, w, h, texture);
        alpha = 0.6f;
    }
}
