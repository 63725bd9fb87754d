/*
 * Assembles a ForceUpdate through ApplicationModule from five dependencies: the BaseApplication,
 * VersionStatusManager, RolloutManager, UacfVariantSdk and DispatcherProvider. All five are taken
 * as ready values, so they must be created first. The result is checked for null before it is
 * handed back.
 */
package com.velvadex.android.config.module;

import com.velvadex.android.config.BaseApplication;
import com.velvadex.android.config.ForceUpdate;
import com.velvadex.android.rollout.RolloutManager;
import com.velvadex.android.versionstatus.VersionStatusManager;

import unnamed.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import unnamed.UacfVariantSdk;

public abstract class ApplicationModule_ProvidesForceUpdateFactory implements Factory<ForceUpdate> {
  public static ForceUpdate providesForceUpdate(ApplicationModule instance,
      BaseApplication baseApplication, VersionStatusManager versionStatusManager,
      RolloutManager rolloutManager, UacfVariantSdk uacfVariantSdk,
      DispatcherProvider dispatcherProvider) {
    ForceUpdate provided = instance.providesForceUpdate(baseApplication, versionStatusManager, rolloutManager, uacfVariantSdk, dispatcherProvider);
    // A null from the module becomes a NullPointerException here.
    Preconditions.checkNotNull(provided);
    return provided;
  }
}
