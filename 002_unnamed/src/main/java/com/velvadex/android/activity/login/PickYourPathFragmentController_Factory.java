/*
 * Creates PickYourPathFragmentController instances: get() builds one through the no-argument
 * constructor and then sets its context, analyticsManager and baseApplication fields from the
 * three providers, so each call yields a new, filled controller.
 */
package com.velvadex.android.activity.login;

import android.content.Context;

import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.config.BaseApplication;

import unnamed.Factory;
import unnamed.Provider2;

public final class PickYourPathFragmentController_Factory implements Factory {
  private final Provider2 contextProvider;

  private final Provider2 analyticsManagerProvider;

  private final Provider2 baseApplicationProvider;

  private PickYourPathFragmentController_Factory(Provider2 contextProvider,
      Provider2 analyticsManagerProvider,
      Provider2 baseApplicationProvider) {
    this.contextProvider = contextProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.baseApplicationProvider = baseApplicationProvider;
  }

  @Override
  public PickYourPathFragmentController get() {
    // Field injection follows construction because the constructor takes no arguments; the fields
    // stay null between these lines.
    PickYourPathFragmentController instance = newInstance();
    PickYourPathFragmentController_MembersInjector.injectContext(instance, (Context) contextProvider.get());
    PickYourPathFragmentController_MembersInjector.injectAnalyticsManager(instance, (AnalyticsManager) analyticsManagerProvider.get());
    PickYourPathFragmentController_MembersInjector.injectBaseApplication(instance, (BaseApplication) baseApplicationProvider.get());
    return instance;
  }

  public static PickYourPathFragmentController_Factory create(Provider2 contextProvider,
      Provider2 analyticsManagerProvider,
      Provider2 baseApplicationProvider) {
    return new PickYourPathFragmentController_Factory(contextProvider, analyticsManagerProvider, baseApplicationProvider);
  }

  /**
   * Returns a bare controller whose injected fields are all null; its listeners need context and
   * analyticsManager set before any click.
   */
  public static PickYourPathFragmentController newInstance() {
    return new PickYourPathFragmentController();
  }
}
