/*
 * Turns screen events into paged route loads for two tabs. The tabs are "bookmarked" and any other
 * tab name, which is treated as my tab. It publishes one immutable state flow and a separate
 * effect flow. handleEvent dispatches to private handlers, which check the tab's busy flags before
 * calling requestPage. requestPage marks the tab busy at once, then loads in viewModelScope and
 * writes the result back. entityListRefs keeps each tab's next-page reference between calls, and
 * filterGeneration lets applyFilter discard responses from requests started under an older filter.
 */
package com.pelritor.routes.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelritor.routes.domain.usecase.GetRoutesPageUseCase
import com.pelritor.routes.domain.usecase.GetSavedRouteFilterUseCase
import com.pelritor.routes.domain.usecase.SaveRouteFilterUseCase
import com.pelritor.routes.presentation.util.RoutePreviewCache
import com.ua.zenvenix.EntityListRef
import com.ua.zenvenix.route.Route
import com.ua.zenvenix.route.RouteImpl
import javax.inject.Inject
import kotlin.collections.emptyList
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.FeatureAnalytics
import unnamed.FilterApplied
import unnamed.NextPageRequested
import unnamed.PageLoadMode
import unnamed.RefreshRequested
import unnamed.RouteFilter
import unnamed.RouteTabState
import unnamed.RoutesListEffect
import unnamed.RoutesListEvent
import unnamed.RoutesListState
import unnamed.ScreenStarted
import unnamed.TabSelected
import unnamed.UnitSystemProvider

class RoutesListViewModel @Inject constructor(
    private val routesPageUseCase: GetRoutesPageUseCase,
    private val savedRouteFilterUseCase: GetSavedRouteFilterUseCase,
    private val saveRouteFilterUseCase: SaveRouteFilterUseCase,
    private val unitSystemProvider: UnitSystemProvider,
    private val routePreviewCache: RoutePreviewCache,
    private val featureAnalytics: FeatureAnalytics,
) : ViewModel() {

    private val uiState = MutableStateFlow(RoutesListState())

    /**
     * Set by the first ScreenStarted only; later ScreenStarted events just switch tabs and never
     * re-read the saved filter.
     */
    private var hasStarted = false

    /**
     * Incremented by applyFilter. Each request captures it at launch and drops its outcome if it
     * changed, e.g. a page started at 0 that returns after a filter change to 1 is ignored.
     */
    private var filterGeneration = 0

    val uiStateFlow: StateFlow<RoutesListState> = uiState.asStateFlow()

    /**
     * No replay and no buffer, so an effect emitted while nothing collects is dropped, and emit
     * suspends until current collectors take it.
     */
    private val events = MutableSharedFlow<RoutesListEffect>()
    val eventFlow: SharedFlow<RoutesListEffect> = events.asSharedFlow()

    /**
     * Keyed by tab name; holds the nextPageRef of the tab's last kept page and is read back only
     * for NextPage loads.
     */
    private val entityListRefs = mutableMapOf<String, EntityListRef<*>?>()

    init {
        featureAnalytics.trackScreen("routes_list")
    }

    fun handleEvent(event: RoutesListEvent) {
        when (event) {
            is ScreenStarted -> initializeTab(event.startTab)
            is TabSelected -> selectTab(event.tab)
            RefreshRequested -> refreshTab()
            NextPageRequested -> loadNextPage()
            is FilterApplied -> applyFilter(event.filter)
        }
    }

    private fun initializeTab(startTab: String) {
        // A repeated start only switches to a different start tab (loading it if needed); the
        // filter is not reloaded.
        if (hasStarted) {
            if (uiState.value.selectedTab != startTab) {
                selectTab(startTab)
            }
            return
        }
        hasStarted = true
        val saved = savedRouteFilterUseCase()
        uiState.update {
            it.copy(
                selectedTab = startTab,
                filter = saved,
                hasOverride = saved != RouteFilter(),
            )
        }
        // Only the start tab loads now; the other tab loads on its first selection.
        loadTabIfNeeded(startTab)
    }

    private fun selectTab(tab: String) {
        // Reselecting the current tab is a no-op and never reloads.
        if (tab == uiState.value.selectedTab) return
        uiState.update { it.copy(selectedTab = tab) }
        loadTabIfNeeded(tab)
    }

    private fun loadTabIfNeeded(tab: String) {
        val tabState = getTabState(tab)
        // A tab whose initial load failed keeps isLoaded false, so selecting it again retries; a
        // tab already loading is not requested twice.
        val shouldLoad = !tabState.isLoaded && !tabState.isLoading
        if (shouldLoad) {
            requestPage(tab, mode = PageLoadMode.InitialLoad)
        }
    }

    private fun refreshTab() {
        val tab = uiState.value.selectedTab
        val tabState = getTabState(tab)
        // Skipped while any request for the tab is in flight, so two responses never race to
        // overwrite the same tab.
        if (!tabState.isRefreshing && !tabState.isLoading && !tabState.isLoadingMore) {
            requestPage(tab, mode = PageLoadMode.Refresh)
        }
    }

    private fun loadNextPage() {
        val tab = uiState.value.selectedTab
        val tabState = getTabState(tab)
        // Paging needs a non-empty list and no request in flight; a first page with zero routes
        // never asks for more, and endReached stops paging once hasMore is false.
        if (!tabState.isLoading && !tabState.isLoadingMore && !tabState.isRefreshing && !tabState.endReached && tabState.routes.isNotEmpty()) {
            requestPage(tab, mode = PageLoadMode.NextPage)
        }
    }

    private fun requestPage(tab: String, mode: PageLoadMode) {
        // Mark the tab as busy before the page request starts.
        uiState.update {
            // Any tab other than "bookmarked" maps to myTab, matching getTabState.
            val current = if (tab == "bookmarked") it.bookmarkedTab else it.myTab
            val tabState = when (mode) {
                // InitialLoad clears routes and endReached; Refresh and NextPage keep the current
                // list visible while loading.
                PageLoadMode.InitialLoad -> current.copy(
                    routes = emptyList(),
                    isLoading = true,
                    isRefreshing = false,
                    isLoadingMore = false,
                    endReached = false,
                    error = null,
                )
                PageLoadMode.Refresh -> current.copy(isRefreshing = true, error = null)
                PageLoadMode.NextPage -> current.copy(isLoadingMore = true, error = null)
            }
            if (tab == "bookmarked") it.copy(bookmarkedTab = tabState) else it.copy(myTab = tabState)
        }

        // Only a refresh asks the use case to bypass its cache.
        val invalidateCache = mode == PageLoadMode.Refresh
        val generation = filterGeneration
        viewModelScope.launch {
            try {
                // Only NextPage passes the stored ref; InitialLoad and Refresh pass null and start
                // from the first page.
                val page = routesPageUseCase(
                    savedItemsOnly = tab == "bookmarked",
                    invalidateCache = invalidateCache,
                    cachedRef = if (mode == PageLoadMode.NextPage) entityListRefs[tab] else null,
                )

                // A stale page is dropped before its ref is stored, so refs cleared by applyFilter
                // stay empty.
                if (generation != filterGeneration) return@launch
                entityListRefs[tab] = page.nextPageRef

                uiState.update {
                    val current = if (tab == "bookmarked") it.bookmarkedTab else it.myTab
                    val st = when (mode) {
                        // InitialLoad and Refresh replace the list, while NextPage appends, e.g.
                        // 20 shown plus 20 fetched gives 40.
                        PageLoadMode.InitialLoad -> current.copy(
                            isLoading = false,
                            isLoaded = true,
                            routes = page.routes,
                            endReached = !page.hasMore,
                            error = null,
                        )
                        PageLoadMode.Refresh -> current.copy(
                            isRefreshing = false,
                            isLoaded = true,
                            routes = page.routes,
                            endReached = !page.hasMore,
                            error = null,
                        )
                        PageLoadMode.NextPage -> current.copy(
                            isLoadingMore = false,
                            routes = current.routes + page.routes,
                            endReached = !page.hasMore,
                            error = null,
                        )
                    }
                    if (tab == "bookmarked") it.copy(bookmarkedTab = st) else it.copy(myTab = st)
                }
            } catch (e: Exception) {
                // A failure from an older filter is ignored too, leaving the freshly reset tab
                // untouched.
                if (generation != filterGeneration) return@launch
                uiState.update {
                    val current = if (tab == "bookmarked") it.bookmarkedTab else it.myTab
                    // Clears every busy flag whatever the mode; routes, isLoaded and endReached
                    // are kept, so a failed refresh leaves the old list shown.
                    val st = current.copy(
                        isLoading = false,
                        isRefreshing = false,
                        isLoadingMore = false,
                        error = e.message,
                    )
                    if (tab == "bookmarked") it.copy(bookmarkedTab = st) else it.copy(myTab = st)
                }
            }
        }
    }

    private fun applyFilter(filter: RouteFilter) {
        saveRouteFilterUseCase(filter)
        // Clearing refs stops a later NextPage from continuing the old filter's list, and the
        // generation bump orphans requests already running.
        entityListRefs.clear()
        filterGeneration++
        uiState.update {
            it.copy(
                selectedTab = it.selectedTab,
                filter = filter,
                hasOverride = filter != RouteFilter(),
                myTab = RouteTabState(),
                bookmarkedTab = RouteTabState(),
            )
        }
        // This request captures the new generation, so its result is kept.
        requestPage(uiState.value.selectedTab, mode = PageLoadMode.InitialLoad)
    }

    private fun getTabState(tab: String): RouteTabState =
        when (tab) {
            "bookmarked" -> uiState.value.bookmarkedTab
            else -> uiState.value.myTab
        }

    /**
     * Only emits the LoadRoutes effect; state and the use case are untouched.
     */
    fun loadRoutes() {
        viewModelScope.launch {
            events.emit(RoutesListEffect.LoadRoutes)
        }
    }

    fun cacheRoute(route: Route) {
        // The route must be a RouteImpl, or the cast throws; routes without a ref id are neither
        // cached nor opened.
        val impl = route as RouteImpl
        impl.ref?.id?.let { id ->
            routePreviewCache.previews[id] = impl
            viewModelScope.launch {
                events.emit(RoutesListEffect.OpenRouteDetails(id))
            }
        }
    }
}
