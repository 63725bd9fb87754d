/*
 * Holds the SuggestedFriendsViewModel class name as a key for BindsModule's binds method.
 */
package com.velvadex.android.activity.friend.viewmodel;

public abstract class SuggestedFriendsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.velvadex.android.activity.friend.viewmodel.SuggestedFriendsViewModel";
}
