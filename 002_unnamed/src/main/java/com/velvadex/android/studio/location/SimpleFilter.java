package com.velvadex.android.studio.location;

import androidx.annotation.NonNull;

import com.velvadex.android.studio.Key;

import io.uacf.studio.Event;
import io.uacf.studio.Filter;

/**
 * Passes a location only with positive horizontal accuracy and at least one non-zero, present
 * coordinate.
 */
public class SimpleFilter extends Filter {

    /**
     * Initializes a new {@link SimpleFilter} with the provided param.
     *
     * @param studioId the id of this studio
     */
    public SimpleFilter(String studioId) {
        this.studioId = studioId;
    }

    @Override
    protected boolean applyFilter(@NonNull Event event) {
        // Horizontal accuracy should always be present and > 0 - if not, then
        // this location is not valid
        Double horizontalAccuracy = event.get(Key.HORIZONTAL_ACCURACY, Double.class);
        if (horizontalAccuracy == null || horizontalAccuracy <= 0) {
            return false;
        }

        Double lat = event.get(Key.LATITUDE, Double.class);
        Double lng = event.get(Key.LONGITUDE, Double.class);

        // A point at exactly 0,0 or with both coordinates missing is treated as invalid.
        if ((lat != null && lat != 0) || (lng != null && lng != 0)) {
            return true;
        }

        return false;
    }
}
