package unnamed;

import android.location.Location;

import java.util.List;

/**
 * A line of locations drawn on a MapController2's map (addPath), in the order appended.
 */
public interface MapLocationPath {
    void appendLocations(List<Location> locations);

    void clearLocations();

    void setVisible(boolean visible);
}
