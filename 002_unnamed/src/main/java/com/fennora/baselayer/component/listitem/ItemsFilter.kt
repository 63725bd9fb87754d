/*
 * Supplies the dropdown menu adapter with a Filter that ignores the typed constraint and returns
 * the adapter's whole list as the result, so no item is ever filtered out.
 */
package com.fennora.baselayer.component.listitem

import android.widget.Filter

class ItemsFilter<T>(private val menuAdapter: ListItemDropdownMenu.MenuAdapter<T>) : Filter() {
    override fun performFiltering(constraint: CharSequence?): FilterResults? {
        val results = FilterResults()
        results.values = menuAdapter.list
        return results
    }

    override fun publishResults(constraint: CharSequence?, results: FilterResults?) {}
}
