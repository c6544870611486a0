/*
 * Draws one 64x64 cell of a controller sheet, scaled about the centre of the actor's bounds.
 * Subclasses choose the cell and the starting scale, and callers change the public scale to show a
 * press.
 */
package k2;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Draws one 64x64 cell of the controller sheet (left, right, jump, attack from x = 0), scaled
 * by scale about the centre of its bounds. The bounds, and so the touch area, keep their size.
 */
public class ControllerButton extends Actor {

    public float scale;
    TextureRegion region;

    public ControllerButton(float x, float y, float w, float h, Texture sheet, int cell, float scale) {
        // Cell n starts at x n·64, so cell 3 starts at 192. The sheet must be at least (cell+1)·64
        // wide and 64 tall for the region to lie inside it.
        region = new TextureRegion(sheet, cell * 64, 0, 64, 64);
        this.scale = scale;
        setBounds(x, y, w, h);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        Color color = getColor();
        // Only parentAlpha sets the opacity; the alpha of the actor's own colour is ignored.
        batch.setColor(color.r, color.g, color.b, parentAlpha);
        // For example, 100x100 bounds at scale .5 draw a 50x50 image offset 25 on each side, so
        // the image stays centred.
        float w = this.getWidth() * scale;
        float h = this.getHeight() * scale;
        batch.draw(region, this.getX() + (this.getWidth() - w) / 2, this.getY() + (this.getHeight() - h) / 2, w, h);
    }
}
