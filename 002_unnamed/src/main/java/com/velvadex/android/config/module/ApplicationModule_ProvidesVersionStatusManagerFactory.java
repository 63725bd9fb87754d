/*
 * Creates the VersionStatusManager by passing a VersionStatusApi to the module. It throws a
 * NullPointerException if the module returns null, so callers never get a missing manager.
 */
package com.velvadex.android.config.module;

import com.velvadex.android.versionstatus.VersionStatusManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import unnamed.VersionStatusApi;

public abstract class ApplicationModule_ProvidesVersionStatusManagerFactory implements Factory {
  public static VersionStatusManager providesVersionStatusManager(ApplicationModule module,
      VersionStatusApi versionStatusService) {
    VersionStatusManager manager = module.providesVersionStatusManager(versionStatusService);
    Preconditions.checkNotNull(manager);
    return manager;
  }
}
