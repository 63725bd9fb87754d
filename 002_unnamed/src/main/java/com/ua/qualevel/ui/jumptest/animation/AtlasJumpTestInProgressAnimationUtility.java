/*
 * Plays the on-screen animation while a jump test runs, and winds it down when the jump ends.
 * start() runs an AnimatorSet that, after 300 ms, fades and grows the logo in over 200 ms while
 * the ring spins in an endless one-second linear loop. nextState() with JUMP_DONE or JUMP_STOPPED
 * sets a flag that the ring's listeners read. With it, the ring grows its stroke for a cycle and
 * then stops repeating. The same call starts the title fade-out, which ends by hiding the done
 * button. When the ring loop ends, it reports the stored State to the registered
 * AnimationCallback.
 */
package com.ua.qualevel.ui.jumptest.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ua.qualevel.ui.UaCountDownRing;

public class AtlasJumpTestInProgressAnimationUtility {

    public interface AnimationCallback {

        void onAnimationsFinished(State state);

    }

    /**
     * START replays the intro; JUMP_DONE and JUMP_STOPPED are handled identically.
     */
    public enum State {
        START,
        JUMP_DONE,
        JUMP_STOPPED
    }

    public static final float OPAQUE = 1f;
    public static final float TRANSPARENT = 0f;
    public static final float RING_INTRO_START_ANGLE = 0f;
    public static final float RING_INTRO_END_ANGLE = 360f;
    /**
     * Base stroke arc; during the wind-down the stroke is this plus the rotation value, sweeping
     * 60 to 420 degrees.
     */
    public static final float ROTATION_ANIMATION_ANGLE = 60f;
    public static final int RING_ANIMATION_DURATION = 1000;
    public static final int INTRO_OUTRO_ANIMATION_DURATION = 200;
    public static final int ANIMATOR_SET_DELAY = 300;
    public static final int DONT_REPEAT = 0;
    /**
     * The title stays fully visible for 700 ms after the jump ends before fading.
     */
    public static final int TEXT_ANIMATION_START_DELAY = 700;

    private AnimationCallback animationCallback;
    private State state = State.START;
    /**
     * Set for both jump-ending states, not only for a successful jump; read by the ring's start
     * and repeat listeners.
     */
    private boolean jumpSuccessful = false;
    /**
     * Switched on by the repeat listener one cycle boundary after jumpSuccessful; while true, ring
     * frames set the stroke angle instead of the rotation.
     */
    private boolean shouldPlayNextStateOfAnimation = false;

    private ValueAnimator uaIntroAnimation = ValueAnimator.ofFloat(TRANSPARENT, OPAQUE);
    private ValueAnimator ringIntroAnimation;
    private ValueAnimator uaOutroAnimation;
    private ValueAnimator textFadeOutAnimation;
    private AnimatorSet introAnimatorSet;




    public AtlasJumpTestInProgressAnimationUtility(final ImageView uaLogo, final UaCountDownRing jumpRing, final Button doneBtn, final TextView title) {

        uaIntroAnimation.setDuration(INTRO_OUTRO_ANIMATION_DURATION);
        uaIntroAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {

                Float introValue = (Float) valueAnimator.getAnimatedValue();

                uaLogo.setAlpha(introValue);
                uaLogo.setScaleX(introValue);
                uaLogo.setScaleY(introValue);
            }
        });

        this.ringIntroAnimation = ValueAnimator.ofFloat(RING_INTRO_START_ANGLE, RING_INTRO_END_ANGLE);
        this.ringIntroAnimation.setInterpolator(new LinearInterpolator());
        this.ringIntroAnimation.setDuration(RING_ANIMATION_DURATION);
        this.ringIntroAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {

                Float introValue = (Float) valueAnimator.getAnimatedValue();

                // Once the jump is over, the ring's stroke grows instead of rotating
                if (shouldPlayNextStateOfAnimation) {

                    jumpRing.setStrokeAngle(introValue + ROTATION_ANIMATION_ANGLE);

                } else {

                    jumpRing.setRotation(introValue);
                }


            }
        });
        this.ringIntroAnimation.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

                // If the jump already ended before the set starts, the ring plays a single turn
                // instead of looping.
                if (jumpSuccessful) {

                    ringIntroAnimation.setRepeatCount(DONT_REPEAT);
                }

            }

            @Override
            public void onAnimationEnd(Animator animator) {

                // Fires when the ring loop ends, including when stop() cancels it; null after
                // unRegister().
                if (animationCallback != null) {

                    animationCallback.onAnimationsFinished(state);

                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

                // Play one more cycle after the jump ends, then stop repeating
                if (shouldPlayNextStateOfAnimation) {

                    // Zero repeats lets the loop end, which fires onAnimationEnd and the callback.
                    ringIntroAnimation.setRepeatCount(DONT_REPEAT);
                } else if (jumpSuccessful) {

                    shouldPlayNextStateOfAnimation = true;
                }


            }
        });
        this.ringIntroAnimation.setRepeatCount(ValueAnimator.INFINITE);

        // Reverse of the logo intro: alpha and both scales go from 1 to 0 over 200 ms.
        this.uaOutroAnimation = ValueAnimator.ofFloat(OPAQUE, TRANSPARENT);
        this.uaOutroAnimation.setDuration(INTRO_OUTRO_ANIMATION_DURATION);
        this.uaOutroAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {

                Float alphaValue = (Float) valueAnimator.getAnimatedValue();

                uaLogo.setAlpha(alphaValue);
                uaLogo.setScaleX(alphaValue);
                uaLogo.setScaleY(alphaValue);

            }
        });

        this.textFadeOutAnimation = ValueAnimator.ofFloat(OPAQUE, TRANSPARENT);
        this.textFadeOutAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {

                Float alphaValue = (Float) valueAnimator.getAnimatedValue();

                title.setAlpha(alphaValue);
            }
        });
        this.textFadeOutAnimation.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            // The done button disappears only after the title has faded out.
            @Override
            public void onAnimationEnd(Animator animator) {
                doneBtn.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });

        this.textFadeOutAnimation.setDuration(INTRO_OUTRO_ANIMATION_DURATION);
        this.textFadeOutAnimation.setStartDelay(TEXT_ANIMATION_START_DELAY);

        // The set cannot end while the ring loops endlessly, so completion is reported from the
        // ring's own listener, not from the set.
        this.introAnimatorSet = new AnimatorSet();
        introAnimatorSet.setStartDelay(ANIMATOR_SET_DELAY);
        introAnimatorSet.playTogether(this.uaIntroAnimation, this.ringIntroAnimation);

    }


    public void start(){

        this.introAnimatorSet.start();
    }


    public void registerCallback(AnimationCallback animationCallback){

        this.animationCallback = animationCallback;

    }

    /**
     * Clears the slot only when the same instance is passed, so a newer registration survives a
     * stale caller.
     */
    public void unRegister(AnimationCallback animationCallback){

        if(this.animationCallback == animationCallback){

            this.animationCallback = null;
        }
    }


    /**
     * Both ending states arm the wind-down and start the title fade at once; any other state
     * replays the intro set.
     */
    public void nextState(State state){

        this.state = state;

        switch (state){

            case JUMP_DONE:
            case JUMP_STOPPED:

                jumpSuccessful = true;
                this.textFadeOutAnimation.start();
                break;

            default:

                start();
                break;

        }
    }


    /**
     * clearAnimation() only detaches view Animations; the ValueAnimators driving these views are
     * cancelled separately below.
     */
    public void stop(ImageView uaLogo, UaCountDownRing jumpRing, Button doneBtn, TextView title){

        uaLogo.clearAnimation();

        jumpRing.clearAnimation();

        doneBtn.clearAnimation();

        title.clearAnimation();

        // Cancelling the set also cancels its running children; a cancelled ring loop still
        // reaches its end listener and the callback.
        this.introAnimatorSet.cancel();
        this.textFadeOutAnimation.cancel();
        this.ringIntroAnimation.cancel();
        this.textFadeOutAnimation.cancel();
        this.uaOutroAnimation.cancel();


    }



}
