/*
 * Smooths location events through a Kalman filter and re-emits the filtered position. On each
 * input it copies the event's end time, coordinates, horizontal accuracy, bearing and elevation
 * into one reused Location and runs the filter on it. It then passes on an event built from the
 * input with those fields replaced by the filtered values. onReset drops both the wrapper and the
 * Location, so the next input asks the provider for a wrapper again.
 */
package com.velvadex.android.studio.kalman;

import android.location.Location;

import androidx.annotation.NonNull;

import com.velvadex.android.sensor.gps.KalmanFilterWrapper;
import com.velvadex.android.studio.Key;

import io.uacf.studio.Callback;
import io.uacf.studio.Event;
import io.uacf.studio.Processor;

import javax.inject.Provider;

public class KalmanProcessor extends Processor {

    private Provider<KalmanFilterWrapper> kalmanFilterWrapperProvider;
    private KalmanFilterWrapper kalmanFilterWrapper;
    private Location location;

    public KalmanProcessor(Provider<KalmanFilterWrapper> kalmanFilterWrapperProvider,
                           String studioId) {
        this.kalmanFilterWrapperProvider = kalmanFilterWrapperProvider;
        this.studioId = studioId;
    }

    @Override
    protected void onInput(@NonNull Event input, @NonNull Callback callback) {
        // The provider is only consulted here, lazily, so after onReset the next input obtains its
        // wrapper from the provider rather than reusing the old one.
        if (kalmanFilterWrapper == null) {
            kalmanFilterWrapper = kalmanFilterWrapperProvider.get();
        }

        if (location == null) {
            location = new Location("com.ua.filter.location-kalman");
        }

        // Each get result is unboxed into a primitive setter, so an input missing any of these six
        // fields throws a NullPointerException.
        location.setTime(input.get("interval.end", Long.class));
        location.setLatitude(input.get(Key.LATITUDE, Double.class));
        location.setLongitude(input.get(Key.LONGITUDE, Double.class));
        location.setAccuracy(input.get(Key.HORIZONTAL_ACCURACY, Float.class));
        location.setBearing(input.get(Key._BEARING, Float.class));
        location.setAltitude(input.get(Key.ELEVATION, Double.class));

        Location filtered = kalmanFilterWrapper.applyKalmanFilter(location);

        // Start and end are both set to the filtered fix time, so each output covers a single
        // instant.
        callback.onProcess(asEvent(input,
                "interval.start", String.valueOf(filtered.getTime()),
                "interval.end", String.valueOf(filtered.getTime()),
                Key.LATITUDE, String.valueOf(filtered.getLatitude()),
                Key.LONGITUDE, String.valueOf(filtered.getLongitude()),
                Key.HORIZONTAL_ACCURACY, String.valueOf(filtered.getAccuracy()),
                Key._BEARING, String.valueOf(filtered.getBearing()),
                Key.ELEVATION, String.valueOf(filtered.getAltitude())));
    }

    @Override
    protected void onReset() {
        location = null;
        kalmanFilterWrapper = null;
    }

}
