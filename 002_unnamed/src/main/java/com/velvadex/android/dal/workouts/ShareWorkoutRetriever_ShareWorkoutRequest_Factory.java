/*
 * Builds ShareWorkoutRequest objects. The no-argument constructor runs first, then the auth
 * manager and OkHttp client are assigned through ServerRequest_MembersInjector, because those
 * fields belong to the ServerRequest base class.
 */
package com.velvadex.android.dal.workouts;

import com.velvadex.android.auth.AuthenticationManager;
import com.velvadex.android.dal.ServerRequest_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ShareWorkoutRetriever_ShareWorkoutRequest_Factory implements Factory<ShareWorkoutRetriever.ShareWorkoutRequest> {
  private final Provider<AuthenticationManager> authManagerProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ShareWorkoutRetriever_ShareWorkoutRequest_Factory(
      Provider<AuthenticationManager> authManagerProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.authManagerProvider = authManagerProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public ShareWorkoutRetriever.ShareWorkoutRequest get() {
    // Each get() returns a new request, which matches the retriever taking one request per share
    // call.
    ShareWorkoutRetriever.ShareWorkoutRequest instance = newInstance();
    ServerRequest_MembersInjector.injectAuthManager(instance, authManagerProvider.get());
    ServerRequest_MembersInjector.injectOkHttpClient(instance, okHttpClientProvider.get());
    return instance;
  }

  public static ShareWorkoutRetriever_ShareWorkoutRequest_Factory create(
      Provider<AuthenticationManager> authManagerProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new ShareWorkoutRetriever_ShareWorkoutRequest_Factory(authManagerProvider, okHttpClientProvider);
  }

  /**
   * Only constructs the request; the auth manager and client stay unset unless injected
   * afterwards.
   */
  public static ShareWorkoutRetriever.ShareWorkoutRequest newInstance() {
    return new ShareWorkoutRetriever.ShareWorkoutRequest();
  }
}
