package com.velvadex.android.config.module;

import com.velvadex.android.versionstatus.VersionStatusManager;

import unnamed.Factory;
import unnamed.SharedUtils;
import unnamed.VersionStatusService;

public abstract class ApplicationModule_ProvidesVersionStatusManagerFactory implements Factory {
  /**
   * Wraps the version status service built by the neighbouring factory.
   */
  public static VersionStatusManager providesVersionStatusManager(ApplicationModule module,
      VersionStatusService versionStatusService) {
    VersionStatusManager manager = module.providesVersionStatusManager(versionStatusService);
    // Rejects a null manager so it is never injected as null.
    SharedUtils.checkNotNull(manager);
    return manager;
  }
}
