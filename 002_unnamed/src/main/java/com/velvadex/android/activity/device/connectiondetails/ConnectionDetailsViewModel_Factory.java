/*
 * Supplies ConnectionDetailsViewModel instances to Dagger from a single ConnectionRepository
 * provider. get() resolves the repository and passes it to newInstance, which holds the only
 * constructor call; create stores the provider without resolving it.
 */
package com.velvadex.android.activity.device.connectiondetails;

import com.velvadex.android.activity.device.connection.ConnectionRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ConnectionDetailsViewModel_Factory implements Factory<ConnectionDetailsViewModel> {
  private final Provider<ConnectionRepository> connectionRepositoryProvider;

  private ConnectionDetailsViewModel_Factory(
      Provider<ConnectionRepository> connectionRepositoryProvider) {
    this.connectionRepositoryProvider = connectionRepositoryProvider;
  }

  @Override
  public ConnectionDetailsViewModel get() {
    // The repository is fetched on every call, so each ViewModel receives whatever the provider
    // yields at that moment.
    return newInstance(connectionRepositoryProvider.get());
  }

  public static ConnectionDetailsViewModel_Factory create(
      Provider<ConnectionRepository> connectionRepositoryProvider) {
    return new ConnectionDetailsViewModel_Factory(connectionRepositoryProvider);
  }

  public static ConnectionDetailsViewModel newInstance(ConnectionRepository connectionRepository) {
    return new ConnectionDetailsViewModel(connectionRepository);
  }
}
