/*
 * Provides GetAvailableCountriesUseCase: get() asks repositoryProvider for a PrivacyRepository and
 * hands it to newInstance, which calls the constructor. The only state is the stored provider, so
 * repeated get() calls each return a separate use case.
 */
package com.pelritor.privacy.domain.usecase;

import dagger.internal.Factory;
import com.pelritor.privacy.domain.repository.PrivacyRepository;
import javax.inject.Provider;

public final class GetAvailableCountriesUseCase_Factory implements Factory<GetAvailableCountriesUseCase> {
  private final Provider<PrivacyRepository> repositoryProvider;

  private GetAvailableCountriesUseCase_Factory(Provider<PrivacyRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetAvailableCountriesUseCase get() {
    // The repository is fetched afresh on each call; sharing depends on the provider's scoping.
    return newInstance(repositoryProvider.get());
  }

  public static GetAvailableCountriesUseCase_Factory create(
      Provider<PrivacyRepository> repositoryProvider) {
    return new GetAvailableCountriesUseCase_Factory(repositoryProvider);
  }

  /**
   * Lets callers build the use case directly from a repository instance, without a Provider.
   */
  public static GetAvailableCountriesUseCase newInstance(PrivacyRepository repository) {
    return new GetAvailableCountriesUseCase(repository);
  }
}
