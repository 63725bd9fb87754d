package com.velvadex.android.dal.api3;

import com.velvadex.android.auth.AuthenticationManager;
import com.velvadex.android.dal.ServerRequest_MembersInjector;

import dagger.MembersInjector;

import okhttp3.OkHttpClient;

import unnamed.Provider2;

/**
 * A {@link MembersInjector} for the {@link EmptyRequest31}.
 */
public final class EmptyRequest31_MembersInjector implements MembersInjector<EmptyRequest31> {
  /**
   * The {@link Provider2} for the AuthenticationManager.
   */
  private final Provider2 authManagerProvider;

  /**
   * The {@link Provider2} for the OkHttpClient.
   */
  private final Provider2 okHttpClientProvider;

  /**
   * Initializes {@link #authManagerProvider}, and {@link #okHttpClientProvider}.
   *
   * @param authManagerProviderParam     the {@link Provider2} for the AuthenticationManager.
   * @param okHttpClientProviderParam     the {@link Provider2} for the OkHttpClient.
   */
  private EmptyRequest31_MembersInjector(Provider2 authManagerProviderParam, Provider2 okHttpClientProviderParam) {
    // Providers are held unresolved; each injectMembers call asks them again.
    authManagerProvider = authManagerProviderParam;
    okHttpClientProvider = okHttpClientProviderParam;
  }

  /**
   * Creates a {@link MembersInjector} for the {@link EmptyRequest31}.
   *
   * @param authManagerProviderParam     the {@link Provider2} for the AuthenticationManager.
   * @param okHttpClientProviderParam     the {@link Provider2} for the OkHttpClient.
   */
  public static MembersInjector<EmptyRequest31> create(Provider2 authManagerProviderParam, Provider2 okHttpClientProviderParam) {
    return new EmptyRequest31_MembersInjector(authManagerProviderParam, okHttpClientProviderParam);
  }

  @Override
  public void injectMembers(EmptyRequest31 instance) {
    // Delegates to the base-class helpers since EmptyRequest31 declares no injected fields of its
    // own.
    ServerRequest_MembersInjector.injectAuthManager(instance, (AuthenticationManager)this.authManagerProvider.get());
    // Fills fields on an already constructed instance, for objects not created through
    // EmptyRequest31_Factory.
    ServerRequest_MembersInjector.injectOkHttpClient(instance, (OkHttpClient)this.okHttpClientProvider.get());
  }
}
