package com.velvadex.android.dataconsumer.consumers

/**
 * How a request to stop the recording ended: the workout was saved to the pending workouts, or not.
 */
sealed class StopResult {
    object Success : StopResult()
    object Failure : StopResult()
}
