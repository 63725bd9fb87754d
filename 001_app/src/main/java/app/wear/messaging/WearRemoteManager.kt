/*
 * Talks to a paired device through the Wearable APIs. It looks up a reachable node that advertises
 * "mmf_app", keeps that node's id in companion state shared by every instance, and sends short
 * text requests and heart-rate values to it by path. Requests that need a node re-run the lookup
 * when no id is known, then send once that lookup completes.
 */
package app.wear.messaging

import android.util.Log
import app.model.summary.LocalHeartRate
import app.workout.stats.WorkoutListener
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.wearable.CapabilityClient
import com.google.android.gms.wearable.CapabilityInfo
import com.google.android.gms.wearable.DataClient
import com.google.android.gms.wearable.MessageClient

class WearRemoteManager(private val messageClient: MessageClient,
                        private val capabilityClient: CapabilityClient,
                        private val dataClient: DataClient) {

    val tag: String = WearRemoteManager::class.java.simpleName

    companion object {
        /**
         * Set by CapabilityResultListener after a lookup succeeds and read by every send; while it
         * is null, sends are skipped.
         */
        var nodeId: String? = null
        /**
         * Gets onConnected(false) when sendMessage fails; if it is null, failures are only logged.
         */
        var activityListener: WorkoutListener? = null
    }

    /**
     * The lookup is asynchronous, so nodeId can still be null right after construction.
     */
    init {
        checkCapability()
    }

    // Find a reachable node that advertises the app capability
    fun checkCapability(): Task<CapabilityInfo> {
        // Returns the lookup task itself, so listeners a caller adds run after the success
        // listener registered here.
        return capabilityClient.getCapability(
            "mmf_app", CapabilityClient.FILTER_REACHABLE
        ).apply {
            addOnSuccessListener(CapabilityResultListener(this@WearRemoteManager))
        }
    }

    fun requestActivityType() {
        Log.d(tag, "Get current selected activity type")

        if (nodeId == null) {
            checkCapability().addOnCompleteListener( object : OnCompleteListener<CapabilityInfo> {
                // onComplete also fires when the lookup fails; sendMessage then finds nodeId still
                // null and sends nothing.
                override fun onComplete(it: Task<CapabilityInfo>) {
                    sendMessage("/activity", "GET_ACTIVITY_TYPE")
                }
            })
        } else {
            sendMessage("/activity", "GET_ACTIVITY_TYPE")
        }
    }

    fun requestUnits() {
        Log.d(tag, "Get preferred units")

        if (nodeId == null) {
            checkCapability().addOnCompleteListener( object : OnCompleteListener<CapabilityInfo> {
                override fun onComplete(it: Task<CapabilityInfo>) {
                    sendMessage("/pref", "UNITS")
                }
            })
        } else {
            sendMessage("/pref", "UNITS")
        }
    }

    fun sendMessage(path: String, message: String) {
        // With no known node the message is dropped silently, and no listener is told.
        if (nodeId != null) {
            messageClient
                .sendMessage(nodeId!!, path, message.toByteArray())
                .run {
                    addOnSuccessListener(object : OnSuccessListener<Int> {
                        override fun onSuccess(requestId: Int) {
                            Log.d(tag, "Message sent: $message")
                        }
                    })
                    addOnFailureListener(object : OnFailureListener {
                        override fun onFailure(exception: Exception) {
                            Log.d(tag, "Message failed to send")
                            // A failed send is treated as a lost connection and reported to the
                            // shared listener.
                            if (
                                activityListener != null) {
                                    activityListener!!.onConnected(false)
                                }
                        }
                    }
                    )
                }
        }
    }

    /**
     * Sends the watch's own heart-rate reading; a failure is only logged.
     */
    fun sendHeartRate(heartRate: LocalHeartRate) {
        // Sends the text form of bpm as bytes; nothing is sent while no node is known.
        if (nodeId != null) {
            messageClient
                .sendMessage(nodeId!!, "/heart_rate", heartRate.bpm.toString().toByteArray())
                .addOnFailureListener(HeartRateSendFailureListener)
        }
    }

    fun startWorkout() {
        sendMessage("/action", "START")
        // This is logged as soon as the send is requested, before delivery is known.
        Log.d(tag, "Wko started")
    }

    fun requestAppState() {
        // Unlike the other requests, this always repeats the lookup, even when a node id is
        // already known.
        checkCapability().addOnCompleteListener( object : OnCompleteListener<CapabilityInfo> {
            override fun onComplete(it: Task<CapabilityInfo>) {
                sendMessage("/action", "GET_APP_STATE")
            }
        })
    }
}
