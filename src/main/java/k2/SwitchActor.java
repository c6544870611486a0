/*
 * Draws one of two whole textures over the actor's bounds, choosing by isOn and fading it by
 * opacity.
 */
package k2;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;

import game.TextureName;

public class SwitchActor extends Actor {

    /**
     * This value is multiplied by parentAlpha in draw, so at the default 0.5 under an opaque
     * parent the switch is half transparent.
     */
    public float opacity = 0.5f;
    public Boolean isOn = true;

    Texture onTexture;
    Texture offTexture;

    public SwitchActor(float x, float y, float w, float h, Array<TextureName> textures) {

        // Only textures named "on" and "off" are kept; any other name is ignored.
        for (TextureName textureName : textures) {
            if (textureName.name == "on") {
                onTexture = textureName.texture;
            } else if (textureName.name == "off") {
                offTexture = textureName.texture;
            }
        }
        setBounds(x, y, w, h);

    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        Color color = getColor();
        batch.setColor(color.r, color.g, color.b, opacity * parentAlpha);

        if (isOn)
            batch.draw(onTexture, this.getX(), this.getY(), this.getWidth(), this.getHeight());
        else
            batch.draw(offTexture, this.getX(), this.getY(), this.getWidth(), this.getHeight());
    }
}
