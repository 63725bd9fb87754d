/*
 * Performs field injection on MmfWorkManager. injectMembers() takes a Context and a UserManager2
 * from its providers and writes them straight into the instance. MmfWorkManager_Factory calls the
 * same two static setters, so both paths assign the same fields.
 */
package com.velvadex.android.worker;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;
import unnamed.UserManager2;

public final class MmfWorkManager_MembersInjector implements MembersInjector<MmfWorkManager> {
  private final Provider<Context> contextProvider;

  private final Provider<UserManager2> userManagerProvider;

  private MmfWorkManager_MembersInjector(Provider<Context> contextProvider,
      Provider<UserManager2> userManagerProvider) {
    this.contextProvider = contextProvider;
    this.userManagerProvider = userManagerProvider;
  }

  public static MembersInjector<MmfWorkManager> create(Provider<Context> contextProvider,
      Provider<UserManager2> userManagerProvider) {
    return new MmfWorkManager_MembersInjector(contextProvider, userManagerProvider);
  }

  /**
   * The context is written first and then the user manager; each provider is read once per call.
   */
  @Override
  public void injectMembers(MmfWorkManager instance) {
    injectContext(instance, contextProvider.get());
    injectUserManager(instance, userManagerProvider.get());
  }

  /**
   * This assigns the field directly, so MmfWorkManager.context must stay reachable from this
   * package. The call overwrites any value already set.
   */
  public static void injectContext(MmfWorkManager instance, Context context) {
    instance.context = context;
  }

  public static void injectUserManager(MmfWorkManager instance, UserManager2 userManager) {
    instance.userManager = userManager;
  }
}
