/*
 * Shows a workout or route on a map, with a menu for switching the map type. The injected
 * MapController owns the map view: it is bound to the inflated layout in onCreateViewSafe, then
 * gets every lifecycle callback forwarded to it. MapDetailsController is given that same
 * MapController plus the refs read from the arguments, so both work on one map. Both controllers
 * are registered in onStartSafe and unregistered in onStopSafe. Map state is saved in a nested
 * bundle and passed back into the map on re-creation.
 */
package com.velvadex.android.workout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat

import com.velvadex.android.R
import com.velvadex.android.map.MapController
import com.velvadex.android.map.view.MapType
import com.ua.zenvenix.route.RouteRef
import com.ua.zenvenix.workout.WorkoutRef

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import unnamed.SafeFragment

@AndroidEntryPoint
class MapDetailsFragment : SafeFragment() {

    @Inject
    lateinit var mapController: MapController

    @Inject
    lateinit var mapDetailsController: MapDetailsController

    override fun getAnalyticsKey(): String? = null

    /**
     * Starting with an empty bundle means requireArguments cannot throw; if no arguments are set,
     * the refs read back as null and the flag as false.
     */
    init {
        arguments = Bundle()
    }

    override fun onActivityCreatedSafe(savedInstanceState: Bundle?) {
        super.onActivityCreatedSafe(savedInstanceState)

        // The overflow icon is swapped only when both the host activity and its toolbar are
        // non-null; otherwise nothing happens.
        hostActivity?.apply {
            toolbar?.apply {
                overflowIcon = ResourcesCompat.getDrawable(
                    this@MapDetailsFragment.resources,
                    R.drawable.ic_settings_black,
                    theme
                )
            }
        }
    }

    override fun onCreateOptionsMenuSafe(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.route_detail_menu, menu)
    }

    override fun onCreateViewSafe(
        inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?
    ): View? {
        hostActivity?.setContentTitle(R.string.mapDetails)

        val view = inflater.inflate(R.layout.fragment_route_detail, container, false)
        // The map's own saved bundle is read from MAP_STATE_KEY, which is where
        // onSaveInstanceStateSafe writes it; it is null on first creation.
        mapController.setMapViewForRoute(view.findViewById(R.id.map_view))
            .setMapGestureEnabled(true)
            .onCreate(savedInstanceState?.getBundle(MAP_STATE_KEY))

        // This runs after the map is set up, so the details controller receives a controller that
        // already has its map view.
        mapDetailsController.setMapController(mapController)
            .setWorkoutRef(requireArguments().getParcelable(ARG_WORKOUT_REF))
            .setRouteRef(requireArguments().getParcelable(ARG_ROUTE_REF))
            .setHasLocationDataFromTimeSeries(requireArguments().getBoolean(ARG_HAS_LOCATION_DATA_FROM_TIME_SERIES))

        // Without this call, the menu callbacks that pick the map type are not invoked.
        setHasOptionsMenu(true)

        return view
    }

    override fun onDestroySafe() {
        mapController.onDestroy()
    }

    override fun onLowMemorySafe() {
        mapController.onLowMemory()
    }

    /**
     * True means one of the four map-type items was handled; false leaves any other item to other
     * handlers.
     */
    override fun onOptionsItemSelectedSafe(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == R.id.menu_normal) {
            mapController.setMapType(MapType.NORMAL)
            return true
        } else if (id == R.id.menu_hybrid) {
            mapController.setMapType(MapType.HYBRID)
            return true
        } else if (id == R.id.menu_satellite) {
            mapController.setMapType(MapType.SATELLITE)
            return true
        } else if (id == R.id.menu_terrain) {
            mapController.setMapType(MapType.TERRAIN)
            return true
        }
        return false
    }

    override fun onPauseSafe() {
        mapController.onPause()
    }

    override fun onResumeSafe() {
        mapController.onResume()
    }

    public override fun onSaveInstanceStateSafe(outState: Bundle) {
        // The map writes into its own bundle so its keys cannot clash with the fragment's keys in
        // outState.
        val mapState = Bundle()
        mapController.onSaveInstanceState(mapState)
        outState.putParcelable(MAP_STATE_KEY, mapState)
    }

    public override fun onStartSafe() {
        mapController.register()
        mapDetailsController.register()
    }

    override fun onStopSafe() {
        mapController.unregister()
        mapDetailsController.unregister()
    }

    companion object {

        const val ARG_WORKOUT_REF = "workoutRef"
        const val ARG_ROUTE_REF = "routeRef"
        const val ARG_HAS_LOCATION_DATA_FROM_TIME_SERIES = "locationFromTimeSeries"

        private const val MAP_STATE_KEY = "mapStateKey"

        /**
         * A null workoutRef or routeRef is stored as null, so the fragment passes null to the
         * details controller for it.
         */
        fun createArgs(
            workoutRef: WorkoutRef?, routeRef: RouteRef?,
            hasLocationDataFromTimeSeries: Boolean
        ): Bundle {
            val args = Bundle()
            args.putParcelable(ARG_WORKOUT_REF, workoutRef)
            args.putParcelable(ARG_ROUTE_REF, routeRef)
            args.putBoolean(
                ARG_HAS_LOCATION_DATA_FROM_TIME_SERIES, hasLocationDataFromTimeSeries
            )
            return args
        }
    }
}
