/*
 * Configuration flag that supplies a device-cache key and a metadata key for the foreground memory
 * capture frequency; instance is a static slot for a shared copy.
 */
package unnamed;

public final class SessionsMemoryCaptureFrequencyForegroundMsFlag extends BundleFactory {
  public static SessionsMemoryCaptureFrequencyForegroundMsFlag instance;

  @Override
  public final String getDeviceCacheFlag() {
    return "com.google.firebase.perf.SessionsMemoryCaptureFrequencyForegroundMs";
  }

  @Override
  public final String getMetadataFlag() {
    return "sessions_memory_capture_frequency_fg_ms";
  }
}
