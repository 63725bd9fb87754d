package com.velvadex.android.dataconsumer.consumers

import com.velvadex.android.map.data.MapDataEmitter
import unnamed.DataConsumer
import unnamed.DispatcherProvider
import unnamed.collectLatestIn

class MapConsumer(
    dispatcherProvider: DispatcherProvider,
    private val mapDataEmitter: MapDataEmitter
) : DataConsumer<MapDataListener>(dispatcherProvider) {

    override fun setupListeners() {
        // Every registered listener must be a MapDataListener, because the unchecked cast throws
        // ClassCastException for any other listener type.
        mapDataEmitter.mapReady.collectLatestIn(scope) { lastIsMapReady ->
            listeners.forEach {
                (it as MapDataListener).mapReady(lastIsMapReady)
            }
        }

        mapDataEmitter.mapPadding.collectLatestIn(scope) { lastMapPadding ->
            listeners.forEach {
                (it as MapDataListener).mapPaddingUpdated(lastMapPadding)
            }
        }
    }
}
