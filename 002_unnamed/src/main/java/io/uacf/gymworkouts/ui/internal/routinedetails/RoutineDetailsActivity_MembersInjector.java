/*
 * Injects RoutineDetailsActivity by filling fields it inherits from two ancestors, then its own
 * config. injectMembers hands the SDK callback to BaseActivity_MembersInjector, and the style
 * provider and rollout manager to BrightcoveVideoHostingActivity_MembersInjector. It then sets
 * config itself, reading each of the four providers once per call.
 */
package io.uacf.gymworkouts.ui.internal.routinedetails;

import dagger.MembersInjector;

import io.uacf.gymworkouts.ui.config.screen.RoutineDetailsConfig;
import io.uacf.gymworkouts.ui.config.ui.UacfStyleProvider;
import io.uacf.gymworkouts.ui.internal.base.BaseActivity_MembersInjector;
import io.uacf.gymworkouts.ui.internal.brightcove.BrightcoveVideoHostingActivity_MembersInjector;

import unnamed.GymWorkoutsUiSdkCallback;
import javax.inject.Provider;
import unnamed.GymWorkoutsRolloutManager;

public final class RoutineDetailsActivity_MembersInjector implements MembersInjector<RoutineDetailsActivity> {
  private final Provider gymWorkoutsUiSdkCallbackProvider;

  private final Provider styleProvider;

  private final Provider gymWorkoutsRolloutManagerProvider;

  private final Provider configProvider;

  /**
   * The four providers must arrive in this order. create forwards them unchanged, and each is cast
   * to a fixed type in injectMembers.
   */
  private RoutineDetailsActivity_MembersInjector(
      Provider gymWorkoutsUiSdkCallbackProvider,
      Provider styleProvider,
      Provider gymWorkoutsRolloutManagerProvider,
      Provider configProvider) {
    this.gymWorkoutsUiSdkCallbackProvider = gymWorkoutsUiSdkCallbackProvider;
    this.styleProvider = styleProvider;
    this.gymWorkoutsRolloutManagerProvider = gymWorkoutsRolloutManagerProvider;
    this.configProvider = configProvider;
  }

  public static MembersInjector<RoutineDetailsActivity> create(
      Provider gymWorkoutsUiSdkCallbackProvider,
      Provider styleProvider,
      Provider gymWorkoutsRolloutManagerProvider,
      Provider configProvider) {
    return new RoutineDetailsActivity_MembersInjector(gymWorkoutsUiSdkCallbackProvider, styleProvider, gymWorkoutsRolloutManagerProvider, configProvider);
  }

  @Override
  public void injectMembers(RoutineDetailsActivity instance) {
    // Inherited fields come first and the activity's own config last. A failing cast stops the
    // sequence at that line and leaves the later fields unassigned.
    BaseActivity_MembersInjector.injectGymWorkoutsUiSdkCallback(instance, (GymWorkoutsUiSdkCallback) gymWorkoutsUiSdkCallbackProvider.get());
    BrightcoveVideoHostingActivity_MembersInjector.injectStyleProvider(instance, (UacfStyleProvider) styleProvider.get());
    BrightcoveVideoHostingActivity_MembersInjector.injectGymWorkoutsRolloutManager(instance, (GymWorkoutsRolloutManager) gymWorkoutsRolloutManagerProvider.get());
    injectConfig(instance, (RoutineDetailsConfig) configProvider.get());
  }

  /**
   * Sets only config; the inherited fields are left to the ancestor injectors' setters.
   */
  public static void injectConfig(RoutineDetailsActivity instance, RoutineDetailsConfig config) {
    instance.config = config;
  }
}
