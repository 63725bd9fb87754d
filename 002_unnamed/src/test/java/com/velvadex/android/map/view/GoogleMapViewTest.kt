/*
 * Drives GoogleMapView's find-me button through real clicks and checks the view's following and
 * heading-up flags after each one, while counting how often the callback hears of a press.
 */
package com.velvadex.android.map.view

import android.content.Context
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.velvadex.android.R
import com.velvadex.android.map.view.google.GoogleMapView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.MapViewCallback

/**
 * The workout map's find-me button: the first press follows the user's location, the next turns the
 * camera with the heading, the next keeps following without turning; each press is told to the owner.
 */
@RunWith(RobolectricTestRunner::class)
class GoogleMapViewTest {

    @Test
    fun findMeButtonCyclesFollowingAndHeadingUp() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val mapView = GoogleMapView(context)
        var presses = 0
        // setCallback returns the view itself, so the visibility call chains onto it.
        mapView.setCallback(object : MapViewCallback {
            override fun onMapReady() = Unit
            override fun onMapClicked(latitude: Double, longitude: Double) = Unit
            override fun onFindMeButtonClicked() {
                presses++
            }
        }).setFindMeButtonVisibility(true)
        val found = ArrayList<View>()
        // The button is found by its content description, the findLocation string, and single()
        // fails if there is none or more than one.
        mapView.findViewsWithText(found, context.getString(R.string.findLocation), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        val findMe = found.single()
        assertFalse(mapView.isFollowingLocationUpdates)

        findMe.performClick()
        assertTrue(mapView.isFollowingLocationUpdates)
        assertFalse(mapView.isCameraTrackingUp)

        // On the second press heading-up turns on. Following is not checked here.
        findMe.performClick()
        assertTrue(mapView.isCameraTrackingUp)

        findMe.performClick()
        assertTrue(mapView.isFollowingLocationUpdates)
        assertFalse(mapView.isCameraTrackingUp)
        assertEquals(3, presses)

        // Heading-up was already off after the third press, so this only shows that stopping
        // following leaves it off.
        mapView.setFollowingLocationUpdates(false)
        assertFalse(mapView.isCameraTrackingUp)
    }
}
