/*
 * Produces a GroupUserManager from a CustomUaProviderImpl through ApplicationModule and guarantees
 * it is not null.
 */
package com.velvadex.android.config.module;

import com.velvadex.android.config.CustomUaProviderImpl;

import dagger.internal.Factory;
import unnamed.GroupUserManager;
import dagger.internal.Preconditions;

public abstract class ApplicationModule_ProvidesGroupUserManagerFactory implements Factory<GroupUserManager> {
  public static GroupUserManager providesGroupUserManager(ApplicationModule instance,
      CustomUaProviderImpl customUaProvider) {
    GroupUserManager provided = instance.providesGroupUserManager(customUaProvider);
    // If the module returns null, NullPointerException is thrown and nothing is returned.
    Preconditions.checkNotNull(provided);
    return provided;
  }
}
