/*
 * Runs PendingWorkoutProcessor end to end against a PhoneServer started for each test. Pending
 * rows live in a real in-memory workouts database behind WorkoutDataSource, and a
 * WorkoutRepository sends a chosen bearer token. The file harness is built from interface proxies.
 * setUp initialises the identity SDK and logs out, which signIn needs first. One test signs in
 * with a real token and checks that the run reaches the server and its local rows go; the other
 * sends a made-up token and checks for a single fatal row.
 */
package com.velvadex.android.dal.workouts.pending

import android.app.Application
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.fennora.identity.sdk.model.UacfAppId
import com.ua.zenvenix.user.SignedInUserManager
import com.ua.zenvenix.workout.WorkoutDatabase as SdkWorkoutDatabase
import com.ua.zenvenix.workout.WorkoutImpl
import com.ua.zenvenix.workout.WorkoutRef
import com.ua.zenvenix.workout.WorkoutRepository
import com.velvadex.android.analytics.AnalyticsManager
import com.velvadex.android.common.MmfSystemTime
import com.velvadex.android.dal.routes.UserRoutePreferenceManager
import com.velvadex.android.dal.workouts.PendingWorkoutSource
import com.velvadex.android.dal.workouts.WorkoutDataSource
import com.velvadex.android.dal.workouts.WorkoutDatabase
import com.velvadex.android.dal.workouts.WorkoutInfo
import com.velvadex.android.dal.workouts.RecentlyDeletedWorkoutsDatabase
import com.velvadex.android.storage.UserInfo
import com.velvadex.android.trainingplan.TrainingPlanManager
import io.uacf.core.app.UacfBaseSDKConfig
import io.uacf.identity.sdk.UacfIdentitySdkInitParams
import io.uacf.identity.sdk.UacfIdentitySdkManager
import io.uacf.identity.sdk.model.v2.post.UacfV2PostEcommUser
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.mockito.MockMakers
import org.mockito.Mockito
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import phoneserver.PhoneServer
import unnamed.ActivityStoryMapper
import unnamed.AuthenticationProvider
import unnamed.AuthenticationType
import unnamed.BaseUrlBuilder
import unnamed.CachePolicy
import unnamed.LogHarnessCoordinator
import unnamed.ResourceLruCache
import unnamed.StudioSystemCoordinator
import unnamed.WorkoutDeserializer
import unnamed.WorkoutEntityRequest
import unnamed.WorkoutFileHarness
import unnamed.WorkoutListDeserializer
import unnamed.WorkoutWriter
import java.io.File
import java.lang.reflect.Proxy
import java.nio.file.Files
import java.util.Date
import java.util.concurrent.Executors

/**
 * A workout recorded on the phone waits in the workouts database as a pending workout; the processor
 * sends it to the local web API (stubs/phone-server) with the signed-in account's token, and the
 * pending rows go once the server keeps it. A save the server refuses (4xx) marks the row fatal.
 */
@RunWith(RobolectricTestRunner::class)
class PendingWorkoutProcessorTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var server: PhoneServer
    /**
     * Handed to every WorkoutRepository built here. tearDown shuts it down so its thread does not
     * outlive the test.
     */
    private val executor = Executors.newSingleThreadExecutor()
    private val workouts = Room.inMemoryDatabaseBuilder(context, WorkoutDatabase::class.java).allowMainThreadQueries().build()
    /**
     * Recently deleted workouts have their own in-memory database, whose DAO the data source
     * receives.
     */
    private val deleted = Room.inMemoryDatabaseBuilder(context, RecentlyDeletedWorkoutsDatabase::class.java).allowMainThreadQueries().build()
    /**
     * The SDK's own workout cache, shared by every repository built in a test and closed in
     * tearDown.
     */
    private val sdkCache = SdkWorkoutDatabase(context)
    /**
     * The clock is fixed at 1_700_000_000_000 ms, so every time the data source takes from it is
     * the same on each run.
     */
    private val dataSource = WorkoutDataSource(workouts.pendingWorkoutDao!!, workouts.workoutInfoDao!!, workouts.timeSeriesDao!!,
        workouts.recentActivityDao!!, workouts.pendingWorkoutPhotoUriDao!!, deleted.recentlyDeletedDao, WorkoutConverter(), MmfSystemTime { 1_700_000_000_000L })

    @Before
    fun setUp() {
        // Started again in each setUp and stopped in tearDown.
        server = PhoneServer.start()
        UserInfo.init(context)
        // The SDK must be initialised here before signIn or the logout below can use its user and
        // session parts.
        UacfIdentitySdkManager.initializeSdk(UacfIdentitySdkInitParams.Builder(UacfBaseSDKConfig(
            context, UacfAppId.VELVADEX, "1.0", "client-id", "client-secret",
            "velvadex://client-id", UacfBaseSDKConfig.EnvironmentType.PRODUCTION, OkHttpClient())).build())
        // Logs out any session left over, so each test starts signed out.
        UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
    }

    @After
    fun tearDown() {
        server.stop()
        executor.shutdownNow()
        workouts.close()
        deleted.close()
        sdkCache.close()
    }

    /**
     * Creates the account, logs out, then logs in with the same email and password. The returned
     * string is what the repository sends as its bearer token.
     */
    private fun signIn(): String {
        UacfIdentitySdkManager.getUserIdentitySdk().createV2EcommUser(UacfV2PostEcommUser().apply {
            email = "runner@example.com"
            password = "s3cret"
            firstName = "Ann"
        })
        val session = UacfIdentitySdkManager.getUserSessionIdentitySdk()
        session.logout()
        return session.loginWithAppCredentials("runner@example.com", "s3cret")
    }

    /**
     * Every request gets an Authorization header of Bearer followed by the token; a null token
     * gives the literal text Bearer null. isAuthenticated is true only when a token is given, and
     * logout and refresh do nothing.
     */
    private fun repository(token: String?): WorkoutRepository {
        val auth = object : AuthenticationProvider {
            override fun addAuthentication(builder: Request.Builder, type: AuthenticationType) = builder.header("Authorization", "Bearer $token")
            override fun isAuthenticated() = token != null
            override fun onLogout() {}
            override fun refreshToken(requestNanos: Long) {}
        }
        val remote = WorkoutEntityRequest(OkHttpClient(), auth, BaseUrlBuilder(), WorkoutDeserializer(), WorkoutWriter(),
            WorkoutListDeserializer())
        // The signed-in user supplier always answers null. The cache, remote request and executor
        // are the ones built in this test.
        return WorkoutRepository(SignedInUserManager { null }, ActivityStoryMapper(CachePolicy.NETWORK_ELSE_CACHE, 240_000L),
            ResourceLruCache(), sdkCache, remote, executor)
    }

    /** The harness writes its files in a temporary folder; recording is off. */
    private fun harness(): WorkoutFileHarness {
        // Each harness gets its own temporary folder.
        val dir = Files.createTempDirectory("workout").toFile()
        // A single answer serves every proxied method and is chosen by return type. A File is
        // named from the arguments joined by dashes, or from the method name when there are no
        // arguments (args is null then); for example, a call with ("a", 3) gives dir/a-3. Boolean
        // methods get false, long and int methods get 0, and everything else gets null.
        val answer = { method: java.lang.reflect.Method, args: Array<Any?>? ->
            when (method.returnType) {
                File::class.java -> File(dir, args?.joinToString("-") ?: method.name)
                java.lang.Boolean.TYPE -> false
                java.lang.Long.TYPE -> 0L
                Integer.TYPE -> 0
                else -> null
            }
        }
        // Proxy can only implement interfaces, so both coordinators are built as interface proxies
        // sharing the answer above.
        val coordinator = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(StudioSystemCoordinator::class.java)) { _, m, a -> answer(m, a) }
        val files = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LogHarnessCoordinator::class.java)) { _, m, a -> answer(m, a) }
        return WorkoutFileHarness(coordinator as StudioSystemCoordinator, files as LogHarnessCoordinator)
    }

    /**
     * All dependencies are set by assignment. Only the repository depends on the token, so it
     * alone decides whether the server accepts the save.
     */
    private fun processor(token: String?) = PendingWorkoutProcessor().apply {
        appContext = context
        workoutConverter = WorkoutConverter()
        workoutManager = repository(token)
        workoutDataSource = dataSource
        // The app's analytics (Amplitude, Firebase) are not what this test follows.
        analytics = Mockito.mock(AnalyticsManager::class.java, Mockito.withSettings().mockMaker(MockMakers.INLINE))
        eventLogHarness = harness()
        // Reads the route from the preferences that UserInfo.init prepared in setUp.
        userRoutePreferenceManager = UserRoutePreferenceManager()
        trainingPlanManager = Mockito.mock(TrainingPlanManager::class.java)
        pendingWorkoutDataEmitter = PendingWorkoutDataEmitter()
    }

    /** A recorded run as the record screen's save leaves it: its workout info and a ready pending row. */
    private fun recordedRun(): PendingWorkout {
        val info = WorkoutInfo().apply {
            localId = "local-7"
            name = "Lunch run"
            distanceMeters = 5000.0
            timeTaken = 1500
            startDateTime = Date(1_700_000_000_000L)
            endDateTime = Date(1_700_001_600_000L)
        }
        val pending = PendingWorkout().apply {
            userId = "42"
            ready = true
            fatalError = false
            source = PendingWorkoutSource.RECORDER
        }
        // Saves the info and the pending row together. Reading back through the ready list yields
        // the stored row with its id, and single fails unless exactly one row is ready.
        dataSource.savePendingWorkoutInfo(info, pending)
        return dataSource.allReadyPendingSaveWithWorkoutInfo.single()
    }

    @Test
    fun aRecordedRunIsSentToTheServerAndLeavesThePendingRows() {
        val token = signIn()
        val processor = processor(token)
        val ends = ArrayList<PendingWorkoutManager.ProcessPendingWorkoutEnd>()
        // Only ProcessPendingWorkoutEnd events are kept; exactly one is expected after the run.
        processor.registerCallback { event -> if (event is PendingWorkoutManager.ProcessPendingWorkoutEnd) ends.add(event) }

        val result = processor.processPendingWorkout(recordedRun())
        // Callbacks posted to the main looper run only when it is idled, so this has to come
        // before ends is checked.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(PendingWorkoutManager.Result.SUCCESS, result)
        // The processor gives the server's id and href for the local id local-7. These are used
        // below to fetch the stored copy.
        val ref = processor.getHrefForReferenceKey("local-7")
        // NETWORK_ONLY makes this a read from the server, not from the copy in sdkCache.
        val onServer = repository(token).fetchWorkoutWithPolicy(WorkoutRef(ref.id, -1, ref.href, 0), false, CachePolicy.NETWORK_ONLY) as WorkoutImpl
        assertEquals("Lunch run", onServer.name)
        assertEquals(5000.0, onServer.aggregates.distanceTotal, 0.0)
        // A successful save removes the pending row and, on the next line, the WorkoutInfo it
        // pointed to.
        assertTrue(dataSource.allPendingWorkoutsIncludingFatalErrorWorkouts.isEmpty())
        assertNull(dataSource.getWorkoutInfoByLocalId("local-7"))
        assertEquals(1, ends.size)
    }

    @Test
    fun aSaveTheServerRefusesMarksThePendingWorkoutFatal() {
        // An account exists, but its token is not used. The repository sends made-up instead, and
        // the server refuses the save.
        signIn()
        val processor = processor("made-up")

        val result = processor.processPendingWorkout(recordedRun())

        assertEquals(PendingWorkoutManager.Result.FATAL_ERROR, result)
        // The refused workout stays in the list that includes fatal errors, and single requires it
        // to be the only row.
        val kept = dataSource.allPendingWorkoutsIncludingFatalErrorWorkouts.single()
        assertTrue(kept.fatalError!!)
        // With fatalError set, the row no longer appears among the ready workouts.
        assertTrue(dataSource.allReadyPendingSaveWithWorkoutInfo.isEmpty())
    }
}
