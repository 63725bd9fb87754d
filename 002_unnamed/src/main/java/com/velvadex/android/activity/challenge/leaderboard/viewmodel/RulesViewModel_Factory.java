/*
 * Dagger factory producing RulesViewModel objects from a ChallengesRepository provider. Each get()
 * call fetches a repository from the provider and constructs a separate view model through
 * newInstance, with nothing cached between calls.
 */
package com.velvadex.android.activity.challenge.leaderboard.viewmodel;

import com.velvadex.android.activity.challenge.ChallengesRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RulesViewModel_Factory implements Factory<RulesViewModel> {
  private final Provider<ChallengesRepository> challengesRepositoryProvider;

  public RulesViewModel_Factory(Provider<ChallengesRepository> challengesRepositoryProvider) {
    this.challengesRepositoryProvider = challengesRepositoryProvider;
  }

  @Override
  public RulesViewModel get() {
    return newInstance(challengesRepositoryProvider.get());
  }

  // Static shorthand for the constructor.
  public static RulesViewModel_Factory create(
      Provider<ChallengesRepository> challengesRepositoryProvider) {
    return new RulesViewModel_Factory(challengesRepositoryProvider);
  }

  // Direct construction path for callers that already have a repository.
  public static RulesViewModel newInstance(ChallengesRepository challengesRepository) {
    return new RulesViewModel(challengesRepository);
  }
}
