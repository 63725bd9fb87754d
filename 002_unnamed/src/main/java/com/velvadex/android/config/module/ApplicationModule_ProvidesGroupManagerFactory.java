/*
 * Gets a GroupManager by handing a CustomUaProviderImpl to ApplicationModule, then rejects null.
 */
package com.velvadex.android.config.module;

import com.velvadex.android.config.CustomUaProviderImpl;

import dagger.internal.Factory;
import unnamed.GroupManager;
import dagger.internal.Preconditions;

public abstract class ApplicationModule_ProvidesGroupManagerFactory implements Factory<GroupManager> {
  public static GroupManager providesGroupManager(ApplicationModule instance,
      CustomUaProviderImpl customUaProvider) {
    GroupManager provided = instance.providesGroupManager(customUaProvider);
    // A NullPointerException here means the module returned no GroupManager.
    Preconditions.checkNotNull(provided);
    return provided;
  }
}
