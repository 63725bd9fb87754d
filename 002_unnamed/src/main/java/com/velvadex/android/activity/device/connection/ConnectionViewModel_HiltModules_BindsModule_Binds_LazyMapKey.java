/*
 * Holds the fully qualified ConnectionViewModel class name as the string key for the binds
 * method's entry.
 */
package com.velvadex.android.activity.device.connection;

public abstract class ConnectionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.velvadex.android.activity.device.connection.ConnectionViewModel";
}
