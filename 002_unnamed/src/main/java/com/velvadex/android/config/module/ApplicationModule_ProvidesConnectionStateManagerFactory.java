/*
 * Turns ApplicationModule's no-argument providesConnectionStateManager into a static Dagger
 * factory call that refuses a null result.
 */
package com.velvadex.android.config.module;

import com.velvadex.android.device.managers.ConnectionStateManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ApplicationModule_ProvidesConnectionStateManagerFactory implements Factory<ConnectionStateManager> {
  public static ConnectionStateManager providesConnectionStateManager(
      ApplicationModule instance) {
    ConnectionStateManager provided = instance.providesConnectionStateManager();
    // Throws NullPointerException if the module returned null, so no caller ever receives null.
    Preconditions.checkNotNull(provided);
    return provided;
  }
}
