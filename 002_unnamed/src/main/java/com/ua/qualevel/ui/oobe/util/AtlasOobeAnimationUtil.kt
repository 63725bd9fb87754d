/*
 * Creates a fresh endless rotation animator on every call, so each caller owns and must cancel its
 * own instance.
 */
package com.ua.qualevel.ui.oobe.util

import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator

/**
 * Animation utility for OOBE flow
 */
object AtlasOobeAnimationUtil {

    private const val ANIMATION_DURATION = 1000

    @JvmStatic
    fun getRotationAnimation(): ValueAnimator {
        // Each cycle sweeps from 0 to 360 over 1000 ms at constant speed, then restarts from 0
        // with no end.
        val rotationAnimation = ValueAnimator.ofFloat(0.0f, 360.0f)
        rotationAnimation.duration = ANIMATION_DURATION.toLong()
        rotationAnimation.repeatCount = ValueAnimator.INFINITE
        rotationAnimation.repeatMode = ValueAnimator.RESTART
        val linearInterpolator = LinearInterpolator()
        rotationAnimation.interpolator = linearInterpolator
        return rotationAnimation
    }
}
