/*
 * Slides a drawer down, holds it, and slides it back up. show() starts a circular reveal on the
 * gradient background and moves the drawer to a translationY of 500; about 3000 ms after starting,
 * it moves the drawer to -520. dismiss() plays the up slide at once and cancels that sequence.
 * Listeners stored by the setters are attached only when an animator is built, so they must be set
 * before show() or dismiss(). An optional gesture helper sees every touch before the children do.
 */
package com.velvadex.android.activity.record.shoehomebutton;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.view.ViewCompat;

import com.velvadex.android.R;

import unnamed.GestureHelper;

/**
 * View for the drawer under the shoe button, that slides down when connection state is found.
 */
public class ShoeConnectionStateDrawer extends RelativeLayout {

    /**
     * Because init inflates with this as the root, this field is the drawer itself, so the slides
     * move the whole view.
     */
    private View shoeConnectionStateDrawerView;
    private ImageView shoeImage;
    private  View backgroundGradientView;
    /**
     * Assigned only by show(); dismiss() cancels it.
     */
    private AnimatorSet set;
    private GestureHelper flingDetector;

    private Animator.AnimatorListener slideUpAnimationListener;
    private Animator.AnimatorListener slideDownAnimationListener;

    public ShoeConnectionStateDrawer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ShoeConnectionStateDrawer(Context context) {
        super(context);
        init(context);
    }

    /**
     * Define the circular reveal animation to play on the background gradient view.
     * @return the reveal animator, or null if the view is not attached to a window
     */
    private Animator buildCircularRevealAnimation() {
        Animator mate = null;

        // Circular reveal refuses to run on a detached view, so none is built then.
        if (ViewCompat.isAttachedToWindow(backgroundGradientView)) {
            // This is the midpoint of left and right, for example (0 + 400) / 2 gives 200 for a
            // 400px wide view.
            int cx = (backgroundGradientView.getLeft() + backgroundGradientView.getRight()) / 2;
            int cy = (backgroundGradientView.getTop() + backgroundGradientView.getBottom()) / 2;

            // Radius reaching the farthest corner from the center. For example, a 400x300 view at
            // the parent's origin gives cx 200, cy 150, dx 200, dy 150, radius 250.
            int dx = Math.max(cx, backgroundGradientView.getWidth() - cx);
            int dy = Math.max(cy, backgroundGradientView.getHeight() - cy);
            float finalRadius = (float) Math.hypot(dx, dy);

            int startX = cx;
            // The reveal grows from the middle of the top edge.
            int startY = 0;
            float startRadius = 0;

            mate = ViewAnimationUtils.createCircularReveal(backgroundGradientView, startX, startY, startRadius, finalRadius);
            mate.setInterpolator(new AccelerateDecelerateInterpolator());
            mate.setDuration(500);
        }
        return mate;
    }

    /**
     * Define animation for view to slide down
     *
     * @return object animator
     */
    private ObjectAnimator getMoveDownAnimator() {
        Animator circularReveal = buildCircularRevealAnimation();
        if (circularReveal != null) {
            // Started here rather than by the set, so the reveal begins as soon as show() builds
            // this animator.
            circularReveal.start();
        }

        // Has one target value, so it animates from the current translation to 500.
        ObjectAnimator moveAnimation = ObjectAnimator.ofFloat(shoeConnectionStateDrawerView, TRANSLATION_Y, 500);
        moveAnimation.setDuration(500);
        moveAnimation.setInterpolator(new DecelerateInterpolator());
        if(slideDownAnimationListener != null) {
            moveAnimation.addListener(slideDownAnimationListener);
        }
        moveAnimation.addListener(new ShoeConnectionDrawerSlideDownListener());
        return moveAnimation;
    }

    /**
     * Define animation for view to slide up
     *
     * @return object animator
     */
    private ObjectAnimator getMoveUpAnimator() {
        // Also single-valued: slides from the current translation to -520.
        ObjectAnimator upAnimation = ObjectAnimator.ofFloat(shoeConnectionStateDrawerView, TRANSLATION_Y, -520f);        upAnimation.setDuration(500);
        upAnimation.setInterpolator(new DecelerateInterpolator());
        if(slideUpAnimationListener != null) {
            upAnimation.addListener(slideUpAnimationListener);
        }
        return upAnimation;
    }

    public void show() {
        ObjectAnimator moveDownAnimation = getMoveDownAnimator();
        ObjectAnimator moveUpAnimation = getMoveUpAnimator();
        set = new AnimatorSet();
        // The up slide waits for both the 3000 ms delay and the 500 ms down slide. Both begin with
        // the set, so up starts about 3000 ms after show(), not 3000 ms after the down slide ends.
        set.play(moveUpAnimation).after(3000).after(moveDownAnimation);
        set.start();
        setVisibility(VISIBLE);
    }

    /***
     * Immediately dismiss the drawer
     */
    public void dismiss() {
        ObjectAnimator moveUpAnimation = getMoveUpAnimator();
        // A fresh animator, so it moves from wherever the drawer is at this moment.
        moveUpAnimation.start();
        // Cancelling the set stops its pending up slide from running again later.
        set.cancel();
    }

    public void setSlideUpAnimationListener(Animator.AnimatorListener slideOut) {
        this.slideUpAnimationListener = slideOut;
    }

    public void setSlideDownAnimationListener(Animator.AnimatorListener slideInListener) {
        this.slideDownAnimationListener = slideInListener;
    }

    public void setFlingDetector(GestureDetector.SimpleOnGestureListener listener) {
        // A null listener leaves any earlier helper in place.
        if (listener != null) {
            flingDetector = new GestureHelper(getContext(), listener);
        }
    }

    /**
     * Init view variables
     *
     * @param context context used to get the layout inflater
     */
    public void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        shoeConnectionStateDrawerView = inflater.inflate(R.layout.shoe_status_drawer, this);
        shoeImage = (ImageView) shoeConnectionStateDrawerView.findViewById(R.id.shoe_image);
        backgroundGradientView = shoeConnectionStateDrawerView.findViewById(R.id.background_gradient);
    }

    public ImageView getShoeImage() {
        return shoeImage;
    }

    public View getShoeBackgroundGradientView() {
        return backgroundGradientView;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (flingDetector != null) {
            // The detector only observes; the super result is returned, so touches are not taken
            // from the children here.
            flingDetector.detector.onTouchEvent(ev);
        }
        return super.onInterceptTouchEvent(ev);
    }

    public class ShoeConnectionDrawerSlideDownListener implements Animator.AnimatorListener {

        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    }
}
