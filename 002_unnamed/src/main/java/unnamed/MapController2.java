/*
 * Contract for a map implementation. It is created inside a ViewGroup with a ready listener and
 * then receives pause, resume, low-memory and destroy calls from the host. Callers add and remove
 * markers and colored paths, set or read the camera, fit the camera to a path's bounds, and turn
 * user interaction on or off.
 */
package unnamed;

import android.graphics.Bitmap;
import android.location.Location;
import android.os.Bundle;
import android.view.ViewGroup;

public interface MapController2 {
    LocationIndicator addMarker(Bitmap bitmap, float anchorX, float anchorY);

    LocationIndicator addMarker(int resourceId, float anchorX, float anchorY);

    MapLocationPath addPath(int color);

    void animateCameraToBounds(MapLocationPath mapPath);

    float getCameraBearing();

    Location getCameraLocation();

    float getCameraTilt();

    float getCameraZoom();

    boolean isInteractive();

    boolean isMapAdded();

    void onCreate(ViewGroup viewGroup, Bundle bundle, MapReadyListener mapReadyListener);

    void onDestroy();

    void onLowMemory();

    void onPause(boolean finishing);

    void onResume();

    void removeMarker(LocationIndicator locationIndicator);

    void removePath(MapLocationPath mapPath);

    void setCamera(Location location, Float zoom, Float bearing);

    void setCameraToBounds(MapLocationPath mapPath);

    void setInteractive(boolean interactive);
}
