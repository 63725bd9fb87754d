package app.wear.messaging

import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.wearable.CapabilityInfo

/**
 * Picks one peer node from the capability result and stores it globally.
 */
class CapabilityResultListener(private val manager: WearRemoteManager) :
    OnSuccessListener<CapabilityInfo> {
    // This is called when the current capability has been found
    override fun onSuccess(capabilityInfo: CapabilityInfo) {
        // An empty node set leaves nodeId null, so later sends are skipped.
        val result = capabilityInfo.nodes
        // Prefer a nearby node, otherwise fall back to the first one
        var peerNode = result.find { it.isNearby }?.id
        if (peerNode == null) {
            peerNode = result.firstOrNull()?.id
        }

        // Written to the shared companion field, so every manager instance sees this node.
        WearRemoteManager.nodeId = peerNode
    }
}
