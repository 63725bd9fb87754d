/*
 * Runs the activity search against a local HTTP server that serves four activities. Before each
 * test the server starts and SdkHolder gets an SDK pointed at its port. A stub component then
 * fills the screen's injected fields through the generated MembersInjector classes, and after each
 * test the server stops. The first test drives the view model directly and waits on its LiveData.
 * The second drives the real activity and reads back its result intent and the recent search
 * cache.
 */
package io.uacf.gymworkouts.ui.internal.activitysearch

import android.app.Activity
import android.os.Looper
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import io.uacf.fitnesssession.sdk.model.activity.UacfFitnessSessionActivity
import io.uacf.gymworkouts.ui.R
import io.uacf.gymworkouts.ui.config.screen.ActivitySearchConfig
import io.uacf.gymworkouts.ui.config.ui.UacfStyleProvider
import io.uacf.gymworkouts.ui.internal.base.BaseFragment_MembersInjector
import androidx.test.core.app.ApplicationProvider
import com.sun.net.httpserver.HttpServer
import io.uacf.gymworkouts.ui.internal.activitysearch.ActivitySearchEntries.ActivitySearchItem
import java.lang.reflect.Proxy
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.AnalyticsBridge
import unnamed.AppComponent
import unnamed.FitnessSessionServiceSdk
import unnamed.InjectorHolder
import unnamed.RecentSearchCache
import unnamed.GymWorkoutsRolloutManager
import unnamed.SdkHolder
import unnamed.SdkInitParams

/**
 * The activity search's job: the list the fitness session service serves is searched as the user
 * types, closest name first, and the activities picked before come back as recent searches.
 */
@RunWith(RobolectricTestRunner::class)
class ActivitySearchTest {
    /**
     * Created per test in startServer and stopped in stopServer; sdk() reads its bound port, so it
     * must exist before any SDK is built.
     */
    private lateinit var server: HttpServer

    /**
     * Bench has a second, non-primary name, Chest Press, which the search reports as a related
     * match.
     */
    private val activities = """{"activities":[
        {"id":"goblet","names":[{"name":"Goblet Squat","primary":true}]},
        {"id":"bench","names":[{"name":"Bench Press","primary":true},{"name":"Chest Press","primary":false}]},
        {"id":"squat","names":[{"name":"Squat","primary":true}]},
        {"id":"curl","names":[{"name":"Biceps Curl","primary":true}]}]}""".toByteArray()

    @Before
    fun startServer() {
        // Port 0 lets the system choose a free port, which is read back through server.address.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // Every request to this path gets the same JSON, with its byte length sent before the
        // body.
        server.createContext("/fitness/activities") { exchange ->
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, activities.size.toLong())
            exchange.responseBody.write(activities)
            exchange.close()
        }
        server.start()
        // Apart from the style provider and the empty map, every collaborator other than the
        // service is a proxy stub.
        SdkHolder.setInitParams(SdkInitParams(null, ApplicationProvider.getApplicationContext(), stub(), sdk(), stub(), stub(),
            UacfStyleProvider(), emptyMap(), stub(), stub()))
        // The screen's component injects what the SDK's module would provide
        InjectorHolder.sdkComponent = stub<AppComponent> { name, args ->
            when (name) {
                "injectActivitySearchActivity" -> (args[0] as ActivitySearchActivity).gymWorkoutsUiSdkCallback = stub()
                "injectActivitySearchFragment" -> (args[0] as ActivitySearchFragment).let {
                    BaseFragment_MembersInjector.injectStyleProvider(it, UacfStyleProvider())
                    ActivitySearchFragment_MembersInjector.injectConfig(it, ActivitySearchConfig(16, 48, R.color.ua_grey_background, false,
                        R.layout.mfp_exercises_header_item, R.layout.exercises_row_item, false, R.drawable.icon_close_mfp, R.drawable.icon_search_mfp))
                    // The rollout stub answers every boolean call with false. The view model gets
                    // a fresh RecentSearchCache, which the second test later reads through another
                    // instance.
                    ActivitySearchFragment_MembersInjector.injectRolloutManager(it, stub<GymWorkoutsRolloutManager>())
                }
                "injectActivitySearchViewModel" -> inject(args[0] as ActivitySearchViewModel, recent())
            }
        }
    }

    @After
    fun stopServer() = server.stop(0)

    // An interface implementation that answers every call with its return type's default
    private inline fun <reified T> stub(crossinline onCall: (String, Array<Any?>) -> Unit = { _, _ -> }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            onCall(method.name, args ?: emptyArray())
            // Only a boolean return gets a value, and every other call returns null. That suits
            // void and object returns, but it would fail for another primitive return type when
            // the proxy unboxes the null.
            if (method.returnType == java.lang.Boolean.TYPE) false else null
        } as T

    /**
     * The trailing slash is part of the base URL that the SDK gets.
     */
    private fun sdk() = FitnessSessionServiceSdk("http://127.0.0.1:${server.address.port}/")

    /**
     * Each call makes a new cache over the application context, and the tests expect all of them
     * to see the same stored ids.
     */
    private fun recent() = RecentSearchCache(ApplicationProvider.getApplicationContext())

    /**
     * Sets the same three fields that the component stub sets when the screen builds its own view
     * model.
     */
    private fun inject(viewModel: ActivitySearchViewModel, recent: RecentSearchCache) = viewModel.also {
        ActivitySearchViewModel_MembersInjector.injectRecentSearchCacheHelper(it, recent)
        ActivitySearchViewModel_MembersInjector.injectFitnessSessionSdk(it, sdk())
        ActivitySearchViewModel_MembersInjector.injectClientEventsCallback(it, stub<AnalyticsBridge>())
    }

    private fun viewModel(recent: RecentSearchCache) = inject(ActivitySearchViewModel(), recent)

    /**
     * Polls for up to 10 seconds, idling the main looper each round so that results posted from
     * the search are delivered. On timeout it simply returns, and the caller's assertion then
     * fails.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * Clearing the value first keeps waitFor from accepting the previous search's results.
     */
    private fun ActivitySearchViewModel.searchAndWait(term: String): ActivitySearchTask.SearchResults {
        searchResultsLiveData().value = null
        search(term)
        waitFor { searchResultsLiveData().value != null }
        return searchResultsLiveData().value!!
    }

    private fun List<Any>.ids() = map { (it as ActivitySearchItem).activity.id }

    @Test
    fun searchRanksClosestNameFirstAndKeepsRecentSearches() {
        val recent = recent()
        val viewModel = viewModel(recent)

        val squat = viewModel.searchAndWait("squat")
        // An exact name ranks before one that only contains the term, and bench and curl do not
        // match at all.
        assertEquals(listOf("squat", "goblet"), squat.allResults.ids())

        // A typo still finds the name; an alternate name is a related result.
        assertEquals("bench", viewModel.searchAndWait("bench pres").allResults.ids().first())
        val chest = viewModel.searchAndWait("chest")
        // "chest" matches only bench's alternate name, so bench is a related result, and
        // matchedName records which name matched.
        assertEquals(listOf("bench"), chest.relatedResults.ids())
        assertEquals("Chest Press", (chest.relatedResults.first() as ActivitySearchItem).matchedName)

        // Adding curl again moves it to the front instead of listing it twice, so the order is
        // curl, then squat.
        recent.add("curl")
        recent.add("squat")
        recent.add("curl")
        // A blank term returns all four activities, with the titled list sorted by primary name.
        val blank = viewModel.searchAndWait("")
        assertEquals(listOf("curl", "squat"), blank.recentSearchResults.ids())
        assertEquals(4, blank.allResults.size)
        assertEquals(listOf("Bench Press", "Biceps Curl", "Goblet Squat", "Squat"), blank.topTitledResults.map { (it as ActivitySearchItem).activity.primaryName })
    }

    @Test
    fun pickedActivitiesAreHandedBackAndKeptAsRecent() {
        // setup() runs the lifecycle, so the stub component injects both the activity and the
        // fragment.
        val activity = Robolectric.buildActivity(ActivitySearchActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.exercises_recycler_adapter)

        activity.findViewById<EditText>(R.id.search_field).setText("squat")
        waitFor { list.adapter?.itemCount == 3 }
        // Without a measure and layout the RecyclerView has no child views, and the holder lookup
        // below would give null.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        // The closest name is the first row; picking it shows the add button
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        activity.findViewById<android.view.View>(R.id.btnComplete).performClick()

        // Completing finishes the screen with RESULT_OK and the picked activities in the
        // selectedActivities extra. It also saves squat as a recent search, which a fresh cache
        // reads back.
        assertTrue(activity.isFinishing)
        val result = shadowOf(activity as Activity).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(activity as Activity).resultCode)
        assertEquals(listOf("squat"), (result.getSerializableExtra("selectedActivities") as ArrayList<*>).map { (it as UacfFitnessSessionActivity).id })
        assertEquals(listOf("squat"), recent().getRecentSearchIds())
    }
}
