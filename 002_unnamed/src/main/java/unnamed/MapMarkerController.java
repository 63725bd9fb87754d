/*
 * Ties one map marker to a MarkerListener and holds tap, drag and info callbacks for it. On attach
 * the listener gets the marker. On clear or removal the listener is pointed at null and the marker
 * is taken off the map. The two Function3 handlers are not set by the constructor and stay null
 * until they are assigned.
 */
package unnamed;

import com.google.android.gms.maps.model.Marker;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class MapMarkerController implements AttachmentCallbacks {

    public final Marker marker;

    public final MapController mapController;

    public final MarkerListener markerListener;

    public Function1 onDragCallback;

    public Function1 onDragEndCallback;

    public Function3 onDragHandler;

    public Function1 onDragStartCallback;

    public Function3 onInfoHandler;

    public Function1 onTapCallback;

    public MapMarkerController(MapController mapController, Marker marker, MarkerListener markerListener, Function1 onTapCallback, Function1 onDragStartCallback, Function1 onDragCallback, Function1 onDragEndCallback) {
        this.mapController = mapController;
        this.marker = marker;
        this.markerListener = markerListener;
        this.onTapCallback = onTapCallback;
        this.onDragStartCallback = onDragStartCallback;
        this.onDragCallback = onDragCallback;
        this.onDragEndCallback = onDragEndCallback;
    }

    @Override
    public void onAttached() {
        // Hands the marker to the listener so it can act on this marker until the controller is
        // cleared or removed.
        this.markerListener.setMarker(this.marker);
    }

    @Override
    public void onCleared() {
        // The listener drops its reference before the marker is removed, so it never holds a
        // marker that is no longer on the map.
        this.markerListener.setMarker(null);
        this.marker.remove();
    }

    @Override
    public void onRemoved() {
        // Does the same as onCleared, so either path leaves the listener empty and the marker off
        // the map.
        this.markerListener.setMarker(null);
        this.marker.remove();
    }
}
