/*
 * Stores a route distance filter as two integers in private shared preferences and reads them
 * back. The class is a singleton built from the application context, so every consumer shares one
 * preferences instance.
 */
package com.pelritor.routes.data

import android.content.Context
import android.content.SharedPreferences
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import unnamed.RouteFilter
import unnamed.RouteFilterStore

@Singleton
class RouteFilterStoreImpl @Inject constructor(
    @ApplicationContext context: Context
) : RouteFilterStore {
    val preferences: SharedPreferences =
        context.getSharedPreferences("MMFPreferences", Context.MODE_PRIVATE)

    /** Reads the range under the keys that the filters screen writes; absent keys give 0 to 500. */
    override fun getFilter(): RouteFilter = RouteFilter(
        minDistance = preferences.getInt("ROUTE_FILTER_MIN_DISTANCE_KEY", 0),
        maxDistance = preferences.getInt("ROUTE_FILTER_MAX_DISTANCE_KEY", 500),
    )

    override fun saveFilter(filter: RouteFilter) {
        // Both values go into one edit, so they are written together. apply updates memory at
        // once, so a getFilter call right after this one sees the new range.
        preferences.edit()
            .putInt("ROUTE_FILTER_MIN_DISTANCE_KEY", filter.minDistance)
            .putInt("ROUTE_FILTER_MAX_DISTANCE_KEY", filter.maxDistance)
            .apply()
    }
}
