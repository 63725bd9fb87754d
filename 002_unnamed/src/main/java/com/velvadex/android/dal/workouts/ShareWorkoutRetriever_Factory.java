/*
 * Creates ShareWorkoutRetriever instances in two steps. The constructor receives the dispatcher,
 * and then the members injector's static setters fill the API helper field and the request
 * provider field. create is the static entry point that wraps the three providers.
 */
package com.velvadex.android.dal.workouts;

import com.velvadex.android.common.LegacyApiHelper;
import com.velvadex.core.coroutines.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShareWorkoutRetriever_Factory implements Factory<ShareWorkoutRetriever> {
  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<LegacyApiHelper> legacyApiHelperProvider;

  private final Provider<ShareWorkoutRetriever.ShareWorkoutRequest> shareWorkoutRequestProvider;

  public ShareWorkoutRetriever_Factory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<LegacyApiHelper> legacyApiHelperProvider,
      Provider<ShareWorkoutRetriever.ShareWorkoutRequest> shareWorkoutRequestProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.legacyApiHelperProvider = legacyApiHelperProvider;
    this.shareWorkoutRequestProvider = shareWorkoutRequestProvider;
  }

  @Override
  public ShareWorkoutRetriever get() {
    // Field injection follows construction, so the retriever's constructor cannot use either
    // injected field.
    ShareWorkoutRetriever instance = newInstance(dispatcherProvider.get());
    ShareWorkoutRetriever_MembersInjector.injectLegacyApiHelper(instance, legacyApiHelperProvider.get());
    // The provider itself is stored, not a resolved request, so the retriever can obtain a fresh
    // request for each share.
    ShareWorkoutRetriever_MembersInjector.injectShareWorkoutRequestProvider(instance, shareWorkoutRequestProvider);
    return instance;
  }

  public static ShareWorkoutRetriever_Factory create(Provider<DispatcherProvider> dispatcherProvider,
      Provider<LegacyApiHelper> legacyApiHelperProvider,
      Provider<ShareWorkoutRetriever.ShareWorkoutRequest> shareWorkoutRequestProvider) {
    return new ShareWorkoutRetriever_Factory(dispatcherProvider, legacyApiHelperProvider, shareWorkoutRequestProvider);
  }

  /**
   * Only constructor injection happens here; both injected fields stay null until set.
   */
  public static ShareWorkoutRetriever newInstance(DispatcherProvider dispatcher) {
    return new ShareWorkoutRetriever(dispatcher);
  }
}
