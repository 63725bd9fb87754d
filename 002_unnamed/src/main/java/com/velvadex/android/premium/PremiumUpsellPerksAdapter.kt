/*
 * Feeds a RecyclerView with a header row, a rating row and then one text row per premium perk.
 * Positions 0 and 1 are fixed, so perk positions are offset by two from the list index. The same
 * view-type constants choose both which holder onCreateViewHolder builds and which populate call
 * onBindViewHolder makes. Perks only accumulate through addItems.
 */
package com.velvadex.android.premium

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.velvadex.android.R
import com.velvadex.android.common.util.TextViewDrawableUtil
import com.velvadex.android.premium.model.PremiumUpgradeFeatureItem
import com.velvadex.android.ui.view.BaseRecyclerAdapter
import com.velvadex.android.ui.view.BaseViewHolder
import com.velvadex.android.ui.widget.TextView

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

/**
 * The constructor takes no arguments; the application Context comes from field injection.
 */
class PremiumUpsellPerksAdapter @Inject constructor() : BaseRecyclerAdapter<RecyclerView.ViewHolder>() {
    @ApplicationContext
    @Inject
    lateinit var context: Context

    /**
     * Never cleared. addItems appends to it without issuing any adapter notification.
     */
    private val premiumPerksList = ArrayList<PremiumUpgradeFeatureItem>()

    fun addItems(perks: ArrayList<PremiumUpgradeFeatureItem>) {
        premiumPerksList.addAll(perks)
    }

    // Add two for the header and rating rows
    override fun getItemCount() = premiumPerksList.size + 2

    /**
     * Example with three perks: itemCount is 5, so position 0 is the header, 1 is the rating row
     * and 2 to 4 are perks.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == 0) {
            return HEADER_POSITION
        }
        if (position == 1) {
            return RATING_POSITION
        }
        if (position < itemCount) {
            return PERK_POSITION
        }

        return FOOTER_POSITION
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        // Subtracting two skips the header and rating rows; for example, position 2 binds
        // premiumPerksList[0].
        if (getItemViewType(position) == PERK_POSITION) {
            (holder as PremiumUpsellPerkViewHolder)
                    .populate(premiumPerksList[position - 2], context)
        }

        if (getItemViewType(position) == RATING_POSITION) {
            (holder as RatingViewHolder).populate(context)
        }

        if (getItemViewType(position) == HEADER_POSITION) {
            (holder as HeaderViewHolder).populate(context)
        }
    }

    /**
     * Any view type without a match gets a plain BaseViewHolder inflated from the footer layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            PERK_POSITION ->  return PremiumUpsellPerkViewHolder(LayoutInflater.from(parent.context)
                    .inflate(R.layout.premium_perk_list_item, parent, false))

            HEADER_POSITION ->  return HeaderViewHolder(LayoutInflater.from(parent.context)
                    .inflate(R.layout.premium_upsell_list_header, parent, false))

            RATING_POSITION ->  return RatingViewHolder(LayoutInflater.from(parent.context)
                    .inflate(R.layout.premium_upsell_rating_item, parent, false))

            else ->  return BaseViewHolder(LayoutInflater.from(parent.context)
                    .inflate(R.layout.onboarding_upsell_list_footer, parent, false))
        }
    }

    /**
     * Despite their names, these values are view types, not list positions.
     */
    companion object {
        const val PERK_POSITION = 1
        const val HEADER_POSITION = 2
        const val FOOTER_POSITION = 4
        const val RATING_POSITION = 3
    }

    class PremiumUpsellPerkViewHolder(itemView: View) : BaseViewHolder(itemView) {

        /**
         * The layout's root must be the app's TextView widget; otherwise the cast throws when the
         * holder is created.
         */
        private val textView = itemView as TextView

        fun populate(listItem: PremiumUpgradeFeatureItem, context: Context) {
            textView.text = listItem.text
        }
    }

    class RatingViewHolder(itemView: View) : BaseViewHolder(itemView) {

        private val textView = itemView as TextView

        fun populate(context: Context) {
            // Formats premium_rating_text with the rating string and the count string as its two
            // arguments.
            textView.text  = context.getString(R.string.premium_rating_text,
                    context.getString(R.string.premium_rating),
                    context.getString(R.string.rating_count))
        }
    }

    class HeaderViewHolder(itemView: View) : BaseViewHolder(itemView) {

        private val textView = itemView as TextView

        fun populate(context: Context) {
            // Sets the title text with an icon drawn after it, through TextViewDrawableUtil.
            TextViewDrawableUtil.baseAlignDrawableEnd(context,
                    textView,
                    R.drawable.mvp_upsell_title_icon,
                    R.string.premium_upsell_title)
        }
    }
}
