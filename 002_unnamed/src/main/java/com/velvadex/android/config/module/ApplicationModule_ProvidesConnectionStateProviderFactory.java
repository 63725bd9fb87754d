package com.velvadex.android.config.module;

import com.velvadex.android.device.managers.ConnectionStateManager;

import unnamed.ConnectionState;
import unnamed.Factory;
import unnamed.SharedUtils;

/**
 * Builds the ConnectionState from an already built ConnectionStateManager, so the manager must be
 * provided first.
 */
public abstract class ApplicationModule_ProvidesConnectionStateProviderFactory implements Factory<ConnectionState> {
  public static ConnectionState providesConnectionStateProvider(ApplicationModule instance,
      ConnectionStateManager connectionStateManager) {
    ConnectionState provided = instance.providesConnectionStateProvider(connectionStateManager);
    // Stops a null ConnectionState here, at creation, before any injection site gets it.
    SharedUtils.checkNotNull(provided);
    return provided;
  }
}
