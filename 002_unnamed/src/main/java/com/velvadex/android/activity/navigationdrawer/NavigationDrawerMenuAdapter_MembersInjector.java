/*
 * Sets the three injected fields of a NavigationDrawerMenuAdapter that already exists.
 * injectMembers asks each stored provider for a value, in the order user manager, profile photo
 * helper, analytics manager, and hands each value to the matching static setter. The factory calls
 * these same static setters directly, so their signatures are shared with it.
 */
package com.velvadex.android.activity.navigationdrawer;

import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.user.UserProfilePhotoHack;

import dagger.MembersInjector;

import javax.inject.Provider;
import unnamed.UserManager2;

public final class NavigationDrawerMenuAdapter_MembersInjector implements MembersInjector<NavigationDrawerMenuAdapter> {
  private final Provider userManagerProvider;

  private final Provider userProfilePhotoHackProvider;

  private final Provider analyticsManagerProvider;

  /**
   * Private, so instances come only from create, which returns them typed as MembersInjector.
   */
  private NavigationDrawerMenuAdapter_MembersInjector(Provider userManagerProvider,
      Provider userProfilePhotoHackProvider,
      Provider analyticsManagerProvider) {
    this.userManagerProvider = userManagerProvider;
    this.userProfilePhotoHackProvider = userProfilePhotoHackProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public void injectMembers(NavigationDrawerMenuAdapter instance) {
    injectUserManager(instance, (UserManager2) userManagerProvider.get());
    injectUserProfilePhotoHack(instance, (UserProfilePhotoHack) userProfilePhotoHackProvider.get());
    injectAnalyticsManager(instance, (AnalyticsManager) analyticsManagerProvider.get());
  }

  public static MembersInjector<NavigationDrawerMenuAdapter> create(
      Provider userManagerProvider,
      Provider userProfilePhotoHackProvider,
      Provider analyticsManagerProvider) {
    return new NavigationDrawerMenuAdapter_MembersInjector(userManagerProvider, userProfilePhotoHackProvider, analyticsManagerProvider);
  }

  /**
   * Writes the package-visible field directly; each setter stores whatever it is given, null
   * included.
   */
  public static void injectUserManager(NavigationDrawerMenuAdapter instance,
      UserManager2 userManager) {
    instance.userManager = userManager;
  }

  public static void injectUserProfilePhotoHack(NavigationDrawerMenuAdapter instance,
      UserProfilePhotoHack userProfilePhotoHack) {
    instance.userProfilePhotoHack = userProfilePhotoHack;
  }

  public static void injectAnalyticsManager(NavigationDrawerMenuAdapter instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
