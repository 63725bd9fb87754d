/*
 * Dagger factory for PremiumUpgradeModelManager. get() calls the no-argument constructor, then
 * fills the context and rolloutManager fields through PremiumUpgradeModelManager_MembersInjector's
 * static setters. Each get() returns a new instance and calls each provider once.
 */
package com.velvadex.android.premium.model;

import android.content.Context;

import com.velvadex.android.rollout.RolloutManager;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class PremiumUpgradeModelManager_Factory implements Factory {
  private final Provider contextProvider;

  private final Provider rolloutManagerProvider;

  private PremiumUpgradeModelManager_Factory(
      Provider contextProvider,
      Provider rolloutManagerProvider) {
    this.contextProvider = contextProvider;
    this.rolloutManagerProvider = rolloutManagerProvider;
  }

  @Override
  public PremiumUpgradeModelManager get() {
    // Building and injecting are separate steps: both fields stay null until the two inject calls
    // below run. The raw Provider values are cast to the field types there.
    PremiumUpgradeModelManager instance = newInstance();
    PremiumUpgradeModelManager_MembersInjector.injectContext(instance, (Context) contextProvider.get());
    PremiumUpgradeModelManager_MembersInjector.injectRolloutManager(instance, (RolloutManager) rolloutManagerProvider.get());
    return instance;
  }

  public static PremiumUpgradeModelManager_Factory create(
      Provider contextProvider,
      Provider rolloutManagerProvider) {
    return new PremiumUpgradeModelManager_Factory(contextProvider, rolloutManagerProvider);
  }

  /**
   * Returns an instance with no injected fields, for callers that inject on their own.
   */
  public static PremiumUpgradeModelManager newInstance() {
    return new PremiumUpgradeModelManager();
  }
}
