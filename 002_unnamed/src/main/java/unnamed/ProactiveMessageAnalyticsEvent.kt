/*
 * Serializable analytics payload for a proactive message. A secondary constructor fills channel
 * and version with fixed strings, so callers supply only the per-event fields.
 */
package unnamed

import kotlinx.serialization.Serializable

/**
 * Analytics event for a proactive message.
 */
@Serializable
public data class ProactiveMessageAnalyticsEvent(
    val buid: String,
    val channel: String,
    val version: String,
    val timestamp: String,
    val suid: String,
    val idempotencyToken: String,
    val proactiveCampaign: ProactiveCampaignAnalytics,
) {
    /**
     * Channel and version are left out of the parameters, so every event built here reports the
     * same two constants.
     */
    public constructor(
        buid: String,
        timestamp: String,
        suid: String,
        idempotencyToken: String,
        proactiveCampaign: ProactiveCampaignAnalytics,
    ) : this(
        buid = buid,
        channel = "mobile-sdk",
        version = "Zendesk-SDK/3.13.0",
        timestamp = timestamp,
        suid = suid,
        idempotencyToken = idempotencyToken,
        proactiveCampaign = proactiveCampaign,
    )

    public companion object
}
