/*
 * Shows or hides a form coaching banner in the workout details list depending on the bound model,
 * and opens the form coaching screen through the UI interaction callback. A model flagged for
 * immediate launch both opens the screen and shows the banner; one that allows coaching only shows
 * the banner; otherwise the row is hidden and, when ineligibility properties exist, a denial event
 * is tracked. Any other data simply hides the row.
 */
package com.velvadex.android.workout.adapter.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.velvadex.android.R
import com.velvadex.android.workout.FragmentLaunchParams
import com.velvadex.android.workout.adapter.WorkoutDetailsModuleHelper
import com.velvadex.android.workout.coaching.FormCoachingFragment
import com.velvadex.android.workout.model.WorkoutDetailsCoachingModel
import com.fennora.baselayer.component.button.Button
import unnamed.UiInteractionAware
import unnamed.UiInteractionCallback
import unnamed.WorkoutDetailsViewHolder

class WorkoutDetailsCoachingViewHolder(parent: ViewGroup, moduleHelper: WorkoutDetailsModuleHelper) :
    WorkoutDetailsViewHolder(
        LayoutInflater.from(parent.context)
                .inflate(R.layout.workout_detail_gait_coaching_bar, parent, false), moduleHelper
), UiInteractionAware {

    private lateinit var interactionCallback: UiInteractionCallback

    override fun onBind(data: Any?) {
        if (data is WorkoutDetailsCoachingModel) {
            // This path needs interactionCallback set and a non-null formCoachingScreenModel, or
            // the launch throws.
            if (data.immediatelyLaunchFormCoachingFragment) {
                launchFormCoachingFragment(data)
                showFormCoaching(data)
            } else if (data.shouldShowFormCoaching) {
                showFormCoaching(data)
            } else {
                hideView(itemView)
                trackFormCoachingIneligibilityAnalytics(data)
            }
        } else {
            hideView(itemView)
        }
    }

    override fun setUiInteractionCallback(callback: UiInteractionCallback) {
        interactionCallback = callback
    }

    private fun launchFormCoachingFragment(data: WorkoutDetailsCoachingModel) {
        // Sends the launchFragment command with this row's adapter position and a
        // FragmentLaunchParams naming the fragment class and its arguments.
        interactionCallback.onInteraction(
            adapterPosition, "launchFragment",
            FragmentLaunchParams(
                FormCoachingFragment::class.java,
                FormCoachingFragment.createArgs(data.formCoachingScreenModel!!)
            )
        )
    }

    private fun showFormCoaching(data: WorkoutDetailsCoachingModel) {
        showView(itemView)

        prepareGaitCoachingBanner()

        val button: Button = itemView.findViewById(R.id.coaching_view_button)
        // Each bind installs a new listener holding the current model, so a recycled holder
        // launches with the latest data.
        button.setOnClickListener(MyFormCoachingClickListener(data))
    }

    private fun prepareGaitCoachingBanner() {
        val res = itemView.context.resources
        val layout: ConstraintLayout = itemView.findViewById(R.id.form_coaching_banner)
        val gaitCoachingBannerTitle: TextView = itemView.findViewById(R.id.coaching_title)

        // display the layout
        layout.visibility = View.VISIBLE

        // title
        gaitCoachingBannerTitle.setText(res.getString(R.string.coaching_bar_title))
    }

    private fun trackFormCoachingIneligibilityAnalytics(data: WorkoutDetailsCoachingModel) {
        val formCoachingScreenModel = data.formCoachingScreenModel
        if (formCoachingScreenModel != null) {
            val properties = formCoachingScreenModel
                .ineligibilityTrackingProperties
            // Nothing is tracked when the model has no screen model or its ineligibility
            // properties are empty.
            if (!properties.isEmpty()) {
                moduleHelper.analyticsManager.trackGenericEvent(
                    "form_coaching_denied", properties)
            }
        }
    }

    /**
     * Inner so it can reach the holder's moduleHelper and launchFormCoachingFragment; a tap tracks
     * the tap event before launching.
     */
    inner class MyFormCoachingClickListener(private val data: WorkoutDetailsCoachingModel) :
        View.OnClickListener {
        override fun onClick(v: View) {
            moduleHelper.analyticsManager
                    .trackGenericEvent("coaching_banner_tapped", null)
            launchFormCoachingFragment(data)
        }
    }
}
