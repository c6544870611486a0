/*
 * Animates a 78×58 sprite character from sliced sheet textures and draws it offset from its
 * bounds, optionally mirrored. The constructor slices each recognised sheet into a single row of
 * frames and builds one Animation per state. Each update method serves one state: it advances its
 * own timer, stores the key frame in currentFrame, and resets the timer once it reaches the start
 * of the last frame, clearing or setting a flag where it has one. draw only renders currentFrame,
 * so the picture changes only after an update method runs. Outside code reads and sets the many
 * public flags; here only the update methods change isAttacking, attackFinished, isHurt and
 * deathFinished.
 */
package k2;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;

import game.TextureName;

public class KingActor extends Actor {

    public Boolean deathFinished = false;
    public Boolean isDead = false;
    public Boolean hitsCeiling = false;
    public Boolean isHurt = false;

    public Boolean isBlockedRight = false;
    public Boolean isBlockedLeft = false;
    public Boolean isFalling = false;
    public Boolean isAttacking = false;
    public Boolean isMovingLeft = false;
    public Boolean isJumping = false;
    public Boolean isRising = false;
    public Boolean isMovingRight = false;
    public float speed = 0.0f;
    public float moveSpeed = 0.01f;
    public float jumpStartY = 0f;
    public float velocityY = 0f;
    public Boolean isInFrontOfPig = false;
    public float targetX = 500f;
    public float health = 500f;
    public float attackDamage = 30f;
    float gravity = 0f;
    public Boolean isFacingRight = true;
    public Boolean isFlipped = false;
    float alpha = 1f;

    float idleTime = 0f;
    float attackTime = 0f;
    float walkTime = 0f;
    float hurtTime = 0f;
    float jumpTime = 0f;
    public Boolean facingRight = true;
    /**
     * Written by every update method and read by draw. It starts as an empty region until the idle
     * sheet seeds it in the constructor.
     */
    TextureRegion currentFrame;

    TextureRegion[] idleFrames;
    TextureRegion[] walkFrames;
    TextureRegion[] attackFrames;
    TextureRegion[] jumpFrames;
    TextureRegion[] hurtFrames;
    TextureRegion[] deadFrames;
    Animation<TextureRegion> idleAnimation;
    Animation<TextureRegion> walkAnimation;
    Animation<TextureRegion> jumpAnimation;
    Animation<TextureRegion> attackAnimation;
    Animation<TextureRegion> hurtAnimation;
    Animation<TextureRegion> deadAnimation;

    public Boolean attackFinished = false;

    public float deadTime = 0f;

    public float fallTime = 0f;
    public Boolean isOnGround = false;

    /**
     * Advances the attack timer and clears isAttacking once the three-frame swing reaches its last
     * frame. It also sets attackFinished so outside code can see that a swing completed.
     */
    public void updateAttack(float deltaTime) {
        attackTime += deltaTime;
        // If no matching texture was passed, this animation stays null and getKeyFrame throws. The
        // empty catch then leaves currentFrame as it was, and the same holds in every update
        // method.
        try {
            currentFrame = attackAnimation.getKeyFrame(attackTime, true);
        } catch (Exception e) {
        }

        // With 3 frames of 0.1 s the bound is 0.1 × 3 − 0.1 = 0.2 s, where the third frame begins.
        // The key frame is picked before this check, so that frame is assigned on the crossing
        // call just before the reset.
        if (attackTime >= (0.1 * attackFrames.length - 0.1)) {
            attackTime = 0f;
            if (attackFinished == false) {
                attackFinished = true;
            }

            isAttacking = false;
        }
    }

    public void updateDead(float deltaTime) {
        deadTime += deltaTime;
        try {
            currentFrame = deadAnimation.getKeyFrame(deadTime, true);
        } catch (Exception e) {
        }

        // The dead frame duration is 1 / 4 = 0.25 s, so the bound is 0.25 × 4 − 0.25 = 0.75 s, the
        // start of the fourth frame. deathFinished stays true after the timer wraps.
        if (deadTime >= ((1f / deadFrames.length) * deadFrames.length - (1f / deadFrames.length))) {
            deadTime = 0;
            deathFinished = true;
        }
    }

    public void updateHurt(float deltaTime) {
        hurtTime += deltaTime;
        try {
            currentFrame = hurtAnimation.getKeyFrame(hurtTime, true);
        } catch (Exception e) {
        }

        // With 2 frames of 0.1 s the hurt state ends at 0.1 s, on the call that has just assigned
        // the second frame.
        if (hurtTime >= (0.1 * hurtFrames.length - 0.1)) {
            hurtTime = 0f;

            isHurt = false;
        }
    }

    public void updateIdle(float deltaTime) {
        idleTime += deltaTime;
        // getKeyFrame will cycle through the frames
        try {
            currentFrame = idleAnimation.getKeyFrame(idleTime, true);
        } catch (Exception e) {
        }

        // The idle timer wraps at a fixed 1.0 s instead of a bound computed from the frame count.
        if (idleTime >= 1.0f) {
            idleTime = 0f;
        }

    }

    public void updateJump(float deltaTime) {

        // The timer wraps at 0.1 × 11 − 0.1 = 1.0 s, using the idle frame count.
        jumpTime += deltaTime;

        try {

            currentFrame = idleAnimation.getKeyFrame(jumpTime, true);

        } catch (Exception e) {
        }

        if (jumpTime >= (0.1 * idleFrames.length) - 0.1) {
            jumpTime = 0f;
        }

    }

    public void updateWalk(float deltaTime) {

        walkTime += deltaTime;

        try {

            currentFrame = walkAnimation.getKeyFrame(walkTime, true);

        } catch (Exception e) {
        }

        // With 8 frames of 0.1 s the walk timer wraps at 0.7 s. The eighth frame, which starts at
        // 0.7 s, is therefore shown only on the call that crosses the bound.
        if (walkTime >= (0.1 * walkFrames.length) - 0.1) {
            walkTime = 0f;

        }

    }

    /**
     * Frames sit left to right in one row: frame i starts at x = 78 × i, so the 11 idle frames
     * span 0 to 858 px. A sheet whose name matches no branch is skipped, and a state without a
     * sheet keeps a null animation.
     */
    public KingActor(float x, float y, float w, float h, Array<TextureName> textures) {
        currentFrame = new TextureRegion();
        setBounds(x, y, w, h);

        int frameWidth = 78;
        int frameHeight = 58;
        int spacing = 0;

        idleFrames = new TextureRegion[11];
        walkFrames = new TextureRegion[8];
        attackFrames = new TextureRegion[3];
        jumpFrames = new TextureRegion[1];
        hurtFrames = new TextureRegion[2];
        deadFrames = new TextureRegion[4];

        for (TextureName textureName : textures) {
            if (textureName.name == "king-idle") {
                int x_int = 0;
                for (int i = 0; i < idleFrames.length; i++) {
                    idleFrames[i] = new TextureRegion(textureName.texture, x_int, 0, frameWidth, frameHeight);
                    x_int += (frameWidth + spacing);
                }
                // Only the idle branch seeds currentFrame, with its first frame, because idleTime
                // is still 0.
                idleAnimation = new Animation<TextureRegion>(0.1f, idleFrames);
                currentFrame = idleAnimation.getKeyFrame(idleTime);
            } else if (textureName.name == "king-walk") {
                int x_int = 0;
                for (int i = 0; i < walkFrames.length; i++) {
                    walkFrames[i] = new TextureRegion(textureName.texture, x_int, 0, frameWidth, frameHeight);
                    x_int += (frameWidth + spacing);
                }
                walkAnimation = new Animation<TextureRegion>(0.1f, walkFrames);
            } else if (textureName.name == "king-jump") {
                int x_int = 0;
                for (int i = 0; i < jumpFrames.length; i++) {
                    jumpFrames[i] = new TextureRegion(textureName.texture, x_int, 0, frameWidth, frameHeight);
                    x_int += (frameWidth + spacing);
                }
                jumpAnimation = new Animation<TextureRegion>(0.1f, jumpFrames);
            } else if (textureName.name == "king-attack") {
                int x_int = 0;
                for (int i = 0; i < attackFrames.length; i++) {
                    attackFrames[i] = new TextureRegion(textureName.texture, x_int, 0, frameWidth, frameHeight);
                    x_int += (frameWidth + spacing);
                }
                attackAnimation = new Animation<TextureRegion>(0.1f, attackFrames);
            } else if (textureName.name == "king-hurt") {
                int x_int = 0;
                for (int i = 0; i < hurtFrames.length; i++) {
                    hurtFrames[i] = new TextureRegion(textureName.texture, x_int, 0, frameWidth, frameHeight);
                    x_int += (frameWidth + spacing);
                }
                hurtAnimation = new Animation<TextureRegion>(0.1f, hurtFrames);
            } else if (textureName.name == "king-dead") {
                int x_int = 0;
                for (int i = 0; i < deadFrames.length; i++) {
                    deadFrames[i] = new TextureRegion(textureName.texture, x_int, 0, frameWidth, frameHeight);
                    x_int += (frameWidth + spacing);
                }
                // Dead frames get 1 / 4 s each, so the full death sequence lasts one second.
                deadAnimation = new Animation<TextureRegion>((1f / deadFrames.length), deadFrames);
            }
        }

    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        Color color = getColor();
        // The tint comes from the actor's colour, but the alpha comes from the alpha field rather
        // than parentAlpha.
        batch.setColor(color.r, color.g, color.b, alpha);

        // A negative width mirrors the frame about its x origin, so the mirrored sprite starts at
        // x + 35 and the normal one at x − 35. Both sit 50 px below the actor's y.
        if (isFlipped) {
            batch.draw(currentFrame, this.getX() + 35, this.getY() - 50, -this.getWidth(),
                    this.getHeight());

        } else {
            batch.draw(currentFrame, this.getX() - 35, this.getY() - 50, this.getWidth(), this.getHeight());
        }

    }
}
