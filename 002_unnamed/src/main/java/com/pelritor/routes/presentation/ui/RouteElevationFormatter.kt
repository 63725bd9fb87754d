/*
 * Formats an elevation in meters as whole feet or whole meters, adding the unit only when
 * includeUnit is true.
 */
package com.pelritor.routes.presentation.ui

import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.math.roundToInt
import unnamed.UnitSystemProvider

@Singleton
class RouteElevationFormatter @Inject constructor(
    private val unitSystemProvider: UnitSystemProvider,
) {
    fun formatElevation(meters: Double?, includeUnit: Boolean): String {
        // meters must not be null. Feet are truncated, so 100 m gives 328 ft, while meters are
        // rounded, so 99.6 gives 100.
        val elevation = if (unitSystemProvider.isImperial) (meters!! / 0.3048).toInt() else meters!!.roundToInt()
        val formattedElevation = String.format(Locale.getDefault(), "%d", elevation)
        return if (includeUnit) formattedElevation + " " + (
            if (unitSystemProvider.isImperial) "ft" else "m"
        ) else formattedElevation
    }
}
