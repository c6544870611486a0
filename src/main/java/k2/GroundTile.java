/*
 * Holds the name, index and geometry of one ground rectangle. The constructor sets only name and
 * index; the other fields stay 0 until a caller sets them through the setters or directly.
 */
package k2;

/**
 * The user data of a ground body: where one ground rectangle of the map lies.
 */
public class GroundTile {
    public String name;
    public int index;
    public float centerX;
    public float centerY;
    public float rightX;
    public float tileWidth;
    public float halfWidth;
    public float halfHeight;

    public GroundTile(String name, int index) {
        this.name = name;
        this.index = index;
    }

    public void setHalfWidth(float halfWidth) {
        this.halfWidth = halfWidth;
    }

    public void setHalfHeight(float halfHeight) {
        this.halfHeight = halfHeight;
    }
}
