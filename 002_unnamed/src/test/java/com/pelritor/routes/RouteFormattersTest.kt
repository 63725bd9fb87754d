/*
 * Checks the route distance and elevation formatters in imperial and metric units. The process
 * locale is pinned to US around each test, so decimal and grouping separators come out fixed. A
 * one-property UnitSystemProvider picks the unit system.
 */
package com.pelritor.routes

import com.pelritor.routes.presentation.ui.RouteDistanceFormatter_Factory
import com.pelritor.routes.presentation.ui.RouteElevationFormatter_Factory
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.UnitSystemProvider

/** Route distances and elevations are shown in the user's unit system. */
@RunWith(RobolectricTestRunner::class)
class RouteFormattersTest {
    private val locale = Locale.getDefault()

    @Before
    fun usLocale() = Locale.setDefault(Locale.US)

    @After
    fun restoreLocale() = Locale.setDefault(locale)

    private fun units(imperial: Boolean) = object : UnitSystemProvider {
        override val isImperial = imperial
    }

    @Test
    fun distanceInMilesOrKilometres() {
        val context = RuntimeEnvironment.getApplication()
        // 5000 m divided by 1609.344 gives 3.107 miles, shown with two decimals as 3.11.
        assertEquals("3.11 mi", RouteDistanceFormatter_Factory.newInstance(units(true), context).formatDistance(5000.0))
        assertEquals("5.00 km", RouteDistanceFormatter_Factory.newInstance(units(false), context).formatDistance(5000.0))
        // 1234567 m is 1234.567 km, which rounds to 1,234.57 with the US grouping comma.
        assertEquals("1,234.57 km", RouteDistanceFormatter_Factory.newInstance(units(false), context).formatDistance(1234567.0))
    }

    @Test
    fun elevationTruncatedInFeetRoundedInMetres() {
        val imperial = RouteElevationFormatter_Factory.newInstance(units(true))
        // 100 m is 328.08 ft, cut down to 328. The second argument only decides whether the unit
        // suffix is added.
        assertEquals("328 ft", imperial.formatElevation(100.0, true))
        assertEquals("328", imperial.formatElevation(100.0, false))
        // 100.6 m rounds to 101 in metric, while feet are truncated.
        assertEquals("101 m", RouteElevationFormatter_Factory.newInstance(units(false)).formatElevation(100.6, true))
    }
}
