/*
 * Tests RecordLiveTrackingManager's tracker lifecycle against the local server, with its
 * collaborators wired by hand instead of through the app graph. The fields start the server, a
 * single background executor and two in-memory Room databases, whose WorkoutDataSource supplies
 * the recorded positions. signedInTrackers signs an account in and builds the SDK's tracker
 * manager on the same executor. The test seeds the timer's start time, the stats and two
 * time-series points, and injects everything into the manager. It then creates the tracker, polls
 * the server until its positions arrive, and deletes it.
 */
package com.velvadex.android.activity.livetracking

import android.app.Application
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.ua.zenvenix.premium.livetracking.LiveTrackingImpl
import com.ua.zenvenix.premium.livetracking.LiveTrackingListParser
import com.ua.zenvenix.premium.livetracking.LiveTrackingRef
import com.velvadex.android.analytics.AnalyticsManager
import com.velvadex.android.analytics.queue.PendingAmplitudeEventStore
import com.velvadex.android.auth.LocalAccounts
import com.velvadex.android.auth.login.UserLoginProcess
import com.velvadex.android.common.MmfSystemTime
import com.velvadex.android.config.BaseApplication
import com.velvadex.android.dal.workouts.RecentlyDeletedWorkoutsDatabase
import com.velvadex.android.dal.workouts.WorkoutDataSource
import com.velvadex.android.dal.workouts.WorkoutDatabase
import com.velvadex.android.dal.workouts.WorkoutManager
import com.velvadex.android.dal.workouts.pending.PendingWorkoutManager
import com.velvadex.android.dal.workouts.pending.WorkoutConverter
import com.velvadex.android.dal.workouts.timeseries.RecordTimeSeriesRetriever
import com.velvadex.android.dal.workouts.timeseries.RecordTimeSeriesRetriever_MembersInjector
import com.velvadex.android.dal.workouts.timeseries.TimeSeries
import com.velvadex.android.record.RecordStatsManager
import com.velvadex.android.record.RecordTimer
import com.velvadex.android.record.prefs.RecordStatsStorage
import com.velvadex.android.record.prefs.RecordTimerStorage
import com.velvadex.android.storage.UserInfo
import com.velvadex.android.time.NtpSystemTime
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import phoneserver.PhoneServer
import unnamed.ActivityStoryMapper
import unnamed.ActivityTypeException
import unnamed.CachePolicy
import unnamed.DefaultDispatcherProvider
import unnamed.EmptyResourceStore
import unnamed.LiveTrackingClient
import unnamed.LiveTrackingManagerImpl
import unnamed.LiveTrackingParser
import unnamed.LiveTrackingWriter
import unnamed.ResourceLruCache
import unnamed.UrlBuilder
import unnamed.UserManager2
import java.util.concurrent.Executors

/**
 * A recording with live tracking on gets a tracker on the local web API (stubs/phone-server) that
 * carries the workout's start, the timer sends it the positions recorded since, and the end of the
 * recording deletes it.
 */
@RunWith(RobolectricTestRunner::class)
class RecordLiveTrackingManagerTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * The server starts when the test instance is constructed. JUnit makes one instance per test,
     * so each test gets its own server, which tearDown stops.
     */
    private val server = PhoneServer.start()
    /**
     * The same thread runs the account store, the tracker manager and liveTrackingKeyOffMain's
     * reads, in submission order.
     */
    private val executor = Executors.newSingleThreadExecutor()
    /**
     * allowMainThreadQueries is needed because the test thread, on which it saves the time series,
     * is Robolectric's main thread.
     */
    private val workouts = Room.inMemoryDatabaseBuilder(context, WorkoutDatabase::class.java).allowMainThreadQueries().build()
    private val deleted = Room.inMemoryDatabaseBuilder(context, RecentlyDeletedWorkoutsDatabase::class.java).allowMainThreadQueries().build()
    /**
     * The data source's clock is fixed at 0.
     */
    private val dataSource = WorkoutDataSource(workouts.pendingWorkoutDao!!, workouts.workoutInfoDao!!, workouts.timeSeriesDao!!,
        workouts.recentActivityDao!!, workouts.pendingWorkoutPhotoUriDao!!, deleted.recentlyDeletedDao, WorkoutConverter(), MmfSystemTime { 0L })
    private val dispatchers = DefaultDispatcherProvider()

    @After
    fun tearDown() {
        server.stop()
        executor.shutdownNow()
        workouts.close()
        deleted.close()
    }

    /** Signs an account in through the app's AuthenticationManager; the SDK's live tracker manager as ApiClient3 makes it. */
    private fun signedInTrackers(): Pair<LiveTrackingManagerImpl, UserManager2> {
        // The analytics manager gets its context and pending event store before LocalAccounts uses
        // it.
        val analytics = AnalyticsManager().apply {
            this.context = ApplicationProvider.getApplicationContext<BaseApplication>()
            pendingAmplitudeEventStore = PendingAmplitudeEventStore(this@RecordLiveTrackingManagerTest.context)
        }
        val accounts = LocalAccounts(context, executor, "live_tracking_test", analytics)
        accounts.signUp("runner@example.com", "s3cret", "Ann")
        // The sign-in must succeed before the client below sends requests with this authentication
        // manager.
        assertTrue(UserLoginProcess(accounts.authenticationManager, accounts.userManager).process("runner@example.com", "s3cret").isSuccess)
        val client = LiveTrackingClient(OkHttpClient(), accounts.authenticationManager, UrlBuilder(), LiveTrackingParser(),
            LiveTrackingWriter(), LiveTrackingListParser())
        // The user manager is returned alongside the tracker manager so the test can check that
        // the tracker's owner is the signed-in user.
        return LiveTrackingManagerImpl(ActivityStoryMapper(CachePolicy.NETWORK_ONLY, -1L), ResourceLruCache(), EmptyResourceStore(),
            client, executor) to accounts.userManager
    }

    /** Runs the main looper until the condition holds (the requests go on the IO dispatcher and the timer's thread). */
    private fun <T> awaitValue(read: () -> T?): T {
        // The helper makes 200 tries with a 25 ms sleep each, so about 5 s plus the time spent
        // idling. It returns the first non-null value and throws an AssertionError when the tries
        // run out.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            // This return leaves awaitValue itself, because repeat is inline.
            read()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun aRecordingsTrackerGetsItsStartAndPositionsAndGoesWhenItEnds() {
        // UserInfo is initialised and live tracking switched on before the manager creates a
        // tracker.
        UserInfo.init(context)
        UserInfo.setLiveTracking(true)
        val (trackers, users) = signedInTrackers()
        // This start time is the value the tracker on the server is expected to carry as its
        // startDatetime.
        val timerStorage = RecordTimerStorage(context).apply { actualStartTime = 1_700_000_000_000L }
        val stats = RecordStatsManager().apply { totalDistanceMeters = 1200f; avgSpeedMetersPerSec = 3f }
        // The time series below are saved under this local id.
        val recordId = PendingWorkoutManager.createRecordLocalId()
        // The expected offsets are 10.0 and 20.0. The timestamps lie 10_000 ms and 20_000 ms after
        // the start time seeded above, while the first timeOffset of 10_500 ms would read 10.5 if
        // it were sent unrounded.
        dataSource.saveTimeSeriesList(listOf(
            TimeSeries(localId = recordId, timestamp = 1_700_000_010_000L, timeOffset = 10_500L, latitude = 52.1, longitude = 4.3),
            TimeSeries(localId = recordId, timestamp = 1_700_000_020_000L, timeOffset = 20_000L, latitude = 52.2, longitude = 4.4)))
        // Every collaborator is set by field injection here, before createLiveTracker is called.
        val manager = RecordLiveTrackingManager().apply {
            context = this@RecordLiveTrackingManagerTest.context
            handler = RecordLiveTrackingHandler()
            dispatcherProvider = dispatchers
            liveTrackingManager = trackers
            userManager = users
            recordTimer = RecordTimer().apply { recordStatsManager = stats }
            workoutManager = WorkoutManager().apply {
                // Each call to the provider builds a new retriever and injects the test's data
                // source through the generated members injector. The retriever therefore reads the
                // two points saved above.
                recordTimeSeriesRetrieverProvider = javax.inject.Provider {
                    RecordTimeSeriesRetriever(dispatchers).also { RecordTimeSeriesRetriever_MembersInjector.injectWorkoutDataSource(it, dataSource) }
                }
            }
            // The same timer storage goes to NtpSystemTime and to recordTimerStorage, so both see
            // the seeded start time.
            ntpSystemTime = NtpSystemTime(context, timerStorage)
            recordTimerStorage = timerStorage
            recordStatsStorage = RecordStatsStorage(context)
        }

        // createLiveTracker returns before the tracker exists. The key appears once the background
        // request completes.
        manager.createLiveTracker()
        val ref = LiveTrackingRef.getBuilder().setId(awaitValue { manager.liveTrackingKeyOffMain() }).build()
        // The first fetch can come before the timer has sent any positions, so the test polls
        // until the list is not empty.
        val updated = awaitValue {
            (trackers.fetchLiveTracking(ref) as LiveTrackingImpl).takeIf { it.positions.isNotEmpty() }
        }

        assertEquals(1_700_000_000_000L, updated.startDatetime.time)
        assertEquals(users.currentUserRef.id, updated.userRef.id)
        assertEquals(listOf(10.0 to 52.1, 20.0 to 52.2), updated.positions.map { it.offset to it.latitude })
        manager.deleteLiveTracker()
        // The test waits until fetching the deleted tracker throws ActivityTypeException.
        // runCatching keeps other results and exceptions polling.
        awaitValue { runCatching { trackers.fetchLiveTracking(ref) }.exceptionOrNull() as? ActivityTypeException }
        // Deleting the tracker also clears the manager's key.
        assertNull(manager.liveTrackingKeyOffMain())
    }

    /** The manager's state may only be read off the main thread. */
    private fun RecordLiveTrackingManager.liveTrackingKeyOffMain(): String? =
        executor.submit<String?> { liveTrackingKey }.get()
}
