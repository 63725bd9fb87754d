/*
 * Carries one activity update for a conversation; every field except conversationId may be null.
 */
package unnamed

import java.time.LocalDateTime

data class ActivityEvent(
    val conversationId: String,
    val activityData: ActivityType2?,
    val userId: String?,
    val userName: String?,
    val userAvatarUrl: String?,
    val role: ConversationRole?,
    val lastRead: LocalDateTime?,
    val responseTime: ResponseTime?,
    val queuePosition: Long?,
    val lowestQueuePosition: Long?,
)
