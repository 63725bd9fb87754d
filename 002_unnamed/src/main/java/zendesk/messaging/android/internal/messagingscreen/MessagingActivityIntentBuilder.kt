/*
 * Assembles an explicit Intent for MessagingActivity, attaching the credentials' channel key and,
 * when one is given, a conversation id; withFlags can be chained, and build hands back the same
 * Intent instance each time.
 */
package zendesk.messaging.android.internal.messagingscreen

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import unnamed.Credentials
import zendesk.messaging.android.internal.IntentDelegate

internal class MessagingActivityIntentBuilder(
    context: Context,
    credentials: Credentials,
    conversationId: String? = null
) {
    private val intent: Intent

    init {
        intent = Intent(
            context,
            MessagingActivity::class.java
        )
        setCredentials(intent, "channelKey=${credentials.channelKey}")
        conversationId?.let {
            intent.conversationId = it
        }
    }

    fun build(): Intent = intent

    @SuppressLint("WrongConstant")
    fun withFlags(flags: Int): MessagingActivityIntentBuilder {
        // Assignment replaces whatever flags the intent already had rather than adding to them.
        intent.flags = flags
        return this
    }

    internal var Intent.conversationId by IntentDelegate.String(
        "CONVERSATION_ID"
    )
}
