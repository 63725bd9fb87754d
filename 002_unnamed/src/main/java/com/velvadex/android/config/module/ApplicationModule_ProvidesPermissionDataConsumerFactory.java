/*
 * Creates a PermissionDataConsumer by passing a DispatcherProvider and a PermissionsManager to
 * ApplicationModule. Both must already exist, and a null result is refused.
 */
package com.velvadex.android.config.module;

import com.velvadex.android.common.PermissionsManager;
import com.velvadex.android.dataconsumer.consumers.PermissionDataConsumer;

import unnamed.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ApplicationModule_ProvidesPermissionDataConsumerFactory implements Factory<PermissionDataConsumer> {
  public static PermissionDataConsumer providesPermissionDataConsumer(ApplicationModule instance,
      DispatcherProvider dispatcherProvider, PermissionsManager permissionsManager) {
    PermissionDataConsumer provided = instance.providesPermissionDataConsumer(dispatcherProvider, permissionsManager);
    // A NullPointerException here means the module returned no consumer for these inputs.
    Preconditions.checkNotNull(provided);
    return provided;
  }
}
