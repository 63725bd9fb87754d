/*
 * Keeps a handler and an initially empty entry set, and on construction registers a
 * MeasurementEventForwarder wrapping this object as the SDK's measurement event listener.
 */
package unnamed;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

import java.util.HashSet;

public final class AnalyticsEventListenerRegistry {

    public final MeasurementEventHandler handler;

    public final HashSet entries;

    public AnalyticsEventListenerRegistry(AppMeasurementSdk appMeasurementSdk, MeasurementEventHandler handler) {
        this.handler = handler;
        appMeasurementSdk.registerOnMeasurementEventListener(new MeasurementEventForwarder(this));
        this.entries = new HashSet<>();
    }
}
