/*
 * Injects RoutineInfoFragment. The style provider goes to its inherited field through
 * BaseFragment_MembersInjector and the RoutineDetailsConfig to its own config field, and each of
 * the two providers is read once per injectMembers call.
 */
package io.uacf.gymworkouts.ui.internal.routinedetails;

import dagger.MembersInjector;

import io.uacf.gymworkouts.ui.config.screen.RoutineDetailsConfig;
import io.uacf.gymworkouts.ui.config.ui.UacfStyleProvider;
import io.uacf.gymworkouts.ui.internal.base.BaseFragment_MembersInjector;

import javax.inject.Provider;

public final class RoutineInfoFragment_MembersInjector implements MembersInjector<RoutineInfoFragment> {
  private final Provider styleProvider;

  private final Provider configProvider;

  private RoutineInfoFragment_MembersInjector(Provider styleProvider,
      Provider configProvider) {
    this.styleProvider = styleProvider;
    this.configProvider = configProvider;
  }

  /**
   * The first argument must yield a UacfStyleProvider and the second a RoutineDetailsConfig.
   * Swapping them compiles but fails at the casts in injectMembers.
   */
  public static MembersInjector<RoutineInfoFragment> create(
      Provider styleProvider, Provider configProvider) {
    return new RoutineInfoFragment_MembersInjector(styleProvider, configProvider);
  }

  @Override
  public void injectMembers(RoutineInfoFragment instance) {
    BaseFragment_MembersInjector.injectStyleProvider(instance, (UacfStyleProvider) styleProvider.get());
    injectConfig(instance, (RoutineDetailsConfig) configProvider.get());
  }

  public static void injectConfig(RoutineInfoFragment instance, RoutineDetailsConfig config) {
    instance.config = config;
  }
}
