package com.velvadex.android.activity.goals;

import unnamed.DispatcherProvider;
import unnamed.Factory;
import unnamed.Provider2;
import unnamed.UserGoalManager;
import unnamed.UserGoalProgressManager;
import unnamed.UserManager2;

/**
 * Builds a GoalsRepository through its constructor, so the repository gets all four values when it
 * is created and never exists with any of them unset.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GoalsRepository_Factory implements Factory {
  private final Provider2 dispatcherProvider;

  private final Provider2 userGoalManagerProvider;

  private final Provider2 userManagerProvider;

  private final Provider2 userGoalProgressManagerProvider;

  private GoalsRepository_Factory(Provider2 dispatcherProvider,
      Provider2 userGoalManagerProvider,
      Provider2 userManagerProvider,
      Provider2 userGoalProgressManagerProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.userGoalManagerProvider = userGoalManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.userGoalProgressManagerProvider = userGoalProgressManagerProvider;
  }

  // Each call asks all four providers again and creates a new GoalsRepository. Whether the
  // dependencies themselves are shared depends on how they are bound.
  @Override
  public GoalsRepository get() {
    return newInstance((DispatcherProvider) dispatcherProvider.get(), (UserGoalManager) userGoalManagerProvider.get(), (UserManager2) userManagerProvider.get(), (UserGoalProgressManager) userGoalProgressManagerProvider.get());
  }

  // The argument order must follow the constructor. All parameters share one raw type, so a mix-up
  // only shows at the cast.
  public static GoalsRepository_Factory create(Provider2 dispatcherProvider,
      Provider2 userGoalManagerProvider,
      Provider2 userManagerProvider,
      Provider2 userGoalProgressManagerProvider) {
    return new GoalsRepository_Factory(dispatcherProvider, userGoalManagerProvider, userManagerProvider, userGoalProgressManagerProvider);
  }

  public static GoalsRepository newInstance(DispatcherProvider dispatcherProvider,
      UserGoalManager userGoalManager, UserManager2 userManager2,
      UserGoalProgressManager userGoalProgressManager) {
    return new GoalsRepository(dispatcherProvider, userGoalManager, userManager2, userGoalProgressManager);
  }
}
