/*
 * Builds GymWorkoutsActivityListWorker instances from the per-run Context and WorkerParameters
 * plus a FitnessSessionServiceSdk. The SDK comes from a Provider2 stored by create(), and it is
 * fetched again on every get() call.
 */
package com.velvadex.android.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import unnamed.FitnessSessionServiceSdk;
import unnamed.Provider2;

public final class GymWorkoutsActivityListWorker_Factory {
  /**
   * This is the only dependency the factory holds. The provider is not called until a worker is
   * requested.
   */
  private final Provider2<FitnessSessionServiceSdk> fitnessSessionServiceSdkProvider;

  private GymWorkoutsActivityListWorker_Factory(
      Provider2<FitnessSessionServiceSdk> fitnessSessionServiceSdkProvider) {
    this.fitnessSessionServiceSdkProvider = fitnessSessionServiceSdkProvider;
  }

  public static GymWorkoutsActivityListWorker_Factory create(
      Provider2<FitnessSessionServiceSdk> fitnessSessionServiceSdkProvider) {
    return new GymWorkoutsActivityListWorker_Factory(fitnessSessionServiceSdkProvider);
  }

  public static GymWorkoutsActivityListWorker newInstance(Context context, WorkerParameters params,
      FitnessSessionServiceSdk fitnessSessionServiceSdk) {
    return new GymWorkoutsActivityListWorker(context, params, fitnessSessionServiceSdk);
  }

  /**
   * The SDK is obtained at the moment each worker is built, not when the factory is created.
   */
  public GymWorkoutsActivityListWorker get(Context context, WorkerParameters params) {
    return newInstance(context, params, fitnessSessionServiceSdkProvider.get());
  }
}
