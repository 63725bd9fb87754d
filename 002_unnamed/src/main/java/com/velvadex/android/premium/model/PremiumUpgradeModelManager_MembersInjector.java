package com.velvadex.android.premium.model;

import android.content.Context;

import com.velvadex.android.rollout.RolloutManager;

import dagger.MembersInjector;

import unnamed.ao9;

/**
 * Sets the manager's package-visible injected fields. The static inject methods are also used by
 * the factory.
 */
public final class PremiumUpgradeModelManager_MembersInjector implements MembersInjector<PremiumUpgradeModelManager> {
  private final ao9 contextProvider;

  private final ao9 rolloutManagerProvider;

  private PremiumUpgradeModelManager_MembersInjector(
      ao9 contextProvider,
      ao9 rolloutManagerProvider) {
    this.contextProvider = contextProvider;
    this.rolloutManagerProvider = rolloutManagerProvider;
  }

  /**
   * Each call to create returns a new injector that holds the given providers.
   */
  public static MembersInjector<PremiumUpgradeModelManager> create(
      ao9 contextProvider,
      ao9 rolloutManagerProvider) {
    return new PremiumUpgradeModelManager_MembersInjector(contextProvider, rolloutManagerProvider);
  }

  @Override
  public void injectMembers(PremiumUpgradeModelManager instance) {
    // Each injectMembers call asks the providers again, so an unscoped provider can supply new
    // objects every time.
    injectContext(instance, (Context) contextProvider.get());
    injectRolloutManager(instance, (RolloutManager) rolloutManagerProvider.get());
  }

  /**
   * Writes the field directly, which needs the field to be non-private and in this package.
   */
  public static void injectContext(PremiumUpgradeModelManager instance, Context context) {
    instance.context = context;
  }

  public static void injectRolloutManager(PremiumUpgradeModelManager instance, RolloutManager rolloutManager) {
    instance.rolloutManager = rolloutManager;
  }
}
