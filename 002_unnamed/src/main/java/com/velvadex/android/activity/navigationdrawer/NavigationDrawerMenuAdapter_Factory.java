/*
 * Creates NavigationDrawerMenuAdapter instances. create stores three providers, and each get call
 * builds an adapter with the no-argument constructor. It then fills the adapter's user manager,
 * profile photo helper and analytics manager fields through the static setters of
 * NavigationDrawerMenuAdapter_MembersInjector. Those fields stay null between newInstance and the
 * end of get, and calling newInstance alone returns an adapter with none of them set.
 */
package com.velvadex.android.activity.navigationdrawer;

import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.user.UserProfilePhotoHack;

import dagger.internal.Factory;
import javax.inject.Provider;
import unnamed.UserManager2;

public final class NavigationDrawerMenuAdapter_Factory implements Factory {
  /**
   * Raw providers, so the casts in get are the only type check, and a provider of the wrong type
   * fails with ClassCastException there.
   */
  private final Provider userManagerProvider;

  private final Provider userProfilePhotoHackProvider;

  private final Provider analyticsManagerProvider;

  private NavigationDrawerMenuAdapter_Factory(Provider userManagerProvider,
      Provider userProfilePhotoHackProvider,
      Provider analyticsManagerProvider) {
    this.userManagerProvider = userManagerProvider;
    this.userProfilePhotoHackProvider = userProfilePhotoHackProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public NavigationDrawerMenuAdapter get() {
    NavigationDrawerMenuAdapter instance = newInstance();
    NavigationDrawerMenuAdapter_MembersInjector.injectUserManager(instance, (UserManager2) userManagerProvider.get());
    NavigationDrawerMenuAdapter_MembersInjector.injectUserProfilePhotoHack(instance, (UserProfilePhotoHack) userProfilePhotoHackProvider.get());
    NavigationDrawerMenuAdapter_MembersInjector.injectAnalyticsManager(instance, (AnalyticsManager) analyticsManagerProvider.get());
    return instance;
  }

  public static NavigationDrawerMenuAdapter_Factory create(
      Provider userManagerProvider,
      Provider userProfilePhotoHackProvider,
      Provider analyticsManagerProvider) {
    return new NavigationDrawerMenuAdapter_Factory(userManagerProvider, userProfilePhotoHackProvider, analyticsManagerProvider);
  }

  public static NavigationDrawerMenuAdapter newInstance() {
    return new NavigationDrawerMenuAdapter();
  }
}
