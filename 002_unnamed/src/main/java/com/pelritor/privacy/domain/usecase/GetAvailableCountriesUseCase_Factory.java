package com.pelritor.privacy.domain.usecase;

import unnamed.Factory;
import unnamed.PrivacyRepository;
import unnamed.Provider2;

/**
 * Each get() yields a new use case; whether the repository behind it is shared depends only on its
 * provider.
 */
public final class GetAvailableCountriesUseCase_Factory implements Factory<GetAvailableCountriesUseCase> {
  private final Provider2<PrivacyRepository> repositoryProvider;

  private GetAvailableCountriesUseCase_Factory(Provider2<PrivacyRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetAvailableCountriesUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Stores the provider without calling it, so building the graph resolves no repository.
   */
  public static GetAvailableCountriesUseCase_Factory create(
      Provider2<PrivacyRepository> repositoryProvider) {
    return new GetAvailableCountriesUseCase_Factory(repositoryProvider);
  }

  public static GetAvailableCountriesUseCase newInstance(PrivacyRepository repository) {
    return new GetAvailableCountriesUseCase(repository);
  }
}
