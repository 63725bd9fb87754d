/*
 * Dagger factory that builds LeaderBoardListViewModel instances, each wrapping a
 * ChallengesRepository. get() asks the stored provider for a repository on every call and passes
 * it to newInstance. This means each call to get() yields a separate view model.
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
public final class LeaderBoardListViewModel_Factory implements Factory<LeaderBoardListViewModel> {
  private final Provider<ChallengesRepository> challengesRepositoryProvider;

  public LeaderBoardListViewModel_Factory(
      Provider<ChallengesRepository> challengesRepositoryProvider) {
    this.challengesRepositoryProvider = challengesRepositoryProvider;
  }

  @Override
  public LeaderBoardListViewModel get() {
    return newInstance(challengesRepositoryProvider.get());
  }

  // Static entry point that wraps a provider in a new factory; it is equivalent to calling the
  // constructor.
  public static LeaderBoardListViewModel_Factory create(
      Provider<ChallengesRepository> challengesRepositoryProvider) {
    return new LeaderBoardListViewModel_Factory(challengesRepositoryProvider);
  }

  // Lets callers that already hold a repository build the view model without going through a
  // provider.
  public static LeaderBoardListViewModel newInstance(ChallengesRepository challengesRepository) {
    return new LeaderBoardListViewModel(challengesRepository);
  }
}
