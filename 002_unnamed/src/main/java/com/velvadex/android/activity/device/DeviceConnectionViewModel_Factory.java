/*
 * Dagger factory that builds a DeviceConnectionViewModel from a ConnectionRepository provider,
 * asking the provider again on each get() call.
 */
package com.velvadex.android.activity.device;

import com.velvadex.android.activity.device.connection.ConnectionRepository;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class DeviceConnectionViewModel_Factory implements Factory {
  private final Provider connectionRepositoryProvider;

  private DeviceConnectionViewModel_Factory(
      Provider connectionRepositoryProvider) {
    this.connectionRepositoryProvider = connectionRepositoryProvider;
  }

  @Override
  public DeviceConnectionViewModel get() {
    // The provider is raw, so its result is cast, and a wrong binding shows up here as
    // ClassCastException.
    return newInstance((ConnectionRepository) connectionRepositoryProvider.get());
  }

  public static DeviceConnectionViewModel_Factory create(
      Provider connectionRepositoryProvider) {
    return new DeviceConnectionViewModel_Factory(connectionRepositoryProvider);
  }

  /**
   * Skips the provider, so a caller that already holds a repository can build the view model
   * directly.
   */
  public static DeviceConnectionViewModel newInstance(ConnectionRepository connectionRepository) {
    return new DeviceConnectionViewModel(connectionRepository);
  }
}
