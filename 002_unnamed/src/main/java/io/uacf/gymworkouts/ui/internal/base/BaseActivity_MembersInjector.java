/*
 * Dagger members injector that gives a BaseActivity its GymWorkoutsUiSdkCallback. create stores
 * the provider, and injectMembers takes one value from it per call. It assigns that value through
 * the static injectGymWorkoutsUiSdkCallback, which other code can also call to set the field
 * directly.
 */
package io.uacf.gymworkouts.ui.internal.base;

import javax.inject.Provider;

import dagger.MembersInjector;

import unnamed.BaseActivity;
import unnamed.GymWorkoutsUiSdkCallback;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  /**
   * Read each time injectMembers runs; the value is not cached here.
   */
  private final Provider<GymWorkoutsUiSdkCallback> gymWorkoutsUiSdkCallbackProvider;

  private BaseActivity_MembersInjector(
      Provider<GymWorkoutsUiSdkCallback> gymWorkoutsUiSdkCallbackProvider) {
    this.gymWorkoutsUiSdkCallbackProvider = gymWorkoutsUiSdkCallbackProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<GymWorkoutsUiSdkCallback> gymWorkoutsUiSdkCallbackProvider) {
    return new BaseActivity_MembersInjector(gymWorkoutsUiSdkCallbackProvider);
  }

  public static void injectGymWorkoutsUiSdkCallback(BaseActivity instance,
      GymWorkoutsUiSdkCallback gymWorkoutsUiSdkCallback) {
    instance.gymWorkoutsUiSdkCallback = gymWorkoutsUiSdkCallback;
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    injectGymWorkoutsUiSdkCallback(instance, gymWorkoutsUiSdkCallbackProvider.get());
  }
}
