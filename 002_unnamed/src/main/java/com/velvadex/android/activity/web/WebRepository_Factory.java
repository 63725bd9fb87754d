/*
 * Builds WebRepository objects from four providers held in constructor order: dispatcher, device
 * manager wrapper, pending workout manager and user settings helper. Each get() asks every
 * provider for a value at that moment and casts it to the type the WebRepository constructor
 * expects, then passes it through newInstance, so nothing is cached between calls. create is the
 * only way to build the factory, because the constructor is private.
 */
package com.velvadex.android.activity.web;

import com.velvadex.android.dal.workouts.pending.PendingWorkoutManager;
import com.velvadex.android.device.DeviceManagerWrapper;
import com.velvadex.android.user.UserSettingsHelper;

import unnamed.DispatcherProvider;
import unnamed.Factory;
import unnamed.Provider2;

public final class WebRepository_Factory implements Factory {
  private final Provider2 dispatcherProvider;

  private final Provider2 deviceManagerWrapperProvider;

  private final Provider2 pendingWorkoutManagerProvider;

  private final Provider2 userSettingsHelperProvider;

  private WebRepository_Factory(Provider2 dispatcherProvider,
      Provider2 deviceManagerWrapperProvider,
      Provider2 pendingWorkoutManagerProvider,
      Provider2 userSettingsHelperProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.deviceManagerWrapperProvider = deviceManagerWrapperProvider;
    this.pendingWorkoutManagerProvider = pendingWorkoutManagerProvider;
    this.userSettingsHelperProvider = userSettingsHelperProvider;
  }

  public static WebRepository_Factory create(
      Provider2 dispatcherProvider,
      Provider2 deviceManagerWrapperProvider,
      Provider2 pendingWorkoutManagerProvider,
      Provider2 userSettingsHelperProvider) {
    return new WebRepository_Factory(dispatcherProvider, deviceManagerWrapperProvider, pendingWorkoutManagerProvider, userSettingsHelperProvider);
  }

  public static WebRepository newInstance(DispatcherProvider dispatcherProvider,
      DeviceManagerWrapper deviceManagerWrapper, PendingWorkoutManager pendingWorkoutManager,
      UserSettingsHelper userSettingsHelper) {
    return new WebRepository(dispatcherProvider, deviceManagerWrapper, pendingWorkoutManager, userSettingsHelper);
  }

  @Override
  public WebRepository get() {
    // The providers are untyped, so a provider that returns the wrong type fails here with
    // ClassCastException, not when the factory is created.
    return newInstance((DispatcherProvider) dispatcherProvider.get(), (DeviceManagerWrapper) deviceManagerWrapperProvider.get(), (PendingWorkoutManager) pendingWorkoutManagerProvider.get(), (UserSettingsHelper) userSettingsHelperProvider.get());
  }
}
