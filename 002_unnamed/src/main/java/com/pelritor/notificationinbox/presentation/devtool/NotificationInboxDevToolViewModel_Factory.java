/*
 * Builds NotificationInboxDevToolViewModel instances for Dagger from two providers, a debug
 * repository and the inbox repository. The private constructor is reached only through create,
 * get() resolves both providers, and newInstance passes the resolved values to the view model's
 * constructor.
 */
package com.pelritor.notificationinbox.presentation.devtool;

import unnamed.InboxDebugRepository;
import dagger.internal.Factory;
import unnamed.InboxRepository;
import javax.inject.Provider;

public final class NotificationInboxDevToolViewModel_Factory implements Factory<NotificationInboxDevToolViewModel> {
  private final Provider<InboxDebugRepository> debugRepositoryProvider;

  private final Provider<InboxRepository> inboxRepositoryProvider;

  private NotificationInboxDevToolViewModel_Factory(
      Provider<InboxDebugRepository> debugRepositoryProvider,
      Provider<InboxRepository> inboxRepositoryProvider) {
    this.debugRepositoryProvider = debugRepositoryProvider;
    this.inboxRepositoryProvider = inboxRepositoryProvider;
  }

  @Override
  public NotificationInboxDevToolViewModel get() {
    // Java evaluates arguments left to right, so the debug repository is fetched before the inbox
    // repository. Each call builds a separate view model.
    return newInstance(debugRepositoryProvider.get(), inboxRepositoryProvider.get());
  }

  public static NotificationInboxDevToolViewModel_Factory create(
      Provider<InboxDebugRepository> debugRepositoryProvider,
      Provider<InboxRepository> inboxRepositoryProvider) {
    return new NotificationInboxDevToolViewModel_Factory(debugRepositoryProvider, inboxRepositoryProvider);
  }

  /**
   * Takes already resolved instances and calls the constructor with them, so it needs no
   * providers.
   */
  public static NotificationInboxDevToolViewModel newInstance(InboxDebugRepository debugRepository,
      InboxRepository inboxRepository) {
    return new NotificationInboxDevToolViewModel(debugRepository, inboxRepository);
  }
}
