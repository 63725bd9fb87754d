/*
 * Holds the footer row of the form-coaching list, inflated from its own layout, with nothing to
 * bind.
 */
package com.velvadex.android.workout.coaching.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup

import com.velvadex.android.R
import com.velvadex.android.workout.coaching.adapter.FormCoachingModuleHelper

import unnamed.FormCoachingViewHolder

class FormCoachingFooterViewHolder(parent: ViewGroup, coachingModuleHelper: FormCoachingModuleHelper) :
        FormCoachingViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.gait_coaching_footer, parent, false), coachingModuleHelper) {

    /**
     * The model is ignored, and the inflated layout is shown unchanged.
     */
    override fun onBind(modelObject: Any) {
    }
}
