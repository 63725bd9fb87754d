package com.velvadex.android.social.bridge;

import com.velvadex.android.rollout.RolloutManager;

import unnamed.Factory;
import unnamed.Provider2;

/**
 * Wraps RolloutManager in a new SocialSharingVersionGateImpl on every get(). The gate has no state
 * this factory knows of beyond that manager.
 */
public final class SocialSharingVersionGateImpl_Factory implements Factory {
  private final Provider2 rolloutManagerProvider;

  private SocialSharingVersionGateImpl_Factory(Provider2 rolloutManagerProvider) {
    this.rolloutManagerProvider = rolloutManagerProvider;
  }

  @Override
  public SocialSharingVersionGateImpl get() {
    // The RolloutManager is resolved anew each time a gate is built.
    return newInstance((RolloutManager) rolloutManagerProvider.get());
  }

  public static SocialSharingVersionGateImpl_Factory create(
      Provider2 rolloutManagerProvider) {
    return new SocialSharingVersionGateImpl_Factory(rolloutManagerProvider);
  }

  public static SocialSharingVersionGateImpl newInstance(RolloutManager rolloutManager) {
    return new SocialSharingVersionGateImpl(rolloutManager);
  }
}
