/*
 * Holds the FriendListViewModel class name as a key for BindsModule's binds method.
 */
package com.velvadex.android.activity.friend.viewmodel;

public abstract class FriendListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.velvadex.android.activity.friend.viewmodel.FriendListViewModel";
}
