/*
 * The base for actors that draw one texture stretched over their bounds. Subclasses change only
 * the starting alpha or add a setter for it.
 */
package k2;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Draws one texture over its bounds at alpha, which a parent's fade multiplies. The logo, the
 * overlay, the panels and the close button share it.
 */
public class TextureActor extends Actor {

    /**
     * Held by reference; this class never disposes it.
     */
    Texture texture;
    float alpha = 1f;

    public TextureActor(float x, float y, float w, float h, Texture texture) {
        this.texture = texture;
        setBounds(x, y, w, h);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        Color color = getColor();
        // The actor colour's alpha is ignored, so only alpha and parentAlpha set the opacity. For
        // example, alpha 0.6 under a parent at 0.5 draws at 0.3.
        batch.setColor(color.r, color.g, color.b, alpha * parentAlpha);
        batch.draw(texture, this.getX(), this.getY(), this.getWidth(), this.getHeight());
    }
}
