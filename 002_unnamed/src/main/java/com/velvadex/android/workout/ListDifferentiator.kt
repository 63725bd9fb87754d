package com.velvadex.android.workout

import androidx.recyclerview.widget.DiffUtil
import unnamed.ListItem

/**
 * The differences between a list's old and new items: list items are the same item when they have
 * the same view type (a module's position), other items when they are equal; contents are the same
 * when the items are equal.
 */
class ListDifferentiator(private val oldList: List<Any?>, private val newList: List<Any?>) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]
        return if (oldItem is ListItem && newItem is ListItem) oldItem.getItemViewType() == newItem.getItemViewType()
        else oldItem == newItem
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] == newList[newItemPosition]
}
