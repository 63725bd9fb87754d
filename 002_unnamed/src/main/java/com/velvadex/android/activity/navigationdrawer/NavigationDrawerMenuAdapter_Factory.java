package com.velvadex.android.activity.navigationdrawer;

import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.user.UserProfilePhotoHack;

import unnamed.Factory;
import unnamed.Provider2;
import unnamed.UserManager2;

public final class NavigationDrawerMenuAdapter_Factory implements Factory {
  private final Provider2 userManagerProvider;

  private final Provider2 userProfilePhotoHackProvider;

  private final Provider2 analyticsManagerProvider;

  private NavigationDrawerMenuAdapter_Factory(Provider2 userManagerProvider,
      Provider2 userProfilePhotoHackProvider,
      Provider2 analyticsManagerProvider) {
    this.userManagerProvider = userManagerProvider;
    this.userProfilePhotoHackProvider = userProfilePhotoHackProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public NavigationDrawerMenuAdapter get() {
    // The adapter is built with no arguments, then fields are filled, so they are null until this
    // method returns.
    NavigationDrawerMenuAdapter instance = newInstance();
    NavigationDrawerMenuAdapter_MembersInjector.injectUserManager(instance, (UserManager2) userManagerProvider.get());
    NavigationDrawerMenuAdapter_MembersInjector.injectUserProfilePhotoHack(instance, (UserProfilePhotoHack) userProfilePhotoHackProvider.get());
    NavigationDrawerMenuAdapter_MembersInjector.injectAnalyticsManager(instance, (AnalyticsManager) analyticsManagerProvider.get());
    return instance;
  }

  /**
   * Providers are stored, not called; nothing is resolved until get() runs.
   */
  public static NavigationDrawerMenuAdapter_Factory create(
      Provider2 userManagerProvider,
      Provider2 userProfilePhotoHackProvider,
      Provider2 analyticsManagerProvider) {
    return new NavigationDrawerMenuAdapter_Factory(userManagerProvider, userProfilePhotoHackProvider, analyticsManagerProvider);
  }

  /**
   * Returns an adapter with all injected fields null; the caller must inject them before binding.
   */
  public static NavigationDrawerMenuAdapter newInstance() {
    return new NavigationDrawerMenuAdapter();
  }
}
