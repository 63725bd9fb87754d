/*
 * Sends the heart-rate permission state to the paired device as the text enabled or disabled.
 */
package app.workout.stats

import app.wear.messaging.PathMessageCallback
import app.wear.messaging.WearRemoteManager

class WearPermissionViewModel : ActivityViewModel() {

    lateinit var wearRemoteManager: WearRemoteManager

    fun sendPermission(isEnabled: Boolean) {
        val heartRatePermission = if (isEnabled) "enabled" else "disabled"
        val nodeId = WearRemoteManager.nodeId
        // Without a known node, the capability check runs first and the callback delivers the
        // message once it completes.
        if (nodeId == null) {
            val retrieveTask = wearRemoteManager.checkCapability()
            retrieveTask.addOnCompleteListener(PathMessageCallback(wearRemoteManager, heartRatePermission))
        } else {
            wearRemoteManager.sendMessage("/hr_permission", heartRatePermission)
        }
    }
}
