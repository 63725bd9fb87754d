/*
 * Keeps the user's own live-tracking session on a remote service in step with the workout being
 * recorded, and polls friends' live trackers for registered listeners. Each operation (create,
 * update, delete, fetch, recover, stop) runs as a BaseWorkTask; starting one first clears any
 * earlier task of the same kind, and each task nulls its own field in clear(). The tracker key,
 * the last upload time and a self-tracking flag persist in a private SharedPreferences file that
 * may only be touched off the main thread, while friends' trackers and listeners live in memory. A
 * handler bound to this manager drives the periodic timer: create success, recovery and
 * startFetchTrackers start it, while delete and stopFetchTrackers may stop it.
 */
package com.velvadex.android.activity.livetracking

import android.content.Context
import android.content.SharedPreferences
import com.velvadex.android.common.MmfLogger
import com.velvadex.android.common.Utils
import com.velvadex.android.dal.workouts.WorkoutManager
import com.velvadex.android.dal.workouts.pending.PendingWorkoutManager
import com.velvadex.android.record.RecordTimer
import com.velvadex.android.record.prefs.RecordStatsStorage
import com.velvadex.android.record.prefs.RecordTimerStorage
import com.velvadex.android.storage.UserInfo
import com.velvadex.android.time.NtpSystemTime
import com.ua.zenvenix.premium.livetracking.LiveTracking
import com.ua.zenvenix.premium.livetracking.LiveTrackingBuilderImpl
import com.ua.zenvenix.premium.livetracking.LiveTrackingImpl
import com.ua.zenvenix.premium.livetracking.LiveTrackingListRef
import com.ua.zenvenix.premium.livetracking.LiveTrackingRef
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.math.floor
import kotlin.math.min
import unnamed.ActivityTypeException
import unnamed.BaseWorkTask
import unnamed.DispatcherProvider
import unnamed.LiveTrackingListener
import unnamed.LiveTrackingManager
import unnamed.SyncNetworkException
import unnamed.UserManager2

/**
 * One instance per injection graph; every collaborator is field-injected after construction, so
 * none of them may be used from the constructor.
 */
@Singleton
class RecordLiveTrackingManager @Inject constructor() {

    companion object

    @Inject @ApplicationContext
    lateinit var context: Context

    @Inject
    lateinit var handler: RecordLiveTrackingHandler

    @Inject
    lateinit var dispatcherProvider: DispatcherProvider

    @Inject
    lateinit var liveTrackingManager: LiveTrackingManager

    @Inject
    lateinit var userManager: UserManager2

    @Inject
    lateinit var recordTimer: RecordTimer

    @Inject
    lateinit var workoutManager: WorkoutManager

    @Inject
    lateinit var ntpSystemTime: NtpSystemTime

    @Inject
    lateinit var recordTimerStorage: RecordTimerStorage

    @Inject
    lateinit var recordStatsStorage: RecordStatsStorage

    /**
     * Replaced as a whole by each successful fetch and never holds the user's own tracker, whose
     * key is filtered out.
     */
    private var friendsLiveTracking: MutableList<LiveTracking> = ArrayList()

    /**
     * End of the last upload window that buildLiveTracking built; held only in memory and copied
     * into lastUpdateTime after an update request succeeds.
     */
    private var lastWindowEndTime: Long = 0

    /**
     * Each listener appears at most once, since startFetchTrackers skips listeners already
     * present.
     */
    private val listeners: MutableList<LiveTrackingListener> = ArrayList()

    /**
     * True from startFetchTrackers until stopFetchTrackers removes the last listener; it keeps the
     * timer alive after the user's own tracker is deleted.
     */
    var isLiveTrackingFriends = false
        private set

    /**
     * Builds one of two request shapes: with a stored key it sends the workout's locations from
     * lastUpdateTime up to NTP now, plus total distance and average speed; without a key it sends
     * only the recording's actual start time, which is the create request.
     */
    private fun buildLiveTracking(): LiveTracking {
        val liveTrackingBuilder = LiveTrackingBuilderImpl()

        if (liveTrackingKey != null) {
            val startTime = lastUpdateTime
            val endTime = ntpSystemTime.currentTimeMillis()
            // Saved before the request is sent so the update task can move lastUpdateTime forward
            // only once the request has succeeded.
            lastWindowEndTime = endTime
            val workoutId = PendingWorkoutManager.getRecordLocalId()
            val timeSeries = workoutManager.getRecordTimeSeriesLocations(workoutId, startTime, endTime)

            val locations = timeSeries.timeSeries
            // send at most 3600 locations per request
            val totalLocations = min(3600, timeSeries.timeSeries.size)
            // Only the first totalLocations entries are added; for example a window of 5000
            // locations yields 3600 positions.
            for (i in 0 until totalLocations) {
                val location = locations[i]
                // Offsets are in milliseconds and are floored to whole seconds, so 12345 ms
                // becomes 12.0.
                val seconds = floor(location.timeOffset / 1000.0)
                liveTrackingBuilder.addPosition(seconds, location.latitude!!, location.longitude!!)
            }

            liveTrackingBuilder.setDistance(recordTimer.recordStatsManager.totalDistanceMeters)
            liveTrackingBuilder.setSpeed(recordTimer.recordStatsManager.avgSpeedMetersPerSec)
        } else {
            val startTime = recordTimerStorage.actualStartTime
            liveTrackingBuilder.setStartDatetime(Date(startTime))
        }

        return liveTrackingBuilder.build()
    }

    /**
     * Asserted on every access, so liveTrackingKey, lastUpdateTime and isLiveTrackingSelf are read
     * and written only inside task doWork methods or other background code.
     */
    private val preferences: SharedPreferences
        get() {
            Utils.assertBackgroundThread()
            return context.getSharedPreferences("live_tracking", Context.MODE_PRIVATE)
        }

    var liveTrackingKey: String?
        get() = preferences.getString("key", null)
        set(key) {
            // apply() writes to disk asynchronously, but later reads through the same preferences
            // see the new value at once.
            preferences.edit().putString("key", key).apply()
        }

    /**
     * Epoch milliseconds at which the next upload window starts; 0 means no tracker exists.
     */
    var lastUpdateTime: Long
        get() = preferences.getLong("update_time", 0)
        set(updateTime) {
            preferences.edit().putLong("update_time", updateTime).apply()
        }

    /**
     * Persisted flag that is set before a create request and cleared on delete, so it survives a
     * process restart and lets the recover task restart the timer.
     */
    val isLiveTrackingSelf: Boolean
        get() = preferences.getBoolean("live_tracking_init", false)

    private fun setLiveTrackingState(enabled: Boolean) {
        preferences.edit().putBoolean("live_tracking_init", enabled).apply()
    }

    /**
     * Binds the handler to this manager, then drops any pending message with the same what before
     * sending a fresh one, so repeated starts leave a single queued message; 0 is the default and
     * 100 the forced one.
     */
    private fun startTimer(msgWhat: Int = 0) {
        handler.init(this)
        handler.removeMessages(msgWhat)
        handler.sendEmptyMessage(msgWhat)
        MmfLogger.info(RecordLiveTrackingManager::class.java, "RecordLiveTrackingManager start timer")
    }

    /**
     * Removes every pending message and callback, whatever its what, so both self updates and
     * friend fetches halt.
     */
    private fun stopTimer() {
        handler.init(this)
        handler.removeCallbacksAndMessages(null)
        MmfLogger.info(RecordLiveTrackingManager::class.java, "RecordLiveTrackingManager stop timer")
    }


    /**
     * Create Live Tracker
     */

    private var createTrackerTask: MyCreateTrackerTask? = null

    /**
     * Clearing the previous task first means at most one create task is referenced at a time; the
     * other public entry points follow the same pattern.
     */
    fun createLiveTracker() {
        createTrackerTask?.clear()
        createTrackerTask = MyCreateTrackerTask()
        createTrackerTask?.execute()
    }

    inner class MyCreateTrackerTask : BaseWorkTask<Void?, Void?>(dispatcherProvider) {

        override fun clear() {
            super.clear()
            createTrackerTask = null
        }

        override suspend fun doWork(param: Void?): Void? {
            // only create tracker if live tracking is enabled and no tracker exists yet
            if (UserInfo.getLiveTracking() && liveTrackingKey == null) {
                // Set before the request, so it stays true even when the request fails and its
                // exception is caught below.
                setLiveTrackingState(true)
                attemptRequest()
            }

            return null
        }

        private fun attemptRequest() {
            try {
                // create request
                val liveTracking: LiveTracking? = buildLiveTracking()

                // make request
                val createdLiveTracking = liveTrackingManager.createLiveTracking(liveTracking!!) as LiveTrackingImpl

                // save state
                liveTrackingKey = createdLiveTracking.ref.id
                // The first update window starts at the start time the service returned.
                lastUpdateTime = createdLiveTracking.startDatetime.time
            } catch (e: SyncNetworkException) {
                MmfLogger.warn(MyCreateTrackerTask::class.java, "RecordLiveTrackingManager Error creating live tracker. network failed. ${e.message}")
            } catch (e: ActivityTypeException) {
                MmfLogger.error(MyCreateTrackerTask::class.java, "RecordLiveTrackingManager Error creating live tracker. request failed ", e)
            }
        }

        override fun onSuccess(result: Void?) {
            startTimer()
            clear()
        }

        override fun onError(e: Exception) {
            clear()
        }

    }

    /**
     * Delete Live Tracker
     */

    private var deleteTrackerTask: MyDeleteTrackerTask? = null

    fun deleteLiveTracker() {
        deleteTrackerTask?.clear()
        deleteTrackerTask = MyDeleteTrackerTask()
        deleteTrackerTask?.execute()
    }

    inner class MyDeleteTrackerTask : BaseWorkTask<Void?, Void?>(dispatcherProvider) {

        override fun clear() {
            super.clear()
            deleteTrackerTask = null
        }

        override suspend fun doWork(input: Void?): Void? {
            // Read before clearKeys nulls it; local state is wiped before the network call, so a
            // failed delete still leaves no key, no update time and the flag off.
            val key = liveTrackingKey
            clearKeys()
            attemptRequest(key)

            return null
        }

        override fun onSuccess(output: Void?) {
            // The timer is kept while friend listeners still depend on it.
            if (!isLiveTrackingFriends) {
                stopTimer()
            }
            clear()
        }

        override fun onError(e: Exception) {
            clear()
        }

        private fun clearKeys() {
            // clear keys
            MmfLogger.info(MyDeleteTrackerTask::class.java, "RecordLiveTrackingManager delete live tracker")
            liveTrackingKey = null
            lastUpdateTime = 0
            setLiveTrackingState(false)
        }

        private fun attemptRequest(key: String?) {
            // make request
            if (key != null) {
                val liveTrackingRefBuilder = LiveTrackingRef.getBuilder()
                liveTrackingRefBuilder.setId(key)
                val liveTrackingRef = liveTrackingRefBuilder.build()

                try {
                    liveTrackingManager.deleteLiveTracking(liveTrackingRef)
                } catch (e: SyncNetworkException) {
                    MmfLogger.error(MyDeleteTrackerTask::class.java, "Error deleting live tracker. network failed. ${e.message}")
                } catch (e: ActivityTypeException) {
                    MmfLogger.error(MyDeleteTrackerTask::class.java, "RecordLiveTrackingManager Error deleting live tracker. request failed.", e)
                }
            }
        }

    }

    /**
     * Update Live Tracker
     */

    private var updateTrackerTask: MyUpdateTrackerTask? = null

    fun updateLiveTracker() {
        updateTrackerTask?.clear()
        updateTrackerTask = MyUpdateTrackerTask()
        updateTrackerTask?.execute()
    }

    inner class MyUpdateTrackerTask : BaseWorkTask<Void?, Void?>(dispatcherProvider) {

        override fun clear() {
            super.clear()
            updateTrackerTask = null
        }

        override suspend fun doWork(input: Void?): Void? {
            // only update if live tracking is enabled in settings
            if (UserInfo.getLiveTracking()) {
                // create if there are no keys
                if (liveTrackingKey == null) {
                    MmfLogger.info(MyUpdateTrackerTask::class.java, "RecordLiveTrackingManager create live tracker")
                    // Hands off to a separate create task, which checks the setting and the key
                    // again on its own thread; this task then clears itself, and onSuccess clears
                    // it a second time.
                    createLiveTracker()
                    clear()
                } else {
                    MmfLogger.info(MyUpdateTrackerTask::class.java, "RecordLiveTrackingManager update live tracker")
                    // else update
                    try {
                        // create request
                        val request: LiveTracking? = buildLiveTracking()

                        //request id
                        val liveTrackingRefBuilder = LiveTrackingRef.getBuilder()
                        liveTrackingRefBuilder.setId(liveTrackingKey)
                        val liveTrackingRef = liveTrackingRefBuilder.build()

                        // make request
                        liveTrackingManager.updateLiveTracking(liveTrackingRef, request!!)
                        // Uses the NTP end time of the window that buildLiveTracking just sent;
                        // the next window starts here.
                        lastUpdateTime = lastWindowEndTime
                    } catch (e: SyncNetworkException) {
                        MmfLogger.warn(MyUpdateTrackerTask::class.java, "RecordLiveTrackingManager Error updating live tracker. network failed. ${e.message}")
                    } catch (e: ActivityTypeException) {
                        MmfLogger.error(MyUpdateTrackerTask::class.java, "RecordLiveTrackingManager Error updating live tracker.", e)
                    }
                }
            }

            return null
        }

        override fun onSuccess(output: Void?) {
            clear()
        }

        override fun onError(e: Exception) {
            clear()
        }
    }

    /**
     * Fetch Live Tracker
     */

    private var fetchLiveTrackersTask: MyFetchLiveTrackersTask? = null

    fun fetchLiveTrackers() {
        fetchLiveTrackersTask?.clear()
        fetchLiveTrackersTask = MyFetchLiveTrackersTask()
        fetchLiveTrackersTask?.execute()
    }

    inner class MyFetchLiveTrackersTask : BaseWorkTask<Void?, MutableList<LiveTracking>>(dispatcherProvider) {

        /**
         * Lists trackers through the "user" view for the current user id, then fetches full
         * details for each one that is not the user's own; a failure on one item skips only that
         * item.
         */
        override suspend fun doWork(input: Void?): MutableList<LiveTracking> {

            val fetchedTracking: ArrayList<LiveTracking> = ArrayList()

            try {
                val liveTrackingListRefBuilder = LiveTrackingListRef.getBuilder()
                val userId = userManager.currentUserRef.id
                liveTrackingListRefBuilder.setParam("user", userId)
                liveTrackingListRefBuilder.setView("user")
                val listRef = liveTrackingListRefBuilder.build()

                val trackingList = liveTrackingManager.fetchLiveTrackingList(listRef)
                for (tracking in trackingList.all) {
                    if ((tracking as LiveTrackingImpl).ref.id != liveTrackingKey) {
                        try {
                            val fullTracking = liveTrackingManager.fetchLiveTracking(tracking.ref)
                            fetchedTracking.add(fullTracking!!)
                        } catch (e: ActivityTypeException) {
                            MmfLogger.error(MyFetchLiveTrackersTask::class.java, "Error fetching full live tracker for " + tracking.ref.id, e)
                        }
                    }
                }
            } catch (e: ActivityTypeException) {
                MmfLogger.error(MyFetchLiveTrackersTask::class.java, "RecordLiveTrackingManager Error fetching live trackers list")
                handler.setNextFetch(0)
            }

            return fetchedTracking
        }

        override fun onSuccess(output: MutableList<LiveTracking>?) {
            // Applied on the result side of the task, then pushed to every listener.
            friendsLiveTracking = output ?: ArrayList()
            updateListeners()
            clear()
        }

        override fun onError(e: Exception) {
            clear()
        }

        override fun clear() {
            super.clear()
            fetchLiveTrackersTask = null
        }

    }

    /**
     * Recover Live Tracker
     */

    private var recoverTask: MyRecoverTask? = null

    fun recoverLiveTracker() {
        recoverTask?.clear()
        recoverTask = MyRecoverTask()
        recoverTask?.execute()
    }

    inner class MyRecoverTask : BaseWorkTask<Void?, Boolean?>(dispatcherProvider) {

        override suspend fun doWork(output: Void?): Boolean {
            // Only a persisted self-tracking flag restarts the timer, for example after the
            // process was recreated mid-recording.
            return isLiveTrackingSelf
        }

        override fun onSuccess(start: Boolean?) {
            if (start == true) {
                startTimer()
            }
            clear()
        }

        override fun onError(e: Exception) {
            MmfLogger.error(RecordLiveTrackingManager::class.java, "MyRecoverTask Error", e)
            clear()
        }
    }

    /**
     * Stop Timer
     */

    private var stopTimerTask: MyStopTimerTask? = null

    inner class MyStopTimerTask : BaseWorkTask<Void?, Boolean?>(dispatcherProvider) {

        override suspend fun doWork(output: Void?): Boolean {
            // Stops only when neither the user's own tracker nor any friend listener needs the
            // timer.
            return !isLiveTrackingSelf && !isLiveTrackingFriends
        }

        override fun onSuccess(stop: Boolean?) {
            if (stop == true) {
                stopTimer()
            }
            clear()
        }

        override fun onError(e: Exception) {
            MmfLogger.error(RecordLiveTrackingManager::class.java, "MyStopTimerTask Error", e)
            clear()
        }
    }

    /**
     * Start fetching friends' live trackers
     */
    @JvmOverloads
    fun startFetchTrackers(listener: LiveTrackingListener, forceUpdate: Boolean = false) {
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
        // Set before the timer starts, so a delete task finishing later leaves the timer running.
        isLiveTrackingFriends = true
        // force update timer or start with the default message
        if (forceUpdate) {
            // Message 100 is sent for forced updates; startTimer removes only pending messages
            // with that same what, so a queued default message remains.
            startTimer(100)
        } else {
            startTimer()
        }
    }

    fun stopFetchTrackers(listener: LiveTrackingListener?) {
        listeners.remove(listener)
        // Removing a null or unregistered listener leaves the list unchanged and only recomputes
        // the flag.
        isLiveTrackingFriends = !listeners.isEmpty()
        stopTimerTask?.clear()
        // The stop decision reads isLiveTrackingSelf, which needs a background thread, so it is
        // deferred to a task.
        stopTimerTask = MyStopTimerTask()
        stopTimerTask?.execute()
    }

    fun updateListeners() {
        for (listener in listeners) {
            // Every listener receives the same list instance held by the manager.
            listener.onFriendLiveTrackersUpdated(friendsLiveTracking)
        }
    }
}
