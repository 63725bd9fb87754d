/*
 * Stand-in for the Zendesk Messaging SDK's entry (zendesk.android.Zendesk), which no registry here serves and whose
 * messaging service cannot be had: initialize keeps the channel key the app's start gives it and hands the instance to
 * the success callback, or a blank key to the failure callback; no conversation reaches a server. loginUser keeps the
 * user that a messaging JWT signs in (a blank JWT fails), logoutUser drops it, the event listeners are kept, and
 * showMessaging opens no screen.
 */
package zendesk.android

import android.content.Context
import unnamed.ZendeskEventListener

fun interface SuccessCallback<T> {
    fun onSuccess(value: T)
}

fun interface FailureCallback<T> {
    fun onFailure(error: T)
}

/** What builds the messaging screens (zendesk.messaging.android.DefaultMessagingFactory). */
interface MessagingFactory

/** The messaging user that loginUser signed in with the app's JWT. */
class ZendeskUser(val jwt: String)

/** The messaging screens: no conversation service runs here, so it keeps only that it was asked to show. */
class Messaging {
    var shownFrom: Context? = null
        private set

    fun showMessaging(context: Context) {
        shownFrom = context
    }
}

class Zendesk private constructor(val channelKey: String, val messagingFactory: MessagingFactory?) {

    val messaging = Messaging()

    val eventListeners: MutableList<ZendeskEventListener> = java.util.concurrent.CopyOnWriteArrayList()

    @Volatile
    var currentUser: ZendeskUser? = null
        private set

    fun loginUser(jwt: String, successCallback: SuccessCallback<ZendeskUser>, failureCallback: FailureCallback<Throwable>) {
        if (jwt.isBlank()) {
            failureCallback.onFailure(IllegalArgumentException("Invalid JWT"))
            return
        }
        val user = ZendeskUser(jwt)
        currentUser = user
        successCallback.onSuccess(user)
    }

    /** Drops the signed-in user: the conversation goes on as an anonymous visitor. */
    suspend fun logoutUser() {
        currentUser = null
    }

    fun addEventListener(listener: ZendeskEventListener) {
        eventListeners.add(listener)
    }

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
