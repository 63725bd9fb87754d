/*
 * Builds RequestHeadersHttpInterceptor objects through field injection: get calls the no-argument
 * constructor via newInstance, then sets context, app config and client ID through the static
 * setters of RequestHeadersHttpInterceptor_MembersInjector. Each get returns a new, fully injected
 * interceptor.
 */
package com.velvadex.android.common;

import android.content.Context;

import com.velvadex.android.auth.ClientId;
import com.velvadex.android.config.AppConfig;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RequestHeadersHttpInterceptor_Factory implements Factory {
  private final Provider contextProvider;

  private final Provider appConfigProvider;

  private final Provider clientIdProvider;

  private RequestHeadersHttpInterceptor_Factory(
      Provider contextProvider,
      Provider appConfigProvider,
      Provider clientIdProvider) {
    this.contextProvider = contextProvider;
    this.appConfigProvider = appConfigProvider;
    this.clientIdProvider = clientIdProvider;
  }

  @Override
  public RequestHeadersHttpInterceptor get() {
    // All three fields must be filled before the instance is returned, since intercept and its
    // helpers dereference them without null checks.
    RequestHeadersHttpInterceptor instance = newInstance();
    RequestHeadersHttpInterceptor_MembersInjector.injectContext(instance, (Context) contextProvider.get());
    RequestHeadersHttpInterceptor_MembersInjector.injectAppConfig(instance, (AppConfig) appConfigProvider.get());
    RequestHeadersHttpInterceptor_MembersInjector.injectClientId(instance, (ClientId) clientIdProvider.get());
    return instance;
  }

  public static RequestHeadersHttpInterceptor_Factory create(
      Provider contextProvider,
      Provider appConfigProvider,
      Provider clientIdProvider) {
    return new RequestHeadersHttpInterceptor_Factory(
        contextProvider,
        appConfigProvider,
        clientIdProvider);
  }

  // Returns a bare instance whose injected fields are null; callers must fill them before it
  // handles a request.
  public static RequestHeadersHttpInterceptor newInstance() {
    return new RequestHeadersHttpInterceptor();
  }
}
