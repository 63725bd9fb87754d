/*
 * Maps a MessagingFragmentScreen to the fragment it displays and a tag for that fragment. A
 * ConversationFragmentScreen yields a ConversationFragment carrying its conversationId and
 * proactiveId, and any other screen yields a ConversationListFragment.
 */
package zendesk.messaging.android.internal.extension

import androidx.fragment.app.Fragment
import zendesk.messaging.android.internal.conversationscreen.ConversationFragment
import zendesk.messaging.android.internal.conversationslistscreen.ConversationListFragment
import zendesk.messaging.android.internal.messagingscreen.MessagingFragmentScreen
import zendesk.messaging.android.internal.messagingscreen.MessagingFragmentScreen.ConversationFragmentScreen

internal fun MessagingFragmentScreen.getInstance(credentials: String): Fragment =
    if (this is ConversationFragmentScreen) ConversationFragment.newInstance(
        credentials,
        conversationId,
        proactiveId
    ) else ConversationListFragment.newInstance(credentials)

/**
 * This uses the same type check as getInstance, so a screen's tag names the fragment class that
 * getInstance creates for it.
 */
internal fun MessagingFragmentScreen.getTagName() =
    if (this is ConversationFragmentScreen) "ConversationFragment" else "ConversationListFragment"
