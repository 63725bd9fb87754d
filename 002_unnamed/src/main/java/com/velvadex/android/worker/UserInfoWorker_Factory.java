/*
 * Builds UserInfoWorker objects. The Context and WorkerParameters given at creation time are
 * combined with five collaborators taken from stored providers. create wraps the providers once.
 * get is then called for each worker: it asks every provider for a value and passes the results to
 * newInstance, which calls the worker constructor with a fixed argument order. The factory keeps
 * no other state, and the only call order it needs is create before get.
 */
package com.velvadex.android.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.velvadex.android.common.PermissionsManager;
import com.velvadex.android.user.UserHeightWeightStorage;
import com.velvadex.android.user.UserPreferredLanguageHelper;

import javax.inject.Provider;
import unnamed.UserIdentitySdk;
import unnamed.UserManager2;

public final class UserInfoWorker_Factory {
  /**
   * The five providers are raw, so create accepts them in any order without a compile error. A
   * provider put in the wrong position shows up only later, as a ClassCastException from the
   * matching cast in get.
   */
  private final Provider userIdentitySdkProvider;

  private final Provider userPreferredLanguageHelperProvider;

  private final Provider permissionsManagerProvider;

  private final Provider userManagerProvider;

  private final Provider userHeightWeightStorageProvider;

  private UserInfoWorker_Factory(Provider userIdentitySdkProvider,
      Provider userPreferredLanguageHelperProvider,
      Provider permissionsManagerProvider,
      Provider userManagerProvider,
      Provider userHeightWeightStorageProvider) {
    this.userIdentitySdkProvider = userIdentitySdkProvider;
    this.userPreferredLanguageHelperProvider = userPreferredLanguageHelperProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.userHeightWeightStorageProvider = userHeightWeightStorageProvider;
  }

  public static UserInfoWorker_Factory create(Provider userIdentitySdkProvider,
      Provider userPreferredLanguageHelperProvider,
      Provider permissionsManagerProvider,
      Provider userManagerProvider,
      Provider userHeightWeightStorageProvider) {
    return new UserInfoWorker_Factory(userIdentitySdkProvider, userPreferredLanguageHelperProvider, permissionsManagerProvider, userManagerProvider, userHeightWeightStorageProvider);
  }

  public static UserInfoWorker newInstance(Context appContext, WorkerParameters params,
      UserIdentitySdk userIdentitySdk, UserPreferredLanguageHelper userPreferredLanguageHelper,
      PermissionsManager permissionsManager, UserManager2 userManager,
      UserHeightWeightStorage userHeightWeightStorage) {
    return new UserInfoWorker(appContext, params, userIdentitySdk, userPreferredLanguageHelper, permissionsManager, userManager, userHeightWeightStorage);
  }

  public UserInfoWorker get(Context appContext, WorkerParameters params) {
    // Each call invokes get on all five providers. Whether two workers share a collaborator
    // therefore depends on how each provider is scoped, not on this factory.
    return newInstance(appContext, params, (UserIdentitySdk) userIdentitySdkProvider.get(), (UserPreferredLanguageHelper) userPreferredLanguageHelperProvider.get(), (PermissionsManager) permissionsManagerProvider.get(), (UserManager2) userManagerProvider.get(), (UserHeightWeightStorage) userHeightWeightStorageProvider.get());
  }
}
