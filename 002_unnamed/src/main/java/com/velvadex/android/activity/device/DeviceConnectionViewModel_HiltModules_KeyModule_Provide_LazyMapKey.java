/*
 * Records the same view model class name as the map key for the KeyModule boolean entry.
 */
package com.velvadex.android.activity.device;

/**
 * @see DeviceConnectionViewModel_HiltModules.KeyModule
 */
public abstract class DeviceConnectionViewModel_HiltModules_KeyModule_Provide_LazyMapKey {

  public static String lazyClassKeyName = "com.velvadex.android.activity.device.DeviceConnectionViewModel";
}
