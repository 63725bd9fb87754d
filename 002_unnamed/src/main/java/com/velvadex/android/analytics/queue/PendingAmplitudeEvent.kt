package com.velvadex.android.analytics.queue

/**
 * One analytics event stored until it can be uploaded.
 *
 * @param insertId unique id set when the event is first created; a retry sends the same id again.
 * @param timestampMillis the device time when the event was recorded, not the time of the upload.
 * @param propertiesJson the event properties, already serialized as JSON.
 */
data class PendingAmplitudeEvent(
    val insertId: String,
    val eventType: String,
    val timestampMillis: Long,
    val userId: String?,
    val deviceId: String?,
    val propertiesJson: String?
)
