/*
 * Holds one proactive campaign analytics record that kotlinx.serialization can encode. The record
 * is built from a campaign id, an action, a timestamp string, a version number and a visitor id,
 * and compares by these five values.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
public class ProactiveCampaignAnalytics(
    public val campaignId: String,
    public val action: ProactiveCampaignAction,
    public val timestamp: String,
    public val version: Int,
    public val visitorId: String
) {
    /**
     * Two records are equal only when all five fields match, so a copy with any differing field
     * counts as distinct.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProactiveCampaignAnalytics) return false
        val that = other
        if (campaignId != that.campaignId) return false
        if (action != that.action) return false
        if (timestamp != that.timestamp) return false
        if (version != that.version) return false
        if (visitorId != that.visitorId) return false
        return true
    }

    /**
     * Folds the same five fields in declared order with the usual multiplier of 31, so records
     * equal by equals also share a hash.
     */
    override fun hashCode(): Int {
        var result = campaignId.hashCode()
        result = result * 31 + action.hashCode()
        result = result * 31 + timestamp.hashCode()
        result = result * 31 + version.hashCode()
        return result * 31 + visitorId.hashCode()
    }

    override fun toString(): String {
        // Prints the fields in declared order after the label ProactiveCampaignAnalyticsDTO.
        return StringBuilder("ProactiveCampaignAnalyticsDTO(campaignId=").append(campaignId).append(", action=")
            .append(action).append(", timestamp=").append(timestamp).append(", version=").append(version)
            .append(", visitorId=").append(visitorId).append(')').toString()
    }
}
