/*
 * Setters for a shown location marker: position, anchor point, accuracy and visibility.
 */
package unnamed;

import android.location.Location;

public interface LocationIndicator {
    void setAccuracy(float accuracy);

    void setAnchor(float x, float y);

    void setLocation(Location location);

    void setVisible(boolean visible);
}
