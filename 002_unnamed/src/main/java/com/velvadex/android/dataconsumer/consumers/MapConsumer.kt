/*
 * Forwards the map emitter's readiness flag and padding to registered MapDataListener instances,
 * using the scope and listener set inherited from DataConsumer.
 */
package com.velvadex.android.dataconsumer.consumers

import com.velvadex.android.map.data.MapDataEmitter
import unnamed.DataConsumer
import unnamed.DispatcherProvider
import unnamed.collectLatestIn

class MapConsumer(
    dispatcherProvider: DispatcherProvider,
    private val mapDataEmitter: MapDataEmitter
) : DataConsumer<MapDataListener>(dispatcherProvider) {

    /**
     * Each flow is collected on its own, and every value it delivers is passed to each listener
     * currently held in the inherited listeners collection.
     */
    override fun setupListeners() {
        mapDataEmitter.mapReady.collectLatestIn(scope) { lastIsMapReady ->
            listeners.forEach {
                it.mapReady(lastIsMapReady)
            }
        }

        mapDataEmitter.mapPadding.collectLatestIn(scope) { lastMapPadding ->
            listeners.forEach {
                it.mapPaddingUpdated(lastMapPadding)
            }
        }
    }
}
