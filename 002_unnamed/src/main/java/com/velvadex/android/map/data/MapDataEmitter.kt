package com.velvadex.android.map.data

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import unnamed.DispatcherProvider

/**
 * Tells the map's listeners (MapConsumer) when the map becomes ready and when its padding changes.
 * Neither flow replays: a listener hears only what is emitted after it starts collecting.
 */
class MapDataEmitter(
  dispatcherProvider: DispatcherProvider
) {

  private val mutableMapReady = MutableSharedFlow<Boolean>()
  val mapReady: SharedFlow<Boolean> = mutableMapReady.asSharedFlow()

  private val mutableMapPadding = MutableSharedFlow<MapPadding>()
  val mapPadding: SharedFlow<MapPadding> = mutableMapPadding.asSharedFlow()

  private val mapDataScope = CoroutineScope(SupervisorJob() + dispatcherProvider.default)

  suspend fun updateMapPadding(left: Int, top: Int, right: Int, bottom: Int) {
    mutableMapPadding.emit(MapPadding(left, top, right, bottom))
  }

  fun updateMapReady(ready: Boolean) {
    mapDataScope.launch {
      mutableMapReady.emit(ready)
    }
  }

}
