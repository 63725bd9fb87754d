/*
 * Gives the BundleFactory base both the full and the short key names for the flag that sets the
 * background session CPU capture frequency in milliseconds.
 */
package unnamed;

public final class CpuCaptureBackgroundFrequencyFlag extends BundleFactory {
  public static CpuCaptureBackgroundFrequencyFlag instance;

  @Override
  public final String getFullName() {
    return "com.google.firebase.perf.SessionsCpuCaptureFrequencyBackgroundMs";
  }

  @Override
  public final String getKeyName() {
    return "sessions_cpu_capture_frequency_bg_ms";
  }
}
