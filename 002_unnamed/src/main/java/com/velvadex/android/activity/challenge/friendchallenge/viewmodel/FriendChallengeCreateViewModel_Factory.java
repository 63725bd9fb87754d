/*
 * Creates FriendChallengeCreateViewModel instances for Dagger from four providers. create wraps
 * the providers, and each get() call pulls one value from every provider and builds a new view
 * model, so how each provider is scoped decides whether dependencies are shared. newInstance takes
 * already-resolved dependencies and skips the providers.
 */
package com.velvadex.android.activity.challenge.friendchallenge.viewmodel;

import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.config.BaseApplication;
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper;

import unnamed.DispatcherProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FriendChallengeCreateViewModel_Factory implements Factory {
  private final Provider applicationProvider;

  private final Provider analyticsManagerProvider;

  private final Provider activityTypeHelperProvider;

  private final Provider dispatcherProvider;

  // Private, so instances come only from create.
  private FriendChallengeCreateViewModel_Factory(Provider applicationProvider,
      Provider analyticsManagerProvider,
      Provider activityTypeHelperProvider,
      Provider dispatcherProvider) {
    this.applicationProvider = applicationProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.activityTypeHelperProvider = activityTypeHelperProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public FriendChallengeCreateViewModel get() {
    // The providers are raw, so each value is cast here, and a provider yielding the wrong type
    // throws ClassCastException. Argument order must match the constructor: application,
    // analytics, activity-type helper, dispatcher.
    return newInstance((BaseApplication) applicationProvider.get(), (AnalyticsManager) analyticsManagerProvider.get(), (ActivityTypeManagerHelper) activityTypeHelperProvider.get(), (DispatcherProvider) dispatcherProvider.get());
  }

  public static FriendChallengeCreateViewModel_Factory create(
      Provider applicationProvider,
      Provider analyticsManagerProvider,
      Provider activityTypeHelperProvider,
      Provider dispatcherProvider) {
    return new FriendChallengeCreateViewModel_Factory(applicationProvider, analyticsManagerProvider, activityTypeHelperProvider, dispatcherProvider);
  }

  // Calls the constructor directly with no provider lookup.
  public static FriendChallengeCreateViewModel newInstance(BaseApplication application,
      AnalyticsManager analyticsManager, ActivityTypeManagerHelper activityTypeHelper,
      DispatcherProvider dispatcherProvider) {
    return new FriendChallengeCreateViewModel(application, analyticsManager, activityTypeHelper, dispatcherProvider);
  }
}
