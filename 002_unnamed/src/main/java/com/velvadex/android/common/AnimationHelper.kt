/*
 * Runs a 300 ms ValueAnimator that writes each frame's integer height into the view's layout
 * params, going from 0 up to expandedHeightPx or back down to 0.
 */
package com.velvadex.android.common

import android.animation.ValueAnimator
import android.view.View

/**
 * Expands a view from no height to the given height, or collapses it back and hides it.
 */
class AnimationHelper(private val expandedHeightPx: Int) {

    enum class Type {
        EXPANDED,
        COLLAPSED
    }

    fun start(view: View?, type: Type) {
        if (view == null) return
        // The view is shown before the first frame so that its growth is visible from height 0.
        if (type == Type.EXPANDED) view.visibility = View.VISIBLE
        val from = if (type == Type.EXPANDED) 0 else expandedHeightPx
        val to = if (type == Type.EXPANDED) expandedHeightPx else 0
        ValueAnimator.ofInt(from, to).apply {
            duration = DURATION_MS
            addUpdateListener {
                // Assigning layoutParams again makes the view lay out at the new height.
                view.layoutParams = view.layoutParams.apply { height = it.animatedValue as Int }
                // The view is hidden only on the final frame, so it stays visible while it
                // shrinks.
                if (type == Type.COLLAPSED && it.animatedFraction == 1f) {
                    view.visibility = View.GONE
                }
            }
            start()
        }
    }

    private companion object {
        const val DURATION_MS = 300L
    }
}
