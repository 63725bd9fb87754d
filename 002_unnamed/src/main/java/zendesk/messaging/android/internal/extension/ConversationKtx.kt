/*
 * Keeps only conversations with the given status, sorts them with DoubleComparator called on
 * updatedAt as (b, a), and returns the first one, or null when none match.
 */
package zendesk.messaging.android.internal.extension

import unnamed.Conversation
import unnamed.ConversationStatus
import unnamed.DoubleComparator

internal fun List<Conversation>.latestUpdatedTopConversation(status: ConversationStatus) =
    this.filter { it.status == status }
        .sortedWith { a, b -> DoubleComparator.compare(b.updatedAt, a.updatedAt) }
        .take(10)
        .firstOrNull()
