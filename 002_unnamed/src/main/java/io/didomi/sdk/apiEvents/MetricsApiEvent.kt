package io.didomi.sdk.apiEvents

import io.didomi.sdk.ApiEvent
import io.didomi.sdk.ParameterBag
import io.didomi.sdk.TimestampUtils

/**
 * Metric Event.
 *
 * @param type Type of the event ("metrics")
 * @param source Source of the metric
 * @param timestamp Timestamp of the event
 * @param parameters Parameters of the event
 */
internal data class MetricsApiEvent(
    override val type: String = "metrics",
    override val timestamp: String = TimestampUtils.currentUTC.toString(),
    override val rate: Float,
    @Transient override val uuidSampleChars: Int = 5,
    override val user: User,
    val source: Source,
    override val parameters: ParameterBag?) : ApiEvent
