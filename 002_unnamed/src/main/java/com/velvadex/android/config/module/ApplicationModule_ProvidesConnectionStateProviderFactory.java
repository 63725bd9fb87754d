package com.velvadex.android.config.module;

import com.velvadex.android.device.managers.ConnectionStateManager;

import com.ua.dalnelia.ui.connection.ConnectionStateProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds the ConnectionStateProvider from an already built ConnectionStateManager, so the manager must be
 * provided first.
 */
public abstract class ApplicationModule_ProvidesConnectionStateProviderFactory implements Factory<ConnectionStateProvider> {
  public static ConnectionStateProvider providesConnectionStateProvider(ApplicationModule instance,
      ConnectionStateManager connectionStateManager) {
    ConnectionStateProvider provided = instance.providesConnectionStateProvider(connectionStateManager);
    // Stops a null ConnectionStateProvider here, at creation, before any injection site gets it.
    Preconditions.checkNotNull(provided);
    return provided;
  }
}
