/*
 * Builds NavigationActivityTracker objects for dependency injection from one
 * AppNavigationController provider. That provider is read once per get call and passed to the
 * tracker's constructor.
 */
package com.velvadex.android.navigation;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NavigationActivityTracker_Factory implements Factory {
  private final Provider appNavigationControllerProvider;

  private NavigationActivityTracker_Factory(
      Provider appNavigationControllerProvider) {
    this.appNavigationControllerProvider = appNavigationControllerProvider;
  }

  @Override
  public NavigationActivityTracker get() {
    // A new tracker is built on every call, wrapping whatever controller the provider returns at
    // that moment. A value of the wrong type fails here with a ClassCastException.
    return newInstance((AppNavigationController) appNavigationControllerProvider.get());
  }

  public static NavigationActivityTracker_Factory create(
      Provider appNavigationControllerProvider) {
    return new NavigationActivityTracker_Factory(appNavigationControllerProvider);
  }

  public static NavigationActivityTracker newInstance(
      AppNavigationController appNavigationController) {
    return new NavigationActivityTracker(appNavigationController);
  }
}
