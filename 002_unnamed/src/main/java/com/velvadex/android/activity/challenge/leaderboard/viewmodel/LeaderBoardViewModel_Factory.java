/*
 * Dagger factory that creates LeaderBoardViewModel objects backed by a ChallengesRepository. get()
 * resolves the repository through the stored provider each time and hands it to newInstance. No
 * view model is cached, so each get() returns a separate instance.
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
public final class LeaderBoardViewModel_Factory implements Factory<LeaderBoardViewModel> {
  private final Provider<ChallengesRepository> challengesRepositoryProvider;

  public LeaderBoardViewModel_Factory(
      Provider<ChallengesRepository> challengesRepositoryProvider) {
    this.challengesRepositoryProvider = challengesRepositoryProvider;
  }

  @Override
  public LeaderBoardViewModel get() {
    return newInstance(challengesRepositoryProvider.get());
  }

  // Same as the constructor; it exists so generated components can obtain the factory through a
  // static call.
  public static LeaderBoardViewModel_Factory create(
      Provider<ChallengesRepository> challengesRepositoryProvider) {
    return new LeaderBoardViewModel_Factory(challengesRepositoryProvider);
  }

  // Builds the view model straight from a repository, bypassing the provider.
  public static LeaderBoardViewModel newInstance(ChallengesRepository challengesRepository) {
    return new LeaderBoardViewModel(challengesRepository);
  }
}
