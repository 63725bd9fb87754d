/*
 * Builds RefreshInboxUseCase objects for Dagger, giving each one the InboxRepository supplied by
 * the provider captured in create.
 */
package com.pelritor.notificationinbox.domain.usecase;

import dagger.internal.Factory;
import unnamed.InboxRepository;
import javax.inject.Provider;

public final class RefreshInboxUseCase_Factory implements Factory<RefreshInboxUseCase> {
  private final Provider<InboxRepository> repositoryProvider;

  private RefreshInboxUseCase_Factory(Provider<InboxRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RefreshInboxUseCase get() {
    // The provider is consulted on each call rather than once in the constructor, so only a scoped
    // repository binding makes use cases share state.
    return newInstance(repositoryProvider.get());
  }

  public static RefreshInboxUseCase_Factory create(Provider<InboxRepository> repositoryProvider) {
    return new RefreshInboxUseCase_Factory(repositoryProvider);
  }

  public static RefreshInboxUseCase newInstance(InboxRepository repository) {
    return new RefreshInboxUseCase(repository);
  }
}
