/*
 * Fills the post-workout form-coaching header from the insight card model and the module helper.
 * It shows a headline personalised with the user's first name, the workout title and the formatted
 * workout date.
 */
package com.velvadex.android.workout.coaching.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.velvadex.android.R
import com.velvadex.android.ui.widget.TextView
import com.velvadex.android.workout.coaching.adapter.FormCoachingModuleHelper
import com.velvadex.android.workout.coaching.model.FormCoachingInsightCardModel

import unnamed.FormCoachingViewHolder

class FormCoachingHeaderViewHolder(parent: ViewGroup, coachingModuleHelper: FormCoachingModuleHelper) :
        FormCoachingViewHolder(LayoutInflater.from(parent.context)
                               .inflate(R.layout.post_workout_form_coaching_header, parent, false), coachingModuleHelper) {

    override fun onBind(modelObject: Any) {
        val model = modelObject as FormCoachingInsightCardModel
        val itemView = itemView
        // The three text views are looked up on every bind rather than being cached in fields.
        val titleText = itemView.findViewById<View>(R.id.coaching_title) as TextView
        val workoutNameText = itemView.findViewById<View>(R.id.workout_name) as TextView
        val workoutDateText = itemView.findViewById<View>(R.id.workout_date) as TextView
        // With no current user, the name falls back to an empty string instead of failing. The
        // focus-on-this card does the opposite and checks hasCurrentUser first.
        val userName = coachingModuleHelper.userManager.currentUser?.firstName ?: ""
        titleText.text = coachingModuleHelper.getHeadline(model.headline, userName)
        workoutNameText.text = model.workoutTitle
        workoutDateText.text = coachingModuleHelper.dateTimeFormat.formatWorkoutDate(model.workoutDate)
    }
}
