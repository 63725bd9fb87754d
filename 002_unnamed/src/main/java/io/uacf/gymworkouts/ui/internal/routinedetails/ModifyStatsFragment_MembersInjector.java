/*
 * Injects ModifyStatsFragment. The style provider goes into the field it inherits, through
 * BaseFragment_MembersInjector, and the RoutineDetailsConfig goes into its own config field.
 * create stores the two providers, and each injectMembers call reads one value from each.
 */
package io.uacf.gymworkouts.ui.internal.routinedetails;

import dagger.MembersInjector;

import io.uacf.gymworkouts.ui.config.screen.RoutineDetailsConfig;
import io.uacf.gymworkouts.ui.config.ui.UacfStyleProvider;
import io.uacf.gymworkouts.ui.internal.base.BaseFragment_MembersInjector;

import javax.inject.Provider;

public final class ModifyStatsFragment_MembersInjector implements MembersInjector<ModifyStatsFragment> {
  private final Provider styleProvider;

  private final Provider configProvider;

  private ModifyStatsFragment_MembersInjector(Provider styleProvider,
      Provider configProvider) {
    this.styleProvider = styleProvider;
    this.configProvider = configProvider;
  }

  public static MembersInjector<ModifyStatsFragment> create(
      Provider styleProvider, Provider configProvider) {
    return new ModifyStatsFragment_MembersInjector(styleProvider, configProvider);
  }

  @Override
  public void injectMembers(ModifyStatsFragment instance) {
    // Reuses the base fragment's setter for the inherited field, so this class keeps no setter of
    // its own for it.
    BaseFragment_MembersInjector.injectStyleProvider(instance, (UacfStyleProvider) styleProvider.get());
    injectConfig(instance, (RoutineDetailsConfig) configProvider.get());
  }

  public static void injectConfig(ModifyStatsFragment instance, RoutineDetailsConfig config) {
    instance.config = config;
  }
}
