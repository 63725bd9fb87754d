/*
 * Declares the hook a component implements to inject a WearRemoteService.
 */
package com.velvadex.android.remote.wear;

public interface WearRemoteService_GeneratedInjector {
  void injectWearRemoteService(WearRemoteService wearRemoteService);
}
