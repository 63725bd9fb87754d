/*
 * Builds OpenInboxUseCase objects for Dagger, each wired to an InboxRepository taken from the
 * provider stored by create.
 */
package com.pelritor.notificationinbox.domain.usecase;

import dagger.internal.Factory;
import unnamed.InboxRepository;
import javax.inject.Provider;

public final class OpenInboxUseCase_Factory implements Factory<OpenInboxUseCase> {
  private final Provider<InboxRepository> repositoryProvider;

  private OpenInboxUseCase_Factory(Provider<InboxRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public OpenInboxUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static OpenInboxUseCase_Factory create(Provider<InboxRepository> repositoryProvider) {
    return new OpenInboxUseCase_Factory(repositoryProvider);
  }

  /**
   * Constructs the use case straight from a repository, bypassing providers; get routes through
   * here, so both paths build it the same way.
   */
  public static OpenInboxUseCase newInstance(InboxRepository repository) {
    return new OpenInboxUseCase(repository);
  }
}
