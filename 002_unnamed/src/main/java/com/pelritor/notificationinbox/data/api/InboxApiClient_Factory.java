/*
 * Builds InboxApiClient objects for Dagger from a RetrofitClient and an InboxEnvironment. create
 * stores the two providers, and each get call reads both, in that order, and constructs a new
 * client through newInstance.
 */
package com.pelritor.notificationinbox.data.api;

import dagger.internal.Factory;
import unnamed.InboxEnvironment;
import javax.inject.Provider;
import unnamed.RetrofitClient;

public final class InboxApiClient_Factory implements Factory<InboxApiClient> {
  private final Provider<RetrofitClient> retrofitClientProvider;

  private final Provider<InboxEnvironment> environmentProvider;

  private InboxApiClient_Factory(Provider<RetrofitClient> retrofitClientProvider,
      Provider<InboxEnvironment> environmentProvider) {
    this.retrofitClientProvider = retrofitClientProvider;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public InboxApiClient get() {
    // Nothing is cached, so two get calls yield two clients; they share the Retrofit client and
    // environment only if those providers return the same objects.
    return newInstance(retrofitClientProvider.get(), environmentProvider.get());
  }

  public static InboxApiClient_Factory create(Provider<RetrofitClient> retrofitClientProvider,
      Provider<InboxEnvironment> environmentProvider) {
    return new InboxApiClient_Factory(retrofitClientProvider, environmentProvider);
  }

  public static InboxApiClient newInstance(RetrofitClient retrofitClient,
      InboxEnvironment environment) {
    return new InboxApiClient(retrofitClient, environment);
  }
}
