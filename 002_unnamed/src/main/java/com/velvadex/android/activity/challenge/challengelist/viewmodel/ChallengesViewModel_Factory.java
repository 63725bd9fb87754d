/*
 * Builds ChallengesViewModel instances for dependency injection by pairing a ChallengesRepository
 * provider with a CustomUrlBuilder provider. get() resolves both and forwards them to newInstance,
 * which invokes the view model constructor.
 */
package com.velvadex.android.activity.challenge.challengelist.viewmodel;

import com.velvadex.android.activity.challenge.ChallengesRepository;
import com.velvadex.android.common.CustomUrlBuilder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChallengesViewModel_Factory implements Factory<ChallengesViewModel> {
  private final Provider<ChallengesRepository> challengesRepositoryProvider;

  private final Provider<CustomUrlBuilder> customUrlBuilderProvider;

  public ChallengesViewModel_Factory(
      Provider<ChallengesRepository> challengesRepositoryProvider,
      Provider<CustomUrlBuilder> customUrlBuilderProvider) {
    this.challengesRepositoryProvider = challengesRepositoryProvider;
    this.customUrlBuilderProvider = customUrlBuilderProvider;
  }

  // Makes a fresh view model per call. The repository and URL builder come from the providers at
  // that moment, because this factory stores providers rather than resolved values.
  @Override
  public ChallengesViewModel get() {
    return newInstance(challengesRepositoryProvider.get(), customUrlBuilderProvider.get());
  }

  // Only stores the providers; nothing is resolved until get() runs.
  public static ChallengesViewModel_Factory create(
      Provider<ChallengesRepository> challengesRepositoryProvider,
      Provider<CustomUrlBuilder> customUrlBuilderProvider) {
    return new ChallengesViewModel_Factory(challengesRepositoryProvider, customUrlBuilderProvider);
  }

  public static ChallengesViewModel newInstance(ChallengesRepository challengesRepository,
      CustomUrlBuilder customUrlBuilder) {
    return new ChallengesViewModel(challengesRepository, customUrlBuilder);
  }
}
