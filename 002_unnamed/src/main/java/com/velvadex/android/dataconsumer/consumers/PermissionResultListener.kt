/*
 * Contract for receiving permission outcomes; PermissionDataConsumer never calls it with a null
 * result.
 */
package com.velvadex.android.dataconsumer.consumers

import com.velvadex.android.common.PermissionResult
import com.velvadex.android.dataconsumer.DataListener

abstract class PermissionResultListener : DataListener() {
    abstract fun permissionResultsReceived(result: PermissionResult)
}
