/*
 * Builds PremiumStatusWorker instances. Each worker gets the Context and WorkerParameters for one
 * run, plus a PremiumStatusProcess and a UserManager2 taken from javax.inject.Provider fields that
 * create() fills. get() resolves the two providers when a worker is needed and delegates to
 * newInstance(), which forwards every argument to the worker constructor without change.
 */
package com.velvadex.android.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.velvadex.android.premium.PremiumStatusProcess;

import javax.inject.Provider;
import unnamed.UserManager2;

public final class PremiumStatusWorker_Factory {
  private final Provider<PremiumStatusProcess> premiumStatusProcessProvider;

  private final Provider<UserManager2> userManagerProvider;

  private PremiumStatusWorker_Factory(
      Provider<PremiumStatusProcess> premiumStatusProcessProvider,
      Provider<UserManager2> userManagerProvider) {
    this.premiumStatusProcessProvider = premiumStatusProcessProvider;
    this.userManagerProvider = userManagerProvider;
  }

  public static PremiumStatusWorker_Factory create(
      Provider<PremiumStatusProcess> premiumStatusProcessProvider,
      Provider<UserManager2> userManagerProvider) {
    return new PremiumStatusWorker_Factory(premiumStatusProcessProvider, userManagerProvider);
  }

  /**
   * The context is passed through exactly as received; this factory does not check whether it is
   * the application context that the parameter name suggests.
   */
  public static PremiumStatusWorker newInstance(Context applicationContext, WorkerParameters params,
      PremiumStatusProcess premiumStatusProcess, UserManager2 userManager) {
    return new PremiumStatusWorker(applicationContext, params, premiumStatusProcess, userManager);
  }

  /**
   * The process comes before the user manager, which matches the order of the worker constructor's
   * parameters.
   */
  public PremiumStatusWorker get(Context applicationContext, WorkerParameters params) {
    return newInstance(applicationContext, params, premiumStatusProcessProvider.get(), userManagerProvider.get());
  }
}
