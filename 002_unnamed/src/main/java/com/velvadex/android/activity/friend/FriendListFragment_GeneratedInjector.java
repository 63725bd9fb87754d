package com.velvadex.android.activity.friend;

/**
 * Per-fragment injection entry point for FriendListFragment, implemented by the generated component.
 */
public interface FriendListFragment_GeneratedInjector {
  void injectFriendListFragment(FriendListFragment friendListFragment);
}
