/*
 * Describes a notification as received in JSON, with each field named by its SerializedName key.
 * Every property is a read-only val that starts as null, so values come only from Gson setting
 * fields by reflection. Any key absent from the payload stays null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class NotificationDto {
    @SerializedName("engagement_id")
    val engagementId: String? = null

    @SerializedName("created_at")
    val createdAt: String? = null

    @SerializedName("state")
    val state: String? = null

    @SerializedName("notification_category")
    val category: String? = null

    @SerializedName("collapse_key")
    val collapseKey: String? = null

    @SerializedName("analytic_data")
    val analyticData: AnalyticData? = null

    @SerializedName("content")
    val content: NotificationContent? = null

    @SerializedName("expires_at")
    val expiresAt: String? = null

    /**
     * Both flags are nullable Booleans, so a missing key (null) stays distinct from false.
     */
    @SerializedName("marked_as_expired")
    val markedAsExpired: Boolean? = null

    @SerializedName("priority")
    val priority: Boolean? = null

    /**
     * Compares all ten properties in declaration order and returns false at the first mismatch, so
     * two instances with every field null are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotificationDto) return false

        if (engagementId != other.engagementId) return false
        if (createdAt != other.createdAt) return false
        if (state != other.state) return false
        if (category != other.category) return false
        if (collapseKey != other.collapseKey) return false
        if (analyticData != other.analyticData) return false
        if (content != other.content) return false
        if (expiresAt != other.expiresAt) return false
        if (markedAsExpired != other.markedAsExpired) return false
        if (priority != other.priority) return false

        return true
    }

    override fun hashCode(): Int {
        // Mixes the ten hashes as result = 31 * result + hash, counting null as 0, so an instance
        // with every field null hashes to 0.
        var result = engagementId?.hashCode() ?: 0
        result = 31 * result + (createdAt?.hashCode() ?: 0)
        result = 31 * result + (state?.hashCode() ?: 0)
        result = 31 * result + (category?.hashCode() ?: 0)
        result = 31 * result + (collapseKey?.hashCode() ?: 0)
        result = 31 * result + (analyticData?.hashCode() ?: 0)
        result = 31 * result + (content?.hashCode() ?: 0)
        result = 31 * result + (expiresAt?.hashCode() ?: 0)
        result = 31 * result + (markedAsExpired?.hashCode() ?: 0)
        result = 31 * result + (priority?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "NotificationDto(engagementId=$engagementId, createdAt=$createdAt, state=$state, " +
                "category=$category, collapseKey=$collapseKey, analyticData=$analyticData, " +
                "content=$content, expiresAt=$expiresAt, markedAsExpired=$markedAsExpired, priority=$priority)"
    }
}
