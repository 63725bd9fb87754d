package com.velvadex.android.activity.livetracking

import android.app.Application
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.fennora.identity.sdk.model.UacfAppId
import com.ua.zenvenix.premium.livetracking.LiveTrackingImpl
import com.ua.zenvenix.premium.livetracking.LiveTrackingListParser
import com.ua.zenvenix.premium.livetracking.LiveTrackingRef
import com.ua.zenvenix.user.SignedInUserManager
import com.velvadex.android.common.MmfSystemTime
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
import io.uacf.core.app.UacfBaseSDKConfig
import io.uacf.identity.sdk.UacfIdentitySdkInitParams
import io.uacf.identity.sdk.UacfIdentitySdkManager
import io.uacf.identity.sdk.model.v2.post.UacfV2PostEcommUser
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import phoneserver.PhoneServer
import unnamed.ActivityStoryMapper
import unnamed.ActivityTypeException
import unnamed.AuthenticationProvider
import unnamed.AuthenticationType
import unnamed.CachePolicy
import unnamed.DispatcherProvider
import unnamed.EmptyResourceStore
import unnamed.LiveTrackingClient
import unnamed.LiveTrackingManagerImpl
import unnamed.LiveTrackingParser
import unnamed.LiveTrackingWriter
import unnamed.ResourceLruCache
import unnamed.UrlBuilder
import java.util.concurrent.Executors

/**
 * A recording with live tracking on gets a tracker on the local web API (stubs/phone-server) that
 * carries the workout's start, the timer sends it the positions recorded since, and the end of the
 * recording deletes it.
 */
@RunWith(RobolectricTestRunner::class)
class RecordLiveTrackingManagerTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val server = PhoneServer.start()
    private val executor = Executors.newSingleThreadExecutor()
    private val workouts = Room.inMemoryDatabaseBuilder(context, WorkoutDatabase::class.java).allowMainThreadQueries().build()
    private val deleted = Room.inMemoryDatabaseBuilder(context, RecentlyDeletedWorkoutsDatabase::class.java).allowMainThreadQueries().build()
    private val dataSource = WorkoutDataSource(workouts.pendingWorkoutDao!!, workouts.workoutInfoDao!!, workouts.timeSeriesDao!!,
        workouts.recentActivityDao!!, workouts.pendingWorkoutPhotoUriDao!!, deleted.recentlyDeletedDao, WorkoutConverter(), MmfSystemTime { 0L })
    private val dispatchers = object : DispatcherProvider {
        override val main = Dispatchers.Main
        override val io = Dispatchers.IO
        override val default = Dispatchers.Default
    }

    @After
    fun tearDown() {
        server.stop()
        executor.shutdownNow()
        workouts.close()
        deleted.close()
    }

    private fun signIn(): String {
        UacfIdentitySdkManager.initializeSdk(UacfIdentitySdkInitParams.Builder(UacfBaseSDKConfig(
            context, UacfAppId.VELVADEX, "1.0", "client-id", "client-secret",
            "velvadex://client-id", UacfBaseSDKConfig.EnvironmentType.PRODUCTION, OkHttpClient())).build())
        UacfIdentitySdkManager.getUserIdentitySdk().createV2EcommUser(UacfV2PostEcommUser().apply {
            email = "runner@example.com"
            password = "s3cret"
        })
        return UacfIdentitySdkManager.getUserSessionIdentitySdk().loginWithAppCredentials("runner@example.com", "s3cret")
    }

    /** The SDK's live tracker manager as ApiClient3 makes it, with the account's token. */
    private fun liveTrackers(token: String): LiveTrackingManagerImpl {
        val auth = object : AuthenticationProvider {
            override fun addAuthentication(builder: Request.Builder, type: AuthenticationType) = builder.header("Authorization", "Bearer $token")
            override fun isAuthenticated() = true
            override fun onLogout() {}
            override fun refreshToken(requestNanos: Long) {}
        }
        return LiveTrackingManagerImpl(ActivityStoryMapper(CachePolicy.NETWORK_ONLY, -1L), ResourceLruCache(), EmptyResourceStore(),
            LiveTrackingClient(OkHttpClient(), auth, UrlBuilder(), LiveTrackingParser(), LiveTrackingWriter(), LiveTrackingListParser()), executor)
    }

    /** Runs the main looper until the condition holds (the requests go on the IO dispatcher and the timer's thread). */
    private fun <T> awaitValue(read: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun aRecordingsTrackerGetsItsStartAndPositionsAndGoesWhenItEnds() {
        UserInfo.init(context)
        UserInfo.setLiveTracking(true)
        val trackers = liveTrackers(signIn())
        val timerStorage = RecordTimerStorage(context).apply { actualStartTime = 1_700_000_000_000L }
        val stats = RecordStatsManager().apply { totalDistanceMeters = 1200f; avgSpeedMetersPerSec = 3f }
        val recordId = PendingWorkoutManager.createRecordLocalId()
        dataSource.saveTimeSeriesList(listOf(
            TimeSeries(localId = recordId, timestamp = 1_700_000_010_000L, timeOffset = 10_500L, latitude = 52.1, longitude = 4.3),
            TimeSeries(localId = recordId, timestamp = 1_700_000_020_000L, timeOffset = 20_000L, latitude = 52.2, longitude = 4.4)))
        val manager = RecordLiveTrackingManager().apply {
            context = this@RecordLiveTrackingManagerTest.context
            handler = RecordLiveTrackingHandler()
            dispatcherProvider = dispatchers
            liveTrackingManager = trackers
            userManager = SignedInUserManager { null }
            recordTimer = RecordTimer().apply { recordStatsManager = stats }
            workoutManager = WorkoutManager().apply {
                recordTimeSeriesRetrieverProvider = javax.inject.Provider {
                    RecordTimeSeriesRetriever(dispatchers).also { RecordTimeSeriesRetriever_MembersInjector.injectWorkoutDataSource(it, dataSource) }
                }
            }
            ntpSystemTime = NtpSystemTime(context, timerStorage)
            recordTimerStorage = timerStorage
            recordStatsStorage = RecordStatsStorage(context)
        }

        manager.createLiveTracker()
        val ref = LiveTrackingRef.getBuilder().setId(awaitValue { manager.liveTrackingKeyOffMain() }).build()
        val updated = awaitValue {
            (trackers.fetchLiveTracking(ref) as LiveTrackingImpl).takeIf { it.positions.isNotEmpty() }
        }

        assertEquals(1_700_000_000_000L, updated.startDatetime.time)
        assertEquals(listOf(10.0 to 52.1, 20.0 to 52.2), updated.positions.map { it.offset to it.latitude })
        manager.deleteLiveTracker()
        awaitValue { runCatching { trackers.fetchLiveTracking(ref) }.exceptionOrNull() as? ActivityTypeException }
        assertNull(manager.liveTrackingKeyOffMain())
    }

    /** The manager's state may only be read off the main thread. */
    private fun RecordLiveTrackingManager.liveTrackingKeyOffMain(): String? =
        executor.submit<String?> { liveTrackingKey }.get()
}
