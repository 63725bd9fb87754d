/*
 * Injects the three fields of an existing RequestHeadersHttpInterceptor. create captures one
 * provider per field, and injectMembers draws a value from each and passes it to the matching
 * static setter. The setters are public and static, so the factory reuses them without holding a
 * member injector, and they write the package-private fields directly.
 */
package com.velvadex.android.common;

import android.content.Context;

import com.velvadex.android.auth.ClientId;
import com.velvadex.android.config.AppConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RequestHeadersHttpInterceptor_MembersInjector implements MembersInjector<RequestHeadersHttpInterceptor> {
  private final Provider contextProvider;

  private final Provider appConfigProvider;

  private final Provider clientIdProvider;

  private RequestHeadersHttpInterceptor_MembersInjector(
      Provider contextProvider,
      Provider appConfigProvider,
      Provider clientIdProvider) {
    this.contextProvider = contextProvider;
    this.appConfigProvider = appConfigProvider;
    this.clientIdProvider = clientIdProvider;
  }

  public static MembersInjector<RequestHeadersHttpInterceptor> create(
      Provider contextProvider,
      Provider appConfigProvider,
      Provider clientIdProvider) {
    return new RequestHeadersHttpInterceptor_MembersInjector(
        contextProvider,
        appConfigProvider,
        clientIdProvider);
  }

  @Override
  public void injectMembers(RequestHeadersHttpInterceptor instance) {
    // Each call queries every provider anew and overwrites what was there; because the providers
    // are raw, a wrong type fails here with ClassCastException.
    injectContext(instance, (Context) contextProvider.get());
    injectAppConfig(instance, (AppConfig) appConfigProvider.get());
    injectClientId(instance, (ClientId) clientIdProvider.get());
  }

  // Plain assignment, so a null argument is stored as is.
  public static void injectContext(RequestHeadersHttpInterceptor instance, Context context) {
    instance.context = context;
  }

  public static void injectAppConfig(RequestHeadersHttpInterceptor instance, AppConfig appConfig) {
    instance.appConfig = appConfig;
  }

  public static void injectClientId(RequestHeadersHttpInterceptor instance, ClientId clientId) {
    instance.clientId = clientId;
  }
}
