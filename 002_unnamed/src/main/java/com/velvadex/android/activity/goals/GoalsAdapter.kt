/*
 * Keeps a list of goal item models and binds each one to a GoalsViewHolder. Each item's layoutId
 * serves as both its view type and the layout that gets inflated. Every view holder reports clicks
 * to one shared inner listener. That listener passes each event on to the external listener and,
 * on a favorite, updates the favorite flags. updateItems replaces the whole list at once.
 */
package com.velvadex.android.activity.goals

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velvadex.android.activity.goals.model.GoalListItemModel
import java.util.Objects
import com.velvadex.android.activity.goals.model.GoalItemModel
import unnamed.GoalListener

class GoalsAdapter : RecyclerView.Adapter<GoalsViewHolder>() {
    val items = mutableListOf<GoalItemModel>()

    var listener: GoalListener? = null
    private val viewHolderListener = ViewHolderListener()

    override fun onBindViewHolder(holder: GoalsViewHolder, position: Int) = holder.bind(items[position])

    override fun getItemCount() = items.size

    /**
     * The view type is a layout resource id, so onCreateViewHolder can inflate viewType directly.
     */
    override fun getItemViewType(position: Int) = items[position].layoutId

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GoalsViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(viewType, parent, false)
        return GoalsViewHolder(Objects.requireNonNull(view), viewHolderListener)
    }

    fun updateItems(newItems: List<GoalItemModel>) {
        items.clear()
        items.addAll(newItems)
        // The list is replaced wholesale, so every row is refreshed rather than diffed.
        notifyDataSetChanged()
    }

    internal inner class ViewHolderListener : GoalListener {

        override fun goalFavorited(goalId: String) {
            listener?.goalFavorited(goalId)

            // Only GoalListItemModel rows take part. For example, if rows 1 and 3 are favorites
            // and row 1's goal is favorited, row 1 is set true and notified again, and row 3 is
            // cleared and notified. Rows that are not favorites are left alone.
            items.forEachIndexed { index, item ->
                if (item is GoalListItemModel) {
                    if (item.goalId == goalId) {
                        item.isFavorite = true
                        notifyItemChanged(index)
                    } else {
                        //set the newly favorited item to be true and anything else to be false
                        if (item.goalId != goalId && item.isFavorite) {
                            item.isFavorite = false
                            notifyItemChanged(index)
                        }
                    }
                }
            }
        }

        override fun goalSelected(goalId: String) {
            listener?.goalSelected(goalId)
        }
    }
}
