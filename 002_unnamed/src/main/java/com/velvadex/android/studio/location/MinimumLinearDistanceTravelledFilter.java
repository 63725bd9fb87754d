/*
 * Passes a location only after it has moved more than 10 metres in a straight line from the last
 * location that passed. The first event after construction or onReset always passes and sets the
 * reference point.
 */
package com.velvadex.android.studio.location;

import android.location.Location;

import androidx.annotation.NonNull;

import com.velvadex.android.studio.Key;

import io.uacf.studio.Event;
import io.uacf.studio.Filter;

public class MinimumLinearDistanceTravelledFilter extends Filter {
    private static final float MINIMUM_DISTANCE_CHANGE_FOR_UPDATE = 10f;
    private Double prevLat;
    private Double prevLng;
    private final float[] results = new float[1];

    /**
     * Creates a new {@link MinimumLinearDistanceTravelledFilter} for the provided param.
     *
     * @param studioId the id of this studio
     */
    public MinimumLinearDistanceTravelledFilter(String studioId) {
        this.studioId = studioId;
    }

    @Override
    protected boolean applyFilter(@NonNull Event event) {
        double lat = event.get(Key.LATITUDE, Double.class);
        double lng = event.get(Key.LONGITUDE, Double.class);

        if (prevLat == null || prevLng == null) {
            prevLat = lat;
            prevLng = lng;
            return true;
        }

        Location.distanceBetween(prevLat, prevLng, lat, lng, results);
        boolean pass = results[0] > MINIMUM_DISTANCE_CHANGE_FOR_UPDATE;
        // The reference moves only on a pass, so small steps accumulate. With 4 m steps along a
        // line, the events at 4 m and 8 m fail, and the one at 12 m passes and becomes the new
        // reference.
        if (pass) {
            prevLat = lat;
            prevLng = lng;
        }
        return pass;
    }

    @Override
    protected void onReset() {
        prevLat = null;
        prevLng = null;
    }
}
