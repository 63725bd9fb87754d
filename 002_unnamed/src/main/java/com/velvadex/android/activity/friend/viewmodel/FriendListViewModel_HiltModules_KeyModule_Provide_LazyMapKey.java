/*
 * Holds the FriendListViewModel class name as a key for KeyModule's provide method.
 */
package com.velvadex.android.activity.friend.viewmodel;

public abstract class FriendListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.velvadex.android.activity.friend.viewmodel.FriendListViewModel";
}
