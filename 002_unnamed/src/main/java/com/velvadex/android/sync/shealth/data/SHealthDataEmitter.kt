package com.velvadex.android.sync.shealth.data

import com.samsung.android.sdk.healthdata.HealthConnectionErrorResult
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Samsung Health's state as SHealthConnectManager learns it: the connection to the Samsung Health
 * app (with the error when it failed) and whether exercises may be read and written.
 */
class SHealthDataEmitter {

    data class Connection(val connected: Boolean, val error: HealthConnectionErrorResult?)

    private val mutableSHealthConnected = MutableSharedFlow<Connection>()
    val sHealthConnected = mutableSHealthConnected.asSharedFlow()

    private val mutableSHealthReadEnabled = MutableSharedFlow<Boolean>()
    val sHealthReadEnabled = mutableSHealthReadEnabled.asSharedFlow()

    private val mutableSHealthWriteEnabled = MutableSharedFlow<Boolean>()
    val sHealthWriteEnabled = mutableSHealthWriteEnabled.asSharedFlow()

    suspend fun updateSHealthConnected(connected: Boolean, error: HealthConnectionErrorResult? = null) {
        mutableSHealthConnected.emit(Connection(connected, error))
    }

    suspend fun updateSHealthReadEnabled(enabled: Boolean) {
        mutableSHealthReadEnabled.emit(enabled)
    }

    suspend fun updateSHealthWriteEnabled(enabled: Boolean) {
        mutableSHealthWriteEnabled.emit(enabled)
    }
}
