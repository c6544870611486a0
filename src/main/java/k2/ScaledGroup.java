package k2;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;

public class ScaledGroup extends Group {
   /**
    * In this class timeScale only multiplies the alpha passed to children. 1 leaves them
    * unchanged.
    */
   public float timeScale = 1f;

   public ScaledGroup(float x, float y, float w, float h) {
      setBounds(x, y, w, h);
   }

   @Override
   public void draw(Batch batch, float parentAlpha) {
      super.draw(batch, parentAlpha * timeScale); // children are drawn with the scaled alpha
   }
}
