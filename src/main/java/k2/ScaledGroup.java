package k2;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;

public class ScaledGroup extends Group {
   /**
    * alphaScale multiplies the alpha passed to children. 1 leaves them
    * unchanged.
    */
   public float alphaScale = 1f;

   public ScaledGroup(float x, float y, float w, float h) {
      setBounds(x, y, w, h);
   }

   @Override
   public void draw(Batch batch, float parentAlpha) {
      super.draw(batch, parentAlpha * alphaScale); // children are drawn with the scaled alpha
   }
}
