/*
 * Wraps one LatLngBounds in a final field that is set once at construction.
 */
package unnamed;

import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Holder for a LatLngBounds object.
 */
public final class LatLngBoundsHolder {

    public final LatLngBounds bounds;

    public LatLngBoundsHolder(LatLngBounds bounds) {
        this.bounds = bounds;
    }

}
