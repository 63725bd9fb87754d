/*
 * Sets PremiumUpgradeModelManager's package-visible context and rolloutManager fields.
 * injectMembers does this from stored providers. The static helpers set a field directly, and
 * PremiumUpgradeModelManager_Factory also calls them after construction.
 */
package com.velvadex.android.premium.model;

import android.content.Context;

import com.velvadex.android.rollout.RolloutManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PremiumUpgradeModelManager_MembersInjector implements MembersInjector<PremiumUpgradeModelManager> {
  private final Provider contextProvider;

  private final Provider rolloutManagerProvider;

  private PremiumUpgradeModelManager_MembersInjector(
      Provider contextProvider,
      Provider rolloutManagerProvider) {
    this.contextProvider = contextProvider;
    this.rolloutManagerProvider = rolloutManagerProvider;
  }

  public static MembersInjector<PremiumUpgradeModelManager> create(
      Provider contextProvider,
      Provider rolloutManagerProvider) {
    return new PremiumUpgradeModelManager_MembersInjector(contextProvider, rolloutManagerProvider);
  }

  @Override
  public void injectMembers(PremiumUpgradeModelManager instance) {
    injectContext(instance, (Context) contextProvider.get());
    injectRolloutManager(instance, (RolloutManager) rolloutManagerProvider.get());
  }

  /**
   * Assigns the field directly, which works because the field is package-private and this class is
   * in the same package.
   */
  public static void injectContext(PremiumUpgradeModelManager instance, Context context) {
    instance.context = context;
  }

  public static void injectRolloutManager(PremiumUpgradeModelManager instance, RolloutManager rolloutManager) {
    instance.rolloutManager = rolloutManager;
  }
}
