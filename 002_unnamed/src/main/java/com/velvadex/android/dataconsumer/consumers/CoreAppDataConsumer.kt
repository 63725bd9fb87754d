package com.velvadex.android.dataconsumer.consumers

import com.velvadex.android.config.CoreAppDataEmitter
import unnamed.DataConsumer
import unnamed.DispatcherProvider
import unnamed.collectLatestIn

/**
 * Class to facilitate a live connection to all core app data for wider business logic
 */
class CoreAppDataConsumer(
    dispatcherProvider: DispatcherProvider,
    private val coreAppDataEmitter: CoreAppDataEmitter
) : DataConsumer<CoreAppDataListener>(dispatcherProvider) {

    override fun setupListeners() {
        coreAppDataEmitter.appLoadedFlow.collectLatestIn(scope) { appLoadSuccess ->
            listeners.forEach { it.onAppLoaded(appLoadSuccess) }
        }
    }
}
