/*
 * Hosts the routes list and the route detail in one inflated Android layout inside Compose, driven
 * by two activity-scoped view models. Taps on the views become events for the list or detail view
 * model. Both state flows are collected and pushed into the views on each update, and a saved
 * openRouteId decides which panel is visible. List effects open a route, while detail events and
 * posted selections either finish the activity with the route as its result or start a share
 * chooser.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.ViewModelProvider
import com.pelritor.routes.presentation.viewmodel.RouteDetailViewModel
import com.pelritor.routes.presentation.viewmodel.RoutesListViewModel
import com.ua.zenvenix.activitytype.ActivityTypeImpl
import com.ua.zenvenix.route.RouteImpl
import com.velvadex.android.R
import kotlinx.coroutines.launch

/**
 * The routes screen: the user's routes and bookmarked routes a tab each, and one route's detail once a route is
 * opened (or at once for [routeDetailId]). [routeMode] and [showRecord] say what the detail's primary action does.
 * The view models are the activity's.
 */
@Composable
fun RoutesComposable(
    navigator: FeatureLogger,
    startTab: String,
    routeDetailId: String?,
    routeMode: RouteMode,
    showRecord: Boolean,
) {
    // The composable must be hosted directly by a ComponentActivity, because any other context
    // makes this cast throw.
    val activity = LocalContext.current as ComponentActivity
    // Both view models are scoped to the activity, so they outlive recomposition and configuration
    // changes.
    val listViewModel = remember(activity) { ViewModelProvider(activity)[RoutesListViewModel::class.java] }
    val detailViewModel = remember(activity) { ViewModelProvider(activity)[RouteDetailViewModel::class.java] }
    // The open id is saved across configuration changes. It starts at routeDetailId, and later
    // changes of that parameter do not reset it.
    var openRouteId by rememberSaveable { mutableStateOf(routeDetailId) }
    val listState by listViewModel.uiStateFlow.collectAsState()
    val detailState by detailViewModel.uiState.collectAsState()

    LaunchedEffect(listViewModel) {
        // ScreenStarted is sent before collecting, because collect does not return while the
        // effect is active. Only OpenRouteDetails is acted on, and other effects are ignored.
        listViewModel.handleEvent(ScreenStarted(startTab))
        listViewModel.eventFlow.collect { effect ->
            if (effect is RoutesListEffect.OpenRouteDetails) openRouteId = effect.routeId
        }
    }
    LaunchedEffect(openRouteId) {
        // Runs again whenever the open id changes and whenever the composition restarts, as after
        // activity recreation, so the detail is loaded anew. Clearing the id sends nothing.
        openRouteId?.let { detailViewModel.onEvent(LoadEvent(it, routeMode, showRecord)) }
    }
    // A picked route goes back to the caller, which reads the route itself: the detail's route, whose id was posted.
    fun handBack(route: RouteImpl?, routeId: String?, activityTypeId: String?) {
        navigator.info("RoutesComposable", "route picked: $routeId activityType=$activityTypeId mode=$routeMode")
        // The ids appear only in the log line above. The Intent carries just the route under the
        // key "route", and that route may be null.
        activity.setResult(Activity.RESULT_OK, Intent().putExtra("route", route))
        activity.finish()
    }
    LaunchedEffect(detailViewModel) {
        // Selections are collected in a child coroutine because collecting the events below
        // suspends this effect for as long as it runs.
        launch {
            detailViewModel.selectionHandler.results.collect { selection ->
                handBack(detailViewModel.uiState.value.route as RouteImpl?, selection.routeId, selection.activityTypeId)
            }
        }
        // Only RecordWorkoutEvent and RouteExport are handled. For a recording, the id handed back
        // comes from the route's ref, and the activity type id is null.
        detailViewModel.events.collect { event ->
            when (event) {
                is RecordWorkoutEvent -> (event.route as RouteImpl?).let { handBack(it, it?.ref?.id, null) }
                is RouteExport -> {
                    val route = event.route as RouteImpl
                    // The shared text is the route name, a line break, then its href. A null ref
                    // prints the word null on the second line.
                    val send = Intent(Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(Intent.EXTRA_SUBJECT, route.name)
                        .putExtra(Intent.EXTRA_TEXT, "${route.name}\n${route.ref?.href}")
                    activity.startActivity(Intent.createChooser(send, activity.getString(R.string.routes_detail_export)))
                }
            }
        }
    }
    // Back from a route opened in the list returns to the list; otherwise it leaves the screen.
    BackHandler(enabled = openRouteId != null && routeDetailId == null) { openRouteId = null }

    // factory inflates the layout once and wires the clicks. update runs again whenever
    // openRouteId or either view model's state changes, and rewrites every view from that state.
    // In the detail panel the primary button reads select in selection mode and record otherwise.
    // It shows only for a loaded route when selecting or when showRecord is set, and it is
    // disabled while busy. Navigate needs a route and no busy state, while export needs only a
    // route.
    AndroidView(
        factory = { context ->
            LayoutInflater.from(context).inflate(R.layout.routes_screen, null).apply {
                fun onClick(id: Int, action: () -> Unit) = findViewById<View>(id).setOnClickListener { action() }
                // The tab keys must match what update compares against: only "bookmarked" selects
                // the bookmarked tab, and anything else shows the user's own routes.
                onClick(R.id.routes_tab_my) { listViewModel.handleEvent(TabSelected("my")) }
                onClick(R.id.routes_tab_saved) { listViewModel.handleEvent(TabSelected("bookmarked")) }
                onClick(R.id.routes_list_more) { listViewModel.handleEvent(NextPageRequested) }
                onClick(R.id.routes_detail_primary) { detailViewModel.onEvent(PrimaryAction) }
                onClick(R.id.routes_detail_navigate) { detailViewModel.onEvent(StartNavigation) }
                onClick(R.id.routes_detail_export) { detailViewModel.onEvent(ExportRoute) }
            }
        },
        update = { view ->
            val showDetail = openRouteId != null
            view.findViewById<View>(R.id.routes_list_panel).visibility = if (showDetail) View.GONE else View.VISIBLE
            view.findViewById<View>(R.id.routes_detail_panel).visibility = if (showDetail) View.VISIBLE else View.GONE

            val tab = if (listState.selectedTab == "bookmarked") listState.bookmarkedTab else listState.myTab
            view.findViewById<TextView>(R.id.routes_list_status).text = when {
                // An error takes precedence over loading, and the empty message needs a finished
                // load with no routes. A tab that has routes shows no status text.
                tab.error != null -> tab.error
                tab.isLoading -> view.context.getString(R.string.routes_loading)
                tab.isLoaded && tab.routes.isEmpty() -> view.context.getString(R.string.routes_empty)
                else -> ""
            }
            val items = view.findViewById<LinearLayout>(R.id.routes_list_items)
            items.removeAllViews()
            tab.routes.forEach { route ->
                items.addView(TextView(view.context).apply {
                    text = (route as RouteImpl).name
                    // The text size is in sp, and the padding below is 16 pixels at the top and
                    // bottom.
                    textSize = 18f
                    setPadding(0, 16, 0, 16)
                    // A tap only caches the route. The detail panel opens only when the list view
                    // model emits OpenRouteDetails, which is collected above.
                    setOnClickListener { listViewModel.cacheRoute(route) }
                })
            }
            view.findViewById<View>(R.id.routes_list_more).visibility =
                if (tab.routes.isNotEmpty() && !tab.endReached) View.VISIBLE else View.GONE

            val route = detailState.route as RouteImpl?
            view.findViewById<TextView>(R.id.routes_detail_name).text = when {
                route != null -> route.name
                // The not-found text shows only while no route is held. With no route and notFound
                // false, the loading text shows.
                detailState.notFound -> view.context.getString(R.string.routes_detail_not_found)
                else -> view.context.getString(R.string.routes_loading)
            }
            view.findViewById<TextView>(R.id.routes_detail_activity).text =
                (detailState.activityType as ActivityTypeImpl?)?.name.orEmpty()
            view.findViewById<View>(R.id.routes_detail_bookmarked).visibility =
                if (detailState.isBookmarked) View.VISIBLE else View.GONE
            val primary = view.findViewById<TextView>(R.id.routes_detail_primary)
            primary.setText(if (detailState.isSelectionMode) R.string.routes_detail_select else R.string.routes_detail_record)
            primary.visibility = if (route != null && (detailState.isSelectionMode || detailState.showRecord)) View.VISIBLE else View.GONE
            primary.isEnabled = !detailState.isBusy
            view.findViewById<View>(R.id.routes_detail_navigate).isEnabled = route != null && !detailState.isBusy
            view.findViewById<View>(R.id.routes_detail_export).isEnabled = route != null
        },
    )
}
