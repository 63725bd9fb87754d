package com.velvadex.android.device.atlas.shoehome

import com.ua.qualevel.control.shoehome.AtlasShoeData
import com.ua.qualevel.control.shoehome.AtlasShoeWorkout
import com.ua.qualevel.control.shoehome.callbacks.AtlasShoeWorkoutCallback
import unnamed.BaseWorkTask
import unnamed.CachePolicy
import unnamed.DispatcherProvider

/**
 * Fetches a shoe's workouts off the main thread (through its delegate) and hands them, or the failure, to the
 * callback given to init() on the main thread. A cancelled task reports nothing. The SDK's workout list has one policy,
 * the network's (the callers ask for NETWORK_ONLY).
 */
class AtlasFetchWorkoutsTask(
    private val delegate: AtlasFetchWorkoutTaskDelegateImpl,
    dispatcherProvider: DispatcherProvider
) : BaseWorkTask<AtlasShoeData, List<AtlasShoeWorkout>>(dispatcherProvider) {

    private var callback: AtlasShoeWorkoutCallback? = null
    private var shoeData: AtlasShoeData? = null
    private var exception: Exception? = null

    fun init(callback: AtlasShoeWorkoutCallback, cachePolicy: CachePolicy): AtlasFetchWorkoutsTask {
        this.callback = callback
        return this
    }

    override suspend fun doWork(input: AtlasShoeData?): List<AtlasShoeWorkout>? {
        shoeData = input
        if (input == null) {
            exception = IllegalArgumentException("No shoe to fetch workouts for")
            return null
        }
        return try {
            delegate.fetchWorkouts(input)
        } catch (e: Exception) {
            exception = e
            null
        }
    }

    override fun onSuccess(result: List<AtlasShoeWorkout>?) {
        isRunning = false
        callback?.onShoeWorkoutsRetrieved(shoeData, result, exception)
        super.onSuccess(result)
    }
}
