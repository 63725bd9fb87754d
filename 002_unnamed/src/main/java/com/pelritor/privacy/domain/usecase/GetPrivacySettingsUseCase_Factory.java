/*
 * Provides GetPrivacySettingsUseCase by resolving a PrivacyRepository on every get() and passing
 * it through newInstance to the constructor. Only the provider is kept, so no state is shared
 * between the use cases it returns.
 */
package com.pelritor.privacy.domain.usecase;

import dagger.internal.Factory;
import com.pelritor.privacy.domain.repository.PrivacyRepository;
import javax.inject.Provider;

public final class GetPrivacySettingsUseCase_Factory implements Factory<GetPrivacySettingsUseCase> {
  private final Provider<PrivacyRepository> repositoryProvider;

  private GetPrivacySettingsUseCase_Factory(Provider<PrivacyRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetPrivacySettingsUseCase get() {
    // A new use case per call; a failure inside repositoryProvider.get() propagates and no use
    // case is returned.
    return newInstance(repositoryProvider.get());
  }

  public static GetPrivacySettingsUseCase_Factory create(
      Provider<PrivacyRepository> repositoryProvider) {
    return new GetPrivacySettingsUseCase_Factory(repositoryProvider);
  }

  /**
   * Direct construction path for callers that already hold a repository.
   */
  public static GetPrivacySettingsUseCase newInstance(PrivacyRepository repository) {
    return new GetPrivacySettingsUseCase(repository);
  }
}
