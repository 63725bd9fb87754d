/*
 * Builds a vertical row with the selected type item on top and a strip of recent types below it.
 * Both views are created once per holder, and each bind refreshes them from the model. A tap on a
 * recent type reports "changeActivity" to the screen. It then writes the type into the model and
 * rebinds, so the row changes without waiting for a new model.
 */
package com.velvadex.android.activity.settings.workoutsettings.adapter.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.velvadex.android.R
import com.velvadex.android.activity.activitytype.ActivityTypesFragment
import com.velvadex.android.activity.settings.workoutsettings.adapter.module.WorkoutSettingsModuleHelper
import com.velvadex.android.activity.settings.workoutsettings.model.WorkoutSettingsSelectActivityModel
import com.velvadex.android.databinding.RecordSettingIconItemBinding
import com.velvadex.android.databinding.RecordSettingListItemBinding
import com.velvadex.android.workout.FragmentLaunchParams

/**
 * The workout's activity type and the user's recent ones: a tap on the type opens the activity type picker for a result
 * (request code 1); a tap on a recent type picks it ("changeActivity").
 */
class WorkoutSettingsSelectActivityViewHolder(parent: ViewGroup, moduleHelper: WorkoutSettingsModuleHelper) : WorkoutSettingsViewHolder(
    LinearLayout(parent.context).apply {
        orientation = LinearLayout.VERTICAL
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }, moduleHelper) {

    // Inflated into the root once and kept for the holder's life.
    private val selected = RecordSettingListItemBinding.inflate(LayoutInflater.from(parent.context), itemView as ViewGroup, true)
    // A LinearLayout defaults to horizontal, so the recent types sit side by side.
    private val recents = LinearLayout(parent.context).also { (itemView as ViewGroup).addView(it) }

    override fun onBind(module: Any?) {
        val model = module as WorkoutSettingsSelectActivityModel
        selected.settingTitle.text = model.activityType.name
        selected.mvpIcon.visibility = View.GONE
        selected.root.setOnClickListener {
            // Opens the activity type picker for a result with request code 1, keyed by the row's
            // position value.
            interactionCallback.onInteraction(model.position.value, "launchFragment",
                FragmentLaunchParams(ActivityTypesFragment::class.java, ActivityTypesFragment.createArgs(false, false), 1))
        }
        // Clears the recent items from any previous bind before adding new ones.
        recents.removeAllViews()
        for (activityType in model.recentActivities) {
            val item = RecordSettingIconItemBinding.inflate(LayoutInflater.from(itemView.context), recents, true)
            item.iconText.text = activityType.name
            item.mvpIcon.visibility = View.GONE
            // Marks the recent type that equals the model's current type as selected.
            item.root.isSelected = activityType == model.activityType
            item.root.setOnClickListener {
                // The screen is told first. Setting the model's type and rebinding then moves the
                // selection and the title to the tapped type.
                interactionCallback.onInteraction(model.position.value, "changeActivity", activityType)
                model.activityType = activityType
                onBind(model)
            }
        }
    }

    override fun onRecycled() {}
}
