/*
 * Builds a GoalsRepository by constructor injection: get() reads the dispatcher, goal manager,
 * user manager and goal progress manager from four providers and passes them, cast to their types,
 * to newInstance. Each get() call creates a new repository and calls every provider once, in that
 * order.
 */
package com.velvadex.android.activity.goals;

import unnamed.DispatcherProvider;
import dagger.internal.Factory;
import javax.inject.Provider;
import unnamed.UserGoalManager;
import unnamed.UserGoalProgressManager;
import unnamed.UserManager2;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GoalsRepository_Factory implements Factory {
  private final Provider dispatcherProvider;

  private final Provider userGoalManagerProvider;

  private final Provider userManagerProvider;

  private final Provider userGoalProgressManagerProvider;

  private GoalsRepository_Factory(Provider dispatcherProvider,
      Provider userGoalManagerProvider,
      Provider userManagerProvider,
      Provider userGoalProgressManagerProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.userGoalManagerProvider = userGoalManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.userGoalProgressManagerProvider = userGoalProgressManagerProvider;
  }

  @Override
  public GoalsRepository get() {
    // Argument order must match the GoalsRepository constructor, where UserManager2 sits between
    // the two goal managers; a cast failure here aborts get() before any repository is made.
    return newInstance((DispatcherProvider) dispatcherProvider.get(), (UserGoalManager) userGoalManagerProvider.get(), (UserManager2) userManagerProvider.get(), (UserGoalProgressManager) userGoalProgressManagerProvider.get());
  }

  public static GoalsRepository_Factory create(Provider dispatcherProvider,
      Provider userGoalManagerProvider,
      Provider userManagerProvider,
      Provider userGoalProgressManagerProvider) {
    return new GoalsRepository_Factory(dispatcherProvider, userGoalManagerProvider, userManagerProvider, userGoalProgressManagerProvider);
  }

  // Usable without any providers, for example to build a repository from values already in hand.
  public static GoalsRepository newInstance(DispatcherProvider dispatcherProvider,
      UserGoalManager userGoalManager, UserManager2 userManager2,
      UserGoalProgressManager userGoalProgressManager) {
    return new GoalsRepository(dispatcherProvider, userGoalManager, userManager2, userGoalProgressManager);
  }
}
