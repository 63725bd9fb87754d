/*
 * Holds the route distance filter range as a StateFlow seeded from the filter store's preferences.
 * Edits are clamped so the minimum never exceeds the maximum. The range is written back only when
 * DefaultFilters arrives; ResetFilters and distance edits change the in-memory state alone.
 */
package com.pelritor.routes.presentation.viewmodel

import com.pelritor.routes.data.RouteFilterStoreImpl
import com.pelritor.routes.domain.usecase.GetSavedRouteFilterUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import unnamed.DefaultFilters
import unnamed.MaxDistanceChanged
import unnamed.MinDistanceChanged
import unnamed.ResetFilters
import unnamed.RouteFilterDefaults
import unnamed.RouteFiltersEvent
import unnamed.RouteFiltersState

@HiltViewModel
class RouteFiltersViewModel @Inject constructor(
    private val getSavedRouteFilterUseCase: GetSavedRouteFilterUseCase
) : ViewModel() {
    /**
     * Missing keys give the range 0 to 500. persistFilters writes to the same keys.
     */
    private val _filters = MutableStateFlow(
        (getSavedRouteFilterUseCase.routeFilterStore as RouteFilterStoreImpl).preferences.let { preferences ->
            RouteFiltersState(
                minDistance = preferences.getInt("ROUTE_FILTER_MIN_DISTANCE_KEY", 0),
                maxDistance = preferences.getInt("ROUTE_FILTER_MAX_DISTANCE_KEY", 500),
                availableFilters = RouteFilterDefaults.routeTypes
            )
        })
    val filters: StateFlow<RouteFiltersState> = _filters.asStateFlow()

    private val _events = MutableSharedFlow<RouteFiltersEvent>()
    val events = _events.asSharedFlow()

    fun onEvent(event: RouteFiltersEvent) {
        // Each edit is clamped against the other bound. With a maximum of 300, a new minimum of
        // 400 becomes 300; with a minimum of 100, a new maximum of 50 becomes 100.
        when (event) {
            is MinDistanceChanged -> _filters.update { it.copy(minDistance = min(event.distance, it.maxDistance)) }
            is MaxDistanceChanged -> _filters.update { it.copy(maxDistance = max(event.distance, it.minDistance)) }
            DefaultFilters -> saveFilters()
            // Restores 0 to 500 in state only. The stored values keep their old range until
            // DefaultFilters saves again.
            ResetFilters ->
                _filters.update {
                    it.copy(
                        minDistance = 0,
                        maxDistance = 500
                    )
                }
        }
    }

    private fun saveFilters() {
        viewModelScope.launch {
            persistFilters()
        }
    }

    /**
     * Writes the current distance range under the keys that seed the state.
     */
    private fun persistFilters() {
        // apply() queues the write in the background. The range is read when the coroutine runs,
        // not when the event arrived.
        val state = _filters.value
        (getSavedRouteFilterUseCase.routeFilterStore as RouteFilterStoreImpl).preferences.edit()
            .putInt("ROUTE_FILTER_MIN_DISTANCE_KEY", state.minDistance)
            .putInt("ROUTE_FILTER_MAX_DISTANCE_KEY", state.maxDistance)
            .apply()
    }
}
