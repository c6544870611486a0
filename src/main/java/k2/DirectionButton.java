/*
 * An arrow control. The texture name "left" picks cell 0 and any other name picks cell 1, and the
 * button starts at .8 scale.
 */
package k2;

import game.TextureName;

/**
 * An arrow control. direction is the TextureName's own name string ("right" or "left"), which
 * GameScreen compares with ==.
 */
public class DirectionButton extends ControllerButton {

    public String direction;

    public DirectionButton(float x, float y, float w, float h, TextureName textureName) {
        super(x, y, w, h, textureName.texture, "left".equals(textureName.name) ? 0 : 1, .8f);
        direction = textureName.name;
    }

    /**
     * Changes only the drawn size; the bounds, and so the touch area, stay as they are.
     */
    public void setButtonScale(float scale) {
        this.scale = scale;
    }
}
