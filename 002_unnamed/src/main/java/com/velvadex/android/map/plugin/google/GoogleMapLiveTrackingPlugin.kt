/*
 * Draws live-tracked workouts on the Google map: for each tracker id it keeps a start marker, an
 * end marker and a polyline, creating them on first sight and moving them on later updates. update
 * turns each tracking's positions into LatLng points and feeds the three per-id helpers, and the
 * id-keyed maps let repeated updates reuse the same shapes. Destroying the current map or calling
 * reset empties these caches, so later updates start over.
 */
package com.velvadex.android.map.plugin.google

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.velvadex.android.R
import com.velvadex.android.common.MmfLogger
import com.ua.zenvenix.internal.LinkEntityRef
import com.ua.zenvenix.premium.livetracking.LiveTracking
import com.ua.zenvenix.premium.livetracking.LiveTrackingImpl
import com.ua.zenvenix.workout.WorkoutPositionEntryImpl
import javax.inject.Inject
import unnamed.LiveTrackingPlugin

/**
 * See [LiveTrackingPlugin]
 */
class GoogleMapLiveTrackingPlugin @Inject constructor() : BaseGoogleMapPlugin(),
    LiveTrackingPlugin {

  /**
   * All three maps are keyed by the tracker's LinkEntityRef id and hold only references; the
   * shapes themselves live on the GoogleMap.
   */
  private val startMarkerMap: MutableMap<String, Marker?> = HashMap()
  private val endMarkerMap: MutableMap<String, Marker> = HashMap()
  private val polyLineMap: MutableMap<String, Polyline> = HashMap()

  @Inject
  internal lateinit var resources: Resources

  /**
   * Built on first use, after resources has been injected. The decoded image is scaled down by the
   * screen density, e.g. 96x96 px at density 2.0 becomes 48x48, and the full-size bitmap is
   * recycled when a separate scaled copy was made.
   */
  private val markerBitmap: Bitmap by lazy {
    val imageBitmap = BitmapFactory.decodeResource(
        resources,
        R.drawable.marker)

    val resampled = Bitmap.createScaledBitmap(imageBitmap,
        (imageBitmap.width / resources.displayMetrics.density).toInt(),
        (imageBitmap.height / resources.displayMetrics.density).toInt(),
        false)

    // createScaledBitmap may return the same bitmap when the size is unchanged, as at density 1.0,
    // so the source is recycled only when it differs from the result.
    if (resampled !== imageBitmap) {
      imageBitmap.recycle()
    }
    return@lazy resampled
  }

  override fun updateMarker(id: String, bitmap: Bitmap?) {
    if (!isMapReady) {
      MmfLogger.info(javaClass, "google map is not ready to update live tracker endMarkerMap!")
      return
    }
    // Only an existing end marker gets a new icon; an unknown id or a null bitmap changes nothing.
    val marker = endMarkerMap[id]
    marker?.let {
      bitmap?.let { it1 -> it.setIcon(BitmapDescriptorFactory.fromBitmap(it1)) }
    }
  }

  /**
   * clear data cache
   */
  private fun clearData() {
    startMarkerMap.clear()
    endMarkerMap.clear()
    polyLineMap.clear()
  }

  /**
   * Update polyline
   *
   * @param id   id
   * @param latLngs [LatLng]
   */
  private fun updateLine(id: String, latLngs: List<LatLng>) {
    var polyline = polyLineMap[id]
    // A new polyline is created only while a map is attached; once one exists, each call replaces
    // its points with the full list.
    if (polyline == null && isMapReady) {
      val polylineOptions = PolylineOptions()
          .color(0x5D0000FF)
          .addAll(latLngs)
          .width(12f)
      polyline = googleMap!!.addPolyline(polylineOptions)
      polyLineMap[id] = polyline!!
    }
    polyline?.points = latLngs
  }

  /**
   * Update marker
   *
   * @param id id
   * @param point add point
   */
  private fun updateMarker(id: String, point: LatLng) {
    var marker = endMarkerMap[id]
    if (marker == null && isMapReady) {
      val mo = MarkerOptions().apply {
        anchor(0.5f, 0.32f)
            .rotation(0f)
            .position(point)
            .icon(BitmapDescriptorFactory.fromBitmap(markerBitmap))
            .flat(false)
      }

      marker = googleMap!!.addMarker(mo)
      endMarkerMap[id] = marker!!
    }
    marker?.position = point
  }

  private fun updateStart(id: String, point: LatLng) {
    var marker = startMarkerMap[id]
    if (marker == null && isMapReady) {
      val mo = MarkerOptions().apply {
        anchor(0.5f, 0.32f)
            .rotation(0f)
            .position(point)
            .icon(BitmapDescriptorFactory.fromResource(R.drawable.bluedot))
            .flat(false)
      }

      marker = googleMap?.addMarker(mo)
      startMarkerMap[id] = marker
    }
    marker?.position = point
  }

  override fun onDestroyMap(destroyedMap: GoogleMap?) {
    // This is computed before super runs, because super nulls googleMap and the identity check
    // would then fail.
    val isLiveMap = destroyedMap == null || destroyedMap === googleMap
    super.onDestroyMap(destroyedMap)
    if (!isLiveMap) {
      return
    }

    clearData()
  }

  override fun reset() {
    super.reset()
    // Only references are dropped here, so the next update adds fresh shapes for each id.
    clearData()
  }

  override fun update(liveTrackings: List<LiveTracking>) {
    if (!isMapReady) {
      MmfLogger.info(javaClass, "google map is not ready to update live trackers!")
      return
    }

    for (liveTracking in liveTrackings) {
      val list = ArrayList<LatLng>()
      // The casts assume these implementation types; each entry's latitude and longitude become
      // one LatLng, in order.
      for (entry in (liveTracking as LiveTrackingImpl).positions) {
        val impl = entry as WorkoutPositionEntryImpl
        list.add(LatLng(impl.latitude.toDouble(), impl.longitude.toDouble()))
      }

      // A tracking with no positions is skipped; otherwise points A, B, C put the start marker at
      // A, the end marker at C and a line through A, B and C.
      if (!list.isEmpty()) {
        val trackerId = (liveTracking.ref as LinkEntityRef).id
        updateStart(trackerId, list[0])
        updateMarker(trackerId, list.last { true })
        updateLine(trackerId, list)
      }
    }
  }

  companion object
}
