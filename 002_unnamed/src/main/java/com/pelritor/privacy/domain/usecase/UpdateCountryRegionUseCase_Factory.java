/*
 * Provides UpdateCountryRegionUseCase: each get() resolves a PrivacyRepository from the stored
 * provider and passes it to newInstance, which calls the constructor. The factory holds nothing
 * besides that provider, so each call returns a separate use case.
 */
package com.pelritor.privacy.domain.usecase;

import dagger.internal.Factory;
import com.pelritor.privacy.domain.repository.PrivacyRepository;
import javax.inject.Provider;

public final class UpdateCountryRegionUseCase_Factory implements Factory<UpdateCountryRegionUseCase> {
  private final Provider<PrivacyRepository> repositoryProvider;

  private UpdateCountryRegionUseCase_Factory(Provider<PrivacyRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpdateCountryRegionUseCase get() {
    // The repository is requested per call; sharing depends on the provider's scoping.
    return newInstance(repositoryProvider.get());
  }

  public static UpdateCountryRegionUseCase_Factory create(
      Provider<PrivacyRepository> repositoryProvider) {
    return new UpdateCountryRegionUseCase_Factory(repositoryProvider);
  }

  /**
   * Builds the use case from an already resolved repository, bypassing the Provider.
   */
  public static UpdateCountryRegionUseCase newInstance(PrivacyRepository repository) {
    return new UpdateCountryRegionUseCase(repository);
  }
}
