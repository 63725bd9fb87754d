/*
 * Binds a shoe guide card. The learn-more button is always wired. The repeat-assessment button and
 * the alternate text appear only when the card has onboarding. Both buttons report fixed
 * interaction keys through the holder's card callback.
 */
package com.velvadex.android.device.shoehome.attributeCards.shoeGuide

import android.view.View
import com.velvadex.android.R
import com.velvadex.android.databinding.AtlasShoehomeCardGuideViewBinding
import unnamed.Card
import unnamed.CardViewHolder

class ShoeShoeGuideCardViewHolder(itemView: View) : CardViewHolder(itemView) {

    private val binding = AtlasShoehomeCardGuideViewBinding.bind(itemView)
    /**
     * The layout's own text is captured at construction, before any bind, so a recycled view can
     * be restored after an onboarding bind changed it.
     */
    private val defaultLearnMoreText: CharSequence = binding.atlasShoeGuideLearnMore.text

    override fun onBind(card: Card) {
        if (card !is ShoeShoeGuideCard) {
            return
        }

        // Set on every bind, so the listener always reports through this holder's current
        // callback.
        binding.atlasShoeGuideLearnMore.setOnClickListener {
            onLearnMoreClick(this, it)
        }
        val hasOnboarding = card.hasOnboarding
        if (hasOnboarding) {
            binding.atlasShoeGuideRepeatAssessment.visibility = View.VISIBLE
            binding.atlasShoeGuideRepeatAssessment.setOnClickListener {
                onReEvaluateClick(this, it)
            }
            // The onboarding branch changes the learn-more text; the else branch restores the
            // default text.
            binding.atlasShoeGuideLearnMore.setText(R.string.ua_devices_shoe_home_shoe_guide_button_copy)
        } else {
            // The button is hidden here and made visible again in the onboarding branch.
            binding.atlasShoeGuideRepeatAssessment.visibility = View.GONE
            binding.atlasShoeGuideLearnMore.text = defaultLearnMoreText
        }
    }

    /**
     * Sends "shoeGuideReEvaluate" with a null payload, and does nothing when no callback is set.
     */
    fun onReEvaluateClick(shoeGuideVh: ShoeShoeGuideCardViewHolder, view: View) {
        val cardCallback = shoeGuideVh.cardCallback
        cardCallback?.onInteraction("shoeGuideReEvaluate", null)
    }

    /**
     * Sends "shoeGuideLearnMore" with a null payload, and does nothing when no callback is set.
     */
    fun onLearnMoreClick(shoeGuideVh: ShoeShoeGuideCardViewHolder, view: View) {
        val cardCallback = shoeGuideVh.cardCallback
        cardCallback?.onInteraction("shoeGuideLearnMore", null)
    }
}
