/*
 * Fills the two injected fields of DeviceWrapper, appContext and deviceDataEmitter, from the
 * providers given to create. injectMembers pulls one value from each provider on every call. The
 * static inject methods are also called directly by subclass factories such as
 * HeartRateDeviceWrapper_Factory.
 */
package com.velvadex.android.device.data;

import android.content.Context;

import dagger.MembersInjector;

import unnamed.DeviceDataEmitter;
import javax.inject.Provider;

public final class DeviceWrapper_MembersInjector implements MembersInjector<DeviceWrapper> {
  private final Provider appContextProvider;

  private final Provider deviceDataEmitterProvider;

  private DeviceWrapper_MembersInjector(Provider appContextProvider, Provider deviceDataEmitterProvider) {
    this.appContextProvider = appContextProvider;
    this.deviceDataEmitterProvider = deviceDataEmitterProvider;
  }

  public static MembersInjector<DeviceWrapper> create(Provider appContextProvider, Provider deviceDataEmitterProvider) {
    return new DeviceWrapper_MembersInjector(appContextProvider, deviceDataEmitterProvider);
  }

  @Override
  public void injectMembers(DeviceWrapper instance) {
    // The providers are raw, so each value is cast to its field type; a provider that returns the
    // wrong type fails here with a ClassCastException.
    injectAppContext(instance, (Context) appContextProvider.get());
    injectDeviceDataEmitter(instance, (DeviceDataEmitter) deviceDataEmitterProvider.get());
  }

  public static void injectAppContext(DeviceWrapper instance, Context appContext) {
    instance.appContext = appContext;
  }

  public static void injectDeviceDataEmitter(DeviceWrapper instance, DeviceDataEmitter deviceDataEmitter) {
    instance.deviceDataEmitter = deviceDataEmitter;
  }
}
