/*
 * Builds ConnectionRepository objects from four dependencies: a dispatcher source, two
 * remote-connection managers and an API manager. get() resolves each Provider and passes the
 * values to newInstance, which calls the repository constructor. create does no more than wrap the
 * Providers in a factory.
 */
package com.velvadex.android.activity.device.connection;

import com.velvadex.android.common.MfpApiManager;

import unnamed.DispatcherProvider;
import dagger.internal.Factory;
import javax.inject.Provider;
import unnamed.RemoteConnectionManager;
import unnamed.RemoteConnectionTypeManager;

public final class ConnectionRepository_Factory implements Factory<ConnectionRepository> {
  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<RemoteConnectionTypeManager> remoteConnectionTypeManagerProvider;

  private final Provider<RemoteConnectionManager> remoteConnectionManagerProvider;

  private final Provider<MfpApiManager> mfpApiManagerProvider;

  private ConnectionRepository_Factory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<RemoteConnectionTypeManager> remoteConnectionTypeManagerProvider,
      Provider<RemoteConnectionManager> remoteConnectionManagerProvider,
      Provider<MfpApiManager> mfpApiManagerProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.remoteConnectionTypeManagerProvider = remoteConnectionTypeManagerProvider;
    this.remoteConnectionManagerProvider = remoteConnectionManagerProvider;
    this.mfpApiManagerProvider = mfpApiManagerProvider;
  }

  @Override
  public ConnectionRepository get() {
    // Each call resolves the four Providers again and builds a new repository. Any reuse of one
    // repository must come from whoever holds this factory, not from the factory itself.
    return newInstance(dispatcherProvider.get(), remoteConnectionTypeManagerProvider.get(), remoteConnectionManagerProvider.get(), mfpApiManagerProvider.get());
  }

  /**
   * Only stores the four Providers; nothing is resolved until get() is called.
   */
  public static ConnectionRepository_Factory create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<RemoteConnectionTypeManager> remoteConnectionTypeManagerProvider,
      Provider<RemoteConnectionManager> remoteConnectionManagerProvider,
      Provider<MfpApiManager> mfpApiManagerProvider) {
    return new ConnectionRepository_Factory(dispatcherProvider, remoteConnectionTypeManagerProvider, remoteConnectionManagerProvider, mfpApiManagerProvider);
  }

  /**
   * Static, so a repository can also be built from values already in hand without any Provider.
   * The argument order mirrors the constructor's.
   */
  public static ConnectionRepository newInstance(DispatcherProvider dispatcherProvider,
      RemoteConnectionTypeManager remoteConnectionTypeManager,
      RemoteConnectionManager remoteConnectionManager, MfpApiManager mfpApiManager) {
    return new ConnectionRepository(dispatcherProvider, remoteConnectionTypeManager, remoteConnectionManager, mfpApiManager);
  }
}
