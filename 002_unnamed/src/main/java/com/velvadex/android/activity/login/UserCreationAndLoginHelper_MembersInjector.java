/*
 * Sets three fields on an existing UserCreationAndLoginHelper. The constructor or create stores
 * one provider per field. Each injectMembers call then takes a value from each provider and passes
 * it to the matching static setter. Other generated code can call these setters one field at a
 * time.
 */
package com.velvadex.android.activity.login;

import android.content.Context;

import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.config.AppConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills UserCreationAndLoginHelper's package-private @Inject fields (the fragment's context, analytics, app config), in
 * Dagger's generated form, for the graph, which sits in another package.
 */
public final class UserCreationAndLoginHelper_MembersInjector implements MembersInjector<UserCreationAndLoginHelper> {
  /**
   * Queried on each injectMembers call rather than at construction, so the provider's scope
   * decides whether each value is new or shared.
   */
  private final Provider<Context> appContextProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  private final Provider<AppConfig> appConfigProvider;

  public UserCreationAndLoginHelper_MembersInjector(Provider<Context> appContextProvider,
      Provider<AnalyticsManager> analyticsProvider, Provider<AppConfig> appConfigProvider) {
    this.appContextProvider = appContextProvider;
    this.analyticsProvider = analyticsProvider;
    this.appConfigProvider = appConfigProvider;
  }

  public static MembersInjector<UserCreationAndLoginHelper> create(Provider<Context> appContextProvider,
      Provider<AnalyticsManager> analyticsProvider, Provider<AppConfig> appConfigProvider) {
    return new UserCreationAndLoginHelper_MembersInjector(appContextProvider, analyticsProvider, appConfigProvider);
  }

  /**
   * Fields are set in order context, analytics, config. If a provider throws, the later fields
   * stay unset.
   */
  @Override
  public void injectMembers(UserCreationAndLoginHelper instance) {
    injectAppContext(instance, appContextProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectAppConfig(instance, appConfigProvider.get());
  }

  /**
   * Writes the field directly and replaces any earlier value.
   */
  public static void injectAppContext(UserCreationAndLoginHelper instance, Context appContext) {
    instance.appContext = appContext;
  }

  public static void injectAnalytics(UserCreationAndLoginHelper instance, AnalyticsManager analytics) {
    instance.analytics = analytics;
  }

  public static void injectAppConfig(UserCreationAndLoginHelper instance, AppConfig appConfig) {
    instance.appConfig = appConfig;
  }
}
