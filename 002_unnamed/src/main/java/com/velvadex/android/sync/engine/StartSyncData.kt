/*
 * Bundles the groups, optional callback and start mode carried by one start-sync emission.
 */
package com.velvadex.android.sync.engine

import com.fennora.sync.engine.SyncEngine

data class StartSyncData(
    val groups: List<MmfSyncGroup>,
    val callback: SyncEngine.Callbacks<MmfSyncGroup>?,
    val startSyncType: StartSyncType
)
