/*
 * Binds the combined upsell card in the form-coaching list. When the card model's shouldShow is
 * true, the upgrade button gets a click listener that hands a premium-upgrade argument bundle to
 * the interaction callback. Otherwise the item view is passed to hideView. The callback arrives
 * separately through setUiInteractionCallback, and it must be set before the button is clicked.
 */
package com.velvadex.android.workout.coaching.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.velvadex.android.R
import com.velvadex.android.premium.PremiumUpgradeArgBuilder
import com.velvadex.android.ui.widget.Button
import com.velvadex.android.workout.coaching.adapter.FormCoachingModuleHelper
import com.velvadex.android.workout.coaching.model.FormCoachingCombinedUpsellCardModel

import unnamed.UiInteractionCallback
import unnamed.FormCoachingViewHolder
import unnamed.UiInteractionAware

class FormCoachingCombinedUpsellViewHolder(parent: ViewGroup, coachingModuleHelper: FormCoachingModuleHelper) :
        FormCoachingViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.gait_coaching_combined_upsell, parent, false), coachingModuleHelper), UiInteractionAware {
    internal lateinit var upgradeButton: Button
    private lateinit var interactionCallback: UiInteractionCallback

    override fun onBind(modelObject: Any) {
        val model = modelObject as FormCoachingCombinedUpsellCardModel

        val shouldShow = model.shouldShow
        val view = this.itemView
        if (shouldShow) {
            this.upgradeButton = view.findViewById(R.id.upgrade_btn)
            // A new listener is attached on every bind, replacing any listener left by an earlier
            // bind of this recycled holder.
            this.upgradeButton.setOnClickListener(MyUpgradeButtonListener())
        } else {
            hideView(view)
        }
    }

    override fun setUiInteractionCallback(interactionCallback: UiInteractionCallback) {
        this.interactionCallback = interactionCallback
    }

    inner class MyUpgradeButtonListener : View.OnClickListener {
        override fun onClick(view: View) {
            val builder = PremiumUpgradeArgBuilder.getBuilder().setIsRoot(false).setIsNag(false).setEntryPoint("form_coaching_combined")
            val bundle = builder.build()
            // adapterPosition is read at click time, so it gives the holder's current list
            // position. If no callback was ever set, the lateinit property throws
            // UninitializedPropertyAccessException here.
            interactionCallback.onInteraction(adapterPosition, "launch_premium_upsell", bundle)
        }
    }
}
