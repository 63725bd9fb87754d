/*
 * Delivers non-null permission results from PermissionsManager to every registered
 * PermissionResultListener. Collection runs inside a coroutine launched in the inherited scope,
 * and that coroutine is handed to collectIn as the collecting scope.
 */
package com.velvadex.android.dataconsumer.consumers

import com.velvadex.android.common.PermissionsManager
import kotlinx.coroutines.launch
import unnamed.DataConsumer
import unnamed.DispatcherProvider
import unnamed.collectIn

class PermissionDataConsumer(
    dispatcherProvider: DispatcherProvider,
    private val permissionsManager: PermissionsManager
) : DataConsumer<PermissionResultListener>(dispatcherProvider) {

    override fun setupListeners() {
        scope.launch {
            permissionsManager.permissionResultFlow
                .collectIn(this) { lastPermissionResult ->
                    lastPermissionResult?.let {
                        // Null results are skipped, so listeners are never called with a missing
                        // result.
                        listeners.forEach {
                            // Inside forEach, it names the listener rather than the result, so the
                            // smart-cast non-null lastPermissionResult is passed explicitly.
                            it.permissionResultsReceived(lastPermissionResult)
                        }
                    }
                }
        }
    }
}
