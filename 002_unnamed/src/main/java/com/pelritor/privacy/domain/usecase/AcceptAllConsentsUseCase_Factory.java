/*
 * Provides AcceptAllConsentsUseCase by pulling a PrivacyRepository from the stored provider on
 * each get() and passing it to newInstance. The factory keeps only that provider, so it carries no
 * state between calls.
 */
package com.pelritor.privacy.domain.usecase;

import dagger.internal.Factory;
import com.pelritor.privacy.domain.repository.PrivacyRepository;
import javax.inject.Provider;

public final class AcceptAllConsentsUseCase_Factory implements Factory<AcceptAllConsentsUseCase> {
  private final Provider<PrivacyRepository> repositoryProvider;

  private AcceptAllConsentsUseCase_Factory(Provider<PrivacyRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AcceptAllConsentsUseCase get() {
    // A new use case is built per call; whether use cases share a repository depends on how
    // repositoryProvider is scoped.
    return newInstance(repositoryProvider.get());
  }

  public static AcceptAllConsentsUseCase_Factory create(
      Provider<PrivacyRepository> repositoryProvider) {
    return new AcceptAllConsentsUseCase_Factory(repositoryProvider);
  }

  /**
   * Builds the use case from an already resolved repository.
   */
  public static AcceptAllConsentsUseCase newInstance(PrivacyRepository repository) {
    return new AcceptAllConsentsUseCase(repository);
  }
}
