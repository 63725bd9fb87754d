/*
 * Runs the routes list view model against a real HTTP server on a loopback port that returns two
 * one-route pages. The whole real chain sits on top of it: route manager, repository, page use
 * case, filter store and unit system. The user has id 42, and with a pass-through authentication
 * provider every request goes out unchanged. The dispatchers are the real Main, IO and Default
 * ones, so results arrive asynchronously. awaitState polls the view model's state while it drains
 * the main looper. The server records each request URI, so the tests can check the distance bounds
 * and paging link sent for the saved filter.
 */
package com.pelritor.routes

import android.os.Looper
import com.ua.zenvenix.user.SignedInUserManager
import androidx.test.core.app.ApplicationProvider
import com.pelritor.routes.data.RouteFilterStoreImpl
import com.pelritor.routes.data.RoutesRepositoryImpl_Factory
import com.pelritor.routes.domain.usecase.GetRoutesPageUseCase_Factory
import com.pelritor.routes.domain.usecase.GetSavedRouteFilterUseCase
import com.pelritor.routes.domain.usecase.SaveRouteFilterUseCase
import com.pelritor.routes.presentation.util.RoutePreviewCache
import com.pelritor.routes.presentation.util.UnitSystemProviderImpl
import com.pelritor.routes.presentation.viewmodel.RoutesListViewModel_Factory
import com.sun.net.httpserver.HttpServer
import com.ua.zenvenix.activitytype.ActivityTypeRef
import com.ua.zenvenix.internal.Link
import com.ua.zenvenix.route.RouteImpl
import com.ua.zenvenix.route.RouteManagerImpl
import com.ua.zenvenix.user.UserImpl
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.ActivityTypeManager
import unnamed.AuthenticationProvider
import unnamed.AuthenticationType
import unnamed.BaseUrlBuilder
import unnamed.DispatcherProvider
import unnamed.FeatureAnalytics
import unnamed.FeatureLogger
import unnamed.FilterApplied
import unnamed.NextPageRequested
import unnamed.RouteFilter
import unnamed.RoutesListState
import unnamed.ScreenStarted

/** The routes list pages the user's routes from a loopback server, within the saved distance filter. */
@RunWith(RobolectricTestRunner::class)
class RoutesListViewModelTest {
    /**
     * Written on the server's handler thread and read by the test thread, so every add happens
     * under a lock on the list itself.
     */
    private val requests = mutableListOf<String>()
    /**
     * Port 0 lets the system pick a free port. The route manager's base URL is built from the
     * bound address.
     */
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/v7.2/route/") { exchange ->
            val uri = exchange.requestURI.toString()
            synchronized(requests) { requests += uri }
            // A request with offset=1 gets route 8 and no next link, which ends paging. Any other
            // request gets route 7 and a next link to offset=1.
            val id = if ("offset=1" in uri) "8" else "7"
            val next = if ("offset=1" in uri) "" else ",\"_links\":{\"next\":[{\"href\":\"/v7.2/route/?user=42&offset=1\"}]}"
            // Both pages report total_count 2 and a 4200 m route, whose self link carries the id
            // that ids() reads back.
            val body = ("{\"_embedded\":{\"routes\":[{\"name\":\"Route $id\",\"distance\":4200.0," +
                "\"_links\":{\"self\":[{\"href\":\"/v7.2/route/$id/\",\"id\":\"$id\"}]}}]},\"total_count\":2$next}").toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }

    /**
     * The self link gives the signed-in user the id 42, which shows up as user=42 in every list
     * request.
     */
    private val user = UserImpl().apply { setLink("self", Link("/v7.2/user/42/", "42")) }
    /**
     * Adds no credentials and reports itself authenticated, so requests reach the server without
     * any auth step.
     */
    private val auth = object : AuthenticationProvider {
        override fun addAuthentication(builder: Request.Builder, type: AuthenticationType): Request.Builder = builder
        override fun isAuthenticated() = true
        override fun onLogout() {}
        override fun refreshToken(requestNanos: Long) {}
    }
    private val routeManager = RouteManagerImpl(
        OkHttpClient(), auth, BaseUrlBuilder("http://${server.address.hostString}:${server.address.port}"), SignedInUserManager { user },
    )
    /**
     * Real dispatchers put repository work on the IO pool and post results to the main looper,
     * which is why the tests poll instead of asserting at once.
     */
    private val repository = RoutesRepositoryImpl_Factory.newInstance(
        object : DispatcherProvider {
            override val main = Dispatchers.Main
            override val io = Dispatchers.IO
            override val default = Dispatchers.Default
        },
        object : ActivityTypeManager {
            override fun getActivityType(ref: ActivityTypeRef?) = null
            // The list path here needs no activity types, so every lookup returns null.
            override fun getAllActivityTypes() = null
            override fun getActivityTypeAsync(ref: ActivityTypeRef?, callback: unnamed.TosFetchCallback<com.ua.zenvenix.activitytype.ActivityType>?) = null
            override fun loadDefaultActivityTypes(provider: unnamed.InputStreamProvider?) {}
            override fun refresh() = null
            override fun clearCache() {}
        },
        routeManager,
        SignedInUserManager { user },
        object : FeatureLogger {
            override fun debug(tag: String, message: String) {}
            override fun info(tag: String, message: String) {}
            override fun warn(tag: String, message: String, throwable: Throwable?) {}
            override fun error(tag: String, message: String, throwable: Throwable?) {}
            override fun reportError(tag: String, message: String, throwable: Throwable?) {}
        },
    )
    /**
     * The filter store reads the application's preferences, which are empty at the start of each
     * test, so the default filter applies.
     */
    private val filterStore = RouteFilterStoreImpl(ApplicationProvider.getApplicationContext())
    /**
     * Takes its unit system from the signed-in user. The first test's expected URL is in miles.
     */
    private val unitSystem = UnitSystemProviderImpl(SignedInUserManager { user })
    private val screens = mutableListOf<String>()
    /**
     * Records only screen names, so the first test can check that exactly one screen was tracked.
     */
    private val viewModel = RoutesListViewModel_Factory.newInstance(
        GetRoutesPageUseCase_Factory.newInstance(repository, filterStore, unitSystem),
        GetSavedRouteFilterUseCase(filterStore),
        SaveRouteFilterUseCase(filterStore),
        unitSystem,
        RoutePreviewCache(),
        object : FeatureAnalytics {
            override fun trackScreen(screenName: String) { screens += screenName }
            override fun trackEvent(eventName: String, attributes: Map<String, Any>) {}
            override fun setUserProperties(properties: Map<String, Any?>) {}
        },
    )

    /**
     * A delay of 0 stops the server at once, so the next test can bind a new one.
     */
    @After
    fun stop() = server.stop(0)

    /**
     * Polls up to 500 times with 10 ms sleeps, about 5 s in all. Each pass first runs the
     * main-looper tasks that deliver results, then checks the condition, and throws with the last
     * state if it is never met.
     */
    private fun awaitState(done: (RoutesListState) -> Boolean): RoutesListState {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done(viewModel.uiStateFlow.value)) return viewModel.uiStateFlow.value
            Thread.sleep(10)
        }
        throw AssertionError("state not reached: ${viewModel.uiStateFlow.value}")
    }

    /**
     * Each list entry is expected to be a RouteImpl, and its ref id comes from the self link in
     * the server's JSON.
     */
    private fun ids(state: RoutesListState) = state.myTab.routes.map { (it as RouteImpl).ref.id }

    @Test
    fun theUsersRoutesLoadPageByPageWithinTheSavedFilterInMiles() {
        viewModel.handleEvent(ScreenStarted("my"))
        val first = awaitState { it.myTab.isLoaded }
        assertEquals(listOf("7"), ids(first))
        assertFalse(first.myTab.endReached)
        // The default 0 to 500 mile filter becomes 0.1 to 804672.0 m, since 500 × 1609.344 =
        // 804672 and a zero minimum is sent as 0.1.
        assertEquals("/v7.2/route/?user=42&minimum_distance=0.1&maximum_distance=804672.0&order_by=-date_created", requests[0])
        assertEquals(listOf("routes_list"), screens)

        viewModel.handleEvent(NextPageRequested)
        val second = awaitState { it.myTab.endReached }
        assertEquals(listOf("7", "8"), ids(second))
        // The second page is fetched by following the server's next link exactly as given, with no
        // filter parameters added.
        assertEquals("/v7.2/route/?user=42&offset=1", requests[1])
    }

    @Test
    fun anAppliedFilterIsSavedAndTheTabReloadsWithIt() {
        viewModel.handleEvent(ScreenStarted("my"))
        awaitState { it.myTab.isLoaded }
        viewModel.handleEvent(FilterApplied(RouteFilter(2, 3)))
        // The second request is the reload that applying the filter triggers, so the wait is for
        // both a loaded tab and two recorded requests.
        val state = awaitState { it.myTab.isLoaded && requests.size == 2 }
        assertTrue(state.hasOverride)
        assertEquals(RouteFilter(2, 3), filterStore.getFilter())
        // 2 miles is 3218.688 m, sent as 3218.0 (rounded down). 3 miles is 4828.032 m, sent as
        // 4829.0 (rounded up).
        assertEquals("/v7.2/route/?user=42&minimum_distance=3218.0&maximum_distance=4829.0&order_by=-date_created", requests[1])
    }
}
