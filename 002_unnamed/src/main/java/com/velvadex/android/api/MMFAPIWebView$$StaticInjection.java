/*
 * Dagger static injection for MMFAPIWebView: attach() asks the Linker for the AppConfig and
 * CustomUrlBuilder bindings, keyed by class name, and inject() then copies their instances into
 * that class's static fields. attach() must run before inject(), since inject() reads the bindings
 * it stores.
 */
package com.velvadex.android.api;

import com.velvadex.android.config.AppConfig;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.StaticInjection;

public final class MMFAPIWebView$$StaticInjection extends StaticInjection {
  private Binding<AppConfig> appConfig;
  private Binding<CustomUrlBuilder> customUrlBuilder;

  @Override public void attach(Linker linker) {
    appConfig = (Binding<AppConfig>) linker.requestBinding("com.velvadex.android.config.AppConfig", MMFAPIWebView.class, getClass().getClassLoader());
    customUrlBuilder = (Binding<CustomUrlBuilder>) linker.requestBinding("com.velvadex.android.api.CustomUrlBuilder", MMFAPIWebView.class, getClass().getClassLoader());
  }

  @Override public void inject() {
    MMFAPIWebView.appConfig = appConfig.get();
    MMFAPIWebView.customUrlBuilder = customUrlBuilder.get();
  }
}
