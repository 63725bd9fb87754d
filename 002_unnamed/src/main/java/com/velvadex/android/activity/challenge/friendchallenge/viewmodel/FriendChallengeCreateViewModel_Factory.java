package com.velvadex.android.activity.challenge.friendchallenge.viewmodel;

import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.config.BaseApplication;
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper;

import unnamed.DispatcherProvider;
import unnamed.Factory;
import unnamed.Provider2;

/**
 * Builds FriendChallengeCreateViewModel from four providers.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FriendChallengeCreateViewModel_Factory implements Factory {
  private final Provider2 applicationProvider;

  private final Provider2 analyticsManagerProvider;

  private final Provider2 activityTypeHelperProvider;

  private final Provider2 dispatcherProvider;

  private FriendChallengeCreateViewModel_Factory(Provider2 applicationProvider,
      Provider2 analyticsManagerProvider,
      Provider2 activityTypeHelperProvider,
      Provider2 dispatcherProvider) {
    this.applicationProvider = applicationProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.activityTypeHelperProvider = activityTypeHelperProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public FriendChallengeCreateViewModel get() {
    return newInstance((BaseApplication) applicationProvider.get(), (AnalyticsManager) analyticsManagerProvider.get(), (ActivityTypeManagerHelper) activityTypeHelperProvider.get(), (DispatcherProvider) dispatcherProvider.get());
  }

  // Provider arguments are positional: application, analytics, activity type helper, dispatcher.
  // Swapping any of them only fails at the casts in get().
  public static FriendChallengeCreateViewModel_Factory create(
      Provider2 applicationProvider,
      Provider2 analyticsManagerProvider,
      Provider2 activityTypeHelperProvider,
      Provider2 dispatcherProvider) {
    return new FriendChallengeCreateViewModel_Factory(applicationProvider, analyticsManagerProvider, activityTypeHelperProvider, dispatcherProvider);
  }

  // Direct construction that skips the providers.
  public static FriendChallengeCreateViewModel newInstance(BaseApplication application,
      AnalyticsManager analyticsManager, ActivityTypeManagerHelper activityTypeHelper,
      DispatcherProvider dispatcherProvider) {
    return new FriendChallengeCreateViewModel(application, analyticsManager, activityTypeHelper, dispatcherProvider);
  }
}
