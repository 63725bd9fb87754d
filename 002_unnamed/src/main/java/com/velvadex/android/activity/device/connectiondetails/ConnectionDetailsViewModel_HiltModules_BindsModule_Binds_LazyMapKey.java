/*
 * Names ConnectionDetailsViewModel as a string so that the binds entry can be keyed without
 * referencing the class.
 */
package com.velvadex.android.activity.device.connectiondetails;

public abstract class ConnectionDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.velvadex.android.activity.device.connectiondetails.ConnectionDetailsViewModel";
}
