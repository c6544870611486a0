/*
 * Draws a three-layer health bar over its bounds: a frame, a trough inset by 2 on each side, and a
 * life bar whose width is the trough width scaled by health/maxHealth. The textures are picked by
 * name from the list given to the constructor, and setHealth is the only way callers change the
 * value.
 */
package k2;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;

import game.TextureName;

/**
 * The king's health: a "white" frame, a "red" trough and the "life" bar over the share of the
 * 500 health points left.
 */
public class HealthBar extends Actor {

    float maxHealth = 500f;
    float health = 500f;

    Texture frameTexture;
    Texture lifeTexture;
    Texture troughTexture;

    public HealthBar(float x, float y, float w, float h, Array<TextureName> textures) {
        // Each name matched fills one field. A later texture with the same name replaces an
        // earlier one, and a name that never appears leaves its field null.
        for (TextureName textureName : textures) {
            if (textureName.name == "white") {
                frameTexture = textureName.texture;
            } else if (textureName.name == "life") {
                lifeTexture = textureName.texture;
            } else if (textureName.name == "red") {
                troughTexture = textureName.texture;
            }
        }
        setBounds(x, y, w, h);
    }

    public void setHealth(float health) {
        // Clamped at 0 from below, so the life width is never negative. There is no upper bound
        // here.
        this.health = Math.max(0f, health);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        Color color = getColor();
        batch.setColor(color.r, color.g, color.b, parentAlpha);
        // Leaves a 2-unit border on each side. For example, a 204x20 bar has a 200x16 trough, and
        // at health 250 its life bar is 100x16.
        float innerWidth = this.getWidth() - 4;
        // Drawn back to front, so the trough covers the frame's middle and the life bar covers the
        // left part of the trough.
        batch.draw(frameTexture, this.getX(), this.getY(), this.getWidth(), this.getHeight());
        batch.draw(troughTexture, this.getX() + 2, this.getY() + 2, innerWidth, this.getHeight() - 4);
        batch.draw(lifeTexture, this.getX() + 2, this.getY() + 2, innerWidth * health / maxHealth, this.getHeight() - 4);
    }
}
