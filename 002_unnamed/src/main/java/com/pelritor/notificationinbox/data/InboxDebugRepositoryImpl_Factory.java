/*
 * Assembles InboxDebugRepositoryImpl for Dagger from six providers: the notification DAO, outbox,
 * environment, settings store, clock and dispatcher provider. create stores the providers, and
 * each get pulls one value from every provider and hands them to newInstance, which calls the
 * repository constructor. Nothing is cached here, so each get call constructs a new repository,
 * and any sharing of dependencies comes from how the providers themselves are scoped.
 */
package com.pelritor.notificationinbox.data;

import unnamed.DispatcherProvider;
import dagger.internal.Factory;
import unnamed.InboxClock;
import unnamed.InboxNotificationDao;
import unnamed.InboxEnvironment;
import javax.inject.Provider;

public final class InboxDebugRepositoryImpl_Factory implements Factory<InboxDebugRepositoryImpl> {
  private final Provider<InboxNotificationDao> daoProvider;

  private final Provider<InboxOutbox> outboxProvider;

  private final Provider<InboxEnvironment> environmentProvider;

  private final Provider<InboxSettingsStore> settingsStoreProvider;

  private final Provider<InboxClock> clockProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * Private so callers go through create. It only stores the providers and calls none of them, so
   * no dependency is built until get runs.
   */
  private InboxDebugRepositoryImpl_Factory(Provider<InboxNotificationDao> daoProvider,
      Provider<InboxOutbox> outboxProvider, Provider<InboxEnvironment> environmentProvider,
      Provider<InboxSettingsStore> settingsStoreProvider, Provider<InboxClock> clockProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.daoProvider = daoProvider;
    this.outboxProvider = outboxProvider;
    this.environmentProvider = environmentProvider;
    this.settingsStoreProvider = settingsStoreProvider;
    this.clockProvider = clockProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public InboxDebugRepositoryImpl get() {
    // Arguments are passed positionally in the order the repository constructor expects; adding a
    // dependency means updating the field, create, this call and newInstance together.
    return newInstance(daoProvider.get(), outboxProvider.get(), environmentProvider.get(), settingsStoreProvider.get(), clockProvider.get(), dispatcherProvider.get());
  }

  public static InboxDebugRepositoryImpl_Factory create(Provider<InboxNotificationDao> daoProvider,
      Provider<InboxOutbox> outboxProvider, Provider<InboxEnvironment> environmentProvider,
      Provider<InboxSettingsStore> settingsStoreProvider, Provider<InboxClock> clockProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new InboxDebugRepositoryImpl_Factory(daoProvider, outboxProvider, environmentProvider, settingsStoreProvider, clockProvider, dispatcherProvider);
  }

  /**
   * Lets callers build the repository from ready objects without providers; get delegates here, so
   * both paths share one construction call.
   */
  public static InboxDebugRepositoryImpl newInstance(InboxNotificationDao dao, InboxOutbox outbox,
      InboxEnvironment environment, InboxSettingsStore settingsStore, InboxClock clock,
      DispatcherProvider dispatchers) {
    return new InboxDebugRepositoryImpl(dao, outbox, environment, settingsStore, clock, dispatchers);
  }
}
