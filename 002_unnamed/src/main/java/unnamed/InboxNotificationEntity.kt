package unnamed

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index

/**
 * One row of inbox_notification: a notification of the inbox as this device holds it for one user, with the changes
 * (pending_state, pending_delete) that the outbox has still to send.
 */
@Entity(
    tableName = "inbox_notification",
    primaryKeys = ["user_id", "engagement_id"],
    indices = [Index(value = ["user_id", "state"])],
)
/**
 * Because user_id and engagement_id together form the primary key, one engagement id can appear
 * once per user, and a second row with the same pair clashes with the first.
 */
data class InboxNotificationEntity(
    @ColumnInfo(name = "user_id") val userId: String,
    @ColumnInfo(name = "engagement_id") val engagementId: String,
    @ColumnInfo(name = "collapse_key") val collapseKey: String?,
    @ColumnInfo(name = "state") val state: String,
    @ColumnInfo(name = "category") val category: String?,
    @ColumnInfo(name = "priority") val priority: Boolean,
    @ColumnInfo(name = "created_at") val createdAt: Long,
    @ColumnInfo(name = "expires_at") val expiresAt: Long,
    @ColumnInfo(name = "marked_as_expired") val markedAsExpired: Boolean,
    @ColumnInfo(name = "body_text") val bodyText: String?,
    @ColumnInfo(name = "body_link") val bodyLink: String?,
    @ColumnInfo(name = "primary_image_uri") val primaryImageUri: String?,
    @ColumnInfo(name = "primary_image_link") val primaryImageLink: String?,
    @ColumnInfo(name = "secondary_image_uri") val secondaryImageUri: String?,
    @ColumnInfo(name = "secondary_image_link") val secondaryImageLink: String?,
    @ColumnInfo(name = "analytic_data") val analyticData: String?,
    @ColumnInfo(name = "pending_state") val pendingState: String?,
    @ColumnInfo(name = "pending_delete") val pendingDelete: Boolean,
    @ColumnInfo(name = "hidden_by_collapse") val hiddenByCollapse: Boolean,
) {
    /**
     * The engagement id becomes the domain id, and the state string is read through
     * NotificationReadStatus.from. Only the primary image URI is carried over; collapse,
     * image-link, analytic, pending and hidden fields stay in the table.
     */
    fun toDomain(): InboxNotification = InboxNotification(
        engagementId,
        NotificationReadStatus.from(state),
        category,
        priority,
        createdAt,
        expiresAt,
        bodyText,
        bodyLink,
        primaryImageUri,
    )
}
