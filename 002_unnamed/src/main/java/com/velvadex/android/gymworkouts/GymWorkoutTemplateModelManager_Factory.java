/*
 * Dagger Factory for GymWorkoutTemplateModelManager. get() constructs a new manager through the
 * no-argument constructor, then sets userManager and rolloutManager through the members injector,
 * asking each provider for a value on every call. create wraps the two providers, and
 * newGymWorkoutTemplateModelManager returns a bare instance with neither field set.
 */
package com.velvadex.android.gymworkouts;

import com.velvadex.android.rollout.RolloutManager;
import com.ua.zenvenix.premium.user.UserManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GymWorkoutTemplateModelManager_Factory implements Factory<GymWorkoutTemplateModelManager> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<RolloutManager> rolloutManagerProvider;

  public GymWorkoutTemplateModelManager_Factory(Provider<UserManager> userManagerProvider,
      Provider<RolloutManager> rolloutManagerProvider) {
    this.userManagerProvider = userManagerProvider;
    this.rolloutManagerProvider = rolloutManagerProvider;
  }

  @Override
  public GymWorkoutTemplateModelManager get() {
    // Each get() returns a separate manager with its own edit state; whether one instance is
    // shared depends on the component that scopes this factory, not on the factory itself.
    return provideInstance(userManagerProvider, rolloutManagerProvider);
  }

  public static GymWorkoutTemplateModelManager provideInstance(
      Provider<UserManager> userManagerProvider, Provider<RolloutManager> rolloutManagerProvider) {
    GymWorkoutTemplateModelManager instance = new GymWorkoutTemplateModelManager();
    GymWorkoutTemplateModelManager_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    GymWorkoutTemplateModelManager_MembersInjector.injectRolloutManager(instance, rolloutManagerProvider.get());
    return instance;
  }

  public static GymWorkoutTemplateModelManager_Factory create(
      Provider<UserManager> userManagerProvider, Provider<RolloutManager> rolloutManagerProvider) {
    return new GymWorkoutTemplateModelManager_Factory(userManagerProvider, rolloutManagerProvider);
  }

  public static GymWorkoutTemplateModelManager newGymWorkoutTemplateModelManager() {
    return new GymWorkoutTemplateModelManager();
  }
}
