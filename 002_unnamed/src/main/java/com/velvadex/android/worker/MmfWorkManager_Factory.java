/*
 * Supplies MmfWorkManager objects through Dagger's Factory interface. Each object is built with a
 * no-argument constructor, and then its context and userManager fields are filled by the static
 * setters of MmfWorkManager_MembersInjector, in that order.
 */
package com.velvadex.android.worker;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;
import unnamed.UserManager2;

public final class MmfWorkManager_Factory implements Factory<MmfWorkManager> {
  private final Provider<Context> contextProvider;

  private final Provider<UserManager2> userManagerProvider;

  private MmfWorkManager_Factory(Provider<Context> contextProvider,
      Provider<UserManager2> userManagerProvider) {
    this.contextProvider = contextProvider;
    this.userManagerProvider = userManagerProvider;
  }

  /**
   * The MmfWorkManager constructor runs before either field is assigned, so code in that
   * constructor cannot rely on context or userManager.
   */
  @Override
  public MmfWorkManager get() {
    MmfWorkManager instance = newInstance();
    MmfWorkManager_MembersInjector.injectContext(instance, contextProvider.get());
    MmfWorkManager_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    return instance;
  }

  public static MmfWorkManager_Factory create(Provider<Context> contextProvider,
      Provider<UserManager2> userManagerProvider) {
    return new MmfWorkManager_Factory(contextProvider, userManagerProvider);
  }

  /**
   * This creates the object without any injection; a caller who uses this directly must set both
   * fields itself.
   */
  public static MmfWorkManager newInstance() {
    return new MmfWorkManager();
  }
}
