/*
 * Animates an icon drawable into view around a given center and draws it while shown; the hide
 * steps and clearState do nothing. The drawable is held only weakly, so once it is collected every
 * method that needs it silently does nothing.
 */
package com.velvadex.android.activity.record.shoehomebutton;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import java.lang.ref.WeakReference;

import unnamed.ShowHideAnimation;

/**
 * Defines an animation to show and hide a view. This animation is used to reveal and hide the 
 * FOTA alert icon.
 */
public class FotaViewState implements ShowHideAnimation {
    /**
     * Weak, so this object never keeps the icon alive; each use calls get() and skips its work on
     * null.
     */
    private WeakReference<Drawable> drawableWeakReference;
    
    /**
     * If drawable is null, draw will do nothing.
     * 
     * @param drawable drawable used to draw this icon.
     */
    public FotaViewState(Drawable drawable) {
        drawableWeakReference = new WeakReference<>(drawable);
    }
    
    @Override
    public void onPreHide(final View view, final int centerX, final int centerY) {
        // do nothing
    }
    
    @Override
    public void onPreShow(final View view, final int centerX, final int centerY) {
        final Drawable drawable = drawableWeakReference.get();
        if (drawable != null) {
            // Animates a half-size from 0 to half the intrinsic height. For example, a 48px icon
            // grows to 24, giving 48x48 bounds centered on (centerX, centerY); the overshoot
            // briefly passes 24 before settling.
            ValueAnimator growAnimation = ValueAnimator.ofInt(0, drawable.getIntrinsicHeight() / 2);
            growAnimation.setDuration(150);
            growAnimation.setInterpolator(new OvershootInterpolator());
            growAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // Looked up again on each frame because the drawable may be collected during
                    // the 150 ms run.
                    Drawable currentDrawable = drawableWeakReference.get();
                    if (currentDrawable != null) {
                        Integer value = (Integer) animation.getAnimatedValue();
                        currentDrawable.setBounds(centerX - value, centerY - value, centerX + value, centerY + value);
                        // Requests a redraw on the next frame so onShow paints the new bounds.
                        view.postInvalidateOnAnimation();
                    }
                }
            });
            growAnimation.start();
        }
    }
    
    @Override
    public void onHide(int alpha, Canvas canvas) {
        // do nothing
    }
    
    @Override
    public void onShow(int alpha, Canvas canvas) {
        Drawable drawable = drawableWeakReference.get();
        if (drawable != null) {
            drawable.draw(canvas);
        }
    }
    
    @Override
    public void clearState() {
        // do nothing
    }
    
}
