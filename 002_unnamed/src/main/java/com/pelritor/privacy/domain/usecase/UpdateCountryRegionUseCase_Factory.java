package com.pelritor.privacy.domain.usecase;

import unnamed.Factory;
import unnamed.PrivacyRepository;
import unnamed.Provider2;

/**
 * Each get() yields a new use case; the repository is resolved when get() is called.
 */
public final class UpdateCountryRegionUseCase_Factory implements Factory<UpdateCountryRegionUseCase> {
  private final Provider2<PrivacyRepository> repositoryProvider;

  private UpdateCountryRegionUseCase_Factory(Provider2<PrivacyRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpdateCountryRegionUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Holds the provider uncalled until get(), so factory creation has no side effects.
   */
  public static UpdateCountryRegionUseCase_Factory create(
      Provider2<PrivacyRepository> repositoryProvider) {
    return new UpdateCountryRegionUseCase_Factory(repositoryProvider);
  }

  public static UpdateCountryRegionUseCase newInstance(PrivacyRepository repository) {
    return new UpdateCountryRegionUseCase(repository);
  }
}
