/*
 * Adapts a mutable list of cards into a RecyclerView, using each card's type value as the view
 * type. onCreateViewHolder inflates the matching layout and holder for that value, and
 * onBindViewHolder passes the card at a position to the holder. The shared callback is attached to
 * every holder it creates. updateCard swaps in a new instance and refreshes only that row.
 */
package com.velvadex.android.device.shoehome.attributeCards

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velvadex.android.R
import com.velvadex.android.device.shoehome.CardType
import com.velvadex.android.device.shoehome.attributeCards.lifestats.ShoeLifeStatsCardViewHolder
import com.velvadex.android.device.shoehome.attributeCards.shoeGuide.ShoeShoeGuideCardViewHolder
import com.velvadex.android.device.shoehome.attributeCards.workout.ShoeWorkoutCardViewHolder
import unnamed.Card
import unnamed.CardCallback
import unnamed.CardViewHolder

class ShoeAttributeCardRecyclerAdapter(
    private val cardList: MutableList<Card>,
    private val callback: CardCallback
) :
    RecyclerView.Adapter<CardViewHolder>() {
    override fun getItemCount() = cardList.size
    /**
     * The returned value is the key that onCreateViewHolder compares against the three CardType
     * values.
     */
    override fun getItemViewType(position: Int) = cardList[position].cardType.value
    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        holder.onBind(cardList[position])
    }

    /**
     * Every card's type value must be one of the three handled here; otherwise holder stays null
     * and the non-null assertion at the return throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        var root: View? = null
        var holder: CardViewHolder? = null

        if (viewType == CardType.WORKOUT.value) {
            root = inflater.inflate(R.layout.atlas_workout_card_view, parent, false)!!
            holder = ShoeWorkoutCardViewHolder(root)
        } else if (viewType == CardType.LIFE_STATS.value) {
            root = inflater.inflate(R.layout.atlas_lifetime_stats_card_view, parent, false)!!
            holder = ShoeLifeStatsCardViewHolder(root)
        } else if (viewType == CardType.SHOE_GUIDE.value) {
            root = inflater.inflate(R.layout.atlas_shoehome_card_guide_view, parent, false)!!
            holder = ShoeShoeGuideCardViewHolder(root)
        }

        // Both steps run after the branch, so the view and holder from any branch get them.
        root?.isClickable = true
        holder?.cardCallback = callback

        return holder!!
    }

    /**
     * indexOf finds the first element equal to card under Card's equals. The passed instance then
     * replaces it, and only that row is rebound. A card not found is ignored; nothing is inserted.
     */
    fun updateCard(card: Card) {
        val index = cardList.indexOf(card)

        if (index != -1) {
            cardList[index] = card
            notifyItemChanged(index)
        }
    }
}
