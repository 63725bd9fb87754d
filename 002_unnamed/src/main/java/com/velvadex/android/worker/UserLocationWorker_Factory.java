/*
 * Creates UserLocationWorker objects. get combines the per-worker Context and WorkerParameters
 * with a location store and a location manager, both fetched from providers at the moment get
 * runs.
 */
package com.velvadex.android.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.velvadex.android.sensor.gps.LocationManager;
import com.velvadex.android.user.UserLocationStore;

import javax.inject.Provider;

public final class UserLocationWorker_Factory {
  private final Provider userLocationStoreProvider;

  private final Provider locationManagerProvider;

  private UserLocationWorker_Factory(Provider userLocationStoreProvider,
      Provider locationManagerProvider) {
    this.userLocationStoreProvider = userLocationStoreProvider;
    this.locationManagerProvider = locationManagerProvider;
  }

  public static UserLocationWorker_Factory create(
      Provider userLocationStoreProvider,
      Provider locationManagerProvider) {
    return new UserLocationWorker_Factory(userLocationStoreProvider, locationManagerProvider);
  }

  /**
   * newInstance does not use the providers, so a caller can supply both dependencies directly.
   */
  public static UserLocationWorker newInstance(Context appContext, WorkerParameters params,
      UserLocationStore userLocationStore, LocationManager locationManager) {
    return new UserLocationWorker(appContext, params, userLocationStore, locationManager);
  }

  public UserLocationWorker get(Context appContext, WorkerParameters params) {
    // The providers are raw, so a create call with the two providers swapped fails here with a
    // ClassCastException. Every call fetches both dependencies again.
    return newInstance(appContext, params, (UserLocationStore) userLocationStoreProvider.get(), (LocationManager) locationManagerProvider.get());
  }
}
