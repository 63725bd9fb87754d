/*
 * Shows a paged list of routes in a RecyclerView, fed by RoutesListViewModel and rendered by an
 * inner adapter that reads the fragment's own route list. Arguments built by createArgs supply the
 * mode, filter and distance bounds when the view is first created. onViewCreatedSafe then builds
 * the view model, observer, adapter and scroll listener and starts the first fetch. Each observed
 * page is appended to the list, and showView switches between the list, a progress bar and an
 * empty message. Near the end of the list the scroll listener asks for the next page, and tapping
 * a row either returns the route as a result or opens its details.
 */
package com.velvadex.android.activity.route

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.velvadex.android.R
import com.velvadex.android.activity.dashboard.tab.workouts.LoadingItemViewHolder
import com.velvadex.android.activity.format.DistanceFormat
import com.velvadex.android.activity.format.ElevationFormat
import com.velvadex.android.activity.route.viewmodel.RouteFilter
import com.velvadex.android.activity.route.viewmodel.RoutesListViewModel
import com.velvadex.android.activity.workout.edit.WorkoutEditFragment
import com.velvadex.android.common.DateTime
import com.velvadex.android.common.ImageCache
import com.velvadex.android.common.MmfLogger
import com.velvadex.android.common.Utils
import com.velvadex.android.config.BaseFragment
import com.velvadex.android.rollout.RolloutManager
import com.velvadex.android.sensor.gps.LocationManager
import com.velvadex.android.sensor.gps.SingleLocationUpdateRequest
import com.velvadex.android.ui.UIDataEmitter
import com.velvadex.android.ui.widget.TextView
import com.velvadex.core.di.scope.ForApplication
import com.velvadex.core.di.viewmodel.ViewModelFactory
import com.ua.zenvenix.EntityList
import com.ua.zenvenix.route.Route
import com.ua.zenvenix.route.RouteImpl
import com.pelritor.routes.presentation.RoutesActivity
import java.security.InvalidParameterException
import javax.inject.Inject

/**
 * Uses the BaseFragment "Safe" lifecycle hooks, and keeps the inflated layout in a field so that a
 * recreated view can reuse it.
 */
class RoutesListFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    @ForApplication
    lateinit var uiDataEmitter: UIDataEmitter

    @Inject
    lateinit var locationManager: LocationManager

    @Inject
    lateinit var rolloutManager: RolloutManager

    @Inject
    lateinit var distanceFormat: DistanceFormat

    @Inject
    lateinit var elevationFormat: ElevationFormat

    @Inject
    @ForApplication
    lateinit var imageCache: ImageCache

    private lateinit var viewModel: RoutesListViewModel

    /**
     * Cached layout; once it is set, onCreateViewSafe stops re-reading arguments and returns this
     * same ViewGroup after detaching it from its old parent.
     */
    private var view: ViewGroup? = null
    /**
     * Set from locationManager.bestLocation on each fetch and replaced by each single location
     * update; a new fix is compared against it to decide whether to offer a refresh.
     */
    private var lastLoc: Location? = null

    /**
     * True when the list can scroll further down; it is measured after the first layout and forced
     * to false when the empty view shows.
     */
    var isScrollable = false
        private set

    /**
     * Pending one-shot location request; it is cancelled and cleared both on pause and after each
     * handled update.
     */
    private var locationUpdateRequest: SingleLocationUpdateRequest? = null
    private var routeMode: RoutesFragment.RouteMode? = null

    private var routeFilter: RouteFilter? = null

    private var routeType: Long = 0

    /**
     * Distance bounds passed to the first page load; they default to 0 and 20 when the arguments
     * lack them.
     */
    private var minDist: Int = 0
    private var maxDist: Int = 20
    /**
     * Backing list read directly by the adapter; fetchRoutes swaps in a new empty list, and
     * observed pages are appended to it.
     */
    private var listOfRoutes: ArrayList<Route> = ArrayList()

    private var listAdapter: RoutesListAdapter? = null
    private var scrollListener: EndlessScrollListener? = null
    /**
     * Limits the scroll-state measurement and emission to the first layout pass; this code only
     * ever sets it to true.
     */
    private var isScrollBehaviorSet = false

    /**
     * Requests one location fix with the given parameters. Success goes to
     * handleSingleLocationUpdate, and failure shows a dialog offering the system location
     * settings.
     */
    private fun fetchRouteInfoDataWithLocation() {

        val callback = object : SingleLocationUpdateRequest.SingleLocationUpdateCallback {
            override fun onSingleLocationUpdate(location: Location) {
                handleSingleLocationUpdate(location)
            }

            override fun onSingleLocationFailed() {
                // getString and building the dialog need the fragment to be attached, so a
                // detached fragment ignores the failure.
                if (isAdded) {
                    val msgText = getString(R.string.gpsRoutesOffError)
                    val locationSettings = getString(R.string.gotoLocationSettings)

                    // Ask user if they want to move to the settings screen
                    // to change their settings
                    fun doInit() {
                        handleSingleLocationUpdate(null)
                    }
                    // "Yes" opens location settings with request code 2, whose result calls
                    // fetchRouteInfoDataWithLocation again; any other button finishes the screen.
                    val listener = DialogInterface.OnClickListener { dialog, which ->
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            //Change settings
                            val mapIntent = Intent("android.settings.LOCATION_SOURCE_SETTINGS")
                            this@RoutesListFragment.startActivityForResult(mapIntent, 2)
                        } else {
                            //Leave setting alone and exit
                            this@RoutesListFragment.finish()
                        }
                    }
                    // Dismissing the dialog with back or an outside tap also finishes the screen.
                    val cancelListener = DialogInterface.OnCancelListener { finish() }
                    val dialog = AlertDialog.Builder(this@RoutesListFragment.activity).create()
                    dialog.setTitle(getString(R.string.error))
                    dialog.setMessage("$msgText $locationSettings")
                    dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.yes), listener)
                    dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.no), listener)
                    dialog.setOnCancelListener(cancelListener)
                    dialog.setCancelable(true)
                    dialog.show()
                    // Runs while the dialog is still on screen: a null location makes
                    // handleSingleLocationUpdate store null and fetch routes at once.
                    doInit()
                }
            }
        }
        // Stored so that onPauseSafe and handleSingleLocationUpdate can cancel it.
        locationUpdateRequest = SingleLocationUpdateRequest(appContext, callback, 200f, 30000)
    }

    private fun initializeObservers() {
        // A non-null page with a positive totalCount is appended and shown, and a zero totalCount
        // shows the empty view. A null emission while the view model is loading shows the empty
        // view and clears loading, so the adapter stops using the loading row type.
        viewModel.routesList.observe(viewLifecycleOwner) { entityList ->
            entityList?.run {
                if (totalCount > 0) {
                    listAdapter?.addAll(this)
                    updateUi()
                    showView(R.id.routesList)
                } else {
                    showView(R.id.emptyView)
                }
            } ?: with(viewModel) {
                if (loading) {
                    showView(R.id.emptyView)
                    loading = false
                }
            }
        }
    }

    /**
     * Makes exactly one of the list, progress bar and empty text visible, chosen by the id passed
     * in. It does nothing if any of the three views is missing or if the id matches none of them.
     */
    private fun showView(_prog: Int) {
        if (requireView().findViewById<RecyclerView>(R.id.routesList) != null) {
            if (requireView().findViewById<ProgressBar>(R.id.progressBar) != null) {
                if (requireView().findViewById<TextView>(R.id.emptyView) != null) {

                    when (_prog) {

                        R.id.routesList -> {
                            requireView().findViewById<RecyclerView>(R.id.routesList)?.visibility = View.VISIBLE
                            requireView().findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.GONE
                            requireView().findViewById<TextView>(R.id.emptyView)?.visibility = View.GONE
                        }

                        R.id.progressBar -> {
                            requireView().findViewById<RecyclerView>(R.id.routesList)?.visibility = View.GONE
                            requireView().findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.VISIBLE
                            requireView().findViewById<TextView>(R.id.emptyView)?.visibility = View.GONE
                        }

                        R.id.emptyView -> {
                            requireView().findViewById<RecyclerView>(R.id.routesList)?.visibility = View.GONE
                            requireView().findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.GONE
                            requireView().findViewById<TextView>(R.id.emptyView)?.visibility = View.VISIBLE

                            // An empty list has nothing to scroll, so false is reported, tagged 1
                            // for the bookmarked filter and 0 otherwise, the same tagging used
                            // after the first layout.
                            isScrollable = false
                            uiDataEmitter.updateScrollState(isScrollable, if (routeFilter == RouteFilter.BOOKMARKED) 1 else 0)
                        }
                    }
                }
            }
        }
    }

    /**
     * Restarts from the first page. It records the best location, shows the progress bar, swaps in
     * an empty list and notifies the adapter so old rows disappear, then resets paging and loads
     * with the current bounds and unit preference.
     */
    fun fetchRoutes() {
        lastLoc = locationManager.bestLocation
        showView(R.id.progressBar)
        listOfRoutes = ArrayList()
        listAdapter?.notifyDataSetChanged()

        // The reset comes before this parameterized load; later pages use the parameterless
        // loadRoutesList through loadNext.
        viewModel.resetRoutesLoading()
        viewModel.loadRoutesList(minDist, maxDist, distanceFormat.useImperialForDistance())
    }

    @SuppressLint("StringFormatInvalid")
    fun handleSingleLocationUpdate(location: Location?) {

        val distance: Float
        val previousLoc = lastLoc

        //Make sure we have an old location
        if (previousLoc != null && location != null) {
            distance = location.distanceTo(previousLoc)

            lastLoc = location

            // if the change in location was greater than 2000 meters
            // then confirm that they want to refresh the data.
            val msgText: String
            // A move of 2000 m or less, or any move while the fragment is hidden, only updates
            // lastLoc and does not trigger a refetch.
            if (distance > 2000 && isVisible) {
                val s: Number
                val units: Int
                if (distanceFormat.useImperialForDistance()) {
                    s = Utils.metersToMiles(distance)
                    units = R.string.mile
                } else {
                    s = Utils.metersToKM(distance)
                    units = R.string.km
                }
                // Formats to one decimal followed by the unit string; for example, 3500 m in
                // metric gives 3.5 and the km text if metersToKM returns 3.5.
                msgText = "%1\$.1f %2\$s".format(s, getString(units))


                //They have moved a significant distance
                //Ask if they want to update or not

                fun doUpdateLocation() {
                    //Get the new route info
                    fetchRoutes()
                }

                // Only the positive button refetches; the neutral "no" button uses the same
                // listener but does nothing.
                val listener = DialogInterface.OnClickListener { dialog, which ->
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        //Get the new route info
                        doUpdateLocation()
                    }
                }
                val builder = AlertDialog.Builder(activity)
                builder.setMessage(getString(R.string.gpsDistanceChangeWarning, msgText))
                builder.setPositiveButton(R.string.yes, listener)
                builder.setNeutralButton(R.string.no, listener)
                builder.setCancelable(true)
                builder.create().show()
            }
        } else {
            lastLoc = location
            fetchRoutes()
        }

        // Clearing the request after handling keeps the one-shot request from being cancelled
        // twice and releases the reference.
        locationUpdateRequest?.cancel()
        locationUpdateRequest = null
    }

    /**
     * If returning from the route details with a route attached then pass the result on and finish.
     */
    override fun onActivityResultSafe(requestCode: Int, resultCode: Int, data: Intent?) {
        // Code 2 returns from the location settings screen opened by the failure dialog, so the
        // location request is retried.
        if (requestCode == 2) {
            //Need to determine if they changed the location setting.
            fetchRouteInfoDataWithLocation()
        } else if (requestCode == 1) {
            if (data != null) {
                if (resultCode == Activity.RESULT_OK && data.getParcelableArrayExtra(EXTRA_ROUTE) != null) {
                    val resultIntent = Intent()
                    resultIntent.putExtra(EXTRA_ROUTE, data.getParcelableArrayExtra(EXTRA_ROUTE))
                    setResult(Activity.RESULT_OK, data)
                    finish()
                } else {
                    setResult(Activity.RESULT_CANCELED)
                }
            }
        }
    }

    /**
     * The first call reads the arguments and inflates the layout, and later calls skip both and
     * reuse the cached view.
     */
    override fun onCreateViewSafe(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View {
        val cachedView = view
        if (cachedView == null) {
            routeMode = arguments?.getSerializable("RouteMode") as RoutesFragment.RouteMode?
            routeFilter = arguments?.getSerializable("routeFilter") as RouteFilter?
            routeType = arguments?.getLong("RouteKey", 0) ?: 0
            minDist = arguments?.getInt("MinDist", 0) ?: 0
            maxDist = arguments?.getInt("MaxDist", 20) ?: 20

            val inflatedView = inflater.inflate(R.layout.routes_list_fragment, container, false) as ViewGroup
            view = inflatedView
            return inflatedView
        }
        // the view was found in the cache, and may be reused
        // if the view was reused, it needs to be "detached" from the parent now so that
        // it can be re-attached to the new parent
        var parent: ViewGroup? = null

        val vParent = cachedView.parent

        // A View can have only one parent, and attaching it to a new container while it is still
        // attached throws IllegalStateException, so it is removed from the old parent first.
        if (vParent is ViewGroup) {
            parent = vParent
        }

        if (parent != null) {
            parent.removeView(cachedView)
        }

        // the view can now be attached to the new parent in the new fragment that is being created
        return cachedView
    }

    /**
     * Stops the location request and detaches the scroll listener so that no page loads are
     * triggered while paused; onResumeSafe reattaches it.
     */
    override fun onPauseSafe() {
        locationUpdateRequest?.cancel()
        locationUpdateRequest = null

        scrollListener?.run {
            requireView().findViewById<RecyclerView>(R.id.routesList)?.removeOnScrollListener(this)
        }
    }

    /**
     * Rebinds all rows and reattaches the scroll listener that was created in onViewCreatedSafe.
     */
    override fun onResumeSafe() {
        updateUi()
        scrollListener?.run {
            requireView().findViewById<RecyclerView>(R.id.routesList)?.addOnScrollListener(this)
        }
    }

    /**
     * The view model must exist before the observers are registered; a missing filter argument
     * falls back to MY_ROUTES.
     */
    override fun onViewCreatedSafe(view: View, savedInstanceState: Bundle?) {
        //Create the ViewModel
        viewModel = ViewModelProvider(this, viewModelFactory).get(RoutesListViewModel::class.java)
        viewModel.routeFilter = routeFilter ?: RouteFilter.MY_ROUTES

        initializeObservers()
        setHasOptionsMenu(true)

        //Set the Adapter and show the progress bar until data is loaded

        listAdapter = RoutesListAdapter()
        requireView().findViewById<RecyclerView>(R.id.routesList)?.run {
            visibility = View.GONE
            // This is the inner LinearLayoutManager subclass below, so the first layout pass
            // reports the scroll state.
            val layoutManager = LinearLayoutManager(this@RoutesListFragment.context)
            setLayoutManager(layoutManager)
            setAdapter(listAdapter)
            // The listener is only created here; it is attached to the RecyclerView in
            // onResumeSafe.
            this@RoutesListFragment.scrollListener = EndlessScrollListener(layoutManager)
        }

        requireView().findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.VISIBLE

        requireView().findViewById<TextView>(R.id.emptyView)?.run {
            text = getString(R.string.noRoutes)
            visibility = View.GONE
        }

        // Starts the first page load; until data arrives the progress bar stays visible.
        fetchRoutes()
    }

    /**
     * Changes only the bounds used by the next fetchRoutes and does not refetch by itself.
     */
    fun setDistanceVariables(min: Int, max: Int) {
        minDist = min
        maxDist = max
    }

    /**
     * Rebinds every row, because the adapter is never told which positions changed.
     */
    private fun updateUi() {
        listAdapter?.notifyDataSetChanged()
    }

    /**
     * Reads the fragment's listOfRoutes on every call, so replacing that list in fetchRoutes takes
     * effect on the next notify.
     */
    private inner class RoutesListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount(): Int {
            return listOfRoutes.size
        }

        /**
         * IDs are plain positions, so they change whenever the list is replaced.
         */
        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        /**
         * While the view model is loading, the last row becomes a loading row; for example, with
         * 10 routes position 9 shows the spinner instead of its route.
         */
        override fun getItemViewType(position: Int): Int =
                if (viewModel.loading && position == listOfRoutes.size - 1) 1 else 0

        fun loadNext() {
            MmfLogger.debug(RoutesListFragment::class.java, "Load next page.")
            viewModel.loadRoutesList()
        }

        /**
         * Loading rows carry no data, so only route holders are bound.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (holder) {
                is RoutesListItemViewHolder -> holder.bind(listOfRoutes[position], distanceFormat, elevationFormat)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return when (viewType) {
                1 -> LoadingItemViewHolder(parent)
                else -> RoutesListItemViewHolder(
                        LayoutInflater.from(parent.context)
                                .inflate(R.layout.route_list_item, parent, false))
            }
        }

        /**
         * Drops null entries and does not notify; the observer calls updateUi afterward.
         */
        fun addAll(entityList: EntityList<Route>) {
            listOfRoutes.addAll(entityList.all.filterNotNull())
        }
    }

    private inner class RoutesListItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun bind(route: Route, distanceFormat: DistanceFormat, elevationFormat: ElevationFormat) {
            // Any Route that is not a RouteImpl throws ClassCastException here.
            val route = route as RouteImpl
            var settingsTextLabel = ""

            showDefaultLayout()

            itemView.findViewById<TextView>(R.id.tvMmfItem).text = route.name

            // The date row is shown only when startDate is present and is hidden otherwise,
            // because recycled rows may still hold an old date.
            route.startDate?.let { date ->
                val time = DateTime(date)
                itemView.findViewById<TextView>(R.id.tvMmfItemDate).text = time.getDisplayDate(itemView.context)
                itemView.findViewById<TextView>(R.id.tvMmfItemDate).visibility = View.VISIBLE
            } ?: run {
                itemView.findViewById<TextView>(R.id.tvMmfItemDate).visibility = View.GONE
            }

            settingsTextLabel = distanceFormat.units
            val curDistance = route.distance

            itemView.findViewById<TextView>(R.id.tvMmfItemButtonExtra).text = distanceFormat.formatLong(curDistance.toDouble(), false)

            itemView.findViewById<TextView>(R.id.distance_unit).text = settingsTextLabel
            itemView.findViewById<TextView>(R.id.tvMmfItemDistanceAway).visibility = View.GONE


            val curCity = route.city

            val curState = route.state

            // With both values present it gives "City, State", with one value just that value, and
            // otherwise empty, which hides the row; for example, city "Springfield" with an empty
            // state gives "Springfield".
            val cityStateString = if (!Utils.isEmpty(curCity) && !Utils.isEmpty(curState)) {
                "%1\$s, %2\$s".format(curCity, curState)
            } else if (!Utils.isEmpty(curCity)) {
                curCity
            } else if (!Utils.isEmpty(curState)) {
                curState
            } else {
                ""
            }

            if (!Utils.isEmpty(cityStateString)) {
                itemView.findViewById<TextView>(R.id.tvMmfItemRouteLocation).text = cityStateString
                itemView.findViewById<TextView>(R.id.tvMmfItemRouteLocation).visibility = View.VISIBLE
            } else {
                itemView.findViewById<TextView>(R.id.tvMmfItemRouteLocation).visibility = View.GONE
            }

            // The gain and its label are shown together with a "+" prefix on the formatted value,
            // and both are hidden when the ascent is null.
            if (route.totalAscent != null) {
                val curElevationGain = route.totalAscent
                val elevationGainText = elevationFormat.formatSafe(curElevationGain.toDouble(), false)

                itemView.findViewById<TextView>(R.id.tvMmfItemGain).text = String.format("+%1\$s", elevationGainText)
                itemView.findViewById<TextView>(R.id.tvMmfItemGain).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.tvMmfItemGainLabel).visibility = View.VISIBLE
            } else {
                itemView.findViewById<TextView>(R.id.tvMmfItemGain).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.tvMmfItemGainLabel).visibility = View.GONE
            }

            itemView.findViewById<ImageView>(R.id.ivMmfItemRoute)?.run {
                try {
                    var linkString = route.imageUrl
                    // Links that do not start with "http:" get an "https:" scheme prepended
                    if (!linkString.startsWith("http:")) {
                        linkString = "https:$linkString"
                    }
                    setImageDrawable(null)
                    visibility = View.VISIBLE
                    imageCache.loadImage(this, linkString)
                } catch (ipe: InvalidParameterException) {
                    visibility = View.GONE
                }
            }

            // In WORKOUTEDIT mode the route is returned as a Parcelable result and the screen
            // finishes. Otherwise the route id is sent to RoutesActivity with request code 1,
            // which onActivityResultSafe handles.
            itemView.findViewById<LinearLayout>(R.id.route_list_default_layout).setOnClickListener {

                if (routeMode === RoutesFragment.RouteMode.WORKOUTEDIT) {
                    val resultIntent = Intent(itemView.context, WorkoutEditFragment::class.java)
                    resultIntent.putExtra(EXTRA_ROUTE, route as Parcelable)
                    setResult(Activity.RESULT_OK, resultIntent)
                    finish()
                } else {
                    //show route details
                    // The route's details are the routes screen's detail page.
                    startActivityForResult(Intent(itemView.context, RoutesActivity::class.java).putExtra("route_detail_id", route.ref.id), 1)
                }
            }
        }

        private fun showDefaultLayout() {
            itemView.findViewById<LinearLayout>(R.id.route_list_default_layout).visibility = View.VISIBLE
        }
    }

    /**
     * On each scroll event, a last visible position within 5 of the item count requests the next
     * page; with 20 items and position 15 visible, 15 + 5 >= 20 triggers it. The listener keeps no
     * flag, so consecutive events in that zone each call loadNext.
     */
    private inner class EndlessScrollListener(private val layoutManager: LinearLayoutManager) : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if (layoutManager.findLastVisibleItemPosition() + 5 >= layoutManager.itemCount) {
                listAdapter?.run {
                    loadNext()
                }
            }
        }
    }

    /**
     * To track current scroll state of recycler view.
     */
    private inner class LinearLayoutManager(context: Context?) : androidx.recyclerview.widget.LinearLayoutManager(context) {
        /**
         * After the first layout, it checks whether the list can scroll downward and emits that
         * state once, tagged 1 for the bookmarked filter and 0 otherwise.
         */
        override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
            super.onLayoutChildren(recycler, state)
            if (!isScrollBehaviorSet) {
                isScrollable = requireView().findViewById<RecyclerView>(R.id.routesList)?.canScrollVertically(1) ?: false
                isScrollBehaviorSet = true
                uiDataEmitter.updateScrollState(isScrollable, if (routeFilter == RouteFilter.BOOKMARKED) 1 else 0)
            }
        }
    }

    /**
     * Reads the arguments rather than the routeFilter field; a missing filter gives "null",
     * because Kotlin's toString on null returns that string.
     */
    val filter: String
        get() {
            val filter = arguments?.getSerializable("routeFilter") as RouteFilter?
            return filter.toString()
        }

    override fun inject() {
        fragmentComponent.inject(this)
    }

    override fun getAnalyticsKey(): String? = null

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val EXTRA_ROUTE = "route"

        /**
         * The keys written here match the keys and defaults read in onCreateViewSafe and the
         * filter getter.
         */
        @JvmStatic
        fun createArgs(routeMode: RoutesFragment.RouteMode?, routefilter: RouteFilter?, routeType: Long,
                       min: Int, max: Int): Bundle {
            return Bundle().apply {
                putSerializable("RouteMode", routeMode)
                putSerializable("routeFilter", routefilter)
                putLong("RouteKey", routeType)
                putInt("MinDist", min)
                putInt("MaxDist", max)
            }
        }
    }
}
