package com.velvadex.android.workout.adapter

import android.view.ViewGroup

import com.velvadex.android.workout.adapter.viewholder.WorkoutDetailsMapAndPhotoViewHolder
import com.velvadex.android.workout.model.WorkoutDetailsMapAndPhotoModel

import unnamed.UiInteractionCallback

/**
 * Owns a single [WorkoutDetailsMapAndPhotoViewHolder] and its horizontal adapter,
 * and parents its view to whichever container it is attached to.
 */
class WorkoutDetailsMediaHost(
    inflationParent: ViewGroup,
    moduleHelper: WorkoutDetailsModuleHelper,
    uiInteractionCallback: UiInteractionCallback
) {

    /**
     * One holder is inflated against inflationParent and reused for the host's whole lifetime. It
     * is set up once with its own horizontal adapter and callback.
     */
    private val holder = WorkoutDetailsMapAndPhotoViewHolder(inflationParent, moduleHelper).apply {
        setUp(WorkoutDetailHorizontalAdapter(moduleHelper))
        setUiInteractionCallback(uiInteractionCallback)
    }

    // Skip re-binding when an equal model is already bound.
    private var boundModel: WorkoutDetailsMapAndPhotoModel? = null

    /** Parent the shared media view to [container], swapping it in from wherever it lived. */
    fun attachTo(container: ViewGroup, fillsPane: Boolean) {
        val mediaView = holder.itemView
        // Identity check: when the view is already in this container, the remove and re-add are
        // skipped. A view may have only one parent, so it is detached from its old one first.
        if (mediaView.parent !== container) {
            (mediaView.parent as? ViewGroup)?.removeView(mediaView)
            container.addView(mediaView)
        }
        // Applied on every call, even when the container did not change.
        holder.setFillsPane(fillsPane)
    }

    fun bind(model: WorkoutDetailsMapAndPhotoModel) {
        // Equality uses the model's equals. An equal model leaves the current binding in place,
        // while null never matches because model is non-null.
        if (model == boundModel) return
        boundModel = model
        holder.onBind(model)
    }
}
