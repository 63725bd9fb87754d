/*
 * Supplies ShoeHomeViewModel instances for Dagger by resolving three providers and passing the
 * results to the view model's constructor through newInstance. Each get call builds a new view
 * model and queries every provider again.
 */
package com.velvadex.android.device.shoehome;

import com.velvadex.android.device.atlas.shoehome.AtlasShoeManagerImpl;
import com.velvadex.android.device.atlas.shoehome.AtlasShoeWorkoutManagerImpl;

import dagger.internal.Factory;
import javax.inject.Provider;
import unnamed.UserManager2;

public final class ShoeHomeViewModel_Factory implements Factory<ShoeHomeViewModel> {
  private final Provider shoeManagerProvider;

  private final Provider workoutManagerProvider;

  private final Provider userManagerProvider;

  private ShoeHomeViewModel_Factory(Provider shoeManagerProvider,
      Provider workoutManagerProvider,
      Provider userManagerProvider) {
    this.shoeManagerProvider = shoeManagerProvider;
    this.workoutManagerProvider = workoutManagerProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public ShoeHomeViewModel get() {
    // The raw providers are cast to the concrete AtlasShoeManagerImpl and
    // AtlasShoeWorkoutManagerImpl classes, so a provider bound to any other type fails here with
    // ClassCastException.
    return newInstance((AtlasShoeManagerImpl) shoeManagerProvider.get(),
        (AtlasShoeWorkoutManagerImpl) workoutManagerProvider.get(), (UserManager2) userManagerProvider.get());
  }

  public static ShoeHomeViewModel_Factory create(Provider shoeManagerProvider,
      Provider workoutManagerProvider,
      Provider userManagerProvider) {
    return new ShoeHomeViewModel_Factory(shoeManagerProvider, workoutManagerProvider, userManagerProvider);
  }

  /**
   * Uses constructor injection, so the view model is complete on return with no later field
   * injection.
   */
  public static ShoeHomeViewModel newInstance(AtlasShoeManagerImpl shoeManager,
      AtlasShoeWorkoutManagerImpl workoutManager, UserManager2 userManager) {
    return new ShoeHomeViewModel(shoeManager, workoutManager, userManager);
  }
}
