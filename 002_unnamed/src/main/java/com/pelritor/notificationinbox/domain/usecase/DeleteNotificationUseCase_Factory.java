/*
 * Builds DeleteNotificationUseCase objects for Dagger, giving each one the InboxRepository
 * obtained from the provider passed to create.
 */
package com.pelritor.notificationinbox.domain.usecase;

import dagger.internal.Factory;
import unnamed.InboxRepository;
import javax.inject.Provider;

public final class DeleteNotificationUseCase_Factory implements Factory<DeleteNotificationUseCase> {
  private final Provider<InboxRepository> repositoryProvider;

  private DeleteNotificationUseCase_Factory(Provider<InboxRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DeleteNotificationUseCase get() {
    // The repository is requested on every call, so whether several use cases act on the same
    // repository depends on how the InboxRepository binding is scoped.
    return newInstance(repositoryProvider.get());
  }

  public static DeleteNotificationUseCase_Factory create(
      Provider<InboxRepository> repositoryProvider) {
    return new DeleteNotificationUseCase_Factory(repositoryProvider);
  }

  public static DeleteNotificationUseCase newInstance(InboxRepository repository) {
    return new DeleteNotificationUseCase(repository);
  }
}
