/*
 * Dagger members injector that fills an ActivitySearchFragment's style provider, config and
 * rollout manager from three providers. create stores the providers, and injectMembers calls get()
 * on each once per injection, writing the results in that order. The style provider field belongs
 * to the base fragment type, so it is set through BaseFragment_MembersInjector's static helper.
 * The static injectConfig and injectRolloutManager each set a single field for any caller.
 */
package io.uacf.gymworkouts.ui.internal.activitysearch;

import dagger.MembersInjector;

import io.uacf.gymworkouts.ui.config.screen.ActivitySearchConfig;
import io.uacf.gymworkouts.ui.config.ui.UacfStyleProvider;
import io.uacf.gymworkouts.ui.internal.base.BaseFragment_MembersInjector;

import javax.inject.Provider;
import unnamed.GymWorkoutsRolloutManager;

public final class ActivitySearchFragment_MembersInjector implements MembersInjector<ActivitySearchFragment> {
  private final Provider<UacfStyleProvider> styleProvider;
  private final Provider<ActivitySearchConfig> configProvider;
  private final Provider<GymWorkoutsRolloutManager> rolloutManagerProvider;

  private ActivitySearchFragment_MembersInjector(Provider<UacfStyleProvider> styleProvider,
      Provider<ActivitySearchConfig> configProvider, Provider<GymWorkoutsRolloutManager> rolloutManagerProvider) {
    this.styleProvider = styleProvider;
    this.configProvider = configProvider;
    this.rolloutManagerProvider = rolloutManagerProvider;
  }

  public static MembersInjector<ActivitySearchFragment> create(
      Provider<UacfStyleProvider> styleProvider, Provider<ActivitySearchConfig> configProvider,
      Provider<GymWorkoutsRolloutManager> rolloutManagerProvider) {
    return new ActivitySearchFragment_MembersInjector(styleProvider, configProvider, rolloutManagerProvider);
  }

  public static void injectConfig(ActivitySearchFragment instance, ActivitySearchConfig config) {
    instance.config = config;
  }

  public static void injectRolloutManager(ActivitySearchFragment instance,
      GymWorkoutsRolloutManager rolloutManager) {
    instance.rolloutManager = rolloutManager;
  }

  @Override
  public void injectMembers(ActivitySearchFragment instance) {
    // Passing the fragment here requires ActivitySearchFragment to be a ViewModelAppBarFragment,
    // whose injector owns this field, and sets the base field before the fragment's own.
    BaseFragment_MembersInjector.injectStyleProvider(instance, styleProvider.get());
    injectConfig(instance, configProvider.get());
    injectRolloutManager(instance, rolloutManagerProvider.get());
  }
}
