/*
 * Dagger members injector that gives a BrandRoutinesFragment its style provider, a
 * RecommendedRoutinesConfig and a rollout manager. create keeps three providers, and injectMembers
 * takes one value from each per call, assigning them in that order. The style provider lives on
 * the base fragment type, so it goes through BaseFragment_MembersInjector's static helper.
 * injectConfig and injectRolloutManager set this class's own fields and can be called alone.
 */
package io.uacf.gymworkouts.ui.internal.brandroutines;

import javax.inject.Provider;

import dagger.MembersInjector;

import io.uacf.gymworkouts.ui.config.screen.RecommendedRoutinesConfig;
import io.uacf.gymworkouts.ui.config.ui.UacfStyleProvider;
import io.uacf.gymworkouts.ui.internal.base.BaseFragment_MembersInjector;

import unnamed.BrandRoutinesFragment;
import unnamed.GymWorkoutsRolloutManager;

public final class BrandRoutinesFragment_MembersInjector implements MembersInjector<BrandRoutinesFragment> {
  private final Provider<UacfStyleProvider> styleProvider;
  private final Provider<RecommendedRoutinesConfig> configProvider;
  private final Provider<GymWorkoutsRolloutManager> rolloutManagerProvider;

  private BrandRoutinesFragment_MembersInjector(Provider<UacfStyleProvider> styleProvider,
      Provider<RecommendedRoutinesConfig> configProvider,
      Provider<GymWorkoutsRolloutManager> rolloutManagerProvider) {
    this.styleProvider = styleProvider;
    this.configProvider = configProvider;
    this.rolloutManagerProvider = rolloutManagerProvider;
  }

  public static MembersInjector<BrandRoutinesFragment> create(
      Provider<UacfStyleProvider> styleProvider,
      Provider<RecommendedRoutinesConfig> configProvider,
      Provider<GymWorkoutsRolloutManager> rolloutManagerProvider) {
    return new BrandRoutinesFragment_MembersInjector(styleProvider, configProvider, rolloutManagerProvider);
  }

  public static void injectConfig(BrandRoutinesFragment instance,
      RecommendedRoutinesConfig config) {
    instance.config = config;
  }

  public static void injectRolloutManager(BrandRoutinesFragment instance,
      GymWorkoutsRolloutManager rolloutManager) {
    instance.rolloutManager = rolloutManager;
  }

  @Override
  public void injectMembers(BrandRoutinesFragment instance) {
    // This call compiles only because BrandRoutinesFragment is a ViewModelAppBarFragment, and the
    // base field is set before the fragment's own.
    BaseFragment_MembersInjector.injectStyleProvider(instance, styleProvider.get());
    injectConfig(instance, configProvider.get());
    injectRolloutManager(instance, rolloutManagerProvider.get());
  }
}
