/*
 * Runs the routes screen end to end against an HTTP server on a loopback port. The server serves a
 * list holding route 7, the route itself, a 404 for any other route, and a bookmark that points at
 * route 7. One repository, preview cache, navigation bus and recording analytics are shared by a
 * list view model and by detail view models that detailViewModel() builds. The first test puts
 * both view models into RoutesActivity before setup, opens the route, and checks the result handed
 * back. The second test drives the detail view model alone. It checks loading, the events sent for
 * navigation and recording, and a missing route.
 */
package com.pelritor.routes

import android.app.Activity
import com.ua.zenvenix.user.SignedInUserManager
import android.content.Intent
import android.os.Looper
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.pelritor.routes.data.RouteFilterStoreImpl
import com.pelritor.routes.data.RoutesRepositoryImpl_Factory
import com.pelritor.routes.domain.usecase.ClearUserRouteUseCase
import com.pelritor.routes.domain.usecase.FindRouteBookmarkUseCase_Factory
import com.pelritor.routes.domain.usecase.GetActivityTypeUseCase_Factory
import com.pelritor.routes.domain.usecase.GetRouteDetailUseCase_Factory
import com.pelritor.routes.domain.usecase.GetRoutesPageUseCase_Factory
import com.pelritor.routes.domain.usecase.GetSavedRouteFilterUseCase
import com.pelritor.routes.domain.usecase.SaveRouteFilterUseCase
import com.pelritor.routes.domain.usecase.UpdateRouteBookmarkUseCase_Factory
import com.pelritor.routes.presentation.RoutesActivity
import com.pelritor.routes.presentation.util.RoutePreviewCache
import com.pelritor.routes.presentation.util.UnitSystemProviderImpl
import com.pelritor.routes.presentation.viewmodel.RouteDetailViewModel
import com.pelritor.routes.presentation.viewmodel.RouteDetailViewModel_Factory
import com.pelritor.routes.presentation.viewmodel.RoutesListViewModel
import com.pelritor.routes.presentation.viewmodel.RoutesListViewModel_Factory
import com.sun.net.httpserver.HttpServer
import com.ua.zenvenix.activitytype.ActivityType
import com.ua.zenvenix.activitytype.ActivityTypeImpl
import com.ua.zenvenix.activitytype.ActivityTypeRef
import com.ua.zenvenix.internal.Link
import com.ua.zenvenix.net.json.ApiGsonFactory
import com.ua.zenvenix.route.RouteImpl
import com.ua.zenvenix.route.RouteManagerImpl
import com.ua.zenvenix.user.UserImpl
import com.velvadex.android.R
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.ActivityTypeManager
import unnamed.AuthenticationProvider
import unnamed.AuthenticationType
import unnamed.BaseUrlBuilder
import unnamed.DispatcherProvider
import unnamed.FeatureAnalytics
import unnamed.FeatureLogger
import unnamed.LoadEvent
import unnamed.NavigationEventBus
import unnamed.PrimaryAction
import unnamed.RecordWorkoutEvent
import unnamed.RouteMode
import unnamed.RouteNavigationDestination
import unnamed.StartNavigation
import unnamed.UserRouteGateway

/**
 * The routes screen lists the user's routes from a loopback server, opens one, and hands the picked route back; the
 * detail view model loads a route with its activity type and bookmark, and outside selection mode asks to record it.
 */
@RunWith(RobolectricTestRunner::class)
class RoutesScreenTest {
    /**
     * Requests are told apart by exact path, so only "/v7.2/route/7/" resolves as a single route,
     * and any other id, such as 9, gets a 404.
     */
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        // The route links activity type 16, which the stub manager below resolves to "Run".
        val route = "{\"name\":\"Lake loop\",\"distance\":4200.0,\"_links\":{\"self\":[{\"href\":\"/v7.2/route/7/\"," +
            "\"id\":\"7\"}],\"activity_types\":[{\"href\":\"/v7.2/activity_type/16/\",\"id\":\"16\"}]}}"
        createContext("/v7.2/route/") { exchange ->
            val path = exchange.requestURI.path
            val (code, body) = when (path) {
                "/v7.2/route/" -> 200 to "{\"_embedded\":{\"routes\":[$route]},\"total_count\":1}"
                "/v7.2/route/7/" -> 200 to route
                else -> 404 to "{}"
            }
            val bytes = body.toByteArray()
            exchange.sendResponseHeaders(code, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        // Every bookmark request gets the same one bookmark, for route 7, so route 7 always loads
        // as bookmarked.
        createContext("/v7.2/route_bookmark/") { exchange ->
            val bytes = ("{\"_embedded\":{\"route_bookmarks\":[{\"_links\":{\"self\":[{\"href\":\"/v7.2/route_bookmark/3/\"," +
                "\"id\":\"3\"}],\"route\":[{\"href\":\"/v7.2/route/7/\",\"id\":\"7\"}]}}]},\"total_count\":1}").toByteArray()
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        start()
    }

    private val user = UserImpl().apply { setLink("self", Link("/v7.2/user/42/", "42")) }
    private val logger = object : FeatureLogger {
        override fun debug(tag: String, message: String) {}
        override fun info(tag: String, message: String) {}
        override fun warn(tag: String, message: String, throwable: Throwable?) {}
        override fun error(tag: String, message: String, throwable: Throwable?) {}
        override fun reportError(tag: String, message: String, throwable: Throwable?) {}
    }
    /**
     * Created anew for each test instance, so each test sees only its own tracking calls.
     */
    private val tracked = mutableListOf<Any>()
    private val analytics = object : FeatureAnalytics {
        override fun trackScreen(screenName: String) { tracked += screenName }
        override fun trackEvent(eventName: String, attributes: Map<String, Any>) { tracked += eventName to attributes }
        override fun setUserProperties(properties: Map<String, Any?>) {}
    }
    private val routeManager = RouteManagerImpl(
        OkHttpClient(),
        object : AuthenticationProvider {
            override fun addAuthentication(builder: Request.Builder, type: AuthenticationType): Request.Builder = builder
            override fun isAuthenticated() = true
            override fun onLogout() {}
            override fun refreshToken(requestNanos: Long) {}
        },
        BaseUrlBuilder("http://${server.address.hostString}:${server.address.port}"),
        SignedInUserManager { user },
    )
    /**
     * Parsed with the library's activity-type Gson, so the detail test can cast the result to
     * ActivityTypeImpl and read its name.
     */
    private val run = ApiGsonFactory.createActivityTypeGson().fromJson(
        "{\"name\":\"Run\",\"_links\":{\"self\":[{\"href\":\"/v7.2/activity_type/16/\",\"id\":\"16\"}]}}",
        ActivityType::class.java,
    )
    private val repository = RoutesRepositoryImpl_Factory.newInstance(
        object : DispatcherProvider {
            // Real dispatchers deliver results through the main looper, which await() drains.
            override val main = Dispatchers.Main
            override val io = Dispatchers.IO
            override val default = Dispatchers.Default
        },
        object : ActivityTypeManager {
            // Resolves only id 16. Any other reference gets null.
            override fun getActivityType(ref: ActivityTypeRef?) = run.takeIf { ref?.id == "16" }
            override fun getAllActivityTypes() = null
            override fun getActivityTypeAsync(ref: ActivityTypeRef?, callback: unnamed.TosFetchCallback<ActivityType>?) = null
            override fun loadDefaultActivityTypes(provider: unnamed.InputStreamProvider?) {}
            override fun refresh() = null
            override fun clearCache() {}
        },
        routeManager,
        SignedInUserManager { user },
        logger,
    )
    /**
     * One preview cache and one navigation bus are passed to both view models, so they share that
     * state.
     */
    private val previews = RoutePreviewCache()
    private val bus = NavigationEventBus()

    /**
     * Each call builds a new detail view model over the shared repository, previews, bus and
     * analytics.
     */
    private fun detailViewModel() = RouteDetailViewModel_Factory.newInstance(
        GetRouteDetailUseCase_Factory.newInstance(repository),
        GetActivityTypeUseCase_Factory.newInstance(repository),
        FindRouteBookmarkUseCase_Factory.newInstance(repository),
        UpdateRouteBookmarkUseCase_Factory.newInstance(repository),
        ClearUserRouteUseCase(object : UserRouteGateway { override suspend fun clearUserRoute() {} }),
        previews, bus, analytics,
    )

    @After
    fun stop() = server.stop(0)

    /**
     * Polls up to 500 times at 10 ms each, about 5 s, draining the main looper before every check.
     */
    private fun await(done: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("not reached")
    }

    @Test
    fun theScreenListsTheRoutesAndHandsThePickedOneBack() {
        val filterStore = RouteFilterStoreImpl(ApplicationProvider.getApplicationContext())
        val unitSystem = UnitSystemProviderImpl(SignedInUserManager { user })
        val list = RoutesListViewModel_Factory.newInstance(
            GetRoutesPageUseCase_Factory.newInstance(repository, filterStore, unitSystem),
            GetSavedRouteFilterUseCase(filterStore), SaveRouteFilterUseCase(filterStore), unitSystem, previews, analytics,
        )
        val detail = detailViewModel()
        // WORKOUT_EDIT mode with show_record false sets the primary button that the test expects
        // to read "Use this route" and to hand the route back.
        val intent = Intent(ApplicationProvider.getApplicationContext(), RoutesActivity::class.java)
            .putExtra("start_tab", "my").putExtra("route_mode", "WORKOUT_EDIT").putExtra("show_record", false)
        val controller = Robolectric.buildActivity(RoutesActivity::class.java, intent)
        val activity = controller.get()
        // Ignores the requested class apart from the list type, so any other view model request
        // gets the prebuilt detail view model.
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>) =
                (if (modelClass == RoutesListViewModel::class.java) list else detail) as T
        }
        // Asking for both view models before setup stores them in the activity's ViewModelStore.
        // The activity's own lookups then find these instances instead of building new ones.
        ViewModelProvider(activity, factory)[RoutesListViewModel::class.java]
        ViewModelProvider(activity, factory)[RouteDetailViewModel::class.java]
        controller.setup()

        val items = activity.findViewById<LinearLayout>(R.id.routes_list_items)
        await { items.childCount == 1 }
        val row = items.getChildAt(0) as TextView
        assertEquals("Lake loop", row.text.toString())
        // Tapping the row opens the detail view for route 7.
        row.performClick()
        val name = activity.findViewById<TextView>(R.id.routes_detail_name)
        val primary = activity.findViewById<TextView>(R.id.routes_detail_primary)
        // The activity name arrives after a separate lookup, so waiting for "Run" makes sure the
        // detail has fully loaded.
        await { activity.findViewById<TextView>(R.id.routes_detail_activity).text.toString() == "Run" }
        assertEquals("Lake loop", name.text.toString())
        assertEquals("Use this route", primary.text.toString())

        primary.performClick()
        // The primary action finishes the activity, and the result is read only after that.
        await { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The route comes back as a parcelable RouteImpl under the "route" extra, with the same
        // id.
        val picked = shadowOf(activity).resultIntent.getParcelableExtra<RouteImpl>("route")!!
        assertEquals("7", picked.ref.id)
        // Picking a route tracks route_select with the record_workout category.
        assertTrue("route_select" to mapOf("category" to "record_workout") in tracked)
    }

    @Test
    fun theDetailLoadsTheRouteWithItsActivityTypeAndBookmarkAndStartsNavigation() {
        val viewModel = detailViewModel()
        // Opens route 7 in HOME mode.
        viewModel.onEvent(LoadEvent("7", RouteMode.HOME, true))
        await { !viewModel.uiState.value.isBusy }
        val state = viewModel.uiState.value
        assertEquals("7", (state.route as RouteImpl).ref.id)
        assertEquals("Run", (state.activityType as ActivityTypeImpl).name)
        assertTrue(state.isBookmarked)
        // A fresh instance, so only the detail screen's name has been tracked, with no other
        // events.
        assertEquals(listOf<Any>("route_details"), tracked)

        val navigated = mutableListOf<Any>()
        // Both collectors subscribe at once, before StartNavigation is sent. The bus event is
        // expected to come before the view model's own event.
        val scope = CoroutineScope(Dispatchers.Main.immediate)
        scope.launch { bus.eventFlow.collect { navigated += it } }
        scope.launch { viewModel.events.collect { navigated += it } }
        // StartNavigation reaches the shared bus as a destination for route 7.
        viewModel.onEvent(StartNavigation)
        await { navigated.isNotEmpty() }
        // In HOME mode the primary action sends a record-workout event carrying the loaded route.
        viewModel.onEvent(PrimaryAction)
        await { navigated.size == 2 }
        scope.cancel()
        assertEquals(listOf<Any>(RouteNavigationDestination("7"), RecordWorkoutEvent(state.route)), navigated)

        // Route 9 gets a 404 from the server, which the view model reports as notFound once
        // loading ends.
        viewModel.onEvent(LoadEvent("9", RouteMode.HOME, true))
        await { !viewModel.uiState.value.isBusy }
        assertTrue(viewModel.uiState.value.notFound)
    }
}
