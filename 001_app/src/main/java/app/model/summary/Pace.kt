package app.model.summary

/**
 * Current, average and maximum pace as the phone sends them.
 */
data class Pace(
    var pace: Float = 0f,
    var paceAvg: Float = 0f,
    var paceMax: Float = 0f)
