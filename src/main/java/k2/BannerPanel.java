/*
 * A plain textured box that adds nothing to TextureActor, so its type alone marks it.
 */
package k2;

import com.badlogic.gdx.graphics.Texture;

/**
 * The box behind the intro text and the "Game Over" text.
 */
public class BannerPanel extends TextureActor {

    public BannerPanel(float x, float y, float w, float h, Texture texture) {
        super(x, y, w, h, texture);
    }
}
