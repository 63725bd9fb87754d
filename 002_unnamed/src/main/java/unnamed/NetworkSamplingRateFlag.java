/*
 * Flag whose key names Firebase Performance's network request sampling rate.
 */
package unnamed;

public final class NetworkSamplingRateFlag extends BundleFactory {
    public static NetworkSamplingRateFlag instance;

    @Override
    public final String getFlagKey() {
        return "com.google.firebase.perf.NetworkRequestSamplingRate";
    }
}
