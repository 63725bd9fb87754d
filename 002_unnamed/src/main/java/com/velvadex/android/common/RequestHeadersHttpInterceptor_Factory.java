package com.velvadex.android.common;

import android.content.Context;

import com.velvadex.android.auth.ClientId;
import com.velvadex.android.config.AppConfig;

import unnamed.Factory;
import unnamed.Provider2;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RequestHeadersHttpInterceptor_Factory implements Factory {
  private final Provider2 contextProvider;

  private final Provider2 appConfigProvider;

  private final Provider2 clientIdProvider;

  private RequestHeadersHttpInterceptor_Factory(
      Provider2 contextProvider,
      Provider2 appConfigProvider,
      Provider2 clientIdProvider) {
    this.contextProvider = contextProvider;
    this.appConfigProvider = appConfigProvider;
    this.clientIdProvider = clientIdProvider;
  }

  // The fields are set right after construction, so intercept() must not run on an instance built
  // through newInstance() alone.
  @Override
  public RequestHeadersHttpInterceptor get() {
    RequestHeadersHttpInterceptor instance = newInstance();
    RequestHeadersHttpInterceptor_MembersInjector.injectContext(instance, (Context) contextProvider.get());
    RequestHeadersHttpInterceptor_MembersInjector.injectAppConfig(instance, (AppConfig) appConfigProvider.get());
    RequestHeadersHttpInterceptor_MembersInjector.injectClientId(instance, (ClientId) clientIdProvider.get());
    return instance;
  }

  public static RequestHeadersHttpInterceptor_Factory create(
      Provider2 contextProvider,
      Provider2 appConfigProvider,
      Provider2 clientIdProvider) {
    return new RequestHeadersHttpInterceptor_Factory(
        contextProvider,
        appConfigProvider,
        clientIdProvider);
  }

  public static RequestHeadersHttpInterceptor newInstance() {
    return new RequestHeadersHttpInterceptor();
  }
}
