/*
 * Stand-in for the Zendesk Messaging SDK's entry (zendesk.android.Zendesk), which no registry here serves and whose
 * messaging service cannot be had: initialize keeps the channel key the app's start gives it and hands the instance to
 * the success callback, or a blank key to the failure callback; no conversation reaches a server.
 */
package zendesk.android

import android.content.Context

fun interface SuccessCallback<T> {
    fun onSuccess(value: T)
}

fun interface FailureCallback<T> {
    fun onFailure(error: T)
}

/** What builds the messaging screens (zendesk.messaging.android.DefaultMessagingFactory). */
interface MessagingFactory

class Zendesk private constructor(val channelKey: String, val messagingFactory: MessagingFactory?) {

    companion object {
        @Volatile
        private var current: Zendesk? = null

        /** The instance that initialize set up; throws before that, as the SDK does. */
        @JvmStatic
        val instance: Zendesk
            get() = checkNotNull(current) { "Zendesk is not initialized" }

        @JvmStatic
        fun initialize(context: Context, channelKey: String, successCallback: SuccessCallback<Zendesk>,
                       failureCallback: FailureCallback<Throwable>, messagingFactory: MessagingFactory? = null) {
            if (channelKey.isBlank()) {
                failureCallback.onFailure(IllegalArgumentException("Invalid channel key"))
                return
            }
            val zendesk = Zendesk(channelKey, messagingFactory)
            current = zendesk
            successCallback.onSuccess(zendesk)
        }
    }
}
