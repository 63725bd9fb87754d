/*
 * Holds the same class-name string, used as the key for KeyModule's provide method instead of
 * binds.
 */
package com.velvadex.android.activity.device.connection;

public abstract class ConnectionViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.velvadex.android.activity.device.connection.ConnectionViewModel";
}
