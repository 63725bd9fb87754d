/*
 * Callback base for Atlas device events. Every method has an empty default, so a subclass
 * overrides only the events it needs. AtlasDataConsumer calls each method from its matching
 * emitter flow.
 */
package com.velvadex.android.dataconsumer.consumers

import androidx.annotation.Keep
import com.velvadex.android.dataconsumer.DataListener
import com.velvadex.android.device.atlas.AtlasShoeStatsSyncData
import com.velvadex.android.device.atlas.AtlasShoeStepTodayData
import com.velvadex.android.device.atlas.FirmwareRead
import com.ua.zenvenix.gear.user.UserGear

@Keep
abstract class AtlasDataListener: DataListener() {
    /**
     * deviceAddress is nullable, so overrides must handle a missing address.
     */
    open fun onAtlasWorkoutSyncCompleted(deviceAddress: String?) {}

    open fun onAtlasDevicePaired(userGear: UserGear) {}

    open fun onAtlasSyncCompleted(atlasShoeStatsSyncData: AtlasShoeStatsSyncData) {}

    open fun onTodaysStepsReceived(atlasShoeStepTodayData: AtlasShoeStepTodayData) {}

    open fun onFirmwareRead(firmwareRead: FirmwareRead) {}
}
