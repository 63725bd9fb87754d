/*
 * Average and maximum heart rate plus a zone label; zeros and "-" mean no reading yet.
 */
package app.model.summary

data class HeartRate(
    var avgHeartRate: Float = 0.0F,
    var maxHeartRate: Float = 0.0F,
    var heartRateZone: String = "-")
