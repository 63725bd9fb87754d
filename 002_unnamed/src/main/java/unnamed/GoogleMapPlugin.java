/*
 * Extends MapPlugin with GoogleMap callbacks for map ready and destroy, for marker and info-window
 * clicks, and for rendering an info window view for a marker.
 */
package unnamed;

import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

public interface GoogleMapPlugin extends MapPlugin {

    void onMapReady(GoogleMap nativeMap);

    void onDestroyMap(GoogleMap nativeMap);

    void onMarkerClicked(final Marker markerObject);

    void onInfoWindowClicked(final Marker markerObject);

    void renderInfoWindow(final View infoWindowView, final Marker markerObject);

}
