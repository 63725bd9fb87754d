package com.velvadex.android.device.shoehome.attributeCards.shoeGuide

import android.view.View
import com.velvadex.android.R
import com.velvadex.android.databinding.AtlasShoehomeCardGuideViewBinding
import unnamed.Card
import unnamed.CardViewHolder

class ShoeShoeGuideCardViewHolder(itemView: View) : CardViewHolder(itemView) {

    private val binding = AtlasShoehomeCardGuideViewBinding.bind(itemView)

    override fun onBind(card: Card) {
        if (card !is ShoeShoeGuideCard) {
            return
        }

        // The listener is set on every bind, replacing the previous one, so recycling does not
        // stack handlers.
        binding.atlasShoeGuideLearnMore.setOnClickListener {
            onLearnMoreClick(this, it)
        }
        val hasOnboarding = card.hasOnboarding
        if (hasOnboarding) {
            binding.atlasShoeGuideRepeatAssessment.setOnClickListener {
                onReEvaluateClick(this, it)
            }
            // Only the onboarding branch changes the learn-more text; the else branch does not
            // restore it.
            binding.atlasShoeGuideLearnMore.setText(R.string.ua_devices_shoe_home_shoe_guide_button_copy)
        } else {
            // The button is hidden here but never made visible again, so a recycled holder later
            // bound to an onboarded card keeps it hidden.
            binding.atlasShoeGuideRepeatAssessment.visibility = View.GONE
        }
    }

    fun onReEvaluateClick(shoeGuideVh: ShoeShoeGuideCardViewHolder, view: View) {
        val cardCallback = shoeGuideVh.cardCallback
        cardCallback?.onInteraction("shoeGuideReEvaluate", null)
    }

    fun onLearnMoreClick(shoeGuideVh: ShoeShoeGuideCardViewHolder, view: View) {
        val cardCallback = shoeGuideVh.cardCallback
        cardCallback?.onInteraction("shoeGuideLearnMore", null)
    }
}
