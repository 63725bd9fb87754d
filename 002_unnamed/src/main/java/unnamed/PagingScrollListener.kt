package unnamed

import androidx.recyclerview.widget.RecyclerView

/**
 * The scroll listener of a paged list: its screen overrides onScrolled to ask for the next page near
 * the list's end.
 */
abstract class PagingScrollListener : RecyclerView.OnScrollListener()
