/*
 * Records the fully qualified view model class name as the map key for the BindsModule binding.
 */
package com.velvadex.android.activity.device;

/**
 * @see DeviceConnectionViewModel_HiltModules.BindsModule
 */
public abstract class DeviceConnectionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {

  public static String lazyClassKeyName = "com.velvadex.android.activity.device.DeviceConnectionViewModel";
}
