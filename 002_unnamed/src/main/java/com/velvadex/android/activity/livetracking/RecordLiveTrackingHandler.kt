package com.velvadex.android.activity.livetracking

import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import android.os.SystemClock
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The live tracking timer: on each tick it sends the recorded workout's update while the user's
 * own tracker is on, and fetches the friends' trackers when they are watched and a fetch is due.
 * It runs on its own thread, as the manager's state may only be read off the main thread.
 */
@Singleton
class RecordLiveTrackingHandler @Inject constructor() : Handler(startThread().looper) {

    private var manager: RecordLiveTrackingManager? = null

    @Volatile
    private var nextFetchTime = 0L

    fun init(manager: RecordLiveTrackingManager) {
        this.manager = manager
    }

    /** The friends' trackers are fetched again on the first tick after [delayMs]. */
    fun setNextFetch(delayMs: Long) {
        nextFetchTime = SystemClock.elapsedRealtime() + delayMs
    }

    override fun handleMessage(msg: Message) {
        val manager = manager ?: return
        // One tick stays queued at a time, also after a forced one.
        removeMessages(TICK)
        if (manager.isLiveTrackingSelf) {
            manager.updateLiveTracker()
        }
        if (manager.isLiveTrackingFriends && (msg.what == FORCE_FETCH || SystemClock.elapsedRealtime() >= nextFetchTime)) {
            setNextFetch(FETCH_INTERVAL_MS)
            manager.fetchLiveTrackers()
        }
        sendEmptyMessageDelayed(TICK, UPDATE_INTERVAL_MS)
    }

    private companion object {
        const val TICK = 0
        const val FORCE_FETCH = 100
        const val UPDATE_INTERVAL_MS = 30_000L
        const val FETCH_INTERVAL_MS = 60_000L

        fun startThread() = HandlerThread("live_tracking").apply { start() }
    }
}
