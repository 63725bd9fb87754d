package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.paging.LoadState

/**
 * A paged screen's view model: whether the list's first page is loading, from the paging
 * adapter's refresh and append load states.
 */
interface PagingUpdates {
    val isLoading: MutableLiveData<Boolean>

    fun updateLoadState(refreshLoadState: LoadState, appendLoadState: LoadState) {
        isLoading.value = refreshLoadState is LoadState.Loading
    }
}
