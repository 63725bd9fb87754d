/*
 * Drives the route detail screen. A load event shows any cached preview at once, then fetches the
 * full route, its activity type and its bookmark, and merges them into one StateFlow of UI state.
 * User actions read that state and answer through three channels: one-off events for recording or
 * export, selection results through selectionHandler, and destinations on the shared
 * NavigationEventBus. Each lookup is wrapped so that a failure becomes a missing value instead of
 * an exception.
 */
package com.pelritor.routes.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelritor.routes.domain.usecase.ClearUserRouteUseCase
import com.pelritor.routes.domain.usecase.FindRouteBookmarkUseCase
import com.pelritor.routes.domain.usecase.GetActivityTypeUseCase
import com.pelritor.routes.domain.usecase.GetRouteDetailUseCase
import com.pelritor.routes.domain.usecase.UpdateRouteBookmarkUseCase
import com.pelritor.routes.presentation.util.RoutePreviewCache
import com.ua.zenvenix.EntityRef
import com.ua.zenvenix.activitytype.ActivityTypeImpl
import com.ua.zenvenix.route.Route
import com.ua.zenvenix.route.RouteBookmark
import com.ua.zenvenix.route.RouteImpl
import com.ua.zenvenix.route.bookmark.RouteBookmarkImpl
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.FeatureAnalytics
import unnamed.LoadEvent
import unnamed.NavigationEventBus
import unnamed.RouteDetailEvent
import unnamed.RecordWorkoutEvent
import unnamed.RouteDetailUiState
import unnamed.RouteExport
import unnamed.RouteMode
import unnamed.RouteNavigationDestination
import unnamed.RouteSelection
import unnamed.RouteSelectionHandler
import unnamed.StartNavigation
import unnamed.PrimaryAction
import unnamed.ExportRoute

@HiltViewModel
class RouteDetailViewModel @Inject constructor(
    private val getRouteDetailUseCase: GetRouteDetailUseCase,
    private val getActivityTypeUseCase: GetActivityTypeUseCase,
    private val findRouteBookmarkUseCase: FindRouteBookmarkUseCase,
    private val updateRouteBookmarkUseCase: UpdateRouteBookmarkUseCase,
    private val clearUserRouteUseCase: ClearUserRouteUseCase,
    private val routePreviewCache: RoutePreviewCache,
    private val navigationEventBus: NavigationEventBus,
    private val featureAnalytics: FeatureAnalytics
) : ViewModel() {

    private val _uiState = MutableStateFlow(RouteDetailUiState())
    val uiState: StateFlow<RouteDetailUiState> = _uiState.asStateFlow()

    /**
     * This flow has no replay or buffer. An event emitted while nothing collects is lost, and emit
     * suspends until the current collectors take it.
     */
    private val _events = MutableSharedFlow<RouteDetailEvent>()
    val events = _events.asSharedFlow()

    /** Takes the route picked in selection mode; the routes screen collects its results. */
    val selectionHandler = RouteSelectionHandler()
    
    // Internal
    private var bookmarkRef: EntityRef<RouteBookmark>? = null

    init {
        // Tracked once per ViewModel instance, so a screen recreated around the same ViewModel is
        // not tracked again.
        featureAnalytics.trackScreen("route_details")
    }

    fun onEvent(event: RouteDetailEvent) {
        when (event) {
            is LoadEvent -> loadRoute(event.routeId, event.launchMode, event.showRecord)
            StartNavigation -> startRouteNavigation()
            ExportRoute -> launchRouteExport()
            PrimaryAction -> launchPrimaryAction()
        }
    }

    // Action Handlers

    private fun launchPrimaryAction() {
        // The state is captured before launching, so the action uses what was on screen when the
        // event arrived.
        val state = _uiState.value
        viewModelScope.launch {
            _uiState.runPrimaryAction(state)
        }
    }

    private fun launchRouteExport() {
        val state = _uiState.value
        viewModelScope.launch {
            _uiState.exportRoute(state, this@RouteDetailViewModel)
        }
    }

    private fun loadRoute(routeId: String, launchMode: RouteMode, showRecord: Boolean) {
        // Try to get cached preview first
        val cached = routePreviewCache.previews.remove(routeId)

        // Replaces the whole state: only the cached route, the busy flag, the mode and showRecord are set
        _uiState.update {
            it.copy(cached, null, null, false, true, false, launchMode, showRecord)
        }

        // With a preview, the activity type is fetched alongside the full detail. The detail load
        // then reuses a type already in state instead of fetching it again.
        if (cached != null) {
            // A cached route without an activity type ref skips this lookup.
            val activityTypeId = (cached as RouteImpl).activityTypeRef?.id
            activityTypeId?.let {
                viewModelScope.launch {
                     loadActivityType(it)
                }
            }
        }

        // Runs even when a preview was cached. On success the full route replaces the preview; on
        // failure notFound is set and the preview stays.
        viewModelScope.launch {
            loadRouteDetail(routeId)
        }
    }

    private fun startRouteNavigation() {
        val state = _uiState.value
        // Ignored until a route exists, and while isBusy is set. loadRouteDetail clears isBusy
        // when it finishes.
        val route = state.route ?: return
        if (state.isBusy) return

        viewModelScope.launch {
            navigateToRoute(route)
        }
    }

    /**
     * Picks the route for the workout being edited, or asks for a recording with it. In selection mode the ids are
     * posted, and either id may be null. The analytics event is tracked in both modes.
     */
    private suspend fun MutableStateFlow<RouteDetailUiState>.runPrimaryAction(state: RouteDetailUiState) {
        // The route id and the activity type id come from their refs. A missing route, type or ref
        // gives null in RouteSelection.
        if (state.isSelectionMode) {
            selectionHandler.results.emit(
                RouteSelection((state.route as RouteImpl?)?.ref?.id, (state.activityType as ActivityTypeImpl?)?.ref?.id)
            )
        } else {
            // Outside selection mode the whole route is sent, and it is null if nothing has loaded
            // yet.
            _events.emit(RecordWorkoutEvent(state.route))
        }
        featureAnalytics.trackEvent("route_select", mapOf("category" to "record_workout"))
    }

    private suspend fun MutableStateFlow<RouteDetailUiState>.exportRoute(
        state: RouteDetailUiState,
        viewModel: RouteDetailViewModel,
    ) {
        // Without a loaded route, no export event is emitted.
        val route = state.route ?: return
        viewModel._events.emit(RouteExport(route))
    }

    /**
     * A failed lookup leaves the activity type out; one already in the state is kept.
     */
    private suspend fun loadActivityType(activityTypeId: String) {
        // getOrNull turns both an exception and a null type into an early return that leaves the
        // state untouched.
        val type = runCatching { getActivityTypeUseCase(activityTypeId) }.getOrNull() ?: return
        // Only fills an empty slot, so this never replaces a type set by loadRouteDetail.
        _uiState.update { if (it.activityType == null) it.copy(activityType = type) else it }
    }

    /**
     * Any failure while loading the route is treated the same as a missing route. A failed bookmark lookup reads as
     * not bookmarked.
     */
    private suspend fun loadRouteDetail(routeId: String) {
        val route = runCatching { getRouteDetailUseCase(routeId) }.getOrNull()
        if (route == null) {
            _uiState.update { it.copy(isBusy = false, notFound = true) }
            return
        }
        // A type already in state, from the preview path, is reused. Otherwise it is fetched by
        // the route's own activity type id, and a failure leaves it null.
        val activityType = _uiState.value.activityType ?: (route as RouteImpl).activityTypeRef?.id?.let { id ->
            runCatching { getActivityTypeUseCase(id) }.getOrNull()
        }
        val bookmark = runCatching { findRouteBookmarkUseCase((route as RouteImpl).ref) }.getOrNull()
        // Stored before the state update, so it is set when the new state is observed.
        @Suppress("UNCHECKED_CAST")
        bookmarkRef = (bookmark as RouteBookmarkImpl?)?.ref as EntityRef<RouteBookmark>?
        _uiState.update {
            // One update publishes the route, the type and the bookmark flag together and clears
            // the busy flag. Observers never see a half-loaded detail.
            it.copy(route = route, activityType = activityType, isBookmarked = bookmark != null, isBusy = false)
        }
    }

    private suspend fun navigateToRoute(route: Route) {
        val routeId = (route as RouteImpl).ref?.id ?: return
        // The destination goes to the shared navigation bus rather than this screen's own events,
        // so whoever collects the bus carries out the navigation.
        navigationEventBus.events.emit(RouteNavigationDestination(routeId))
    }
}
