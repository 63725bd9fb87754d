/*
 * Creates a ZendeskMessagingAuthTask by passing a DispatcherProvider to its constructor. It then
 * sets three more fields through ZendeskMessagingAuthTask_MembersInjector's static setters. The
 * dispatcher provider is therefore asked first, before the auth manager, user manager and rollout
 * manager providers.
 */
package com.velvadex.android.support;

import com.velvadex.android.rollout.RolloutManager;

import unnamed.DispatcherProvider;
import dagger.internal.Factory;
import javax.inject.Provider;
import unnamed.UserManager2;
import unnamed.ZendeskAuthManager;

public final class ZendeskMessagingAuthTask_Factory implements Factory {
  private final Provider dispatcherProvider;

  private final Provider zendeskAuthManagerProvider;

  private final Provider userManagerProvider;

  private final Provider rolloutManagerProvider;

  private ZendeskMessagingAuthTask_Factory(Provider dispatcherProvider,
      Provider zendeskAuthManagerProvider,
      Provider userManagerProvider, Provider rolloutManagerProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.zendeskAuthManagerProvider = zendeskAuthManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.rolloutManagerProvider = rolloutManagerProvider;
  }

  @Override
  public ZendeskMessagingAuthTask get() {
    // Only the dispatcher is a constructor argument, so the constructor can use it. The other
    // three fields stay unset until the setters below run.
    ZendeskMessagingAuthTask instance = newInstance((DispatcherProvider) dispatcherProvider.get());
    ZendeskMessagingAuthTask_MembersInjector.injectZendeskAuthManager(instance, (ZendeskAuthManager) zendeskAuthManagerProvider.get());
    ZendeskMessagingAuthTask_MembersInjector.injectUserManager(instance, (UserManager2) userManagerProvider.get());
    ZendeskMessagingAuthTask_MembersInjector.injectRolloutManager(instance, (RolloutManager) rolloutManagerProvider.get());
    return instance;
  }

  public static ZendeskMessagingAuthTask_Factory create(
      Provider dispatcherProvider,
      Provider zendeskAuthManagerProvider,
      Provider userManagerProvider,
      Provider rolloutManagerProvider) {
    return new ZendeskMessagingAuthTask_Factory(dispatcherProvider, zendeskAuthManagerProvider, userManagerProvider, rolloutManagerProvider);
  }

  /**
   * Returns an instance whose three field-injected members are not set by this method.
   */
  public static ZendeskMessagingAuthTask newInstance(DispatcherProvider dispatcherProvider) {
    return new ZendeskMessagingAuthTask(dispatcherProvider);
  }
}
