/*
 * Creates a DeviceDataConsumer from a DispatcherProvider and a DeviceDataEmitter through
 * ApplicationModule. Both arguments are passed in as ready objects, so each must be built before
 * this call.
 */
package com.velvadex.android.config.module;

import com.velvadex.android.dataconsumer.consumers.DeviceDataConsumer;

import unnamed.DeviceDataEmitter;
import unnamed.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ApplicationModule_ProvidesDeviceDataConsumerFactory implements Factory<DeviceDataConsumer> {
  public static DeviceDataConsumer providesDeviceDataConsumer(ApplicationModule instance,
      DispatcherProvider dispatcherProvider, DeviceDataEmitter deviceDataEmitter) {
    DeviceDataConsumer provided = instance.providesDeviceDataConsumer(dispatcherProvider, deviceDataEmitter);
    // A null result throws NullPointerException rather than being returned.
    Preconditions.checkNotNull(provided);
    return provided;
  }
}
