/*
 * Drives the real RouteFiltersViewModel, built by the app's graph for RoutesActivity, through a
 * sequence of distance edits. The test seeds the saved range in SharedPreferences first, so the
 * view model must start from it. It then checks that min and max stay ordered, that reset changes
 * only the in-memory range, and that DefaultFilters writes the current range back to the same
 * preferences.
 */
package com.pelritor.routes

import android.content.Context
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.pelritor.routes.presentation.RoutesActivity
import com.pelritor.routes.presentation.viewmodel.RouteFiltersViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.DefaultFilters
import unnamed.MaxDistanceChanged
import unnamed.MinDistanceChanged
import unnamed.ResetFilters

/** The route filters start from the saved range, keep min <= max, reset, and save the range. */
@RunWith(RobolectricTestRunner::class)
class RouteFiltersViewModelTest {

    @Test
    fun rangeIsSeededClampedResetAndSaved() {
        val context = RuntimeEnvironment.getApplication()
        val preferences = context.getSharedPreferences("MMFPreferences", Context.MODE_PRIVATE)
        // The seed has to be committed before the activity is created, so the view model reads 2
        // to 20 when it starts.
        preferences.edit().putInt("ROUTE_FILTER_MIN_DISTANCE_KEY", 2).putInt("ROUTE_FILTER_MAX_DISTANCE_KEY", 20).commit()
        // The routes screen's filter view model, as the app's Hilt graph makes it over the saved filter store.
        val routes = Robolectric.buildActivity(RoutesActivity::class.java).create().get()
        val viewModel = ViewModelProvider(routes)[RouteFiltersViewModel::class.java]
        assertEquals(2 to 20, viewModel.filters.value.let { it.minDistance to it.maxDistance })

        viewModel.onEvent(MinDistanceChanged(30))
        // Min 30 is above max 20, so min is clamped to 20 instead of pushing max up.
        assertEquals(20 to 20, viewModel.filters.value.let { it.minDistance to it.maxDistance })
        viewModel.onEvent(MaxDistanceChanged(50))
        viewModel.onEvent(MinDistanceChanged(5))
        // After max 50 and min 5, max 1 is below min 5, so max is clamped to 5.
        viewModel.onEvent(MaxDistanceChanged(1))
        assertEquals(5 to 5, viewModel.filters.value.let { it.minDistance to it.maxDistance })

        viewModel.onEvent(ResetFilters)
        // Reset restores 0 to 500. The preference still reads 2, so reset changes only the
        // in-memory filters and saves nothing.
        assertEquals(0 to 500, viewModel.filters.value.let { it.minDistance to it.maxDistance })
        assertEquals(2, preferences.getInt("ROUTE_FILTER_MIN_DISTANCE_KEY", -1))

        viewModel.onEvent(MinDistanceChanged(7))
        viewModel.onEvent(DefaultFilters)
        // Saving happens on the main looper, so the stored values can be read only after it has
        // been drained.
        shadowOf(Looper.getMainLooper()).idle()
        // DefaultFilters saves whatever range is current: min 7, set after the reset, and max 500,
        // from the reset.
        assertEquals(7, preferences.getInt("ROUTE_FILTER_MIN_DISTANCE_KEY", -1))
        assertEquals(500, preferences.getInt("ROUTE_FILTER_MAX_DISTANCE_KEY", -1))
    }
}
