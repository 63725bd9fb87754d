/*
 * When invoked as a no-argument function, adds a marker to a Google map using appearance values
 * captured at construction. It reads the map from the holder, fills in MarkerOptions, adds the
 * marker, and wraps it in a MapMarkerController together with the position state and the four
 * event callbacks. If the holder, its map or the added marker is null, it logs an error and
 * returns null, so callers must handle a null result.
 */
package unnamed;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MapMarkerFactory implements Function0 {
    /**
     * The holder is kept rather than the map itself, so invoke uses whatever map the holder has at
     * call time.
     */
    public final MapHolder mapHolder;
    public final MapController mapScope;
    public final MarkerListener positionState;
    public final Function1 onMarkerClick;
    public final Function1 onMarkerDrag;
    public final Function1 onMarkerDragEnd;
    public final Function1 onMarkerDragStart;
    public final String markerTitle;
    public final float markerAlpha;
    public final long markerAnchor;
    public final BitmapDescriptor markerIcon;
    public final long markerInfoAnchor;
    public final boolean markerVisible;

    public MapMarkerFactory(MapHolder mapHolder, MapControllerImpl mapScope, MarkerListener positionState, Function1 onMarkerClick, Function1 onMarkerDrag, Function1 onMarkerDragEnd, Function1 onMarkerDragStart, String markerTitle, float markerAlpha, long markerAnchor, BitmapDescriptor markerIcon, long markerInfoAnchor, boolean markerVisible) {
        this.mapHolder = mapHolder;
        this.mapScope = mapScope;
        this.positionState = positionState;
        this.onMarkerClick = onMarkerClick;
        this.onMarkerDrag = onMarkerDrag;
        this.onMarkerDragEnd = onMarkerDragEnd;
        this.onMarkerDragStart = onMarkerDragStart;
        this.markerTitle = markerTitle;
        this.markerAlpha = markerAlpha;
        this.markerAnchor = markerAnchor;
        this.markerIcon = markerIcon;
        this.markerInfoAnchor = markerInfoAnchor;
        this.markerVisible = markerVisible;
    }

    @Override
    public final Object invoke() {
        MapController mapScope = this.mapScope;
        MapHolder mapHolder = this.mapHolder;
        if (mapHolder != null) {
            GoogleMap gm = mapHolder.map;
            if (gm != null) {
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.contentDescription(this.markerTitle);
                markerOptions.alpha(this.markerAlpha);
                long markerAnchor = this.markerAnchor;
                // Anchor offsets are stored as packed longs and are split into x and y with
                // PackedOffset before reaching MarkerOptions.
                markerOptions.anchor(PackedOffset.getX(markerAnchor), PackedOffset.getY(markerAnchor));
                // Several options are fixed here rather than taken from fields: draggable and flat
                // are false, rotation and z-index are zero, and snippet and title are null.
                markerOptions.draggable(false);
                markerOptions.flat(false);
                markerOptions.icon(this.markerIcon);
                long infoAnchor = this.markerInfoAnchor;
                markerOptions.infoWindowAnchor(PackedOffset.getX(infoAnchor), PackedOffset.getY(infoAnchor));
                MarkerListener positionState = this.positionState;
                // The position is read from the listener's state once, when the marker is created,
                // and the same listener is handed to the controller.
                markerOptions.position((LatLng) positionState.state.getValue());
                markerOptions.rotation(0.0f);
                markerOptions.snippet(null);
                markerOptions.title(null);
                markerOptions.visible(this.markerVisible);
                markerOptions.zIndex(0.0f);
                Marker marker = gm.addMarker(markerOptions);
                if (marker != null) {
                    marker.setTag(null);
                    return new MapMarkerController(mapScope, marker, positionState, this.onMarkerClick, this.onMarkerDrag, this.onMarkerDragEnd, this.onMarkerDragStart);
                }
            }
        }
        // Reached from any of the three null checks; an error is logged and no exception is
        // thrown.
        Checks.logError("Error adding marker");
        return null;
    }
}
