package com.velvadex.android.activity.device.connectionweb;

/**
 * Entry point through which a ConnectWebFragment gets its fields injected.
 */
public interface ConnectWebFragment_GeneratedInjector {
  void injectConnectWebFragment(ConnectWebFragment connectWebFragment);
}
