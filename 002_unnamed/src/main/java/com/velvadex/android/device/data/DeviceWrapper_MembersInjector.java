package com.velvadex.android.device.data;

import android.content.Context;

import dagger.MembersInjector;

import unnamed.DeviceDataEmitter;
import unnamed.ao9;

/**
 * Field injector that fills the context and data emitter on an existing DeviceWrapper.
 */
public final class DeviceWrapper_MembersInjector implements MembersInjector<DeviceWrapper> {
  private final ao9 appContextProvider;

  private final ao9 deviceDataEmitterProvider;

  private DeviceWrapper_MembersInjector(ao9 appContextProvider, ao9 deviceDataEmitterProvider) {
    this.appContextProvider = appContextProvider;
    this.deviceDataEmitterProvider = deviceDataEmitterProvider;
  }

  public static MembersInjector<DeviceWrapper> create(ao9 appContextProvider, ao9 deviceDataEmitterProvider) {
    return new DeviceWrapper_MembersInjector(appContextProvider, deviceDataEmitterProvider);
  }

  @Override
  public void injectMembers(DeviceWrapper instance) {
    // Each provider is queried once per injectMembers call, and the result is cast to the field
    // type.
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
