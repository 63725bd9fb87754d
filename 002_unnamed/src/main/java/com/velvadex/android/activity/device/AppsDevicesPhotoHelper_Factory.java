/*
 * Supplies AppsDevicesPhotoHelper objects through Dagger's Factory interface, building each one
 * with the no-argument constructor.
 */
package com.velvadex.android.activity.device;

import dagger.internal.Factory;

public final class AppsDevicesPhotoHelper_Factory implements Factory {
  @Override
  public AppsDevicesPhotoHelper get() {
    return newInstance();
  }

  public static AppsDevicesPhotoHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppsDevicesPhotoHelper newInstance() {
    return new AppsDevicesPhotoHelper();
  }

  /**
   * Lazy holder: INSTANCE is built once, on first access to this class, and create() shares it.
   */
  public static abstract class InstanceHolder {
    static final AppsDevicesPhotoHelper_Factory INSTANCE = new AppsDevicesPhotoHelper_Factory();
  }
}
