/*
 * Creates the VersionStatusApi from the UnauthenticatedRetrofitClient and a CustomUrlBuilder; the
 * VersionStatusManager provider takes this API. A null result throws a NullPointerException rather
 * than being returned.
 */
package com.velvadex.android.config.module;

import com.velvadex.android.common.CustomUrlBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import unnamed.UnauthenticatedRetrofitClient;
import unnamed.VersionStatusApi;

public abstract class ApplicationModule_ProvidesVersionStatusFactory implements Factory {
  public static VersionStatusApi providesVersionStatus(ApplicationModule module,
      UnauthenticatedRetrofitClient retrofitClient, CustomUrlBuilder builder) {
    VersionStatusApi versionStatusService = module.providesVersionStatus(retrofitClient, builder);
    Preconditions.checkNotNull(versionStatusService);
    return versionStatusService;
  }
}
