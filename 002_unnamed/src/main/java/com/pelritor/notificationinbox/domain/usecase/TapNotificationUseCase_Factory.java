/*
 * Builds TapNotificationUseCase objects for Dagger, each receiving an InboxRepository from the
 * provider stored when create is called.
 */
package com.pelritor.notificationinbox.domain.usecase;

import dagger.internal.Factory;
import unnamed.InboxRepository;
import javax.inject.Provider;

public final class TapNotificationUseCase_Factory implements Factory<TapNotificationUseCase> {
  private final Provider<InboxRepository> repositoryProvider;

  /**
   * The private constructor only keeps the provider and calls nothing, so no repository is built
   * until get runs; callers obtain the factory through create.
   */
  private TapNotificationUseCase_Factory(Provider<InboxRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TapNotificationUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static TapNotificationUseCase_Factory create(Provider<InboxRepository> repositoryProvider) {
    return new TapNotificationUseCase_Factory(repositoryProvider);
  }

  public static TapNotificationUseCase newInstance(InboxRepository repository) {
    return new TapNotificationUseCase(repository);
  }
}
