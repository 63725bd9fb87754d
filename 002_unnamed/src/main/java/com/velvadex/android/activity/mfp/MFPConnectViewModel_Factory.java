/*
 * Builds MFPConnectViewModel instances. create wraps a provider of the connection repository, and
 * each get call asks that provider for a value, casts it to ConnectionRepository and passes it to
 * newInstance, which runs the view model constructor.
 */
package com.velvadex.android.activity.mfp;

import com.velvadex.android.activity.device.connection.ConnectionRepository;

import unnamed.Factory;
import unnamed.Provider2;

public final class MFPConnectViewModel_Factory implements Factory {
  private final Provider2 connectionRepositoryProvider;

  private MFPConnectViewModel_Factory(
      Provider2 connectionRepositoryProvider) {
    this.connectionRepositoryProvider = connectionRepositoryProvider;
  }

  @Override
  public MFPConnectViewModel get() {
    // The provider is untyped, so this cast is the only type check and throws ClassCastException
    // if it returns anything else.
    return newInstance((ConnectionRepository) connectionRepositoryProvider.get());
  }

  public static MFPConnectViewModel_Factory create(
      Provider2 connectionRepositoryProvider) {
    return new MFPConnectViewModel_Factory(connectionRepositoryProvider);
  }

  public static MFPConnectViewModel newInstance(
      ConnectionRepository connectionRepository) {
    return new MFPConnectViewModel(connectionRepository);
  }
}
