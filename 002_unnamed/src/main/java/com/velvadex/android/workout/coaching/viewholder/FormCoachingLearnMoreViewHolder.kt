/*
 * Binds the learn-more card, whose button opens the shoe-guide web page at the section for the
 * insight's metric. onBind picks the content anchor and attaches a listener that holds it. On
 * click, the listener builds a localized URL and asks the interaction callback to launch
 * ShoeGuideWebFragment with those arguments. setUiInteractionCallback must run before any click.
 */
package com.velvadex.android.workout.coaching.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.velvadex.android.ContentAnchorType
import com.velvadex.android.R
import com.velvadex.android.ShoeGuideWebFragment
import com.velvadex.android.ui.widget.Button
import com.velvadex.android.workout.FragmentLaunchParams
import com.velvadex.android.workout.coaching.FormCoachingHelper
import com.velvadex.android.workout.coaching.adapter.FormCoachingModuleHelper
import com.velvadex.android.workout.coaching.model.FormCoachingLearnMoreCardModel

import java.util.Locale

import unnamed.UiInteractionCallback
import unnamed.FormCoachingViewHolder
import unnamed.UiInteractionAware

class FormCoachingLearnMoreViewHolder(parent: ViewGroup, coachingModuleHelper: FormCoachingModuleHelper) :
        FormCoachingViewHolder(LayoutInflater.from(parent.context)
                               .inflate(R.layout.gait_coaching_learn_more_card, parent, false), coachingModuleHelper), UiInteractionAware {

    private lateinit var interactionCallback: UiInteractionCallback

    override fun onBind(modelObject: Any) {
        val coachingLearnMoreCardModel = modelObject as FormCoachingLearnMoreCardModel
        val insight = coachingLearnMoreCardModel.formCoachingScreenModel.workoutInsight
        val leaMoreButton = itemView.findViewById<Button>(R.id.learn_more_button)
        // Only the stride-length type id maps to STRIDE. Every other id, including ids outside
        // FormCoachingHelper.DataType, falls back to CADENCE.
        val contentAnchorType = if (insight.dataTypeId == FormCoachingHelper.DataType.STRIDE_LENGTH.type)
            ContentAnchorType.STRIDE
        else
            ContentAnchorType.CADENCE

        leaMoreButton.setOnClickListener(LeanMoreListener(contentAnchorType))
    }

    override fun setUiInteractionCallback(interactionCallback: UiInteractionCallback) {
        this.interactionCallback = interactionCallback
    }

    inner class LeanMoreListener(private val contentAnchorType: ContentAnchorType) : View.OnClickListener {

        override fun onClick(v: View) {
            // The default locale is read when the button is clicked, not at bind time, so a locale
            // change between bind and click shows up in the URL.
            val locale = Locale.getDefault()
            val args = ShoeGuideWebFragment.createArgs(
                ShoeGuideWebFragment.getLocalizedUrl(locale, contentAnchorType))
            // The fragment class and its arguments travel together in FragmentLaunchParams under
            // the launchFragment key, and the callback's owner performs the navigation.
            interactionCallback.onInteraction(adapterPosition,
                                              "launchFragment",
                                              FragmentLaunchParams(ShoeGuideWebFragment::class.java, args))
        }
    }

}
