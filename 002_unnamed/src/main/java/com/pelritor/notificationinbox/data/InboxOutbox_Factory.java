/*
 * Builds InboxOutbox objects for Dagger from an InboxNotificationDao and an InboxApiClient. create
 * captures both providers, and each get call reads them once and constructs a new outbox through
 * newInstance.
 */
package com.pelritor.notificationinbox.data;

import com.pelritor.notificationinbox.data.api.InboxApiClient;

import dagger.internal.Factory;
import unnamed.InboxNotificationDao;
import javax.inject.Provider;

public final class InboxOutbox_Factory implements Factory<InboxOutbox> {
  private final Provider<InboxNotificationDao> daoProvider;

  private final Provider<InboxApiClient> apiProvider;

  private InboxOutbox_Factory(Provider<InboxNotificationDao> daoProvider, Provider<InboxApiClient> apiProvider) {
    this.daoProvider = daoProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public InboxOutbox get() {
    // The DAO is requested before the API client, and both are fetched afresh on every call, so
    // any sharing depends on the providers' scope.
    return newInstance(daoProvider.get(), apiProvider.get());
  }

  public static InboxOutbox_Factory create(Provider<InboxNotificationDao> daoProvider,
      Provider<InboxApiClient> apiProvider) {
    return new InboxOutbox_Factory(daoProvider, apiProvider);
  }

  public static InboxOutbox newInstance(InboxNotificationDao dao, InboxApiClient api) {
    return new InboxOutbox(dao, api);
  }
}
