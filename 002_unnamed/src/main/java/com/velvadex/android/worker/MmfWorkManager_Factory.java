package com.velvadex.android.worker;

import android.content.Context;

import unnamed.Factory;
import unnamed.Provider2;
import unnamed.UserManager2;

/**
 * Creates MmfWorkManager with a no-argument constructor, then fills its context and userManager
 * fields by member injection.
 */
public final class MmfWorkManager_Factory implements Factory<MmfWorkManager> {
  private final Provider2<Context> contextProvider;

  private final Provider2<UserManager2> userManagerProvider;

  private MmfWorkManager_Factory(Provider2<Context> contextProvider,
      Provider2<UserManager2> userManagerProvider) {
    this.contextProvider = contextProvider;
    this.userManagerProvider = userManagerProvider;
  }

  /**
   * Fields are set after construction, so the constructor itself must not read context or
   * userManager.
   */
  @Override
  public MmfWorkManager get() {
    MmfWorkManager instance = newInstance();
    MmfWorkManager_MembersInjector.injectContext(instance, contextProvider.get());
    MmfWorkManager_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    return instance;
  }

  public static MmfWorkManager_Factory create(Provider2<Context> contextProvider,
      Provider2<UserManager2> userManagerProvider) {
    return new MmfWorkManager_Factory(contextProvider, userManagerProvider);
  }

  public static MmfWorkManager newInstance() {
    return new MmfWorkManager();
  }
}
