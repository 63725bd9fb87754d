/*
 * Describes one media file: its value, dimensions, delivery, type and optional bitrate.
 */
package unnamed

data class MediaFile(
    val value: String,
    val bitrate: Int?,
    val height: Int,
    val width: Int,
    val delivery: String,
    val maintainAspectRatio: Boolean?,
    val scalable: Boolean?,
    val type: String,
)
