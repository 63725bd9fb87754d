/*
 * Draws the device's position on a Google map as three objects: a dot marker, an arrow marker and
 * an accuracy circle. Each is created on the first location update after the map is ready, then
 * moved on later updates. updateLocation is the entry point. updateBearing and updateAccuracy only
 * change objects that already exist, so calls made before the first location update have no
 * effect. onDestroyMap drops all three references so the next map gets new objects.
 */
package com.velvadex.android.map.plugin.google

import android.location.Location
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.velvadex.android.R
import com.velvadex.android.common.MmfLogger
import com.velvadex.android.map.plugin.CompassPlugin
import com.velvadex.android.map.plugin.LocationPlugin
import javax.inject.Inject

class GoogleMapLocationPlugin @Inject constructor() : BaseGoogleMapPlugin(), CompassPlugin, LocationPlugin {

    companion object {
        private val CIRCLE_FILL_COLOR = 0x220000FF.toInt()
        private val CIRCLE_STROKE_COLOR = 0x440000FF

        private val ARROW_ANCHOR_X_COORDINATE = 0.5f
        private val ARROW_ANCHOR_Y_COORDINATE = 0.5f

        private val MARKER_ANCHOR_X_COORDINATE = 0.5f
        /**
         * The dot's anchor point sits at 32% of the icon height from the top instead of the
         * centre.
         */
        private val MARKER_ANCHOR_Y_COORDINATE = 0.32f
        private val MARKER_ROTATION = 0f

        private val CIRCLE_STROKE_WIDTH = 2f
    }

    private var marker: Marker? = null
    private var arrow: Marker? = null
    private var circle: Circle? = null

    private fun updateArrow(latLng: LatLng) {
        // If the map is not ready, arrow stays null and the position update below does nothing, so
        // creation is retried on the next call.
        if (arrow == null && isMapReady) {
            val options = MarkerOptions()
                    .anchor(ARROW_ANCHOR_X_COORDINATE, ARROW_ANCHOR_Y_COORDINATE)
                    .position(latLng)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.arrow))
                    .flat(false)
            arrow = googleMap?.addMarker(options)
        }
        arrow?.position = latLng
    }

    private fun updateCircle(latLng: LatLng) {
        if (circle == null && isMapReady) {
            val options = CircleOptions()
                    .fillColor(CIRCLE_FILL_COLOR)
                    .center(latLng)
                    .strokeWidth(CIRCLE_STROKE_WIDTH)
                    .strokeColor(CIRCLE_STROKE_COLOR)
            circle = googleMap?.addCircle(options)
        }
        circle?.center = latLng
    }

    private fun updateMarker(latLng: LatLng) {
        if (marker == null && isMapReady) {
            val options = MarkerOptions()
                    .anchor(MARKER_ANCHOR_X_COORDINATE, MARKER_ANCHOR_Y_COORDINATE)
                    .rotation(MARKER_ROTATION)
                    .position(latLng)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.bluedot))
                    .flat(false)
            marker = googleMap?.addMarker(options)
        }
        marker?.position = latLng
    }

    override fun onDestroyMap(destroyedMap: GoogleMap?) {
        // The references are cleared without calling remove, so the create branches in the update
        // methods run again for the next map.
        super.onDestroyMap(destroyedMap)
        marker = null
        arrow = null
        circle = null
    }

    override fun updateAccuracy(accuracy: Float) {
        circle?.let { _circle ->
            if (accuracy > 0) {
                _circle.isVisible = true
                _circle.radius = accuracy.toDouble()
            } else {
                _circle.isVisible = false
            }
        }
    }

    override fun updateBearing(bearing: Float) {
        // Subtracts cameraBearing from the heading, so a heading of 90 with a camera bearing of 30
        // gives a marker rotation of 60.
        arrow?.rotation = bearing - cameraBearing
    }

    override fun updateLocation(location: Location) {
        // Returns before computing a LatLng, so no marker, arrow or circle is created or moved.
        if (!isMapReady) {
            MmfLogger.info(GoogleMapLocationPlugin::class.java, "google map is not ready to update location!")
            return
        }

        val latLng = LatLng(location.latitude, location.longitude)
        updateMarker(latLng)
        updateArrow(latLng)
        updateCircle(latLng)
    }
}
