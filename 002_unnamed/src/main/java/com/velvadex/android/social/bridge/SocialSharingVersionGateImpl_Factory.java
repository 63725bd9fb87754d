/*
 * Builds a SocialSharingVersionGateImpl from a RolloutManager provider. Each get() call constructs
 * a new gate around the manager that the provider returns.
 */
package com.velvadex.android.social.bridge;

import com.velvadex.android.rollout.RolloutManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SocialSharingVersionGateImpl_Factory implements Factory<SocialSharingVersionGateImpl> {
  /**
   * Unlike the other factories here, this provider is typed, so a wrong value type is caught at
   * compile time and get() needs no cast.
   */
  private final Provider<RolloutManager> rolloutManagerProvider;

  private SocialSharingVersionGateImpl_Factory(Provider<RolloutManager> rolloutManagerProvider) {
    this.rolloutManagerProvider = rolloutManagerProvider;
  }

  @Override
  public SocialSharingVersionGateImpl get() {
    return newInstance(rolloutManagerProvider.get());
  }

  public static SocialSharingVersionGateImpl_Factory create(
      Provider<RolloutManager> rolloutManagerProvider) {
    return new SocialSharingVersionGateImpl_Factory(rolloutManagerProvider);
  }

  public static SocialSharingVersionGateImpl newInstance(RolloutManager rolloutManager) {
    return new SocialSharingVersionGateImpl(rolloutManager);
  }
}
