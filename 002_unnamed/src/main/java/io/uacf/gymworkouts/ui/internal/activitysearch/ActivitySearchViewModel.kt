package io.uacf.gymworkouts.ui.internal.activitysearch

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import io.uacf.fitnesssession.sdk.model.activity.UacfFitnessSessionActivity
import javax.inject.Inject
import unnamed.AnalyticsBridge
import unnamed.BaseViewModel
import unnamed.FitnessSessionServiceSdk
import unnamed.RecentSearchCache
import unnamed.SearchState

/**
 * Runs the activity searches of the search screen, one ActivitySearchTask per query, and hands
 * their state and results to the screen.
 */
internal class ActivitySearchViewModel : BaseViewModel() {

    @Inject lateinit var recentSearchCacheHelper: RecentSearchCache
    @Inject lateinit var fitnessSessionSdk: FitnessSessionServiceSdk
    @Inject lateinit var clientEventsCallback: AnalyticsBridge

    // Filled by the first search, then searched again by each later one
    private val activityList = ArrayList<UacfFitnessSessionActivity>()
    private val selectedPositions = LinkedHashSet<String>()
    private val searchState = MutableLiveData<SearchState>()
    private val searchResults = MutableLiveData<ActivitySearchTask.SearchResults>()
    private val closeScreen = MutableLiveData<Boolean>()
    private var currentSearch: ActivitySearchTask? = null

    fun analytics() = clientEventsCallback

    fun searchStateLiveData() = searchState

    fun searchResultsLiveData() = searchResults

    fun observeResults(owner: LifecycleOwner, onResults: (ActivitySearchTask.SearchResults) -> Unit) =
        searchResults.observe(owner) { onResults(it) }

    fun observeState(owner: LifecycleOwner, onState: (SearchState) -> Unit) =
        searchState.observe(owner) { onState(it) }

    fun observeClose(owner: LifecycleOwner, onClose: () -> Unit) =
        closeScreen.observe(owner) { if (it) onClose() }

    fun onQueryChanged(query: String) = search(query)

    /**
     * A newer query replaces a search still running, so stale results never arrive after it.
     */
    fun search(term: String) {
        currentSearch?.cancel(false)
        searchState.value = if (term.isBlank()) SearchState.EMPTY else SearchState.SEARCHING
        currentSearch = ActivitySearchTask(fitnessSessionSdk, recentSearchCacheHelper, activityList, term,
            ActivitySearchViewModelCallback(this)).also { it.execute() }
    }

    fun setItemSelected(position: String, isSelected: Boolean) {
        if (isSelected) selectedPositions.add(position) else selectedPositions.remove(position)
    }

    fun onHomeSelected() {
        closeScreen.value = true
    }
}
