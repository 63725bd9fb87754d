package com.velvadex.android.config.module;

import com.velvadex.android.config.CustomUaProviderImpl;

import unnamed.Factory;
import unnamed.GroupManager;
import unnamed.SharedUtils;

/**
 * Builds the GroupManager from the CustomUaProviderImpl and never returns null.
 */
public abstract class ApplicationModule_ProvidesGroupManagerFactory implements Factory<GroupManager> {
  public static GroupManager providesGroupManager(ApplicationModule instance,
      CustomUaProviderImpl customUaProvider) {
    GroupManager provided = instance.providesGroupManager(customUaProvider);
    // A null result fails here, where it was created.
    SharedUtils.checkNotNull(provided);
    return provided;
  }
}
