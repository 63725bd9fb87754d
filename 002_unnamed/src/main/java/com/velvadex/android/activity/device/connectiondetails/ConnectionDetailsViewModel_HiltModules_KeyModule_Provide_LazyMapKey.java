/*
 * Holds the same class name string, used as the key for the module's boolean true provision.
 */
package com.velvadex.android.activity.device.connectiondetails;

public abstract class ConnectionDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.velvadex.android.activity.device.connectiondetails.ConnectionDetailsViewModel";
}
