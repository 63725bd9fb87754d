/*
 * Moves or animates the Google map camera to a location, optionally with a new zoom or bearing.
 * Both public entry points check readiness and a non-null location, build a CameraPosition from
 * the base's cached zoom and tilt, then hand it to moveCamera. An animation in flight is tracked
 * with isAnimating, which the callback or reset clears, and animationStartTime limits how often a
 * new animation may begin.
 */
package com.velvadex.android.map.plugin.google

import android.location.Location
import android.os.SystemClock
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.velvadex.android.common.MmfLogger
import javax.inject.Inject
import unnamed.CameraPlugin

/**
 * See [CameraPlugin]
 */
class GoogleMapCameraPlugin @Inject constructor() : BaseGoogleMapPlugin(), CameraPlugin {

  private var isAnimating = false
  private var animationStartTime: Long = 0

  private fun moveCamera(
    cameraPosition: CameraPosition,
    animate: Boolean
  ) {
    if (!isMapReady) return

    if (animate) {
      if (isAnimating) {
        googleMap?.stopAnimation()
      }
      // Within 500 ms of the last animation start the camera jumps instead: if an animation
      // started at 10000 ms, a request at 10300 jumps, and one at 10600 starts a new animation and
      // resets the start time.
      if ((SystemClock.elapsedRealtime() - animationStartTime) < 500) {
        googleMap?.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
      } else {
        isAnimating = true
        animationStartTime = SystemClock.elapsedRealtime()
        googleMap?.animateCamera(
            CameraUpdateFactory.newCameraPosition(cameraPosition),
            MyCancelableCallback())
      }
    } else {
      googleMap?.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
    }
  }

  override fun reset() {
    super.reset()
    isAnimating = false
  }

  override fun updateCameraLocation(
    location: Location?,
    zoom: Float?,
    animate: Boolean
  ) {
    if (!isMapReady) {
      MmfLogger.info(javaClass, "google map is not ready to update camera location!")
      return
    }

    if (location == null) {
      MmfLogger.info(javaClass, "updateCameraLocation location null")
      return
    }

    // A null zoom keeps the zoom last reported through onCameraChanged, which is 17 until the
    // first report.
    val newZoom = zoom ?: cameraZoom
    val position = CameraPosition.fromLatLngZoom(LatLng(location.latitude, location.longitude), newZoom)

    moveCamera(position, animate)
  }

  override fun updateCameraBearing(
    location: Location?,
    bearing: Float,
    animate: Boolean
  ) {
    if (!isMapReady) {
      MmfLogger.info(javaClass, "google map is not ready to update camera bearing!")
      return
    }

    if (location == null) {
      MmfLogger.info(javaClass, "updateCameraBearing location null")
      return
    }

    // Only target and bearing change here; zoom and tilt come from the cached camera state.
    val position = CameraPosition.builder()
        .target(LatLng(location.latitude, location.longitude))
        .zoom(cameraZoom)
        .tilt(cameraTilt)
        .bearing(bearing)
        .build()

    moveCamera(position, animate)
}

  /**
   * Cancel handler for camera animation
   */
  inner class MyCancelableCallback : GoogleMap.CancelableCallback {

    override fun onCancel() {
      isAnimating = false
    }

    override fun onFinish() {
      isAnimating = false
    }
  }

  companion object
}
