/*
 * Drives a progress bar from the animation's interpolated time, so the bar's value follows
 * whatever duration and interpolator the caller sets before starting it.
 */
package com.velvadex.android.ui;

import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ProgressBar;

/**
 * Moves a progress bar's progress from one value to another over the animation's duration.
 */
public class ProgressBarAnimation extends Animation {
    private final ProgressBar progressBar;
    private final int from;
    private final int to;

    public ProgressBarAnimation(ProgressBar progressBar, int from, int to) {
        this.progressBar = progressBar;
        this.from = from;
        this.to = to;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        super.applyTransformation(interpolatedTime, t);
        // The value is linearly interpolated and truncated: with from 20, to 80 and time 0.5, the
        // progress becomes 20 + 60 × 0.5 = 50.
        progressBar.setProgress((int) (from + (to - from) * interpolatedTime));
    }
}
