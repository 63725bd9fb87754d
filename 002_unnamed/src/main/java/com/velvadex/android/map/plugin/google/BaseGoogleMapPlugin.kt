/*
 * Shared base for the Google map plugins: it keeps the GoogleMap handed over in onMapReady and
 * routes map type, gesture, padding and marker calls to it, doing nothing while it is null. Camera
 * bearing, tilt and zoom are cached from onCameraChanged so subclasses can build positions without
 * reading the map. onDestroyMap drops the map, after which isMapReady is false until onMapReady
 * runs again.
 */
package com.velvadex.android.map.plugin.google

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.velvadex.android.R
import com.velvadex.android.map.view.MapType
import unnamed.GoogleMapPlugin

abstract class BaseGoogleMapPlugin : GoogleMapPlugin {

  @JvmField
  var googleMap: GoogleMap? = null

  private val anchorValue = 0.5f //marker offset
  private var rotationValue = 0f // marker rotation

  var cameraZoom = 17.0f
    private set

  var cameraTilt = 0.0f
    private set

  var cameraBearing = 0.0f
    private set

  override fun onMapReady(googleMap: GoogleMap?) {
    this.googleMap = googleMap
  }

  override fun setMapType(mapType: MapType?) {
    // Any value without its own branch, null included, falls back to the normal map type.
    googleMap?.mapType = when (mapType) {
      MapType.SATELLITE -> GoogleMap.MAP_TYPE_SATELLITE
      MapType.HYBRID -> GoogleMap.MAP_TYPE_HYBRID
      MapType.TERRAIN -> GoogleMap.MAP_TYPE_TERRAIN
      MapType.NONE -> GoogleMap.MAP_TYPE_NONE
      else -> GoogleMap.MAP_TYPE_NORMAL
    }
  }

  override fun setGesturesEnabled(enabled: Boolean) {
    googleMap?.uiSettings?.setAllGesturesEnabled(enabled)
  }

  fun getMarkerBitmap(context: Context, imgId: Int): BitmapDescriptor? {
    // The theme is set on the passed context before loading, so the drawable resolves its theme
    // attributes under R.style.Mmf.
    context.setTheme(R.style.Mmf)
    val drawable = ContextCompat.getDrawable(context, imgId)

    return drawable?.let {
      val canvas = Canvas()
      // The bitmap matches the drawable's intrinsic size, e.g. a 48x64 drawable gives a 48x64 ARGB
      // bitmap, so the drawable needs a positive intrinsic width and height.
      val bitmap =
        Bitmap.createBitmap(it.intrinsicWidth, it.intrinsicHeight, Bitmap.Config.ARGB_8888)
      canvas.setBitmap(bitmap)
      it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
      it.draw(canvas)
      BitmapDescriptorFactory.fromBitmap(bitmap)
    }
  }

  open val isMapReady: Boolean
    get() {
      return googleMap != null
    }

  fun getMarker(context: Context, imgId: Int, latLng: LatLng): Marker? {
    // Returns null when the icon cannot be loaded or no map is attached; the 0.5 anchor centres
    // the icon on latLng.
    getMarkerBitmap(context, imgId)?.let {
      val mo = MarkerOptions().apply {
        anchor(anchorValue, anchorValue)
          .rotation(rotationValue)
          .position(latLng)
          .icon(it)
          .flat(false)
      }

      return googleMap?.addMarker(mo)
    }
    return null
  }

  override fun updatePadding(left: Int, top: Int, right: Int, bottom: Int) {
    googleMap?.setPadding(left, top, right, bottom)
  }

  override fun onInfoWindowClicked(marker: Marker?) = Unit

  override fun onMarkerClicked(marker: Marker?) = Unit

  override fun renderInfoWindow(view: View, marker: Marker?) = Unit

  override fun onDestroyMap(destroyedMap: GoogleMap?) {
    // A call for some other map is ignored so it cannot wipe the current one; a null argument
    // means the current map.
    if (destroyedMap != null && destroyedMap != googleMap)
      return

    googleMap?.clear()
    googleMap = null
  }

  override fun reset() {
  }

  override fun onCameraChanged(bearing: Float, tilt: Float, zoom: Float) {
    cameraBearing = bearing
    cameraTilt = tilt
    cameraZoom = zoom
  }
}
