package com.velvadex.android.dal;

import com.velvadex.android.auth.AuthenticationManager;

import dagger.MembersInjector;

import okhttp3.OkHttpClient;

import javax.inject.Provider;

/**
 * A {@link MembersInjector} for the {@link ServerRequest}.
 */
public final class ServerRequest_MembersInjector<DATA> implements MembersInjector<ServerRequest> {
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
  private ServerRequest_MembersInjector(Provider authManagerProviderParam, Provider okHttpClientProviderParam) {
    authManagerProvider = authManagerProviderParam;
    okHttpClientProvider = okHttpClientProviderParam;
  }

  /**
   * Creates a {@link MembersInjector} for the {@link ServerRequest}.
   *
   * @param authManagerProviderParam     the {@link Provider} for the AuthenticationManager.
   * @param okHttpClientProviderParam     the {@link Provider} for the OkHttpClient.
   */
  public static <DATA> MembersInjector<ServerRequest> create(Provider authManagerProviderParam, Provider okHttpClientProviderParam) {
    // DATA is never used; any type argument yields the same injector.
    return new ServerRequest_MembersInjector<>(authManagerProviderParam, okHttpClientProviderParam);
  }

  /**
   * Injects the AuthManager into the {@link ServerRequest}.
   *
   * @param instance     the {@link ServerRequest} to inject into.
   * @param authManagerParam     the {@link AuthenticationManager}.
   */
  public static <DATA> void injectAuthManager(ServerRequest instance, AuthenticationManager authManagerParam) {
    // Static helpers let subclasses' factories and injectors set these inherited fields without
    // their own copies of this logic.
    instance.authManager = authManagerParam;
  }

  /**
   * Injects the OkHttpClient into the {@link ServerRequest}.
   *
   * @param instance     the {@link ServerRequest} to inject into.
   * @param okHttpClientParam     the {@link OkHttpClient}.
   */
  public static <DATA> void injectOkHttpClient(ServerRequest instance, OkHttpClient okHttpClientParam) {
    // Writes the package-private field directly, so the injector must stay in the same package as
    // ServerRequest.
    instance.okHttpClient = okHttpClientParam;
  }

  @Override
  public void injectMembers(ServerRequest instance) {
    // Each injection asks the provider again, so whether instances are shared depends on provider
    // scoping.
    injectAuthManager(instance, (AuthenticationManager)this.authManagerProvider.get());
    injectOkHttpClient(instance, (OkHttpClient)this.okHttpClientProvider.get());
  }
}
