/*
 * Drives the animation shown while a jump result is calculated, using three ValueAnimators built
 * in the constructor. start() runs them together: the logo fades and shrinks away and the title
 * then appears, the ring grows to 0.6 scale, and the ring spins in an endless one-second loop.
 * nextState(JUMP_SUCCESSFUL) only sets a flag. The rotation's repeat listener reads that flag to
 * switch the ring from spinning to a growing stroke and then end the loop. When the rotation ends,
 * it reports the last stored State to the one registered AnimationCallback.
 */
package com.ua.qualevel.ui.jumptest.animation;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.ua.qualevel.ui.UaCountDownRing;

public class AtlasCalculatingJumpTestAnimationUtility {

    public enum State {
        START,
        JUMP_SUCCESSFUL
    }


    /**
     * Single receiver told when the ring rotation ends, with the State last passed to nextState().
     */
    public interface AnimationCallback{

        void onAnimationsFinished(State state);

    }


    public static final float TRANSPARENT = 0f;
    public static final float OPAQUE = 1f;
    public static final float RING_STARTING_SCALE = 0f;
    public static final float RING_ENDING_SCALE = .6f;
    public static final int RING_ROTATION_ANIMATION_DURATION = 1000;
    public static final float RING_INTRO_START_ANGLE = 0f;
    public static final float RING_INTRO_END_ANGLE = 360f;
    /**
     * Base stroke arc in degrees: the stroke is reset to this at each rotation start, and while
     * winding down it becomes this plus the rotation value.
     */
    public static final float ROTATION_ANIMATION_ANGLE = 60f;
    public static final int DONT_REPEAT = 0;



    private AnimationCallback animationCallback;
    /**
     * Set only by the repeat listener, one cycle boundary after jumpSuccessful; while true, each
     * rotation frame sets the stroke angle instead of the rotation.
     */
    private boolean shouldGoToNextState = false;
    /**
     * Set by nextState(JUMP_SUCCESSFUL) but read only at the next repeat, so the ring finishes its
     * current turn first.
     */
    private boolean jumpSuccessful = false;
    private State state = State.START;


    /**
     * Drives the logo's scale and alpha together from 1 to 0; no duration is set, so the
     * animator's default applies.
     */
    private ValueAnimator uaShrinkAnimation = ValueAnimator.ofFloat(OPAQUE, TRANSPARENT);
    private ValueAnimator ringShrinkAnimation;
    private ValueAnimator ringRotateAnimation;



    public AtlasCalculatingJumpTestAnimationUtility(final UaCountDownRing jumpRing, final ImageView uaLogo, final TextView title) {


        uaShrinkAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {

                Float animationValue = (Float) valueAnimator.getAnimatedValue();

                uaLogo.setScaleX(animationValue);
                uaLogo.setScaleY(animationValue);
                uaLogo.setAlpha(animationValue);

            }
        });

        // The title is revealed only once the logo has finished vanishing.
        uaShrinkAnimation.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {

                title.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });

        this.ringShrinkAnimation = ValueAnimator.ofFloat(RING_STARTING_SCALE, RING_ENDING_SCALE);
        ringShrinkAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {

                Float animatedValue = (Float) valueAnimator.getAnimatedValue();
                jumpRing.setScaleX(animatedValue);
                jumpRing.setScaleY(animatedValue);
            }
        });

        ringRotateAnimation = ValueAnimator.ofFloat(RING_INTRO_START_ANGLE, RING_INTRO_END_ANGLE);
        ringRotateAnimation.setDuration(RING_ROTATION_ANIMATION_DURATION);
        ringRotateAnimation.setInterpolator(new LinearInterpolator());
        ringRotateAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {

                Float animationValue = (Float) valueAnimator.getAnimatedValue();

                // Once the jump succeeded, the ring's stroke grows instead of rotating
                if (shouldGoToNextState) {
                    // Example: at value 180 the stroke spans 240 degrees, so over one cycle it
                    // sweeps from 60 to 420.
                    jumpRing.setStrokeAngle(animationValue + ROTATION_ANIMATION_ANGLE);
                }

                else {

                    jumpRing.setRotation(animationValue);
                }
            }
        });

        this.ringRotateAnimation.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

                jumpRing.setStrokeAngle(ROTATION_ANIMATION_ANGLE);
            }

            @Override
            public void onAnimationEnd(Animator animator) {

                if(animationCallback != null){

                    animationCallback.onAnimationsFinished(state);

                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

                // Play one more cycle after a successful jump, then stop repeating
                if(shouldGoToNextState){

                    // Second repeat after the jump: dropping the repeat count to zero lets the
                    // endless loop terminate, which fires onAnimationEnd and the callback.
                    ringRotateAnimation.setRepeatCount(DONT_REPEAT);

                }
                else if(jumpSuccessful){

                    shouldGoToNextState = true;
                }


            }
        });


        this.ringRotateAnimation.setDuration(RING_ROTATION_ANIMATION_DURATION);
        this.ringRotateAnimation.setRepeatCount(ValueAnimator.INFINITE);


    }


    /**
     * Neither flag nor the repeat count is reset here, so after a finished wind-down a later
     * start() gives a single stroke-growing turn.
     */
    public void start(){

        this.uaShrinkAnimation.start();
        this.ringShrinkAnimation.start();
        this.ringRotateAnimation.start();

    }


    /**
     * Cancelling a running animator also fires its end listener, so the title may become visible
     * and the callback may be told.
     */
    public void stop(){

        this.ringShrinkAnimation.cancel();
        this.ringRotateAnimation.cancel();
        this.uaShrinkAnimation.cancel();
    }


    /**
     * Only a non-success state restarts the animations; JUMP_SUCCESSFUL just arms the wind-down
     * and leaves the running loop alone.
     */
    public void nextState(State state){

        this.state = state;

        switch (state){

            case JUMP_SUCCESSFUL:

                jumpSuccessful = true;
                break;

            default:

                start();
                break;

        }

    }


    public void register(AnimationCallback animationCallback){

        this.animationCallback = animationCallback;


    }

    /**
     * Clears the slot only for the same instance, so a stale caller cannot remove a newer
     * registration.
     */
    public void unRegister(AnimationCallback animationCallback){

        if(this.animationCallback == animationCallback){

            this.animationCallback = null;

        }
    }









}
