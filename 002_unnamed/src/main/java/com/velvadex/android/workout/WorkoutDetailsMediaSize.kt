package com.velvadex.android.workout

import android.view.View
import android.view.ViewGroup
import com.velvadex.android.R

/**
 * Sizes the workout details media (the map card, the map-and-photos row) for where it stands (written from its callers): filling
 * its pane (the two-pane window, isWorkoutDetailsTwoPaneWindow) it takes the pane's whole height; in the
 * list it keeps the height its layout gives.
 */
object WorkoutDetailsMediaSize {

    /** The row's view: the pane's height when it fills the pane, else its content's. */
    fun applyContainer(container: View, fillsPane: Boolean) {
        val params = container.layoutParams ?: return
        params.height = if (fillsPane) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
        container.layoutParams = params
    }

    /** The media view: stretched over the pane when it fills it, else the list's media height. */
    fun applyMedia(media: View, fillsPane: Boolean) {
        val params = media.layoutParams ?: return
        params.height = if (fillsPane) ViewGroup.LayoutParams.MATCH_PARENT
            else media.resources.getDimensionPixelSize(R.dimen.workout_details_media_height)
        media.layoutParams = params
    }

    /** The paged list of the media row: stretched over the pane when it fills it, else its pages' height. */
    fun applyStretch(media: View, fillsPane: Boolean) {
        val params = media.layoutParams ?: return
        params.height = if (fillsPane) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
        media.layoutParams = params
    }
}
