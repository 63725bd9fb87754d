package com.velvadex.android.device.shoehome;

import com.velvadex.android.device.atlas.shoehome.AtlasShoeManagerImpl;
import com.velvadex.android.device.atlas.shoehome.AtlasShoeWorkoutManagerImpl;

import unnamed.Factory;
import unnamed.Provider2;
import unnamed.UserManager2;

/**
 * Creates a new ShoeHomeViewModel on every get(); nothing is cached between calls.
 */
public final class ShoeHomeViewModel_Factory implements Factory {
  private final Provider2 shoeManagerProvider;

  private final Provider2 workoutManagerProvider;

  private final Provider2 userManagerProvider;

  private ShoeHomeViewModel_Factory(Provider2 shoeManagerProvider,
      Provider2 workoutManagerProvider,
      Provider2 userManagerProvider) {
    this.shoeManagerProvider = shoeManagerProvider;
    this.workoutManagerProvider = workoutManagerProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public ShoeHomeViewModel get() {
    // The provider results are unchecked. Each must yield exactly the cast type, meaning the
    // concrete Atlas implementations, or this throws ClassCastException.
    return newInstance((AtlasShoeManagerImpl) shoeManagerProvider.get(),
        (AtlasShoeWorkoutManagerImpl) workoutManagerProvider.get(), (UserManager2) userManagerProvider.get());
  }

  public static ShoeHomeViewModel_Factory create(Provider2 shoeManagerProvider,
      Provider2 workoutManagerProvider,
      Provider2 userManagerProvider) {
    return new ShoeHomeViewModel_Factory(shoeManagerProvider, workoutManagerProvider, userManagerProvider);
  }

  /**
   * Builds the view model from dependencies that are already resolved, with no provider lookup.
   */
  public static ShoeHomeViewModel newInstance(AtlasShoeManagerImpl shoeManager,
      AtlasShoeWorkoutManagerImpl workoutManager, UserManager2 userManager) {
    return new ShoeHomeViewModel(shoeManager, workoutManager, userManager);
  }
}
