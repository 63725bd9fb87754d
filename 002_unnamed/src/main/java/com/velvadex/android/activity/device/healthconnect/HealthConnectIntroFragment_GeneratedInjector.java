package com.velvadex.android.activity.device.healthconnect;

/**
 * Entry point through which a HealthConnectIntroFragment gets its fields injected.
 */
public interface HealthConnectIntroFragment_GeneratedInjector {
  void injectHealthConnectIntroFragment(HealthConnectIntroFragment healthConnectIntroFragment);
}
