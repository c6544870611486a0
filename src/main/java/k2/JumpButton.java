/*
 * The jump control, drawn from cell 2 of the controller sheet and starting at half size.
 */
package k2;

import com.badlogic.gdx.graphics.Texture;

/**
 * The jump control: GameScreen sets scale to 1 on press and .5 on release.
 */
public class JumpButton extends ControllerButton {

    public JumpButton(float x, float y, float w, float h, Texture sheet) {
        super(x, y, w, h, sheet, 2, .5f);
    }
}
