/*
 * Creates ConnectionViewModel objects from a single ConnectionRepository. get() resolves the
 * Provider and forwards the value to newInstance, which calls the constructor.
 */
package com.velvadex.android.activity.device.connection;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ConnectionViewModel_Factory implements Factory<ConnectionViewModel> {
  private final Provider<ConnectionRepository> connectionRepositoryProvider;

  private ConnectionViewModel_Factory(Provider<ConnectionRepository> connectionRepositoryProvider) {
    this.connectionRepositoryProvider = connectionRepositoryProvider;
  }

  @Override
  public ConnectionViewModel get() {
    // Each call builds a new view model, whose repository is whatever the Provider returns at that
    // moment.
    return newInstance(connectionRepositoryProvider.get());
  }

  public static ConnectionViewModel_Factory create(
      Provider<ConnectionRepository> connectionRepositoryProvider) {
    return new ConnectionViewModel_Factory(connectionRepositoryProvider);
  }

  public static ConnectionViewModel newInstance(ConnectionRepository connectionRepository) {
    return new ConnectionViewModel(connectionRepository);
  }
}
