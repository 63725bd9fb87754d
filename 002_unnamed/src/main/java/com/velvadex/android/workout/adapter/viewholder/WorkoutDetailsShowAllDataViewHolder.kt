/*
 * Shows or hides a "show all data" row for a workout. On the first bind the model's
 * shouldShowViewMoreDataButton is null, so showLineGraph works it out from the line graph configs
 * for the workout's time series. It stores the answer in the model and calls onBind again, which
 * then shows or hides the row. Clicking the button asks the interaction callback to launch
 * WorkoutAnalysisFragment for that workout.
 */
package com.velvadex.android.workout.adapter.viewholder

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.velvadex.android.R
import com.velvadex.android.workout.FragmentLaunchParams
import com.velvadex.android.workout.WorkoutAnalysisFragment
import com.velvadex.android.workout.adapter.WorkoutDetailsModuleHelper
import com.velvadex.android.workout.model.WorkoutDetailsShowAllDataModel
import com.ua.zenvenix.Entity
import com.ua.zenvenix.workout.WorkoutImpl
import com.ua.zenvenix.workout.WorkoutRef
import com.fennora.baselayer.component.listitem.ListItemIcon
import unnamed.UiInteractionAware
import unnamed.UiInteractionCallback
import unnamed.WorkoutDetailsViewHolder
import unnamed.layoutInflater

class WorkoutDetailsShowAllDataViewHolder(
    parent: ViewGroup,
    moduleHelper: WorkoutDetailsModuleHelper
) : WorkoutDetailsViewHolder(
    parent.layoutInflater(moduleHelper).inflate(R.layout.workout_detail_show_all_data_view, parent, false),
    moduleHelper
), UiInteractionAware {

    private val viewAllDataButton: ListItemIcon = itemView.findViewById(R.id.showAllData)
    /**
     * Must be set through setUiInteractionCallback before any click, or reading it in onClick
     * throws.
     */
    private lateinit var interactionCallback: UiInteractionCallback

    override fun onBind(model: Any?) {
        if (model is WorkoutDetailsShowAllDataModel) {
            val shouldShowViewMoreDataButton = model.shouldShowViewMoreDataButton
            // Null means not yet computed; because the result is cached in the model, later binds
            // skip the graph lookup.
            if (shouldShowViewMoreDataButton != null) {
                // This only becomes true when there are chart graphs to display
                if (shouldShowViewMoreDataButton) {
                    itemView.setVisibility(View.VISIBLE)
                    viewAllDataButton.setVisibility(View.VISIBLE)
                    // A fresh listener on each bind captures the model currently shown.
                    viewAllDataButton.setOnClickListener(MyShowAllDataButtonClickListener(model))
                } else {
                    hideView(itemView)
                }
            } else {
                // Recursion stops after one level because showLineGraph always leaves the flag
                // non-null.
                showLineGraph(model)
            }
        }
    }

    override fun setUiInteractionCallback(interactionCallback: UiInteractionCallback) {
        this.interactionCallback = interactionCallback
    }

    private fun showLineGraph(model: WorkoutDetailsShowAllDataModel) {
        if ((model.workout as WorkoutImpl).timeSeriesData != null) {
            val configs = moduleHelper.lineGraphHelper.getConfigs(model.workout.timeSeriesData)
            // For example, two configs give true and the button shows, while an empty or null list
            // gives false and the row is hidden.
            model.shouldShowViewMoreDataButton = (configs != null && configs.size >= 1)
        } else {
            model.shouldShowViewMoreDataButton = false
        }
        onBind(model)
    }

    /**
     * OnClick listener for "View All Data" button
     */
    inner class MyShowAllDataButtonClickListener(
        private val model: WorkoutDetailsShowAllDataModel) : View.OnClickListener {

        override fun onClick(v: View) {
            val workoutKey = (model.workout as Entity<WorkoutRef>).ref
            val workoutDisplayParams = (model.workout as WorkoutImpl).referenceKey

            // Arguments are built from the workout's ref and its referenceKey, then given a
            // starting chart type.
            val args: Bundle = WorkoutAnalysisFragment.createArgs(workoutKey, workoutDisplayParams)
            WorkoutAnalysisFragment.addStartingChartType(args, 6)

            // The callback receives this row's adapter position, the "launchFragment" action and
            // the fragment class with its args.
            interactionCallback.onInteraction(
                    adapterPosition, "launchFragment",
                    FragmentLaunchParams(WorkoutAnalysisFragment::class.java, args)
            )
        }
    }
}
