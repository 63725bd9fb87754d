/*
 * Builds AvailableChallengesViewModel instances for dependency injection. It holds providers for a
 * ChallengesRepository and a UserManager, and each get() call asks both providers for a value and
 * passes them to the view model constructor.
 */
package com.velvadex.android.activity.challenge.challengelist.viewmodel;

import com.velvadex.android.activity.challenge.ChallengesRepository;
import com.ua.zenvenix.premium.user.UserManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AvailableChallengesViewModel_Factory implements Factory<AvailableChallengesViewModel> {
  private final Provider<ChallengesRepository> challengesRepositoryProvider;

  private final Provider<UserManager> userManagerProvider;

  public AvailableChallengesViewModel_Factory(
      Provider<ChallengesRepository> challengesRepositoryProvider,
      Provider<UserManager> userManagerProvider) {
    this.challengesRepositoryProvider = challengesRepositoryProvider;
    this.userManagerProvider = userManagerProvider;
  }

  // Creates a new view model on every call. Whether the repository and user manager are shared
  // between calls depends on how their providers are bound.
  @Override
  public AvailableChallengesViewModel get() {
    return newInstance(challengesRepositoryProvider.get(), userManagerProvider.get());
  }

  public static AvailableChallengesViewModel_Factory create(
      Provider<ChallengesRepository> challengesRepositoryProvider,
      Provider<UserManager> userManagerProvider) {
    return new AvailableChallengesViewModel_Factory(challengesRepositoryProvider, userManagerProvider);
  }

  // Constructs the view model directly from dependencies that are already resolved, so callers
  // that hold the values need no providers.
  public static AvailableChallengesViewModel newInstance(
      ChallengesRepository challengesRepository, UserManager userManager) {
    return new AvailableChallengesViewModel(challengesRepository, userManager);
  }
}
