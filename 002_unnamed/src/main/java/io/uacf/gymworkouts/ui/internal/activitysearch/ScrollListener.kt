package io.uacf.gymworkouts.ui.internal.activitysearch

import androidx.recyclerview.widget.RecyclerView
import unnamed.KeyboardUtils

/**
 * Hides the keyboard once the user starts dragging the search results.
 */
internal class ScrollListener(private val fragment: ActivitySearchFragment) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            fragment.activity?.let { KeyboardUtils.hideKeyboard(it) }
        }
    }
}
