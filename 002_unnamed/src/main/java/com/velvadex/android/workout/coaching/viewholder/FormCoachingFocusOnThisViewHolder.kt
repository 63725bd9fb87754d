/*
 * Binds the focus-on-this card by filling its title and a single bullet from the last entry of the
 * insight's descriptions. Both texts are personalised with the current user's first name through
 * the module helper. onBind looks up the title and the bullet container before
 * populateInsightCoachingTip runs, and that order must be kept or the lateinit fields throw. When
 * shouldShow is false, the item view goes to hideView instead.
 */
package com.velvadex.android.workout.coaching.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.velvadex.android.R
import com.velvadex.android.activity.components.BulletTextItemView
import com.velvadex.android.common.MmfLogger
import com.velvadex.android.ui.widget.TextView
import com.velvadex.android.workout.coaching.adapter.FormCoachingFocusOnThisModule
import com.velvadex.android.workout.coaching.adapter.FormCoachingModuleHelper
import com.velvadex.android.workout.coaching.model.FormCoachingInsightCardModel

import unnamed.FormCoachingViewHolder

class FormCoachingFocusOnThisViewHolder(parent: ViewGroup,
                                        coachingModuleHelper: FormCoachingModuleHelper) :
    FormCoachingViewHolder(LayoutInflater.from(parent.context)
                                                       .inflate(R.layout.gait_coaching_focus_on_this_card, parent, false),
               coachingModuleHelper) {

    private lateinit var cardTitle: TextView
    private lateinit var bulletTextContainer: LinearLayout

    private fun populateInsightCoachingTip(model: FormCoachingInsightCardModel) {
        val detail = model.insightConfig.insightDetail
        val descriptions = detail.descriptions
        val userManager = coachingModuleHelper.userManager
        // Three conditions must all hold: there is a current user, the title is non-null and there
        // is at least one description. If any of them fails, or the last description is null, only
        // an error is logged, and the views keep whatever an earlier bind put in them.
        if (userManager.hasCurrentUser() && detail.descriptionTitle != null && !descriptions.isEmpty()) {
            if (descriptions[descriptions.size - 1] != null) {
                val formattedDescription = coachingModuleHelper.formatDescriptionWithFirstName(
                    detail.descriptionTitle!!, userManager.currentUser.firstName
                )
                cardTitle.text = formattedDescription

                // Clearing first stops a recycled holder from stacking bullets, so after a
                // successful bind the container holds exactly one bullet.
                bulletTextContainer.removeAllViews()
                // Only the last description is shown. With three descriptions, index 2 is used and
                // the first two are ignored.
                val coachingTip = descriptions[descriptions.size - 1]

                val formattedCoachingTip = coachingModuleHelper.formatDescriptionWithFirstName(
                    coachingTip, userManager.currentUser.firstName
                )

                val view = BulletTextItemView(
                    coachingModuleHelper.context,
                    formattedCoachingTip
                ).view
                bulletTextContainer.addView(view)
                return
            }
        }

        MmfLogger.error(FormCoachingFocusOnThisModule::class.java, "populateInsight insight null or empty")
    }

    override fun onBind(modelObject: Any) {
        val model = modelObject as FormCoachingInsightCardModel
        val shouldShow = model.shouldShow
        val view = this.itemView
        if (shouldShow) {
            cardTitle = view.findViewById<View>(R.id.card_title) as TextView
            bulletTextContainer = view.findViewById<View>(R.id.bullet_text_container) as LinearLayout
            populateInsightCoachingTip(model)
        } else {
            hideView(view)
        }
    }


}
