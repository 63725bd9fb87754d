/*
 * Lets a WearableListenerService subclass have its fields injected when the service is created.
 * componentManager lazily builds one ServiceComponentManager, using double-checked locking on a
 * volatile field. onCreate calls inject before the base onCreate, and inject uses the component to
 * fill the WearRemoteService fields at most once per instance.
 */
package com.velvadex.android.remote.wear;

import com.google.android.gms.wearable.WearableListenerService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_WearRemoteService extends WearableListenerService implements GeneratedComponentManagerHolder {
  private final Object componentManagerLock = new Object();

  private volatile ServiceComponentManager componentManager;

  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ServiceComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  public void inject() {
    if (!injected) {
      // The flag is set before injecting, so a repeated call, even one made during injection, does
      // nothing.
      injected = true;
      ((WearRemoteService_GeneratedInjector) generatedComponent()).injectWearRemoteService(UnsafeCasts.<WearRemoteService>unsafeCast(this));
    }
  }

  @Override
  public void onCreate() {
    inject();
    super.onCreate();
  }
}
