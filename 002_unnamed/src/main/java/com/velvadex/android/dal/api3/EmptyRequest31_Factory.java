package com.velvadex.android.dal.api3;

import com.velvadex.android.auth.AuthenticationManager;
import com.velvadex.android.dal.ServerRequest_MembersInjector;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * A {@link Factory} for generating
 * {@link EmptyRequest31}.
 */
public final class EmptyRequest31_Factory implements Factory {
  /**
   * The {@link Provider} for the AuthenticationManager.
   */
  private final Provider authManagerProvider;

  /**
   * The {@link Provider} for the OkHttpClient.
   */
  private final Provider okHttpClientProvider;

  /**
   * Initializes {@link #authManagerProvider}, and {@link #okHttpClientProvider}.
   *
   * @param authManagerProviderParam     the {@link Provider} for the AuthenticationManager.
   * @param okHttpClientProviderParam     the {@link Provider} for the OkHttpClient.
   */
  private EmptyRequest31_Factory(Provider authManagerProviderParam, Provider okHttpClientProviderParam) {
    authManagerProvider = authManagerProviderParam;
    okHttpClientProvider = okHttpClientProviderParam;
  }

  /**
   * Gets a factory for {@link EmptyRequest31} using the
   * provided parameters.
   *
   * @param authManagerProvider     the {@link Provider} for the AuthenticationManager.
   * @param okHttpClientProvider     the {@link Provider} for the OkHttpClient.
   */
  public static EmptyRequest31_Factory create(Provider authManagerProvider, Provider okHttpClientProvider) {
    return new EmptyRequest31_Factory(authManagerProvider, okHttpClientProvider);
  }

  /**
   * Creates a new {@link EmptyRequest31}.
   */
  public static EmptyRequest31 newInstance() {
    return new EmptyRequest31();
  }

  @Override
  public EmptyRequest31 get() {
    // The constructor takes nothing, so the inherited fields stay null until the two injections
    // below run.
    EmptyRequest31 instance = newInstance();
    // Uses the ServerRequest helpers because the injected fields are declared on the base class.
    ServerRequest_MembersInjector.injectAuthManager(instance, (AuthenticationManager)this.authManagerProvider.get());
    ServerRequest_MembersInjector.injectOkHttpClient(instance, (OkHttpClient)this.okHttpClientProvider.get());
    // Returned only after both fields are set, so callers never see a half-injected request.
    return instance;
  }
}
