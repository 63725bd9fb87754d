package com.velvadex.android.sync.engine

import unnamed.SyncEngineCallback

/**
 * Payload of one start-sync event; the callback may be null when the caller needs no result.
 */
data class StartSyncData(
    val groups: List<MmfSyncGroup>,
    val callback: SyncEngineCallback<MmfSyncGroup>?,
    val startSyncType: StartSyncType
)
