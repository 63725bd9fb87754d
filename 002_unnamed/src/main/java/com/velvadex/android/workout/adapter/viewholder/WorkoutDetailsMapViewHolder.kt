/*
 * Shows a workout route on a map inside a recycler row and opens a map details fragment when the
 * map or its open button is tapped. The init block attaches the shared map controller to this
 * row's map view once. Each bind then shows or hides the map and sets the route and click
 * listener, and onRecycled hands the row back to the controller. The last bound map model is kept
 * so that the layout listener can refit the route after a resize and the click listener can build
 * fragment arguments. setFillsPane resizes the container and the map, and shows the open button
 * only when the pane is filled.
 */
package com.velvadex.android.workout.adapter.viewholder

import android.view.View
import android.view.ViewGroup
import com.velvadex.android.R
import com.velvadex.android.map.MapController
import com.velvadex.android.map.view.MapView
import com.velvadex.android.workout.FragmentLaunchParams
import com.velvadex.android.workout.MapDetailsFragment
import com.velvadex.android.workout.WorkoutDetailsMediaSize
import com.velvadex.android.workout.adapter.WorkoutDetailsModuleHelper
import com.velvadex.android.workout.model.WorkoutDetailsMapModel
import unnamed.FillsPaneAware
import unnamed.MapClickListener
import unnamed.UiInteractionAware
import unnamed.UiInteractionCallback
import unnamed.WorkoutDetailsViewHolder
import unnamed.layoutInflater

class WorkoutDetailsMapViewHolder(
    parent: ViewGroup,
    moduleHelper: WorkoutDetailsModuleHelper
) : WorkoutDetailsViewHolder(
    parent.layoutInflater(moduleHelper).inflate(R.layout.workout_detail_map, parent, false), moduleHelper
), UiInteractionAware, FillsPaneAware {

    private val mapController = moduleHelper.mapController
    private val mapView = itemView.findViewById<MapView>(R.id.map_view)
    private val openMapButton = itemView.findViewById<View>(R.id.workout_details_button_open_map)

    /**
     * Must be set through setUiInteractionCallback before any tap on a bound map; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var interactionCallback: UiInteractionCallback

    private var workoutDetailsMapModel: WorkoutDetailsMapModel? = null

    /**
     * Runs once per view holder, not per bind, and passes the helper's map state to the
     * controller's onCreate.
     */
    init {
        mapController.setMapViewForRoute(mapView)
            .setTouchOverride(false)
            .onCreate(moduleHelper.getMapState())

        // The button and the map's own click listener both go through MyMapClickListener, so they
        // launch the same fragment.
        openMapButton.setOnClickListener {
            MyMapClickListener().onMapClicked()
        }

        // Re-fit the route whenever the map view is laid out at a new size.
        mapView.addOnLayoutChangeListener(RefitRouteOnResize())
    }

    /**
     * Only another map model replaces the stored one; a non-map bind hides the map but keeps the
     * previous model.
     */
    override fun onBind(model: Any?) {
        if (model is WorkoutDetailsMapModel) {
            this.workoutDetailsMapModel = model
            mapController.onBind()

            if (!model.shouldShowMap) {
                mapController.hideMapView()
            } else {
                mapController.showMapView()
                    .setRoute(model.locations)
                    .setMapOnClickListener(MyMapClickListener())
            }
        } else {
            mapController.hideMapView()
        }
    }

    override fun onRecycled() {
        mapController.onRecycled()
    }

    override fun setFillsPane(fillsPane: Boolean) {
        WorkoutDetailsMediaSize.applyContainer(itemView, fillsPane)
        WorkoutDetailsMediaSize.applyMedia(mapView, fillsPane)
        // The open-map button is visible only in pane-filling mode and is gone otherwise.
        openMapButton.visibility = if (fillsPane) View.VISIBLE else View.GONE
    }

    override fun setUiInteractionCallback(callback: UiInteractionCallback) {
        interactionCallback = callback
    }

    // Re-frames the route whenever the map view is laid out at a new, non-empty size,
    // without touching the camera while the size stays the same.
    inner class RefitRouteOnResize : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            v: View, left: Int, top: Int, right: Int, bottom: Int,
            oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
        ) {
            // Example: growing from 0x0 to 1080x600 refits the route. A later layout at the same
            // 1080x600 returns at the size check, and a zero-size layout returns before that.
            val width = right - left
            val height = bottom - top
            if (width <= 0 || height <= 0) return
            if (width == oldRight - oldLeft && height == oldBottom - oldTop) return
            workoutDetailsMapModel?.let { model ->
                if (model.shouldShowMap) mapController.setRoute(model.locations)
            }
        }
    }

    inner class MyMapClickListener : MapClickListener {
        override fun onMapClicked() {
            // Nothing happens before a map model is bound; the launch is tagged with the holder's
            // current adapterPosition.
            workoutDetailsMapModel?.let { viewModel ->
                interactionCallback.onInteraction(adapterPosition,
                    "launchFragment",
                    FragmentLaunchParams(
                        MapDetailsFragment::class.java,
                        MapDetailsFragment.createArgs(
                            viewModel.workoutRef,
                            viewModel.routeRef,
                            viewModel.hasLocationDataFromTimeSeries
                        )
                    )
                )
            }
        }
    }
}
