/*
 * Publishes shoe events as hot SharedFlows for any collector: workout sync completion, pairing,
 * life-stat sync, today's steps and firmware reads. Each update method launches a coroutine on a
 * private scope, and that coroutine emits into a private MutableSharedFlow. The flow is exposed
 * only in its read-only form. The flows are created with no replay and no buffer. A value emitted
 * while nobody collects is dropped, and late subscribers never see earlier events. Otherwise emit
 * suspends until every current subscriber takes the value.
 */
package com.velvadex.android.device.atlas

import com.ua.zenvenix.gear.user.UserGear
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import com.ua.qualevel.deviceinfo.AtlasLifeStats
import unnamed.DispatcherProvider

class AtlasDataEmitter(dispatcherProvider: DispatcherProvider) {

    /**
     * SupervisorJob keeps one failed emission from cancelling the other launched emissions. On
     * Dispatchers.Default, coroutines from separate calls may run concurrently, so the order of
     * emissions across calls is not guaranteed.
     */
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    private val mutableAtlasWorkoutSyncCompletedAddress = MutableSharedFlow<String>()
    val atlasWorkoutSyncCompletedAddress: SharedFlow<String> =
        mutableAtlasWorkoutSyncCompletedAddress.asSharedFlow()

    private val mutableAtlasDevicePaired = MutableSharedFlow<UserGear>()
    val atlasDevicePaired: SharedFlow<UserGear> = mutableAtlasDevicePaired.asSharedFlow()

    private val mutableAtlasShoeStatsSyncData = MutableSharedFlow<AtlasShoeStatsSyncData>()
    val atlasShoeStatsSyncData: SharedFlow<AtlasShoeStatsSyncData> =
        mutableAtlasShoeStatsSyncData.asSharedFlow()

    private val mutableTodaysSteps = MutableSharedFlow<AtlasShoeStepTodayData>()
    val todaysSteps: SharedFlow<AtlasShoeStepTodayData> = mutableTodaysSteps.asSharedFlow()

    private val mutableFirmwareRead = MutableSharedFlow<FirmwareRead>()
    val firmwareRead: SharedFlow<FirmwareRead> = mutableFirmwareRead.asSharedFlow()

    fun updateAtlasWorkoutSyncCompleted(deviceAddress: String) {
        scope.launch {
            mutableAtlasWorkoutSyncCompletedAddress.emit(deviceAddress)
        }
    }

    fun updateAtlasDevicePaired(userGear: UserGear) {
        scope.launch {
            mutableAtlasDevicePaired.emit(userGear)
        }
    }

    /**
     * The three arguments are bundled into one AtlasShoeStatsSyncData, so collectors receive them
     * together.
     */
    fun updateAtlasShoeStatsSync(
        atlasLifeStats: AtlasLifeStats,
        deviceAddress: String,
        distance: Double
    ) {
        scope.launch {
            mutableAtlasShoeStatsSyncData.emit(
                AtlasShoeStatsSyncData(
                    atlasLifeStats,
                    deviceAddress,
                    distance
                )
            )
        }
    }

    fun updateFirmwareRead(firmwareRead: FirmwareRead) {
        scope.launch {
            mutableFirmwareRead.emit(firmwareRead)
        }
    }

    /**
     * A null step count is emitted as 0, while a null date or address passes through as null.
     */
    fun updateAtlasTodaysSteps(date: Date?, todaysSteps: Int?, deviceAddress: String?) {
        scope.launch {
            mutableTodaysSteps.emit(
                AtlasShoeStepTodayData(
                    date,
                    todaysSteps ?: 0,
                    deviceAddress
                )
            )
        }
    }
}
