/*
 * Robolectric tests that run the tabs screen against a com.sun HttpServer on loopback. startServer
 * registers two handlers: one for session templates, which stores PUT bodies by path and answers
 * owner queries, and one for brand collections, which returns two fixed collections. Both handlers
 * record what they were asked for. initSdk installs SdkHolder params built from hand-written
 * fakes. loadedList starts the screen the way the launcher does, polls until the list has items,
 * then lays it out so its child views exist. The assertions read the recorded requests, the
 * rendered rows, shared preferences and the next started activity.
 */
package io.uacf.gymworkouts.ui.internal.routines

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.test.core.app.ApplicationProvider
import com.sun.net.httpserver.HttpServer
import io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate.segment.UacfTemplateSegment
import io.uacf.gymworkouts.ui.config.ui.UacfStyleProvider
import io.uacf.gymworkouts.ui.internal.util.MeasurementSystem
import io.uacf.gymworkouts.ui.sdk.WorkoutPlanData
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import io.uacf.gymworkouts.ui.internal.routinedetails.RoutineDetailsActivity
import io.uacf.gymworkouts.ui.internal.routinedetails.RoutineDetailsCache
import unnamed.RoutineEntryPoint
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.AnalyticsBridge
import unnamed.FitnessSessionBuilder
import unnamed.FitnessSessionServiceSdk
import unnamed.FitnessSessionTemplateBuilder
import unnamed.GymWorkoutsLauncher
import unnamed.GymWorkoutsUiSdkCallback
import unnamed.InjectorHolder
import unnamed.KeyBuilder
import unnamed.PrivacyLevel
import unnamed.GymWorkoutsRolloutManager
import unnamed.RoutineShareConfig
import unnamed.SdkHolder
import unnamed.SdkInitParams
import unnamed.UserPreferences
import unnamed.UserProvider

/**
 * The tabs screen's two lists, against a loopback web API: the routines tab lists the signed-in
 * user's routines, the explore tab the brand's routine collections.
 */
@RunWith(RobolectricTestRunner::class)
class RoutinesTabsTest {
    /**
     * A fresh test instance is created for each test method, so the server and these three
     * collections start empty in every test.
     */
    private lateinit var server: HttpServer
    /**
     * Request bodies, keyed by request path. Only PUT requests fill this map.
     */
    private val stored = HashMap<String, ByteArray>()
    /**
     * Owner ids taken from by-owner request paths, in the order the requests came in.
     */
    private val owners = mutableListOf<String>()
    /**
     * Raw query strings of brand collection requests. A request with no query is recorded as an
     * empty string.
     */
    private val brandQueries = mutableListOf<String>()

    @Before
    fun startServer() {
        // Port 0 lets the system pick a free port, which sdk() reads back later. A backlog of 0
        // uses the system default.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // A context matches every path that starts with this prefix, so single-template paths and
        // by-owner paths both arrive here.
        server.createContext("/fitness/session-templates/") { exchange ->
            val path = exchange.requestURI.path
            // A PUT is stored before the response is chosen, so the non-owner branch below echoes
            // the body just sent.
            if (exchange.requestMethod == "PUT") stored[path] = exchange.requestBody.readBytes()
            // An owner query records its last path segment, for example "user-1" from a path
            // ending in by-owner/user-1. It then answers with a stored body. With exactly one
            // saved template, as in these tests, that is the template. With none, the answer is a
            // 404.
            val body = if (path.startsWith("/fitness/session-templates/by-owner/")) {
                owners += path.substringAfterLast('/')
                stored.values.lastOrNull()
            } else stored[path]
            if (body == null) {
                // A length of -1 tells HttpServer the response has no body.
                exchange.sendResponseHeaders(404, -1)
            } else {
                exchange.responseHeaders.add("Content-Type", "application/json")
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.write(body)
            }
            exchange.close()
        }
        server.createContext("/fitness/session-template-collections/by-brand/underarmour") { exchange ->
            brandQueries += exchange.requestURI.query.orEmpty()
            // Two collections and a null next_token, so the whole list comes back in one page.
            val body = ("{\"branded_fitness_session_template_collections\":[" +
                collection("c1", "Strength basics") + "," + collection("c2", "Core") + "],\"next_token\":null}").toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.write(body)
            exchange.close()
        }
        server.start()
    }

    @After
    fun stopServer() = server.stop(0)

    /**
     * Builds one collection's JSON with the given id and title and an empty template list.
     */
    private fun collection(id: String, title: String) =
        "{\"id\":\"$id\",\"created\":\"2024-01-01\",\"updated\":\"2024-01-01\"," +
            "\"summary\":{\"title\":\"$title\",\"long\":\"About $title\"},\"templates\":[]}"

    /**
     * Builds a new service instance on each call, all pointing at the same server port.
     */
    private fun sdk() = FitnessSessionServiceSdk("http://127.0.0.1:${server.address.port}/")

    private fun initSdk(service: FitnessSessionServiceSdk) {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Both user id methods return "user-1", which is the owner id the routines tab is expected
        // to query.
        val user = object : UserProvider {
            override fun getUacfUserId() = "user-1"
            override fun getCurrentUserId() = "user-1"
            override fun isUserPremium() = false
            override fun isTrialAvailable() = false
        }
        val callback = object : GymWorkoutsUiSdkCallback {
            override fun showLogWorkoutScreen(fitnessSessionBuilder: FitnessSessionBuilder?, attemptLogRouteInsteadOfWorkout: Boolean) {}
            override fun getRoutineShareUrl(clubId: String?, title: String?): RoutineShareConfig? = null
            override fun workoutPlanTaskCompleted(workout: FitnessSessionBuilder?, incomingWorkoutData: WorkoutPlanData?) {}
            override fun openHome() {}
            override fun showSignUpScreen(signupCTAAfterWorkout: Boolean) {}
            override fun showUpgradeToPremium(routineId: String?) {}
            override fun notifyScreenOpened(intent: Intent?, uacfSection: String?) {}
            override fun showFeedbackFormForGymWorkoutsFeature() {}
        }
        val prefs = object : UserPreferences {
            override fun getDefaultSessionPrivacy() = PrivacyLevel.PRIVATE
            override fun getDisplayMeasurementSystem() = MeasurementSystem.METRIC
            override fun getUserWeight() = 70.0
        }
        // Recommended routines are turned on and the other three features are turned off.
        val rollouts = object : GymWorkoutsRolloutManager {
            override fun shouldShowRecommendedRoutines() = true
            override fun shouldShowRecommendedLogWorkoutFlow() = false
            override fun shouldShowExerciseVideos() = false
            override fun shouldShowEditDuration() = false
        }
        val analytics = object : AnalyticsBridge {
            override fun reportEvent(eventName: String, attributes: Any?) {}
        }
        // Positional order: user, service, analytics, callback, styles, map, preferences,
        // rollouts.
        SdkHolder.setInitParams(SdkInitParams(null, app, user, service, analytics, callback,
            UacfStyleProvider(), emptyMap(), prefs, rollouts))
        // The injector's component is cleared after the new params are set, so a component from an
        // earlier test is not left in place.
        InjectorHolder.sdkComponent = null
    }

    /** The user's private routine "Leg Day" (one squat segment), saved through another service. */
    private fun saveLegDay() {
        // The template reaches the server's stored map, which only PUT requests fill. The by-owner
        // query later answers with it.
        sdk().updateTemplate(FitnessSessionTemplateBuilder().apply {
            setName("Leg Day")
            setOwnerId("user-1")
            setPrivacyLevel(PrivacyLevel.PRIVATE)
            // The segment gets a fresh unique key and the activity id "squat-activity".
            addSegmentOfType(UacfTemplateSegment(KeyBuilder.createUniqueKey(UacfTemplateSegment), "Squat", null, 60, "squat-activity", null, null))
        }.build())
    }

    /** Opens the tabs screen as the launcher does and waits for the list to be filled from the server. */
    private fun loadedList(listId: Int): RecyclerView {
        // A plain host activity receives the launcher's startActivity call. Its shadow keeps the
        // intent without starting anything.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        GymWorkoutsLauncher().openWorkoutTabs(host)
        val intent = shadowOf(host).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(activityClass, intent).setup().get()

        val list = activity.findViewById<RecyclerView>(listId)
        // Polls for up to ten seconds. Each pass sleeps so the server exchange can finish, then
        // idles the main looper so queued work can reach the adapter. If the time runs out, the
        // empty list is returned and the test's assertions fail.
        val deadline = System.currentTimeMillis() + 10_000
        while ((list.adapter?.itemCount ?: 0) == 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Measuring with 0 specs (unspecified mode) and then laying out on a 1080 by 1920 area
        // makes the RecyclerView create its child views, which getChildAt and
        // findViewHolderForAdapterPosition depend on.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        return list
    }

    @Test
    fun theExploreTabListsTheBrandsRoutineCollections() {
        initSdk(sdk())

        val list = loadedList(io.uacf.gymworkouts.R.id.brandRoutineRecyclerView)

        // With no app id set, the collections of the testing environment are asked for.
        assertEquals(listOf("filter_theme=testing"), brandQueries.map { q -> q.split('&').filter { it.startsWith("filter_theme=") } }.flatten())
        // A header row and a pager row for each collection.
        assertEquals(4, list.adapter!!.itemCount)
        // Pager rows have no header text view, so they give null and mapNotNull drops them. This
        // leaves the header titles in layout order.
        val headers = (0 until list.childCount).mapNotNull {
            list.getChildAt(it).findViewById<TextView>(io.uacf.gymworkouts.R.id.brand_routine_category_header)?.text?.toString()
        }
        assertEquals(listOf("Strength basics", "Core"), headers)
    }

    @Test
    fun theRoutinesTabListsTheUsersRoutines() {
        // Saved through another service, so the tab's own service knows nothing of it before it asks.
        saveLegDay()
        initSdk(sdk())

        val list = loadedList(io.uacf.gymworkouts.ui.R.id.routinesRecyclerView)

        // Exactly one owner query was made, and it was for the fake user's id.
        assertEquals(listOf("user-1"), owners)
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals("Leg Day", list.getChildAt(0).findViewById<TextView>(io.uacf.gymworkouts.R.id.txtRoutineRowItemTitle).text.toString())

        // The list shows instead of the empty state, and its size is kept for the tabs screen.
        val app = ApplicationProvider.getApplicationContext<Application>()
        assertEquals(android.view.View.GONE, list.rootView.findViewById<android.view.View>(io.uacf.gymworkouts.ui.R.id.routinesEmptyView).visibility)
        // The default of -1 tells a value that was never written apart from a written count.
        assertEquals(1, app.getSharedPreferences("LAST_TAB_SHARED_PREFS", 0).getInt("GYM_WORKOUTS_ROUTINES_COUNT", -1))

        // Tapping the routine opens its details screen on that routine.
        list.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The click starts its activity through the application context, so that context's shadow
        // records the intent.
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(RoutineDetailsActivity::class.java.name, opened.component!!.className)
        assertEquals(RoutineEntryPoint.ROUTINE_DETAILS, opened.getSerializableExtra(RoutineDetailsActivity.KEY_ROUTINE_DETAILS_MODE))
        // The details screen gets its routine from the shared cache, not from the intent.
        assertEquals("Leg Day", RoutineDetailsCache.getFitnessSessionTemplateBuilder().value!!.templateBuilder.getName())

        // Duplicating it opens the details screen on a copy.
        val viewModel = (list.findViewHolderForAdapterPosition(0) as unnamed.RoutineViewHolder).callback as unnamed.RoutinesViewModel
        viewModel.duplicateRoutine(viewModel.routines.value!![0])
        shadowOf(Looper.getMainLooper()).idle()
        val copy = shadowOf(app).nextStartedActivity
        assertEquals(RoutineEntryPoint.FROM_EXISTING_ROUTINE_DUPLICATE, copy.getSerializableExtra(RoutineDetailsActivity.KEY_ROUTINE_DETAILS_MODE))
        // The duplicate keeps the original name with " (Copy)" added and opens in duplicate mode.
        assertEquals("Leg Day (Copy)", RoutineDetailsCache.getFitnessSessionTemplateBuilder().value!!.templateBuilder.getName())
    }

    @Test
    fun aRefreshThatFindsNoRoutinesStopsTheRefreshIndicator() {
        saveLegDay()
        initSdk(sdk())
        val list = loadedList(io.uacf.gymworkouts.ui.R.id.routinesRecyclerView)
        val refresh = list.rootView.findViewById<SwipeRefreshLayout>(io.uacf.gymworkouts.ui.R.id.routinesSwipeRefresh)
        val viewModel = (list.findViewHolderForAdapterPosition(0) as unnamed.RoutineViewHolder).callback as unnamed.RoutinesViewModel

        // The user pulls to refresh, and the reload brings back no routines.
        refresh.isRefreshing = true
        viewModel.routines.value = emptyList()
        // Idling runs the routines observers, which are expected to show the empty state and clear
        // the flag.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(android.view.View.VISIBLE, list.rootView.findViewById<android.view.View>(io.uacf.gymworkouts.ui.R.id.routinesEmptyView).visibility)
        assertEquals(false, refresh.isRefreshing)
    }
}
