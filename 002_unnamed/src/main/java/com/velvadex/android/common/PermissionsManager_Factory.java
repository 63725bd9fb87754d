package com.velvadex.android.common;

import android.content.Context;

import com.velvadex.android.sensor.gps.LocationPreferences;

import unnamed.DispatcherProvider;
import unnamed.Factory;
import unnamed.Provider2;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PermissionsManager_Factory implements Factory {
  private final Provider2 contextProvider;

  private final Provider2 locationPreferencesProvider;

  private final Provider2 permissionPrefsProvider;

  private final Provider2 dispatcherProvider;

  private PermissionsManager_Factory(
      Provider2 contextProvider,
      Provider2 locationPreferencesProvider,
      Provider2 permissionPrefsProvider,
      Provider2 dispatcherProvider) {
    this.contextProvider = contextProvider;
    this.locationPreferencesProvider = locationPreferencesProvider;
    this.permissionPrefsProvider = permissionPrefsProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public PermissionsManager get() {
    return newInstance(
        (Context) contextProvider.get(),
        (LocationPreferences) locationPreferencesProvider.get(),
        (PermissionPrefs) permissionPrefsProvider.get(),
        (DispatcherProvider) dispatcherProvider.get());
  }

  public static PermissionsManager_Factory create(
      Provider2 contextProvider,
      Provider2 locationPreferencesProvider,
      Provider2 permissionPrefsProvider,
      Provider2 dispatcherProvider) {
    return new PermissionsManager_Factory(
        contextProvider,
        locationPreferencesProvider,
        permissionPrefsProvider,
        dispatcherProvider);
  }

  // Argument order must match the PermissionsManager constructor, which takes the same four values
  // in the same order.
  public static PermissionsManager newInstance(
      Context context,
      LocationPreferences locationPreferences,
      PermissionPrefs permissionPrefs,
      DispatcherProvider dispatcherProvider) {
    return new PermissionsManager(
        context,
        locationPreferences,
        permissionPrefs,
        dispatcherProvider);
  }
}
