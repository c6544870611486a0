/*
 * Animates an enemy sprite built from 34×28 sheet frames and draws it offset, mirrored or not,
 * with an extra shift when a shield flag is set. The constructor first collects the five sheets by
 * name, then slices each into a row of frames. Idle and walk share one randomly chosen frame
 * duration per instance, so different instances animate at different paces. The update methods
 * each advance their own timer, store a key frame in currentFrame for draw, and on wrapping clear
 * or set a state flag. Outside code sets the remaining public fields.
 */
package k2;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;

import game.TextureName;

import java.util.Random;

public class PigActor extends Actor {
   public Boolean hitsCeiling = false;
   public Boolean isTargeted = false;
   public Boolean isBlockedRight = false;
   public Boolean isBlockedLeft = false;
   public Boolean isAggro = false;
   public Boolean isWalking = false;
   public Boolean isRunning = false;
   public Boolean deathFinished = false;
   Boolean isPlayerNearby = false;
   public Boolean attackDone = false;
   public Boolean attackActive = false;
   public Boolean hasShield = false;
   public float detectRange = 100f;
   public Boolean isHit = false;
   public float health = 100f;
   public float initialHealth = 100f;
   public float attackDamage = 0.03f;
   public float velocityX = 0f;
   public Boolean isInKingReach = false;
   public Boolean facingRight = true;
   public Boolean isFlipped = false;
   float alpha = 1f;
   TextureRegion currentFrame;
   float stateTime = 0f;
   public Boolean isDying = false;

   public Boolean isSleeping = false;
   public float wanderInterval = 0.1f;

   public float attackCooldown = 2f;
   public Boolean isAttacking = false;

   public float idleTime = 0f;
   public float reachTime = 0f;

   public float hitDelay = 5f;
   float hitTime = 0f;
   float deadTime = 0f;
   float attackTime = 0f;
   float walkTime = 0f;
   public Boolean isAlive = true;
   /**
    * Chosen at random in the constructor; both the idle and walk animations use it, and updateWalk
    * uses it to find its wrap point.
    */
   float frameDuration;
   TextureRegion[] idleFrames;

   TextureRegion[] walkFrames;
   TextureRegion[] hitFrames;

   TextureRegion[] deadFrames;
   TextureRegion[] attackFrames;

   Animation<TextureRegion> idleAnimation;
   Animation<TextureRegion> walkAnimation;
   Animation<TextureRegion> hitAnimation;
   Animation<TextureRegion> deadAnimation;
   Animation<TextureRegion> attackAnimation;

   public Boolean isOnGround = false;
   public float fallTime = 0f;

   /**
    * With 5 frames of 0.1 s, 0.4 s is where the fifth frame begins. On that call both isAttacking
    * and attackActive are cleared and attackDone is set.
    */
   public void updateAttack(float deltaTime) {
      attackTime += deltaTime;
      // A null animation makes getKeyFrame throw, and the empty catch keeps the previous frame;
      // the same holds in every update method here.
      try {
         currentFrame = attackAnimation.getKeyFrame(attackTime, true);

      } catch (Exception e) {
      }

      if (attackTime >= 0.4f) {

         attackTime = 0f;
         isAttacking = attackActive = false;
         if (attackDone == false) {
            attackDone = true;
         }
      }

   }

   public void updateDead(float deltaTime) {
      deadTime += deltaTime;

      try {

         currentFrame = deadAnimation.getKeyFrame(deadTime, true);

      } catch (Exception e) {
      }

      // With 4 frames at 0.5 s the timer wraps at 0.5 × 4 − 0.5 = 1.5 s. deathFinished is set on
      // every wrap.
      if (deadTime >= (0.5f * deadFrames.length) - 0.5f) {
         deadTime = 0f;

         deathFinished = true;

      }

   }

   public void updateHit(float deltaTime) {
      hitTime += deltaTime;

      try {

         currentFrame = hitAnimation.getKeyFrame(hitTime, true);

      } catch (Exception e) {
      }

      // With 2 frames at 0.3 s the hit state clears isHit after 0.3 s.
      if (hitTime >= (0.3f * hitFrames.length) - 0.3f) {
         hitTime = 0f;

         isHit = false;

      }

   }

   public void updateWalk(float deltaTime) {
      walkTime += deltaTime;

      try {

         currentFrame = walkAnimation.getKeyFrame(walkTime, true);

      } catch (Exception e) {
      }

      // The wrap point follows the random frame duration: with 0.05 s and 6 frames it is 0.05 × 6
      // − 0.05 = 0.25 s.
      if (walkTime >= (frameDuration * walkFrames.length) - frameDuration) {
         walkTime = 0f;

      }

   }

   /**
    * Every sheet is sliced the same way, with frame i starting at x = 34 × i in a single row.
    */
   public PigActor(float x, float y, float w, float h, Array<TextureName> textures) {
      currentFrame = new TextureRegion();
      setBounds(x, y, w, h);

      int frameWidth = 34;
      int frameHeight = 28;
      int spacing = 0;

      idleFrames = new TextureRegion[11];

      walkFrames = new TextureRegion[6];
      hitFrames = new TextureRegion[2];
      deadFrames = new TextureRegion[4];
      attackFrames = new TextureRegion[5];

      Texture idle = null;
      Texture walk = null;
      Texture dead = null;
      Texture attack = null;
      Texture hit = null;

      for (TextureName textureName : textures) {
         if (textureName.name == "pig-idle") {
            idle = textureName.texture;
         } else if (textureName.name == "pig-walk") {
            walk = textureName.texture;
         } else if (textureName.name == "pig-hit") {
            hit = textureName.texture;
         } else if (textureName.name == "pig-dead") {
            dead = textureName.texture;
         } else if (textureName.name == "pig-attack") {
            attack = textureName.texture;
         }
      }

      int x_int = 0;
      for (int i = 0; i < idleFrames.length; i++) {
         idleFrames[i] = new TextureRegion(idle, x_int, 0, frameWidth, frameHeight);
         x_int += (frameWidth + spacing);
      }

      Random random = new Random();

      // each pig gets a random frame duration for its idle and walk animations
      float[] frameDurations = { 0.03f, 0.05f, 0.08f, 0.06f, 0.07f, 0.1f };
      // Each pass overwrites frameDuration, so only the last of the 200 draws is used. nextInt(6)
      // yields an index from 0 to 5, and index 2, for example, gives 0.08 s per frame.
      for (int i = 0; i < 200; i++) {
         frameDuration = frameDurations[random.nextInt(0 + frameDurations.length)];
      }

      idleAnimation = new Animation<TextureRegion>(frameDuration, idleFrames);

      // Seeds currentFrame with the first idle frame, since stateTime is 0.
      currentFrame = idleAnimation.getKeyFrame(stateTime);

      x_int = 0;
      for (int i = 0; i < walkFrames.length; i++) {
         walkFrames[i] = new TextureRegion(walk, x_int, 0, frameWidth, frameHeight);
         x_int += (frameWidth + spacing);
      }
      walkAnimation = new Animation<TextureRegion>(frameDuration, walkFrames);

      x_int = 0;
      for (int i = 0; i < deadFrames.length; i++) {
         deadFrames[i] = new TextureRegion(dead, x_int, 0, frameWidth, frameHeight);
         x_int += (frameWidth + spacing);
      }
      // Dead, attack and hit use fixed durations of 0.5 s, 0.1 s and 0.3 s, unlike the randomised
      // idle and walk animations.
      deadAnimation = new Animation<TextureRegion>(0.5f, deadFrames);

      x_int = 0;
      for (int i = 0; i < attackFrames.length; i++) {
         attackFrames[i] = new TextureRegion(attack, x_int, 0, frameWidth, frameHeight);
         x_int += (frameWidth + spacing);
      }
      attackAnimation = new Animation<TextureRegion>(0.1f, attackFrames);

      x_int = 0;
      for (int i = 0; i < hitFrames.length; i++) {
         hitFrames[i] = new TextureRegion(hit, x_int, 0, frameWidth, frameHeight);
         x_int += (frameWidth + spacing);
      }
      hitAnimation = new Animation<TextureRegion>(0.300f, hitFrames);
   }

   @Override
   public void draw(Batch batch, float parentAlpha) {
      Color color = getColor();
      batch.setColor(color.r, color.g, color.b, alpha);

      // A shield pushes the sprite a further 30 px from the actor's x, in whichever direction it
      // is drawn.
      float extraOffset = hasShield ? 30f : 0f;

      // This is the reverse of the king's mirroring: the unflipped sprite is drawn with negative
      // width from x + 35, the flipped one normally from x − 35. Both sit 15 px below y.
      if (isFlipped == false) {

         batch.draw(currentFrame, this.getX() + 35 + extraOffset, this.getY() - 15, -this.getWidth(),
               this.getHeight());

      } else {
         batch.draw(currentFrame, this.getX() - 35 - extraOffset, this.getY() - 15, this.getWidth(), this.getHeight());
      }
   }
}
