/*
 * Injects RoutineDetailsFragment with two values. The style provider is set through
 * BaseFragment_MembersInjector for the field it inherits, and a RoutineDetailsConfig goes into its
 * own config field. create holds the two providers, and injectMembers reads each once per call,
 * style first.
 */
package io.uacf.gymworkouts.ui.internal.routinedetails;

import dagger.MembersInjector;

import io.uacf.gymworkouts.ui.config.screen.RoutineDetailsConfig;
import io.uacf.gymworkouts.ui.config.ui.UacfStyleProvider;
import io.uacf.gymworkouts.ui.internal.base.BaseFragment_MembersInjector;

import javax.inject.Provider;

public final class RoutineDetailsFragment_MembersInjector implements MembersInjector<RoutineDetailsFragment> {
  private final Provider styleProvider;

  private final Provider configProvider;

  private RoutineDetailsFragment_MembersInjector(Provider styleProvider,
      Provider configProvider) {
    this.styleProvider = styleProvider;
    this.configProvider = configProvider;
  }

  /**
   * The first argument must yield a UacfStyleProvider and the second a RoutineDetailsConfig.
   * Swapping them compiles but fails at the casts in injectMembers.
   */
  public static MembersInjector<RoutineDetailsFragment> create(
      Provider styleProvider, Provider configProvider) {
    return new RoutineDetailsFragment_MembersInjector(styleProvider, configProvider);
  }

  @Override
  public void injectMembers(RoutineDetailsFragment instance) {
    BaseFragment_MembersInjector.injectStyleProvider(instance, (UacfStyleProvider) styleProvider.get());
    injectConfig(instance, (RoutineDetailsConfig) configProvider.get());
  }

  /**
   * Stores config as given, so a null from the provider becomes a null field.
   */
  public static void injectConfig(RoutineDetailsFragment instance, RoutineDetailsConfig config) {
    instance.config = config;
  }
}
