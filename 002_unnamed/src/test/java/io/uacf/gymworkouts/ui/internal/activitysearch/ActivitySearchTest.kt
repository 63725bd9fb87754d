package io.uacf.gymworkouts.ui.internal.activitysearch

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.sun.net.httpserver.HttpServer
import io.uacf.gymworkouts.ui.internal.activitysearch.ActivitySearchEntries.ActivitySearchItem
import java.lang.reflect.Proxy
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.AnalyticsBridge
import unnamed.AppComponent
import unnamed.FitnessSessionServiceSdk
import unnamed.InjectorHolder
import unnamed.RecentSearchCache

/**
 * The activity search's job: the list the fitness session service serves is searched as the user
 * types, closest name first, and the activities picked before come back as recent searches.
 */
@RunWith(RobolectricTestRunner::class)
class ActivitySearchTest {
    private lateinit var server: HttpServer

    private val activities = """{"activities":[
        {"id":"goblet","names":[{"name":"Goblet Squat","primary":true}]},
        {"id":"bench","names":[{"name":"Bench Press","primary":true},{"name":"Chest Press","primary":false}]},
        {"id":"squat","names":[{"name":"Squat","primary":true}]},
        {"id":"curl","names":[{"name":"Biceps Curl","primary":true}]}]}""".toByteArray()

    @Before
    fun startServer() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/fitness/activities") { exchange ->
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, activities.size.toLong())
            exchange.responseBody.write(activities)
            exchange.close()
        }
        server.start()
        // The view model's base injects it through the component: here its fields are set below.
        InjectorHolder.sdkComponent = Proxy.newProxyInstance(AppComponent::class.java.classLoader, arrayOf(AppComponent::class.java)) { _, _, _ -> null } as AppComponent
    }

    @After
    fun stopServer() = server.stop(0)

    private fun viewModel(recent: RecentSearchCache) = ActivitySearchViewModel().also {
        ActivitySearchViewModel_MembersInjector.injectRecentSearchCacheHelper(it, recent)
        ActivitySearchViewModel_MembersInjector.injectFitnessSessionSdk(it, FitnessSessionServiceSdk("http://127.0.0.1:${server.address.port}/"))
        ActivitySearchViewModel_MembersInjector.injectClientEventsCallback(it, object : AnalyticsBridge {
            override fun reportEvent(name: String, params: Any?) {}
        })
    }

    private fun ActivitySearchViewModel.searchAndWait(term: String): ActivitySearchTask.SearchResults {
        searchResultsLiveData().value = null
        search(term)
        val deadline = System.currentTimeMillis() + 10_000
        while (searchResultsLiveData().value == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return searchResultsLiveData().value!!
    }

    private fun List<Any>.ids() = map { (it as ActivitySearchItem).activity.id }

    @Test
    fun searchRanksClosestNameFirstAndKeepsRecentSearches() {
        val recent = RecentSearchCache(ApplicationProvider.getApplicationContext())
        val viewModel = viewModel(recent)

        val squat = viewModel.searchAndWait("squat")
        assertEquals(listOf("squat", "goblet"), squat.allResults.ids())

        // A typo still finds the name; an alternate name is a related result.
        assertEquals("bench", viewModel.searchAndWait("bench pres").allResults.ids().first())
        val chest = viewModel.searchAndWait("chest")
        assertEquals(listOf("bench"), chest.relatedResults.ids())
        assertEquals("Chest Press", (chest.relatedResults.first() as ActivitySearchItem).matchedName)

        recent.add("curl")
        recent.add("squat")
        recent.add("curl")
        val blank = viewModel.searchAndWait("")
        assertEquals(listOf("curl", "squat"), blank.recentSearchResults.ids())
        assertEquals(4, blank.allResults.size)
        assertEquals(listOf("Bench Press", "Biceps Curl", "Goblet Squat", "Squat"), blank.topTitledResults.map { (it as ActivitySearchItem).activity.primaryName })
    }
}
