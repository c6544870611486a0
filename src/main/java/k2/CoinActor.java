/*
 * Draws a coin squeezed sideways about its centre so that it seems to spin. It carries the flags
 * and the timer that other code uses to collect it. Only spinTime is advanced here, through
 * updateCollect; collectTimer, collectDuration and the Boolean flags are read and set by callers.
 */
package k2;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.MathUtils;

/**
 * A coin: on the map it is active until the king touches it, then it flies to the HUD icon
 * (isHoming) for collectDuration seconds and is done. The HUD icon itself is a fixed coin.
 */
public class CoinActor extends TextureActor {

    public Boolean isFixed = false;
    public Boolean active = true;
    public Boolean isHoming = false;
    public Boolean isDone = false;
    /**
     * Counts toward collectDuration while the coin homes, but nothing in this class changes it.
     */
    public float collectTimer = 0f;
    public float collectDuration = 1f;
    float spinTime = 0f;

    public CoinActor(float x, float y, float w, float h, Texture texture) {
        super(x, y, w, h, texture);
    }

    /**
     * Called every frame while the coin waits on the map: it spins, narrowing and widening
     * about its centre.
     */
    public void updateCollect(float deltaTime) {
        spinTime += deltaTime;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        Color color = getColor();
        batch.setColor(color.r, color.g, color.b, alpha * parentAlpha);
        // The width follows |cos(3·spinTime)|: full at 0, zero at about 0.52 s (π/6), and full
        // again at about 1.05 s. The x offset keeps the centre still. A coin whose updateCollect
        // is never called keeps spinTime at 0 and is drawn at full width.
        float w = this.getWidth() * Math.abs(MathUtils.cos(spinTime * 3));
        batch.draw(texture, this.getX() + (this.getWidth() - w) / 2, this.getY(), w, this.getHeight());
    }
}
