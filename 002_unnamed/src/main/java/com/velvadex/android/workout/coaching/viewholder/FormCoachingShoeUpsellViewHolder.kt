/*
 * Provides a view holder that inflates the shoe upsell layout without attaching it to the parent.
 * Its onBind binds nothing and throws ClassCastException for any model.
 */
package com.velvadex.android.workout.coaching.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.velvadex.android.R
import com.velvadex.android.workout.coaching.adapter.FormCoachingModuleHelper
import unnamed.FormCoachingViewHolder

class FormCoachingShoeUpsellViewHolder(parent: ViewGroup, coachingModuleHelper: FormCoachingModuleHelper) :
    FormCoachingViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.gait_coaching_shoe_upsell, parent, false), coachingModuleHelper) {
    override fun onBind(modelObject: Any) {
        throw ClassCastException()
    }
}
