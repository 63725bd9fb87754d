/*
 * Sets the three field-injected members of an existing ZendeskMessagingAuthTask from three raw
 * providers. Each provider is resolved once per injectMembers call and its value cast to the field
 * type. There is no dispatcher here because the task receives it through its constructor.
 * ZendeskMessagingAuthTask_Factory shares these static setters.
 */
package com.velvadex.android.support;

import com.velvadex.android.rollout.RolloutManager;

import dagger.MembersInjector;

import javax.inject.Provider;
import unnamed.UserManager2;
import unnamed.ZendeskAuthManager;

public final class ZendeskMessagingAuthTask_MembersInjector implements MembersInjector<ZendeskMessagingAuthTask> {
  private final Provider zendeskAuthManagerProvider;

  private final Provider userManagerProvider;

  private final Provider rolloutManagerProvider;

  private ZendeskMessagingAuthTask_MembersInjector(
      Provider zendeskAuthManagerProvider,
      Provider userManagerProvider,
      Provider rolloutManagerProvider) {
    this.zendeskAuthManagerProvider = zendeskAuthManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.rolloutManagerProvider = rolloutManagerProvider;
  }

  public static MembersInjector<ZendeskMessagingAuthTask> create(
      Provider zendeskAuthManagerProvider,
      Provider userManagerProvider,
      Provider rolloutManagerProvider) {
    return new ZendeskMessagingAuthTask_MembersInjector(zendeskAuthManagerProvider, userManagerProvider, rolloutManagerProvider);
  }

  @Override
  public void injectMembers(ZendeskMessagingAuthTask instance) {
    // The order is auth manager, user manager, rollout manager; a provider that throws leaves the
    // later fields unset.
    injectZendeskAuthManager(instance, (ZendeskAuthManager) zendeskAuthManagerProvider.get());
    injectUserManager(instance, (UserManager2) userManagerProvider.get());
    injectRolloutManager(instance, (RolloutManager) rolloutManagerProvider.get());
  }

  /**
   * Stores the value directly without a null check; a second call overwrites it.
   */
  public static void injectZendeskAuthManager(ZendeskMessagingAuthTask instance,
      ZendeskAuthManager zendeskAuthManager) {
    instance.zendeskAuthManager = zendeskAuthManager;
  }

  public static void injectUserManager(ZendeskMessagingAuthTask instance,
      UserManager2 userManager) {
    instance.userManager = userManager;
  }

  public static void injectRolloutManager(ZendeskMessagingAuthTask instance,
      RolloutManager rolloutManager) {
    instance.rolloutManager = rolloutManager;
  }
}
