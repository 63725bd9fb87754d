package com.pelritor.notificationinbox.data;

import com.pelritor.notificationinbox.data.api.InboxApiClient;

import unnamed.Factory;
import unnamed.InboxDao;
import unnamed.Provider2;

/**
 * Factory for InboxOutbox, which depends on both the local dao and the API client.
 */
public final class InboxOutbox_Factory implements Factory<InboxOutbox> {
  private final Provider2<InboxDao> daoProvider;

  private final Provider2<InboxApiClient> apiProvider;

  private InboxOutbox_Factory(Provider2<InboxDao> daoProvider, Provider2<InboxApiClient> apiProvider) {
    this.daoProvider = daoProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public InboxOutbox get() {
    // The dao is resolved before the API client on every call.
    return newInstance(daoProvider.get(), apiProvider.get());
  }

  public static InboxOutbox_Factory create(Provider2<InboxDao> daoProvider,
      Provider2<InboxApiClient> apiProvider) {
    return new InboxOutbox_Factory(daoProvider, apiProvider);
  }

  /**
   * Direct construction with existing dao and API client instances.
   */
  public static InboxOutbox newInstance(InboxDao dao, InboxApiClient api) {
    return new InboxOutbox(dao, api);
  }
}
