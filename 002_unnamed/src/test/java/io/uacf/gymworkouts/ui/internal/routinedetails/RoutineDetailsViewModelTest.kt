/*
 * Runs RoutineDetailsFragmentViewModel against a real FitnessSessionServiceSdk that talks to an
 * in-process HttpServer on loopback. The server stores each PUT body under its request path and
 * answers any request on that path with the stored body, or with 404 when nothing is stored; puts
 * counts the PUTs. openSavedRoutine saves a template, injects the sdk and formatter through the
 * generated members injector, seeds RoutineDetailsCache with the saved template, fetches the
 * server's copy and snapshots the edits, so each test starts with no unsaved changes.
 * RoutineDetailsCache keeps its state across tests, which is why @Before resets its server copy
 * and privacy flag.
 */
package io.uacf.gymworkouts.ui.internal.routinedetails

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import com.sun.net.httpserver.HttpServer
import io.uacf.fitnesssession.sdk.model.activity.UacfFitnessSessionActivity
import io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate.UacfFitnessSessionTemplate
import io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate.segment.UacfTemplateSegment
import io.uacf.gymworkouts.ui.internal.util.MeasurementSystem
import io.uacf.gymworkouts.ui.internal.util.WeightFormat
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.CachePolicy
import unnamed.GymWorkoutsDistanceFormat
import unnamed.DurationFormat2
import unnamed.FitnessSessionServiceSdk
import unnamed.FitnessSessionTemplateBuilder
import unnamed.GymWorkoutsFormatter2
import unnamed.IndexValue
import unnamed.KeyBuilder
import unnamed.PaceSpeedFormat2
import unnamed.PrivacyLevel

/**
 * The routine details view model's job: a routine opened from the service is edited, the cache tells
 * it from the server's copy, and saving sends it back through FitnessSessionServiceSdk.
 */
@RunWith(RobolectricTestRunner::class)
class RoutineDetailsViewModelTest {
    private lateinit var server: HttpServer
    /**
     * Request paths map to the last body PUT there, for example /fitness/session-templates/<id>. A
     * PUT followed by a GET of the same path returns identical bytes.
     */
    private val stored = HashMap<String, ByteArray>()
    /**
     * This is written on the server's thread and read on the test thread. Both sides lock the test
     * instance, because `this` inside the handler lambda is the enclosing test object.
     */
    private var puts = 0

    @Before
    fun startServer() {
        // Port 0 lets the system pick a free port, which the sdk later reads back from
        // server.address.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/fitness/session-templates/") { exchange ->
            val path = exchange.requestURI.path
            if (exchange.requestMethod == "PUT") {
                stored[path] = exchange.requestBody.readBytes()
                synchronized(this) { puts++ }
            }
            val body = stored[path]
            // A length of -1 sends the 404 with no body.
            if (body == null) {
                exchange.sendResponseHeaders(404, -1)
            } else {
                exchange.responseHeaders.add("Content-Type", "application/json")
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.write(body)
            }
            exchange.close()
        }
        server.start()
        // The cache keeps a server copy and a privacy-modified flag between tests. Clearing both
        // stops a previous test's routine from counting as the baseline.
        RoutineDetailsCache.setServerVersionOfTemplate(null)
        RoutineDetailsCache.clearPrivacyModified()
    }

    @After
    fun stopServer() = server.stop(0)

    /**
     * The sdk is built lazily, so it is created only after startServer has bound the port it
     * embeds.
     */
    private val sdk by lazy { FitnessSessionServiceSdk("http://127.0.0.1:${server.address.port}/") }
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    private val formatter = MeasurementSystem.METRIC.let { system ->
        GymWorkoutsFormatter2(context, WeightFormat(context, system), DurationFormat2(context, system),
            GymWorkoutsDistanceFormat(context, system), PaceSpeedFormat2(context, system), system)
    }

    /** Saves a routine, opens it as the screen does and fetches the server's copy to compare with. */
    private fun openSavedRoutine(): Pair<RoutineDetailsFragmentViewModel, UacfFitnessSessionTemplate> {
        // This save is the first PUT, so puts is 1 when a test begins.
        // openedRoutineIsEditedAndSavedBack then waits for a count of 2, which is the view model's
        // own save.
        val saved = sdk.updateTemplate(FitnessSessionTemplateBuilder().apply {
            setName("Leg Day")
            setInstructions("Slow on the way down")
            setOwnerId("user-1")
            setPrivacyLevel(PrivacyLevel.PRIVATE)
            addSegmentOfType(UacfTemplateSegment(KeyBuilder.createUniqueKey(UacfTemplateSegment), "Squat", null, 60, "squat-activity", null, null))
        }.build())!!
        // The dependencies are injected by hand through the generated injector, because no
        // component is set up here.
        val viewModel = RoutineDetailsFragmentViewModel(SavedStateHandle())
        RoutineDetailsActivityViewModel_MembersInjector.injectFitnessSessionSdk(viewModel, sdk)
        RoutineDetailsActivityViewModel_MembersInjector.injectGymWorkoutsFormatter(viewModel, formatter)

        // The true flag keeps the saved id, as RoutineTemplateServiceTest checks, so the view
        // model edits the server's routine rather than a copy.
        RoutineDetailsCache.getFitnessSessionTemplateBuilder().value =
            BrandTemplateSelection(FitnessSessionTemplateBuilder().apply { applyTemplate(saved, true) })
        // The server's copy is fetched first and then snapshotted. That gives hasUnsavedChanges a
        // baseline equal to the opened routine, so it starts false.
        runBlocking { viewModel.fetchServerVersionOfTemplateCoroutine() }
        viewModel.snapshotEdits()
        return viewModel to saved
    }

    @Test
    fun openedRoutineIsEditedAndSavedBack() {
        val (viewModel, saved) = openSavedRoutine()
        assertEquals("Leg Day", viewModel.getRoutineName())
        assertFalse(RoutineDetailsCache.hasUnsavedChanges(formatter, false))

        viewModel.setRoutineNameTmp("Heavy Leg Day")
        assertTrue(viewModel.hasUnsavedChanges())
        viewModel.saveRoutineChanges()
        // The renamed routine differs from the server's copy until the save lands.
        assertTrue(RoutineDetailsCache.hasUnsavedChanges(formatter, false))

        // The loop waits up to 10 seconds for the save's PUT, idling the main looper between 10 ms
        // sleeps so posted work can run. The reload below uses NETWORK_ONLY to read what the
        // server actually stored.
        val deadline = System.currentTimeMillis() + 10_000
        while (synchronized(this) { puts } < 2 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        val reloaded = sdk.getFitnessSessionTemplate(saved.id, CachePolicy.NETWORK_ONLY)!!
        assertEquals("Heavy Leg Day", reloaded.name)
        assertEquals("Slow on the way down", reloaded.instructions)
        assertEquals(listOf("squat-activity"), reloaded.segmentTree.getFlattenedSegments().map { it.activityId })
    }

    @Test
    fun privacyChangeOfAnEditedRoutineIsUnsaved() {
        val (viewModel, _) = openSavedRoutine()

        // The new visibility is written into the cached builder, and the cache reports it as an
        // unsaved change against the server copy.
        viewModel.setTemplateVisibility(PrivacyLevel.PUBLIC)

        assertEquals(PrivacyLevel.PUBLIC, RoutineDetailsCache.getFitnessSessionTemplateBuilder().value!!.templateBuilder.getPrivacyLevel())
        assertTrue(RoutineDetailsCache.hasUnsavedChanges(formatter, false))
    }

    @Test
    fun exercisesAddedToTheRoutineAreUnsavedAndScrolledTo() {
        val (viewModel, _) = openSavedRoutine()

        // Two activities are added after the one saved segment, giving 3 groups in the order
        // squat, bench press, row.
        viewModel.addActivitiesToTemplate(arrayListOf(UacfFitnessSessionActivity("bench-press"), UacfFitnessSessionActivity("row")))

        // getTemplate() is called twice here, and each call is read on its own.
        val groups = viewModel.getTemplate()!!.segmentTree.childrenSegmentGroup
        assertEquals(3, groups.size)
        assertEquals(listOf("squat-activity", "bench-press", "row"), viewModel.getTemplate()!!.segmentTree.getFlattenedSegments().map { it.activityId })
        // The list scrolls to the first added exercise.
        assertEquals(IndexValue(1), viewModel.getNewSegmentIndexValue().value)
        assertTrue(RoutineDetailsCache.hasUnsavedChanges(formatter, false))
    }
}
