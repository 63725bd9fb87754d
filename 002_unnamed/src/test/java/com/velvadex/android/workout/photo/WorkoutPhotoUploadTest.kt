/*
 * Runs the whole upload path against a local server. Each test signs in a new user through the
 * app's AuthenticationManager and writes a small bitmap to the cache directory. It asks the
 * graph's scheduler to enqueue that file for a workout id, key and attachment index, marks the
 * work's constraints met, and polls until the work finishes. It then lists the user's images from
 * the server with the same authentication and checks the stored record. setUp installs a test
 * WorkManager that uses the app's worker factory, so the real worker is built, and tearDown stops
 * the server.
 */
package com.velvadex.android.workout.photo

import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.google.gson.JsonParser
import com.velvadex.android.auth.AuthenticationManager
import com.velvadex.android.config.BaseApplication
import io.uacf.identity.sdk.UacfIdentitySdkManager
import io.uacf.identity.sdk.model.v2.post.UacfV2PostEcommUser
import java.io.File
import javax.inject.Provider
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import phoneserver.PhoneServer
import unnamed.AuthenticationType
import unnamed.BaseUrlBuilder

/**
 * A workout photo's upload as the app runs it: WorkoutPhotoUploadScheduler queues the upload, WorkManager has the app's
 * WorkerFactory (from the Hilt graph) make WorkoutPhotoUploadWorker, whose MediaUploadManager posts the photo for the
 * signed-in user to the local web API (stubs/phone-server), which keeps it as the workout's attachment at that place.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WorkoutPhotoUploadTest {

    /**
     * The Robolectric application, typed as the app's class, which exposes both the generated
     * component and the WorkManager configuration.
     */
    private val app = ApplicationProvider.getApplicationContext<BaseApplication>()
    /**
     * Started in setUp and stopped in tearDown, so each test gets its own server.
     */
    private lateinit var server: PhoneServer

    @Before
    fun setUp() {
        server = PhoneServer.start()
        // A device has an Android id, which the app's requests carry (X-Device-ID); the host has none.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        // Reuses the app's worker factory so WorkManager can build the upload worker with its
        // injected dependencies. The synchronous executor runs submitted work on the calling
        // thread.
        val configuration = Configuration.Builder()
                .setWorkerFactory(app.workManagerConfiguration.workerFactory)
                .setExecutor(SynchronousExecutor())
                .build()
        // Installs this configuration as the WorkManager instance that WorkManager.getInstance
        // returns during the test.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, configuration)
    }

    @After
    fun tearDown() = server.stop()

    /** The graph's binding behind the provider field of that name (the generated form keeps them private). */
    @Suppress("UNCHECKED_CAST")
    private fun <T> fromGraph(provider: String): T {
        // A misspelled name throws NoSuchFieldException. Since the cast to Provider<T> can't check
        // T, a wrong type only fails where the caller uses the result.
        val graph = app.generatedComponent()
        return (graph.javaClass.getDeclaredField(provider).apply { isAccessible = true }.get(graph) as Provider<T>).get()
    }

    @Test
    fun aQueuedPhotoIsUploadedAsTheWorkoutsAttachmentOnceOnline() {
        // The same instance both signs in and later authenticates the image listing request.
        val authenticationManager = fromGraph<AuthenticationManager>("authenticationManagerProvider")
        // An earlier test's session (the identity SDK's statics) is ended first, as a fresh process starts.
        UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
        UacfIdentitySdkManager.getUserIdentitySdk().createV2EcommUser(UacfV2PostEcommUser().apply {
            email = "runner@example.com"
            password = "s3cret"
            firstName = "Ann"
        })
        // The second logout ends any session left by creating the user, so the login below is what
        // signs in.
        UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
        authenticationManager.login("runner@example.com", "s3cret")
        val photo = File(app.cacheDir, "photo.jpg")
        // A 40x20 red bitmap compressed as JPEG at quality 90 gives a real, non-empty image file
        // for the worker to read.
        photo.outputStream().use { Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.JPEG, 90, it) }

        // Workout id "5", reference key "key-5", the file's uri and attachment index 2. The server
        // record checked below must echo the id and the index.
        fromGraph<WorkoutPhotoUploadScheduler>("workoutPhotoUploadSchedulerProvider").enqueueSingle("5", "key-5", Uri.fromFile(photo), 2)

        val workManager = WorkManager.getInstance(app)
        // The upload stays ENQUEUED until the test driver marks its constraints met. single()
        // fails if any other work is also enqueued.
        val waiting = workManager.getWorkInfos(WorkQuery.fromStates(WorkInfo.State.ENQUEUED)).get().single()
        WorkManagerTestInitHelper.getTestDriver(app)!!.setAllConstraintsMet(waiting.id)
        // The state is polled every 20 ms for at most 20 seconds; past the deadline the "the
        // upload ends" assertion fails the test.
        val until = System.currentTimeMillis() + 20_000
        while (!workManager.getWorkInfoById(waiting.id).get()!!.state.isFinished) {
            assertTrue("the upload ends", System.currentTimeMillis() < until)
            Thread.sleep(20)
        }
        // Finished states also include FAILED and CANCELLED, so success is checked separately.
        assertEquals(WorkInfo.State.SUCCEEDED, workManager.getWorkInfoById(waiting.id).get()!!.state)

        // The listing request is authenticated for the user the same way the app's calls are; the
        // !! fails if addAuthentication returns null.
        val request = authenticationManager.addAuthentication(Request.Builder().url(server.baseUrl() + "v7.2/image/"), AuthenticationType.USER)!!
        val images = OkHttpClient().newCall(request.build()).execute().use { JsonParser.parseString(it.body!!.string()) }
            .asJsonObject.getAsJsonObject("_embedded").getAsJsonArray("images")
        val image = images.single().asJsonObject
        // The expected href is built from the same BaseUrlBuilder.WORKOUT format with id "5", so
        // the check follows the app's URL form.
        assertEquals(String.format(BaseUrlBuilder.WORKOUT, "5"), image.get("href").asString)
        assertEquals("attachments", image.get("field").asString)
        // Index 2 is the attachment index passed to enqueueSingle.
        assertEquals(2, image.get("index").asInt)
        assertEquals("image/jpeg", image.get("content_type").asString)
        // Only a positive size is checked, since the compressed byte count isn't fixed.
        assertTrue(image.get("size").asInt > 0)
    }

    /**
     * Same flow as above, but with a PNG file and attachment index 0; only the stored content type
     * is checked.
     */
    @Test
    fun aPngPhotoIsUploadedAsTheJpegThatTheAppMadeOfIt() {
        val authenticationManager = fromGraph<AuthenticationManager>("authenticationManagerProvider")
        UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
        UacfIdentitySdkManager.getUserIdentitySdk().createV2EcommUser(UacfV2PostEcommUser().apply {
            email = "walker@example.com"
            password = "s3cret"
            firstName = "Bo"
        })
        UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
        authenticationManager.login("walker@example.com", "s3cret")
        val photo = File(app.cacheDir, "photo.png")
        // PNG is lossless, so the quality of 100 doesn't change the output.
        photo.outputStream().use { Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.PNG, 100, it) }

        fromGraph<WorkoutPhotoUploadScheduler>("workoutPhotoUploadSchedulerProvider").enqueueSingle("6", "key-6", Uri.fromFile(photo), 0)

        val workManager = WorkManager.getInstance(app)
        val waiting = workManager.getWorkInfos(WorkQuery.fromStates(WorkInfo.State.ENQUEUED)).get().single()
        WorkManagerTestInitHelper.getTestDriver(app)!!.setAllConstraintsMet(waiting.id)
        val until = System.currentTimeMillis() + 20_000
        while (!workManager.getWorkInfoById(waiting.id).get()!!.state.isFinished) {
            assertTrue("the upload ends", System.currentTimeMillis() < until)
            Thread.sleep(20)
        }
        assertEquals(WorkInfo.State.SUCCEEDED, workManager.getWorkInfoById(waiting.id).get()!!.state)

        val request = authenticationManager.addAuthentication(Request.Builder().url(server.baseUrl() + "v7.2/image/"), AuthenticationType.USER)!!
        val images = OkHttpClient().newCall(request.build()).execute().use { JsonParser.parseString(it.body!!.string()) }
            .asJsonObject.getAsJsonObject("_embedded").getAsJsonArray("images")
        // A JPEG type for a PNG source shows the upload re-encoded the photo rather than sending
        // its bytes unchanged.
        assertEquals("image/jpeg", images.single().asJsonObject.get("content_type").asString)
    }
}
