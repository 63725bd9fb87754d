package com.velvadex.android.config.module;

import com.velvadex.android.common.CustomUrlBuilder;

import unnamed.Factory;
import unnamed.SharedUtils;
import unnamed.UnauthenticatedRetrofitClient;
import unnamed.VersionStatusService;

public abstract class ApplicationModule_ProvidesVersionStatusFactory implements Factory {
  /**
   * Uses the unauthenticated client, not the authenticated RetrofitClient used by the other
   * managers here.
   */
  public static VersionStatusService providesVersionStatus(ApplicationModule module,
      UnauthenticatedRetrofitClient retrofitClient, CustomUrlBuilder builder) {
    VersionStatusService versionStatusService = module.providesVersionStatus(retrofitClient, builder);
    // A null service fails here, before the version status manager is built.
    SharedUtils.checkNotNull(versionStatusService);
    return versionStatusService;
  }
}
