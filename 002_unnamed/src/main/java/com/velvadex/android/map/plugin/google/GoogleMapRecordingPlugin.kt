/*
 * Records the path travelled while recording is on and the map is ready. Each new location is
 * appended to latLngs, and the whole list is pushed to one polyline, which is created on the first
 * draw. updateLocations puts a batch in front of the points already held. reset and onDestroyMap
 * empty both the list and the line.
 */
package com.velvadex.android.map.plugin.google

import android.location.Location
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.velvadex.android.map.plugin.LocationPlugin
import com.velvadex.android.map.plugin.RecordingPlugin
import javax.inject.Inject

class GoogleMapRecordingPlugin @Inject constructor() : BaseGoogleMapPlugin(), RecordingPlugin, LocationPlugin {

    companion object {
        private const val LOCATION_LINE_WIDTH = 12f
        private const val RED_SEMI_TRANSPARENT = 0x5DFF0000.toInt()
    }

    private var polyline: Polyline? = null
    private var isRecording = false
    private val latLngs = ArrayList<LatLng>()

    private fun clearData() {
        latLngs.clear()
        // Removes the line from the map before dropping the reference, so a later draw builds a
        // new one.
        polyline?.remove()
        polyline = null
    }

    private fun drawLocations() {
        if (polyline == null && isMapReady) {
            val color = RED_SEMI_TRANSPARENT

            val polylineOptions = PolylineOptions()
                    .color(color)
                    .addAll(latLngs)
                    .width(LOCATION_LINE_WIDTH)
            polyline = googleMap?.addPolyline(polylineOptions)
        }

        // Replaces all of the line's points with the full list on every call.
        polyline?.points = latLngs
    }

    override fun onDestroyMap(destroyedMap: GoogleMap?) {
        super.onDestroyMap(destroyedMap)
        clearData()
    }

    override fun reset() {
        super.reset()
        clearData()
    }

    override fun updateAccuracy(accuracy: Float) {}

    override fun updateLocation(location: Location) {
        if (isMapReady && isRecording) {
            latLngs.add(LatLng(location.latitude, location.longitude))
            drawLocations()
        }
    }

    /**
     * Unlike updateLocation, this stores the batch even when recording is off or the map is not
     * ready.
     */
    override fun updateLocations(locations: List<Location>) {
        // TODO this makes an unnecessary copy
        locations.reversed().forEach { latLngs.add(0, LatLng(it.latitude, it.longitude)) }
        drawLocations()
    }

    override fun setRecordingLocationUpdates(isRecording: Boolean) {
        this.isRecording = isRecording
    }
}
