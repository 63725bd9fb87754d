/*
 * When a capability lookup finishes, whether it succeeded or failed, this sends path as the
 * message body on "/hr_permission".
 */
package app.wear.messaging

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.wearable.CapabilityInfo

class PathMessageCallback(private val manager: WearRemoteManager, private val path: String) : OnCompleteListener<CapabilityInfo> {
    override fun onComplete(it: Task<CapabilityInfo>) {
        manager.sendMessage("/hr_permission", path)
    }
}
