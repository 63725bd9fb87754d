/*
 * Holds a tile overlay reference on top of the shared Google map base and forgets it on every
 * destroy call, even one for another map.
 */
package com.velvadex.android.map.plugin.google

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.TileOverlay
import javax.inject.Inject
import unnamed.MapPlugin

class GoogleMapHeatmapPlugin @Inject constructor() : BaseGoogleMapPlugin(), MapPlugin {

  private var tileOverlay: TileOverlay? = null

  override fun onDestroyMap(destroyedMap: GoogleMap?) {
    super.onDestroyMap(destroyedMap)

    tileOverlay = null
  }

  companion object
}
