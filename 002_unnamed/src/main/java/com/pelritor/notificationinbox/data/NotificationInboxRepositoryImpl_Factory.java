/*
 * Assembles NotificationInboxRepositoryImpl for Dagger from nine providers: the DAO and settings
 * store, the API client and outbox, the refresh coordinator, clock, dispatchers, environment and a
 * feature logger. create captures the providers without calling them. get then pulls one value
 * from each and passes them positionally to newInstance, which invokes the repository constructor.
 * The factory keeps no instance of its own, so each get builds a new repository, and any sharing
 * of dependencies comes from the providers' scoping.
 */
package com.pelritor.notificationinbox.data;

import com.pelritor.notificationinbox.data.api.InboxApiClient;

import unnamed.DispatcherProvider;
import dagger.internal.Factory;
import unnamed.FeatureLogger;
import unnamed.InboxClock;
import unnamed.InboxNotificationDao;
import unnamed.InboxEnvironment;
import javax.inject.Provider;

public final class NotificationInboxRepositoryImpl_Factory implements Factory<NotificationInboxRepositoryImpl> {
  private final Provider<InboxNotificationDao> daoProvider;

  private final Provider<InboxApiClient> apiProvider;

  /**
   * The outbox is injected whole. As InboxOutbox_Factory shows, it takes its own DAO and API
   * client, which are the same objects as the ones here only if those providers are scoped.
   */
  private final Provider<InboxOutbox> outboxProvider;

  private final Provider<InboxEnvironment> environmentProvider;

  private final Provider<InboxSettingsStore> settingsStoreProvider;

  /**
   * RefreshCoordinator also receives an InboxClock through its own factory, so the repository and
   * the coordinator see the same clock only when the clock binding is shared.
   */
  private final Provider<RefreshCoordinator> refreshCoordinatorProvider;

  private final Provider<InboxClock> clockProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<FeatureLogger> featureLoggerProvider;

  private NotificationInboxRepositoryImpl_Factory(Provider<InboxNotificationDao> daoProvider,
      Provider<InboxApiClient> apiProvider, Provider<InboxOutbox> outboxProvider,
      Provider<InboxEnvironment> environmentProvider,
      Provider<InboxSettingsStore> settingsStoreProvider,
      Provider<RefreshCoordinator> refreshCoordinatorProvider, Provider<InboxClock> clockProvider,
      Provider<DispatcherProvider> dispatcherProvider, Provider<FeatureLogger> featureLoggerProvider) {
    this.daoProvider = daoProvider;
    this.apiProvider = apiProvider;
    this.outboxProvider = outboxProvider;
    this.environmentProvider = environmentProvider;
    this.settingsStoreProvider = settingsStoreProvider;
    this.refreshCoordinatorProvider = refreshCoordinatorProvider;
    this.clockProvider = clockProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.featureLoggerProvider = featureLoggerProvider;
  }

  @Override
  public NotificationInboxRepositoryImpl get() {
    // Provider calls follow the constructor's parameter order; keep the fields, create, this call
    // and newInstance in step when adding or removing a dependency.
    return newInstance(daoProvider.get(), apiProvider.get(), outboxProvider.get(), environmentProvider.get(), settingsStoreProvider.get(), refreshCoordinatorProvider.get(), clockProvider.get(), dispatcherProvider.get(), featureLoggerProvider.get());
  }

  public static NotificationInboxRepositoryImpl_Factory create(Provider<InboxNotificationDao> daoProvider,
      Provider<InboxApiClient> apiProvider, Provider<InboxOutbox> outboxProvider,
      Provider<InboxEnvironment> environmentProvider,
      Provider<InboxSettingsStore> settingsStoreProvider,
      Provider<RefreshCoordinator> refreshCoordinatorProvider, Provider<InboxClock> clockProvider,
      Provider<DispatcherProvider> dispatcherProvider, Provider<FeatureLogger> featureLoggerProvider) {
    return new NotificationInboxRepositoryImpl_Factory(daoProvider, apiProvider, outboxProvider, environmentProvider, settingsStoreProvider, refreshCoordinatorProvider, clockProvider, dispatcherProvider, featureLoggerProvider);
  }

  public static NotificationInboxRepositoryImpl newInstance(InboxNotificationDao dao, InboxApiClient api,
      InboxOutbox outbox, InboxEnvironment environment, InboxSettingsStore settingsStore,
      RefreshCoordinator refreshCoordinator, InboxClock clock, DispatcherProvider dispatchers,
      FeatureLogger featureLogger) {
    return new NotificationInboxRepositoryImpl(dao, api, outbox, environment, settingsStore, refreshCoordinator, clock, dispatchers, featureLogger);
  }
}
