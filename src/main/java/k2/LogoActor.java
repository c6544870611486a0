/*
 * A TextureActor that starts fully transparent. setAlpha replaces its own alpha, which draw then
 * multiplies by the parent's alpha.
 */
package k2;

import com.badlogic.gdx.graphics.Texture;

/**
 * The logo. It starts invisible, and LogoScreen fades it in through setAlpha.
 */
public class LogoActor extends TextureActor {

    public LogoActor(float x, float y, float w, float h, Texture texture) {
        super(x, y, w, h, texture);
        alpha = 0f;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }
}
