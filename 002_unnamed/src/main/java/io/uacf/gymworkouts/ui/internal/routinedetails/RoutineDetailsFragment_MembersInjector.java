package io.uacf.gymworkouts.ui.internal.routinedetails;

import dagger.MembersInjector;

import io.uacf.gymworkouts.ui.config.screen.RoutineDetailsConfig;
import io.uacf.gymworkouts.ui.config.ui.UacfStyleProvider;
import io.uacf.gymworkouts.ui.internal.base.BaseFragment_MembersInjector;

import unnamed.Provider2;

/**
 * Fills the base fragment's style field, then this fragment's routine details config.
 */
public final class RoutineDetailsFragment_MembersInjector implements MembersInjector<RoutineDetailsFragment> {
  private final Provider2 styleProvider;

  private final Provider2 configProvider;

  private RoutineDetailsFragment_MembersInjector(Provider2 styleProvider,
      Provider2 configProvider) {
    this.styleProvider = styleProvider;
    this.configProvider = configProvider;
  }

  public static MembersInjector<RoutineDetailsFragment> create(
      Provider2 styleProvider, Provider2 configProvider) {
    return new RoutineDetailsFragment_MembersInjector(styleProvider, configProvider);
  }

  @Override
  public void injectMembers(RoutineDetailsFragment instance) {
    // The style field belongs to the base fragment, so that injector's setter is used.
    BaseFragment_MembersInjector.injectStyleProvider(instance, (UacfStyleProvider) styleProvider.get());
    injectConfig(instance, (RoutineDetailsConfig) configProvider.get());
  }

  public static void injectConfig(RoutineDetailsFragment instance, RoutineDetailsConfig config) {
    instance.config = config;
  }
}
