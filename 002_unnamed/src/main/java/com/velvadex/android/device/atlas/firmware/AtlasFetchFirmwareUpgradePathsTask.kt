/*
 * Runs the manager's upgrade-path fetch as a BaseWorkTask and hands the outcome to an optional
 * callback: either the array with a null exception, or null with the exception. Either way clear()
 * is called afterwards, and a null callback drops the result.
 */
package com.velvadex.android.device.atlas.firmware

import unnamed.BaseWorkTask
import unnamed.DispatcherProvider
import unnamed.FetchUpgradePathsCallback

class AtlasFetchFirmwareUpgradePathsTask(
        private val manager: AtlasFirmwareUpdateManager,
        private val callback: FetchUpgradePathsCallback?,
        dispatcherProvider: DispatcherProvider
) : BaseWorkTask<Unit, Array<AtlasFirmwareUpgradePath>> (dispatcherProvider) {

    override suspend fun doWork(input: Unit?): Array<AtlasFirmwareUpgradePath>? {
        return manager.fetchFirmwareUpgradePaths()
    }

    override fun onError(exception: Exception) {
        callback?.onFetchFirmwareUpgradePaths(null, exception)
        clear()
    }

    override fun onSuccess(output: Array<AtlasFirmwareUpgradePath>?) {
        callback?.onFetchFirmwareUpgradePaths(output, null)
        clear()
    }
}
