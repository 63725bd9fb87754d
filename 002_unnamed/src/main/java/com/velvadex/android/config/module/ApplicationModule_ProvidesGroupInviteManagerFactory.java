/*
 * Creates a GroupInviteManager by giving ApplicationModule a CustomUaProviderImpl, the same input
 * type the group, group user and notification factories take.
 */
package com.velvadex.android.config.module;

import com.velvadex.android.config.CustomUaProviderImpl;

import dagger.internal.Factory;
import unnamed.GroupInviteManager;
import dagger.internal.Preconditions;

public abstract class ApplicationModule_ProvidesGroupInviteManagerFactory implements Factory<GroupInviteManager> {
  public static GroupInviteManager providesGroupInviteManager(ApplicationModule instance,
      CustomUaProviderImpl customUaProvider) {
    GroupInviteManager provided = instance.providesGroupInviteManager(customUaProvider);
    // A null result throws NullPointerException.
    Preconditions.checkNotNull(provided);
    return provided;
  }
}
