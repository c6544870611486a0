/*
 * A TextureActor with no behaviour of its own; its type alone lets touches on it be told apart.
 */
package k2;

import com.badlogic.gdx.graphics.Texture;

/**
 * The X button of the intro and game-over panels; GameScreen finds it by instanceof.
 */
public class CloseButton extends TextureActor {

    public CloseButton(float x, float y, float w, float h, Texture texture) {
        super(x, y, w, h, texture);
    }
}
