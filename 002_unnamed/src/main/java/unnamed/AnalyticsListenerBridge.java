/*
 * Stores the given listener, then registers a forwarder built around this bridge with the
 * measurement SDK, so SDK events reach the listener through the bridge.
 */
package unnamed;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

public final class AnalyticsListenerBridge {
    public final AnalyticsListener listener;

    public AnalyticsListenerBridge(AppMeasurementSdk appMeasurementSdk, AnalyticsListener analyticsListener) {
        this.listener = analyticsListener;
        appMeasurementSdk.registerOnMeasurementEventListener(new AnalyticsEventForwarder(this));
    }
}
