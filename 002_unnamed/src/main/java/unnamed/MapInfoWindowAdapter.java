package unnamed;

import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.Marker;

import java.util.Objects;

import kotlin.jvm.functions.Function3;

/**
 * MapInfoWindowAdapter: Custom adapter for rendering InfoWindows in the Google Map.
 *
 * @param mapView The [MapView] to which the adapter is attached.
 * @param infoProvider A function to retrieve a [MapMarkerController] for a given marker.
 *
 */
public final class MapInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {
    public final MapView mapView;
    /**
     * Maps a marker to its controller. A null result falls back to default rendering.
     */
    public final DispatchingFunction12 infoProvider;

    public MapInfoWindowAdapter(MapView mapView, DispatchingFunction12 infoProvider) {
        this.mapView = mapView;
        this.infoProvider = infoProvider;
    }

    /**
     * Provides the custom contents of the InfoWindow. If the marker has an `onInfoHandler` defined,
     * it is invoked to render the content.
     *
     * @param marker The marker for which the InfoWindow is being rendered.
     * @return A custom view for the InfoWindow contents, or null to use the default rendering.
     */
    @Override
    public final View getInfoContents(Marker marker) {
        // The map calls this only after getInfoWindow returned null for the marker.
        MapMarkerController markerController = (MapMarkerController) this.infoProvider.invoke(marker);
        if (markerController != null) {
            Function3 content = markerController.onInfoHandler;
            if (content != null) {
                // Throws NullPointerException if the map view has no context.
                ComposeView composeView = new ComposeView(Objects.requireNonNull(this.mapView.getContext()));
                ComposableMarkerLambda markerContent = new ComposableMarkerLambda(content, marker, (byte) 0);
                // A fresh ComposeView is built on every call; nothing is reused between markers.
                composeView.setContent(new ComposableLambdaWrapper(1508359207, true, markerContent));
                ArraysUtil.attachToMap(this.mapView, composeView, markerController.mapController);
                return composeView;
            }
        }
        return null; // Default rendering as fallback
    }

    /**
     * Provides the custom window for the InfoWindow. If the marker has an `onDragHandler` defined,
     * it is invoked to render the window.
     *
     * @param marker The marker for which the InfoWindow is being rendered.
     * @return A custom view for the InfoWindow, or null to use the default rendering.
     */
    @Override
    public final View getInfoWindow(Marker marker) {
        // The map tries this first. Returning null makes it ask getInfoContents next.
        MapMarkerController markerController = (MapMarkerController) this.infoProvider.invoke(marker);
        if (markerController != null) {
            Function3 content = markerController.onDragHandler;
            if (content != null) {
                ComposeView composeView = new ComposeView(Objects.requireNonNull(this.mapView.getContext()));
                ComposableMarkerLambda markerContent = new ComposableMarkerLambda(content, marker, (byte) 1);
                composeView.setContent(new ComposableLambdaWrapper(-742372995, true, markerContent));
                ArraysUtil.attachToMap(this.mapView, composeView, markerController.mapController);
                // The map draws the returned view as a static image, so later changes to its
                // content are not shown until the info window is shown again.
                return composeView;
            }
        }
        return null; // Default rendering as fallback
    }
}
