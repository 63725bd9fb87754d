/*
 * A map plugin that receives the user's Location and a float accuracy.
 */
package unnamed;

import android.location.Location;

public interface LocationUpdateCallback extends MapPlugin {
    void updateLocation(Location userLocation);
    void updateAccuracy(float userAccuracy);
}
