/*
 * Binds a form-coaching tip card. onBind casts the model and, when the card should show, finds the
 * bullet container and fills it with bullet views. Each bullet comes from one insight description,
 * personalised with the user's first name through coachingModuleHelper.
 */
package com.velvadex.android.workout.coaching.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import com.velvadex.android.R
import com.velvadex.android.activity.components.BulletTextItemView
import com.velvadex.android.common.MmfLogger
import com.velvadex.android.workout.coaching.adapter.FormCoachingModuleHelper
import com.velvadex.android.workout.coaching.model.FormCoachingInsightCardModel

import unnamed.FormCoachingViewHolder

internal class FormCoachingTipViewHolder(parent: ViewGroup, coachingModuleHelper: FormCoachingModuleHelper) :
    FormCoachingViewHolder(
        LayoutInflater.from(parent.context).inflate(
            R.layout.post_workout_form_coaching_tip_card,
            parent,
            false
        ),
        coachingModuleHelper
    ) {

    private lateinit var bulletTextContainer: LinearLayout

    /**
     * Passing any model other than FormCoachingInsightCardModel throws ClassCastException at the
     * cast.
     */
    override fun onBind(modelObject: Any) {
        val model = modelObject as FormCoachingInsightCardModel
        if (model.shouldShow) {
            with(itemView) {
                bulletTextContainer = findViewById(R.id.bullet_text_container)
                populateCoachingTip(model)
            }
        } else {
            hideView(itemView)
        }
    }

    private fun populateCoachingTip(
        model: FormCoachingInsightCardModel
    ) {
        // Only builds bullets when the insight has at least one; otherwise logs and leaves the
        // container as it was.
        if (model.insightConfig.insightDetail.descriptions.size > 0) {
            // Clearing first keeps a recycled holder that is bound again from stacking bullets
            // left over from an earlier bind.
            bulletTextContainer.removeAllViews()
            val bullets = model.insightConfig.insightDetail.descriptions
            val title = model.insightConfig.insightDetail.descriptionTitle
            // When a description title exists, the last description is left out. For example,
            // three descriptions with a title give endIndex 1, so indices 0 and 1 render. One
            // description with a title gives the empty range 0..-1, so nothing is added.
            val endIndex = if (title != null) bullets.size - 2 else bullets.size - 1
            for (i in 0..endIndex) {
                val description = model.insightConfig.insightDetail.descriptions[i]
                // Null entries are skipped, so the container can hold fewer bullets than the range
                // covers.
                description?.let {
                    val formattedDescription = coachingModuleHelper.formatDescriptionWithFirstName(
                        description, model.firstName
                    )
                    val viewItem = BulletTextItemView(coachingModuleHelper.context, formattedDescription)
                    bulletTextContainer.addView(viewItem.view)
                }
            }
        } else {
            MmfLogger.error(
                FormCoachingTipViewHolder::class.java,
                "populateCoachingTip insight null or empty"
            )
        }
    }
}
