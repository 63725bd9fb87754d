/*
 * A polling coroutine, started in onResume and cancelled in onPause, draws each fetched tracking
 * as a blue path kept in paths under its ref id. paths is the state that drawing and camera focus
 * share. Every fetch replaces each path's points, removes the paths whose id was not returned, and
 * then applies the focus again. onDestroy stops polling and removes all the paths from the map.
 */
package com.velvadex.android.activity.map.plugin

import android.graphics.Color
import android.location.Location
import android.os.Bundle
import android.view.Menu
import com.ua.zenvenix.premium.livetracking.LiveTrackingImpl
import com.velvadex.android.activity.livetracking.LiveTrackingRepository
import com.velvadex.android.activity.map.MapFragment
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import unnamed.DispatcherProvider
import unnamed.MapFragmentPlugin
import unnamed.MapLocationPath

/**
 * Draws the live trackers of LiveTrackingRepository on a MapFragment's map while it is resumed (each tracker's
 * positions as a line, fetched again every minute); the camera shows the focused tracker's line.
 */
class LiveTrackingPlugin @Inject constructor() : MapFragmentPlugin {

    @Inject
    internal lateinit var liveTrackingRepository: LiveTrackingRepository

    @Inject
    internal lateinit var dispatcherProvider: DispatcherProvider

    private var mapFragment: MapFragment? = null
    private var job: Job? = null
    private var focusedKey: String? = null
    /**
     * One map line per tracker id, kept across fetches so the same line is reused.
     */
    private val paths = HashMap<String, MapLocationPath>()

    override fun onCreate(mapFragment: MapFragment, savedInstanceState: Bundle?) {
        this.mapFragment = mapFragment
    }

    override fun onResume() {
        // Cancelling first means a repeated onResume leaves only one loop running.
        job?.cancel()
        job = CoroutineScope(dispatcherProvider.main).launch {
            // The first fetch runs at once, then one runs every REFRESH_MILLIS until the job is
            // cancelled.
            while (isActive) {
                draw(liveTrackingRepository.fetchLiveTracking())
                delay(REFRESH_MILLIS)
            }
        }
    }

    override fun onPause() {
        job?.cancel()
        job = null
    }

    override fun onDestroy() {
        onPause()
        mapFragment?.mapController?.let { controller -> paths.values.forEach { controller.removePath(it) } }
        paths.clear()
        mapFragment = null
    }

    override fun onPrepareOptionMenu(menu: Menu) {}

    /** The tracker (by its key) whose line the camera shows; null shows none in particular. */
    fun setCameraFocus(key: String?) {
        focusedKey = key
        showFocused()
    }

    private fun draw(trackings: List<com.ua.zenvenix.premium.livetracking.LiveTracking>) {
        // Until the controller exists and the map is added, fetched data is dropped; the next try
        // comes a minute later.
        val controller = mapFragment?.mapController ?: return
        if (!controller.isMapAdded) return
        for (tracking in trackings) {
            val impl = tracking as LiveTrackingImpl
            // A tracker seen for the first time gets a new line. Clearing before appending
            // replaces the whole line instead of extending it.
            val path = paths.getOrPut(impl.ref.id) { controller.addPath(Color.BLUE) }
            path.clearLocations()
            path.appendLocations(impl.positions.map { position ->
                Location("live_tracking").apply {
                    latitude = position.latitude
                    longitude = position.longitude
                }
            })
        }
        // For example, if paths holds a and b and the fetch returns b and c, the loop leaves a, b
        // and c, so stale is {a}, and a's line is removed.
        val stale = paths.keys - trackings.map { (it as LiveTrackingImpl).ref.id }.toSet()
        stale.forEach { key -> paths.remove(key)?.let { controller.removePath(it) } }
        showFocused()
    }

    private fun showFocused() {
        val controller = mapFragment?.mapController ?: return
        // A null key or a tracker not yet drawn moves nothing. draw calls this again, so a focus
        // set early applies once its line exists.
        val path = paths[focusedKey] ?: return
        if (controller.isMapAdded) {
            controller.animateCameraToBounds(path)
        }
    }

    companion object {
        private const val REFRESH_MILLIS = 60_000L
    }
}
