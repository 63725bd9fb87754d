/*
 * Builds HrDeviceStateStorageImpl objects for Dagger. Each get() pulls a Context from the stored
 * provider and passes it to newInstance, which calls the constructor, so every call yields a new
 * object.
 */
package com.velvadex.android.activity.device.heartrate;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class HrDeviceStateStorageImpl_Factory implements Factory {
  private final Provider contextProvider;

  private HrDeviceStateStorageImpl_Factory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public HrDeviceStateStorageImpl get() {
    return newInstance((Context) contextProvider.get());
  }

  public static HrDeviceStateStorageImpl_Factory create(Provider contextProvider) {
    return new HrDeviceStateStorageImpl_Factory(contextProvider);
  }

  /**
   * Lets a caller that already holds a Context construct the object without going through a
   * provider.
   */
  public static HrDeviceStateStorageImpl newInstance(Context context) {
    return new HrDeviceStateStorageImpl(context);
  }
}
