/*
 * Builds JoinedChallengesViewModel instances for dependency injection from a ChallengesRepository
 * provider and a UserManager provider. It resolves both on each get() call and passes them to the
 * constructor through newInstance.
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
public final class JoinedChallengesViewModel_Factory implements Factory<JoinedChallengesViewModel> {
  private final Provider<ChallengesRepository> challengesRepositoryProvider;

  private final Provider<UserManager> userManagerProvider;

  public JoinedChallengesViewModel_Factory(
      Provider<ChallengesRepository> challengesRepositoryProvider,
      Provider<UserManager> userManagerProvider) {
    this.challengesRepositoryProvider = challengesRepositoryProvider;
    this.userManagerProvider = userManagerProvider;
  }

  // Each call yields a new view model instance. The repository is resolved before the user
  // manager, matching the constructor order.
  @Override
  public JoinedChallengesViewModel get() {
    return newInstance(challengesRepositoryProvider.get(), userManagerProvider.get());
  }

  public static JoinedChallengesViewModel_Factory create(
      Provider<ChallengesRepository> challengesRepositoryProvider,
      Provider<UserManager> userManagerProvider) {
    return new JoinedChallengesViewModel_Factory(challengesRepositoryProvider, userManagerProvider);
  }

  // Lets code that already holds a repository and a user manager build the view model without
  // going through providers.
  public static JoinedChallengesViewModel newInstance(ChallengesRepository challengesRepository,
      UserManager userManager) {
    return new JoinedChallengesViewModel(challengesRepository, userManager);
  }
}
