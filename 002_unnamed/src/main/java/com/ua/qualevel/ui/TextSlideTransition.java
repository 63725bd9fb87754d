/*
 * Loops two TextViews through a cross slide. One text fades in while sliding from the right screen
 * edge to its place, the other fades out while sliding off to the left, and the two views swap
 * roles after each pass. beginTransitions builds one AnimatorSet of four ValueAnimators that play
 * together after a hold delay. Its end listener advances the TextStateMachine, swaps the in and
 * out views, sets the new text and restarts the set, so the cycle repeats until it is cancelled.
 * pause, resume and stop act on the set that beginTransitions made, so it must run first, and
 * after stopTransitions every public call only logs an error.
 */
package com.ua.qualevel.ui;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ua.dalnelia.DeviceLog;

public class TextSlideTransition {
    private static final long DEFAULT_TRANSITION_HOLD_TIME_MS = 3500;
    private static final long DEFAULT_TRANSITION_TIME_MS = 500;

    private long transitionTime;
    private long transitionHoldTime;

    private Context context;
    private TextStateMachine textStateMachine;
    private AnimatorSet slideTransitionAnimatorSet;

    private ValueAnimator fadeInAnimator;
    private ValueAnimator fadeOutAnimator;
    private ValueAnimator slideInAnimator;
    private ValueAnimator slideOutAnimator;

    private float screenWidth;

    private TextView textView1;
    private TextView textView2;
    private TextView transitionInView;
    private TextView transitionOutView;

    /**
     * Set by onAnimationCancel so that the onAnimationEnd which AnimatorSet.cancel also delivers
     * neither advances the state nor restarts the set.
     */
    private boolean transitionCancelled;
    /**
     * While true, the update listeners skip writing alpha and translation, so the views keep their
     * look during a pause.
     */
    private boolean transitionsPaused;
    /**
     * Set once by stopTransitions; every public method then logs an error and returns.
     */
    private boolean transitionerCleared;

    private TextSlideTransition(Builder builder){
        context = builder.context;
        textView1 = builder.textView1;
        textView2 = builder.textView2;
        transitionTime = builder.transitionTime;
        transitionHoldTime = builder.transitionHoldTime;
        textStateMachine = builder.textStateMachine;
    }

    private void createAnimationSet() {
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;

        slideTransitionAnimatorSet = new AnimatorSet();
        // The start delay applies again on every restart from onAnimationEnd. With the defaults,
        // each cycle shows a text for 3500 ms and then spends 500 ms changing to the next, 4000 ms
        // in all.
        slideTransitionAnimatorSet.setStartDelay(transitionHoldTime);
        slideTransitionAnimatorSet.playTogether(getFadeInAnimator(), getFadeOutAnimator(), getSlideInAnimator(), getSlideOutAnimator());
        slideTransitionAnimatorSet.addListener(
                new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                        // Let's not worry about any animation start operations...
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        if(transitionCancelled) {
                            // In this case, animation has been cancelled and animator can no longer be used...
                            return;
                        }

                        // Order matters here. After the swap, the view that just faded out becomes
                        // the in view, and its text is set while it is still transparent and off
                        // screen, before the set runs again.
                        textStateMachine.nextState();
                        nextTransitionState();
                        updateViewText();
                        animator.start();
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {
                        transitionCancelled = true;
                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {
                        // Let's not worry about repeating an animation quite yet
                    }
                }
        );
    }

    /**
     * Each getter creates its animator on the first call only. The listener writes the animated
     * value into whichever view the field names at that frame, so swapping the fields is enough to
     * reverse the roles.
     */
    private ValueAnimator getFadeInAnimator() {
        if (fadeInAnimator == null) {
            fadeInAnimator = ValueAnimator.ofFloat(0f, 1f);
        }

        fadeInAnimator.setDuration(transitionTime);
        fadeInAnimator.addUpdateListener(
                new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator valueAnimator) {
                        if(!transitionsPaused) {
                            getTransitionInTarget().setAlpha((float)valueAnimator.getAnimatedValue());
                        }
                    }
                }
        );

        return fadeInAnimator;
    }

    private ValueAnimator getFadeOutAnimator() {
        if (fadeOutAnimator == null) {
            fadeOutAnimator = ValueAnimator.ofFloat(1f, 0f);
        }

        fadeOutAnimator.setDuration(transitionTime);
        fadeOutAnimator.addUpdateListener(
                new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator valueAnimator) {
                        if(!transitionsPaused) {
                            getTransitionOutTarget().setAlpha((float)valueAnimator.getAnimatedValue());
                        }
                    }
                }
        );

        return fadeOutAnimator;
    }

    private ValueAnimator getSlideInAnimator() {
        if (slideInAnimator == null) {
            // Runs from the right edge to the resting position, for example from 1080 to 0 pixels
            // on a screen 1080 pixels wide.
            slideInAnimator = ValueAnimator.ofFloat(screenWidth, 0f);
        }

        slideInAnimator.setDuration(transitionTime);
        slideInAnimator.addUpdateListener(
                new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator valueAnimator) {
                        if(!transitionsPaused) {
                            getTransitionInTarget().setTranslationX((float)valueAnimator.getAnimatedValue());
                        }
                    }
                }
        );

        return slideInAnimator;
    }

    private ValueAnimator getSlideOutAnimator() {
        if (slideOutAnimator == null) {
            // Mirrors the slide-in: on a 1080 pixel screen the outgoing view moves from 0 to
            // -1080, fully off the left edge.
            slideOutAnimator = ValueAnimator.ofFloat(0f, -screenWidth);
        }

        slideOutAnimator.setDuration(transitionTime);
        slideOutAnimator.addUpdateListener(
                new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator valueAnimator) {
                        if(!transitionsPaused) {
                            getTransitionOutTarget().setTranslationX((float)valueAnimator.getAnimatedValue());
                        }
                    }
                }
        );

        return slideOutAnimator;
    }

    private TextView getTransitionInTarget() {
        return transitionInView;
    }

    private TextView getTransitionOutTarget() {
        return transitionOutView;
    }

    /**
     * Swaps the roles so the view that was shown last becomes the one animated out next.
     */
    private void nextTransitionState() {
        TextView transitionViewTemp = transitionInView;
        transitionInView = transitionOutView;
        transitionOutView = transitionViewTemp;
    }

    private void updateViewText() {
        getTransitionInTarget().setText(textStateMachine.getText());
    }

    /**
     * Starts with textView1 as the incoming view, placed off the right edge, and textView2 hidden
     * by zero alpha. The first state's text goes into textView1 before the set starts.
     */
    public synchronized void beginTransitions() {
        if(transitionerCleared) {
            DeviceLog.error("Cannot Begin Transitions using dead transitioner.");
            return;
        }
        createAnimationSet();

        transitionInView = textView1;
        transitionInView.setTranslationX(screenWidth);
        transitionOutView = textView2;
        transitionOutView.setAlpha(0);

        updateViewText();

        slideTransitionAnimatorSet.start();
    }

    public synchronized void pauseTransitions() {

        if(transitionerCleared) {
            DeviceLog.error("Cannot pause Transitions using dead transitioner.");
            return;
        }

        // The flag stops repeated calls from pausing again and pairs each pause with a single
        // resume in resumeTransitions.
        if(!transitionsPaused) {
            transitionsPaused = true;
            slideTransitionAnimatorSet.pause();
        }
    }

    public synchronized void resumeTransitions() {

        if(transitionerCleared) {
            DeviceLog.error("Cannot resume Transitions using dead transitioner.");
            return;
        }

        if(transitionsPaused) {
            transitionsPaused = false;
            slideTransitionAnimatorSet.resume();
        }
    }

    public synchronized void stopTransitions() {

        if(transitionerCleared) {
            DeviceLog.error("Transitioner already stopped.");
            return;
        }

        // The set is cancelled before the state machine and views are released, and the cancel
        // flag then keeps the resulting end callback from touching them.
        context = null;
        slideTransitionAnimatorSet.cancel();
        slideTransitionAnimatorSet = null;
        textView1 = null;
        textView2 = null;
        transitionOutView = null;
        transitionInView = null;
        textStateMachine = null;
        transitionerCleared = true;
    }

    public static class Builder {
        private long transitionTime = DEFAULT_TRANSITION_TIME_MS;
        private long transitionHoldTime = DEFAULT_TRANSITION_HOLD_TIME_MS;
        private Context context;
        private TextView textView1;
        private TextView textView2;
        private TextStateMachine textStateMachine;

        public Builder(@NonNull Context context,
                       @NonNull TextView textView1,
                       @NonNull TextView textView2) {
            this.context = context.getApplicationContext();
            this.textView1 = textView1;
            this.textView2 = textView2;
        }

        public TextSlideTransition build() {
            // Without a state machine there is no text to show, so build logs an error and returns
            // null instead of an instance; callers must set one first.
            if(textStateMachine == null) {
                DeviceLog.error("Must Set Text State Machine");
                return null;
            }

            return new TextSlideTransition(this);
        }

        public Builder setTextStateMachine(@NonNull TextStateMachine textStateMachine) {
            this.textStateMachine = textStateMachine;
            return this;
        }

        public Builder setTransitionHoldTime(long transitionHoldTime) {
            this.transitionHoldTime = transitionHoldTime;

            return this;
        }

        public Builder setTransitionTime(long transitionTime) {
            this.transitionTime = transitionTime;

            return this;
        }
    }
}
