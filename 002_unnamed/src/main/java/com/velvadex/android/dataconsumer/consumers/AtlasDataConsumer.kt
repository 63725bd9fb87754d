/*
 * Passes five Atlas device flows from AtlasDataEmitter to every registered AtlasDataListener, with
 * each flow mapped to its own callback. setupListeners launches one coroutine in the consumer's
 * scope and starts collecting each flow inside it. The listeners are read again on each emission.
 */
package com.velvadex.android.dataconsumer.consumers

import com.velvadex.android.device.atlas.AtlasDataEmitter
import kotlinx.coroutines.launch
import unnamed.DataConsumer
import unnamed.DispatcherProvider
import unnamed.collectLatestIn

internal class AtlasDataConsumer(
    dispatcherProvider: DispatcherProvider,
    private val atlasDataEmitter: AtlasDataEmitter
) : DataConsumer<AtlasDataListener>(dispatcherProvider) {
    override fun setupListeners() {
        with(scope) {
            launch {

                // Here this is the scope of the launched coroutine, not the outer scope, so all
                // five collections are tied to that child coroutine.
                atlasDataEmitter.atlasWorkoutSyncCompletedAddress.collectLatestIn(this) { address ->
                    listeners.forEach {
                        it.onAtlasWorkoutSyncCompleted(address)
                    }
                }

                atlasDataEmitter.atlasDevicePaired.collectLatestIn(this) { userGear ->
                    listeners.forEach {
                        it.onAtlasDevicePaired(userGear)
                    }
                }

                // Shoe stats data is delivered through onAtlasSyncCompleted, not a callback named
                // after the flow.
                atlasDataEmitter.atlasShoeStatsSyncData.collectLatestIn(this) { data ->
                    listeners.forEach {
                        it.onAtlasSyncCompleted(data)
                    }
                }

                atlasDataEmitter.todaysSteps.collectLatestIn(this) { data ->
                    listeners.forEach {
                        it.onTodaysStepsReceived(data)
                    }
                }

                // Firmware reads are the last flow wired here. Each value reaches the listeners
                // registered when it arrives.
                atlasDataEmitter.firmwareRead.collectLatestIn(this) { data ->
                    listeners.forEach {
                        it.onFirmwareRead(data)
                    }
                }
            }
        }
    }
}
