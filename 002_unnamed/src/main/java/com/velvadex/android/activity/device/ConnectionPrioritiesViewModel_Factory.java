/*
 * Builds a ConnectionPrioritiesViewModel around a ConnectionRepository. get() asks the provider
 * for a repository and constructs a new view model on each call, so view models are never cached
 * here. newInstance skips the provider for callers that already hold a repository.
 */
package com.velvadex.android.activity.device;

import com.velvadex.android.activity.device.connection.ConnectionRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConnectionPrioritiesViewModel_Factory implements Factory<ConnectionPrioritiesViewModel> {
  private final Provider<ConnectionRepository> connectionRepositoryProvider;

  public ConnectionPrioritiesViewModel_Factory(
      Provider<ConnectionRepository> connectionRepositoryProvider) {
    this.connectionRepositoryProvider = connectionRepositoryProvider;
  }

  @Override
  public ConnectionPrioritiesViewModel get() {
    return newInstance(connectionRepositoryProvider.get());
  }

  public static ConnectionPrioritiesViewModel_Factory create(
      Provider<ConnectionRepository> connectionRepositoryProvider) {
    return new ConnectionPrioritiesViewModel_Factory(connectionRepositoryProvider);
  }

  public static ConnectionPrioritiesViewModel newInstance(
      ConnectionRepository connectionRepository) {
    return new ConnectionPrioritiesViewModel(connectionRepository);
  }
}
