/*
 * Converts a stream of positions into per-step distances. Each input carrying both coordinates is
 * measured against the previously seen position with Location.distanceBetween. The result is
 * emitted under the configured distance key, with an interval running from the previous timestamp
 * to this one. The current position and time then become the previous ones, and onReset clears
 * that history so the next input starts a new track.
 */
package com.velvadex.android.studio.location;

import android.location.Location;

import androidx.annotation.NonNull;

import com.velvadex.android.studio.Key;

import io.uacf.studio.Callback;
import io.uacf.studio.Event;
import io.uacf.studio.Processor;

public class DistanceProcessor extends Processor {
    private Double prevLat;
    private Double prevLng;
    private Long prevTimeStamp;
    /**
     * Reused output buffer for Location.distanceBetween; only index 0, the distance in metres, is
     * read.
     */
    private final float[] results = new float[1];
    private String distanceKey;

    /**
     * Creates a new {@link DistanceProcessor} for the provided param.
     *
     * @param distanceKey the key to use when passing the event to the next processor
     * @param studioId    the id of this studio
     */
    public DistanceProcessor(String distanceKey, String studioId) {
        this.distanceKey = distanceKey;
        this.studioId = studioId;
    }

    @Override
    protected void onInput(@NonNull Event event, @NonNull Callback callback) {
        Double latitude = event.get(Key.LATITUDE, Double.class);
        // Inputs lacking latitude or longitude produce no output and leave the stored previous
        // point unchanged.
        if (latitude == null) {
            return;
        }
        Double longitude = event.get(Key.LONGITUDE, Double.class);
        if (longitude == null) {
            return;
        }
        double lat = latitude;
        double lng = longitude;
        long timeStamp = event.get("interval.end", Long.class);

        // Seeding the previous values from the current event makes the first output a zero-metre
        // step whose interval starts and ends at its own time.
        if (prevLat == null) {
            prevLat = lat;
        }

        if (prevLng == null) {
            prevLng = lng;
        }

        if (prevTimeStamp == null) {
            prevTimeStamp = timeStamp;
        }

        Location.distanceBetween(prevLat, prevLng, lat, lng, results);
        callback.onProcess(asEvent(event,
                distanceKey, String.valueOf(results[0]),
                "interval.start", String.valueOf(prevTimeStamp),
                "interval.end", String.valueOf(timeStamp)));

        prevLat = lat;
        prevLng = lng;
        prevTimeStamp = timeStamp;
    }

    @Override
    protected void onReset() {
        prevLat = null;
        prevLng = null;
        prevTimeStamp = null;
    }
}
