/*
 * Turns a distance in meters into a two-decimal string in miles or kilometers, chosen by the unit
 * system at the moment of the call.
 */
package com.pelritor.routes.presentation.ui

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import unnamed.UnitSystemProvider

@Singleton
class RouteDistanceFormatter @Inject constructor(
    private val unitSystemProvider: UnitSystemProvider,
    @ApplicationContext context: Context,
) {
    fun formatDistance(distance: Double): String {
        var distance = distance
        // For example, 5000 m gives 3.11 mi in imperial or 5.00 km in metric. Grouping and decimal
        // separators follow the default locale.
        distance /= if (unitSystemProvider.isImperial) 1609.344 else 1000.0
        return String.format(
            Locale.getDefault(),
            "%,.2f",
            distance
        ) + " " + (if (unitSystemProvider.isImperial) "mi" else "km")
    }
}
