package com.velvadex.android.map.plugin.google

import android.content.Context
import android.location.Location
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.GroundOverlayOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.velvadex.android.R
import com.velvadex.android.common.MmfLogger
import com.velvadex.android.common.Utils
import com.velvadex.android.common.util.ColorUtil
import com.velvadex.android.config.BaseApplication
import com.velvadex.android.map.plugin.RoutePlugin
import com.velvadex.core.di.scope.ForApplication
import javax.inject.Inject

/**
 * Displays a pre-plotted route on the map.
 */
class GoogleMapRoutePlugin @Inject constructor() : BaseGoogleMapPlugin(), RoutePlugin {

    /**
     * Injected after construction, so it can be null. Markers and the route line are skipped while
     * it is null.
     */
    @ForApplication
    @Inject
    @JvmField
    var context: BaseApplication? = null

    /** The polyline containing the primary route */
    private var polyline: Polyline? = null

    /** Whether a shadow polyline is drawn under the route */
    private var addShadowPolyline: Boolean = false

    /** The optional route line color */
    private var routeLineColor: Int? = null

    /** The optional shadow polyline */
    private var shadowPolyline: Polyline? = null

    /** A marker to indicate the starting location of the route  */
    private var startMarker: Marker? = null

    /** A marker to indicate the ending location of the route  */
    private var finishMarker: Marker? = null

    /** The optional ground overlay options */
    private var groundOverlay: GroundOverlayOptions? = null

    /** The padding amount for the route */
    private var paddingAmount: Int = 0

    private var mapHeight: Int = 0

    private fun addPolyline(context: Context, latLngs: List<LatLng>) {
        // Applies the theme so that the attribute lookup below resolves a color.
        context.setTheme(R.style.Mmf)

        val width = Utils.calculateDpiPixels(context, POLYLINE_WIDTH_DP)

        // Set the route line to desired color or use the themed default
        val color = routeLineColor ?: ColorUtil.getColorFromAttribute(context, R.attr.baselayer_ua)

        val polylineOptions = PolylineOptions()
                .color(color)
                .addAll(latLngs)
                .width(width.toFloat())
        polyline = googleMap?.addPolyline(polylineOptions)
    }

    /**
     * Called before the main line is added, so the shadow is drawn underneath it.
     */
    private fun addShadowPolyline(latLngs: List<LatLng>) {
        val color = POLYLINE_SHADOW

        val polylineOptions = PolylineOptions()
                .color(color)
                .addAll(latLngs)
                .width(SHADOW_POLYLINE_WIDTH.toFloat())
        shadowPolyline = googleMap?.addPolyline(polylineOptions)
        shadowPolyline?.points = latLngs
    }

    /**
     * Fits the camera to the route. When padding is set, the route is shifted up by half the
     * padding, and the bottom map padding is set to the route's bottom edge less a logo allowance.
     */
    private fun adjustMapCameraBounds(bounds: LatLngBounds.Builder) {
        // Constrain the camera target to the route bounds to take up the majority of the space of the map
        val margin = Utils.calculateDpiPixels(context, ROUTE_BOUNDS_MARGIN)
        googleMap?.let { _googleMap ->
            _googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), margin))
            if (paddingAmount > 0) {
                var projection = _googleMap.projection
                var point = _googleMap.projection.toScreenLocation(_googleMap.cameraPosition.target)
                // The second fit only runs when the padding still leaves room above the margin and
                // leaves a view area between the top and bottom padding.
                // Otherwise the first fit's centre is reused unchanged.
                if (paddingAmount <= mapHeight - margin && paddingAmount * 2 < mapHeight) {
                    _googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), paddingAmount))
                    projection = _googleMap.projection
                    point = _googleMap.projection.toScreenLocation(_googleMap.cameraPosition.target)
                    // Moving the target down by half the padding moves the route up on screen. For
                    // example, a padding of 200 shifts it by 100 px.
                    point.y += paddingAmount / 2
                }
                _googleMap.moveCamera(CameraUpdateFactory.newLatLng(projection.fromScreenLocation(point)))
                projection = _googleMap.projection
                // The overlay is placed over the whole region visible after the camera move, so it
                // has to come after that move.
                if (groundOverlay != null) {
                    _googleMap.addGroundOverlay(groundOverlay!!.positionFromBounds(_googleMap.projection.visibleRegion.latLngBounds))
                    val mapStyle = MapStyleOptions.loadRawResourceStyle(context!!, R.raw.share_map_style)
                    _googleMap.setMapStyle(mapStyle)
                }

                // This bottom padding is measured in screen pixels from the bottom edge of the
                // visible region.
                _googleMap.setPadding(0, 0, 0, projection.toScreenLocation(projection.visibleRegion.latLngBounds.southwest).y - PADDING_FOR_GOOGLE_LOGO)
            }
        }
    }

    private fun clearData() {
        polyline?.remove()
        polyline = null
        startMarker?.remove()
        startMarker = null
        finishMarker?.remove()
        finishMarker = null
        shadowPolyline?.remove()
        shadowPolyline = null
    }

    private fun updateFinishMarker(latLng: LatLng) {
        if (finishMarker == null && isMapReady) {
            finishMarker = context?.let { getMarker(it, R.drawable.ic_finish_marker, latLng) }
        }
        finishMarker?.position = latLng
    }

    private fun updateStartMarker(latLng: LatLng) {
        if (startMarker == null && isMapReady) {
            startMarker = context?.let { getMarker(it, R.drawable.ic_start_marker, latLng) }
        }
        startMarker?.position = latLng
    }

    override fun onDestroyMap(destroyedMap: GoogleMap?) {
        super.onDestroyMap(destroyedMap)
        clearData()
    }

    override fun reset() {
        super.reset()
        clearData()
    }

    /** Sets the route padding and map height, then redraws the route */
    fun setRoutePadding(paddingAmount: Int, locations: ArrayList<Location>, mapHeight: Int) {
        this.paddingAmount = paddingAmount
        this.mapHeight = mapHeight

        update(locations)
    }

    override fun update(locations: List<Location>) {
        if (!isMapReady) {
            MmfLogger.info(GoogleMapRoutePlugin::class.java, "google map is not ready to update route!")
            return
        }

        // At least two locations are needed for a start, a finish and a line. Shorter lists leave
        // the map unchanged.
        if (locations.size < 2) return
        val startingLocation = locations[0]
        val endingLocation = locations[locations.size - 1]

        updateStartMarker(LatLng(startingLocation.latitude, startingLocation.longitude))
        updateFinishMarker(LatLng(endingLocation.latitude, endingLocation.longitude))

        val googleLatLngs = ArrayList<LatLng>()
        val boundsBuilder = LatLngBounds.Builder()

        for (location in locations) {
            val latLng = LatLng(location.latitude, location.longitude)
            googleLatLngs.add(latLng)
            boundsBuilder.include(latLng)
        }

        // The lines are created once. Later calls only replace the main line's points, so the
        // shadow keeps its first points.
        if (polyline == null) {
            context?.let { _context ->
                if (addShadowPolyline) addShadowPolyline(googleLatLngs)
                addPolyline(_context, googleLatLngs)
            }
        }

        polyline?.points = googleLatLngs

        // Runs on every update, so the camera refits even when the route has not changed.
        adjustMapCameraBounds(boundsBuilder)
    }

    /** Sets whether a shadow polyline is drawn under the route */
    fun setAddShadowPolyline(addShadowPolyline: Boolean) {
        this.addShadowPolyline = addShadowPolyline
    }

    /** Sets the ground overlay options */
    fun setGroundOverlay(groundOverlay: GroundOverlayOptions?) {
        this.groundOverlay = groundOverlay
    }

    /** Sets the route line color */
    fun setRouteLineColor(routeLineColor: Int) {
        this.routeLineColor = routeLineColor
    }

    companion object {
        /** The line width of the route line */
        private const val POLYLINE_WIDTH_DP = 2

        /** The color of the shadow polyline */
        private const val POLYLINE_SHADOW = 0x40000000

        /** The width of the shadow polyline */
        private const val SHADOW_POLYLINE_WIDTH = 20

        /** The camera pans out a little so the route is not bumping up against the edge */
        private const val ROUTE_BOUNDS_MARGIN = 33

        /**
         * Pixels left below the route at the bottom of the map.
         */
        private const val PADDING_FOR_GOOGLE_LOGO = 125
    }

}
