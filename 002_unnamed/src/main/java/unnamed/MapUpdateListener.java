/*
 * Map plugin callback receiving a full item list or one marker's bitmap.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.List;

public interface MapUpdateListener extends MapPlugin {
    void update(List items);

    void updateMarker(String markerId, Bitmap bitmap);
}
