package app.model.summary

/**
 * Heart rate read by the watch's own sensor, in beats per minute.
 */
data class LocalHeartRate(var bpm: Float = 0f)
