package com.velvadex.android.studio.location;

import android.location.Location;

import androidx.annotation.NonNull;

import com.velvadex.android.studio.Key;

import io.uacf.studio.Event;
import io.uacf.studio.Filter;

/**
 * Rejects location moves that lie within GPS accuracy noise or imply implausible speed. The first
 * event is accepted and stored with its time, position and accuracy. Each later event is compared
 * against the last accepted one, which is replaced only when the new event passes.
 */
public class MinimumRadialDistanceTravelledFilter extends Filter {
    private Long prevTime;
    private Double prevLat;
    private Double prevLng;
    private Float prevAccu;
    private final float[] results = new float[1];
    private static final float MAX_METERS_PER_SECOND = 88f;

    /**
     * Creates a new {@link MinimumRadialDistanceTravelledFilter} for the provided param.
     *
     * @param studioId the id of this studio
     */
    public MinimumRadialDistanceTravelledFilter(String studioId) {
        this.studioId = studioId;
    }

    @Override
    protected boolean applyFilter(@NonNull Event event) {
        long time = event.get("interval.end", Long.class);
        double lat = event.get(Key.LATITUDE, Double.class);
        double lng = event.get(Key.LONGITUDE, Double.class);
        float accuracy = event.get(Key.HORIZONTAL_ACCURACY, Float.class);
        if (prevTime == null || prevLat == null || prevLng == null || prevAccu == null) {
            prevTime = time;
            prevLat = lat;
            prevLng = lng;
            prevAccu = accuracy;
            return true;
        }

        long timeElapsed = time - prevTime;

        Location.distanceBetween(prevLat, prevLng, lat, lng, results);
        float distance = results[0];

        // Taking times as milliseconds, distance * 1000 / timeElapsed gives metres per second. For
        // example, 100 m in 1000 ms is 100 m/s, above the 88 m/s cap.
        boolean hasHighSpeed = (distance * 1000 / timeElapsed) > MAX_METERS_PER_SECOND;

        // The ternary binds last, so any one condition rejects. With accuracies 12 and 20 the
        // thresholds are 3 m and 5 m, so a 6 m move at normal speed passes while a 4 m move fails.
        boolean pass = distance < accuracy / 4 || distance < prevAccu / 4 || hasHighSpeed ? false : true;
        if (pass) {
            prevTime = time;
            prevLat = lat;
            prevLng = lng;
            prevAccu = accuracy;
        }

        return pass;
    }
}
