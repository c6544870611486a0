/*
 * The attack control, drawn from cell 3 of the controller sheet and starting at half size.
 */
package k2;

import com.badlogic.gdx.graphics.Texture;

/**
 * The attack control: GameScreen sets scale to 1 on press and .5 on release.
 */
public class AttackButton extends ControllerButton {

    public AttackButton(float x, float y, float w, float h, Texture sheet) {
        super(x, y, w, h, sheet, 3, .5f);
    }
}
