/*
 * Builds PermissionsManager objects through constructor injection. create stores four providers,
 * and each get call draws one value from every provider and passes them in a fixed order to
 * newInstance, which calls the constructor. Nothing is cached here, so each get returns a new
 * manager, though its dependencies may be shared if the providers share them.
 */
package com.velvadex.android.common;

import android.content.Context;

import com.velvadex.android.sensor.gps.LocationPreferences;

import unnamed.DispatcherProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PermissionsManager_Factory implements Factory {
  private final Provider contextProvider;

  private final Provider locationPreferencesProvider;

  private final Provider permissionPrefsProvider;

  private final Provider dispatcherProvider;

  private PermissionsManager_Factory(
      Provider contextProvider,
      Provider locationPreferencesProvider,
      Provider permissionPrefsProvider,
      Provider dispatcherProvider) {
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
      Provider contextProvider,
      Provider locationPreferencesProvider,
      Provider permissionPrefsProvider,
      Provider dispatcherProvider) {
    return new PermissionsManager_Factory(
        contextProvider,
        locationPreferencesProvider,
        permissionPrefsProvider,
        dispatcherProvider);
  }

  // Takes already resolved values, so code that holds all four dependencies can build a manager
  // without any providers.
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
