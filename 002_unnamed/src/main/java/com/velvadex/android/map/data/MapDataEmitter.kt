package com.velvadex.android.map.data

import unnamed.AppUtils2
import unnamed.CommonUtils
import unnamed.CoroutineLaunchers
import unnamed.DefaultDispatcher
import unnamed.DispatcherProvider
import unnamed.Flow3
import unnamed.FlowFactory
import unnamed.ReadOnlyFlowAdapter

class MapDataEmitter(
  dispatcherProvider: DispatcherProvider
) {

  /**
   * Shared flows built with the same arguments for readiness and padding; only read-only views are
   * exposed.
   */
  private val mutableMapReady = FlowFactory.createSharedFlow(0, 0, null, 7)
  val mapReady: Flow3 = ReadOnlyFlowAdapter(mutableMapReady)

  private val mutableMapPadding = FlowFactory.createSharedFlow(0, 0, null, 7)
  val mapPadding: Flow3 = ReadOnlyFlowAdapter(mutableMapPadding)

  private val mapDataScope = CommonUtils.createScope(context = AppUtils2.createDefault() + DefaultDispatcher)

  /**
   * Suspends the caller until emit returns, unlike updateMapReady, which emits from its own scope
   * and returns at once.
   */
  suspend fun updateMapPadding(left: Int, top: Int, right: Int, bottom: Int) {
    mutableMapPadding.emit(MapPadding(left, top, right, bottom))
  }

  /**
   * Safe to call from non-suspending code; the emit runs later in mapDataScope.
   */
  fun updateMapReady(ready: Boolean) {
    CoroutineLaunchers.launch(mapDataScope) {
      mutableMapReady.emit(ready)
    }
  }

}
