/*
 * Names one configuration flag by a short lookup key and a fully qualified name, both fixed
 * strings.
 */
package unnamed;

public final class SessionsCpuCaptureFrequencyFgConfig extends BundleFactory {
    public static SessionsCpuCaptureFrequencyFgConfig instance;

    @Override
    public final String getKey() {
        return "sessions_cpu_capture_frequency_fg_ms";
    }

    @Override
    public final String getFullName() {
        return "com.google.firebase.perf.SessionsCpuCaptureFrequencyForegroundMs";
    }
}
