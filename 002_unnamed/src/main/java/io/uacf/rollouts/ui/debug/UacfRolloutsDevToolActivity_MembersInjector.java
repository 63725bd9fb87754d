/*
 * Fills the rolloutManager and uacfVariantSdk fields of a UacfRolloutsDevToolActivity from two
 * Provider2 sources stored at construction. create builds the injector, and injectMembers reads
 * each provider once per call. The public static setters each assign one field, so other code can
 * wire an activity without an injector instance.
 */
package io.uacf.rollouts.ui.debug;

import com.velvadex.android.rollout.RolloutManager;

import dagger.MembersInjector;

import unnamed.Provider2;
import unnamed.UacfVariantSdk;

public final class UacfRolloutsDevToolActivity_MembersInjector implements MembersInjector<UacfRolloutsDevToolActivity> {
  private final Provider2<RolloutManager> rolloutManagerProvider;

  private final Provider2<UacfVariantSdk> uacfVariantSdkProvider;

  private UacfRolloutsDevToolActivity_MembersInjector(Provider2<RolloutManager> rolloutManagerProvider,
      Provider2<UacfVariantSdk> uacfVariantSdkProvider) {
    this.rolloutManagerProvider = rolloutManagerProvider;
    this.uacfVariantSdkProvider = uacfVariantSdkProvider;
  }

  @Override
  public void injectMembers(UacfRolloutsDevToolActivity instance) {
    // Fields are set in this order: rollout manager first, then the variant SDK. An exception from
    // the first get leaves both fields unset.
    injectRolloutManager(instance, rolloutManagerProvider.get());
    injectUacfVariantSdk(instance, uacfVariantSdkProvider.get());
  }

  public static MembersInjector<UacfRolloutsDevToolActivity> create(
      Provider2<RolloutManager> rolloutManagerProvider,
      Provider2<UacfVariantSdk> uacfVariantSdkProvider) {
    return new UacfRolloutsDevToolActivity_MembersInjector(rolloutManagerProvider, uacfVariantSdkProvider);
  }

  public static void injectRolloutManager(UacfRolloutsDevToolActivity instance,
      RolloutManager rolloutManager) {
    instance.rolloutManager = rolloutManager;
  }

  public static void injectUacfVariantSdk(UacfRolloutsDevToolActivity instance,
      UacfVariantSdk uacfVariantSdk) {
    instance.uacfVariantSdk = uacfVariantSdk;
  }
}
