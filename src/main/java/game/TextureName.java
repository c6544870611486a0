/*
 * Pairs a libGDX texture with a name in two public mutable fields.
 */
package game;

import com.badlogic.gdx.graphics.Texture;

public class TextureName {
	public Texture texture;
	public String name;

	public TextureName(Texture texture, String name) {
		this.texture = texture;
		this.name = name;
	}
}
