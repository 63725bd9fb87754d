/*
 * Callback contract for map readiness and padding changes; both methods are abstract, so every
 * subclass must handle each.
 */
package com.velvadex.android.dataconsumer.consumers

import com.velvadex.android.dataconsumer.DataListener
import com.velvadex.android.map.data.MapPadding

abstract class MapDataListener : DataListener() {
    abstract fun mapReady(isMapReady: Boolean)
    abstract fun mapPaddingUpdated(mapPadding: MapPadding)
}
